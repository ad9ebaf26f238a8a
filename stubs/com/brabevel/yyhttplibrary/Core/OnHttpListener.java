// Stand-in for the maker's account library (yyhttplibrary): the answer to an account request.
package com.brabevel.yyhttplibrary.Core;

public interface OnHttpListener {
    void result(boolean isOk, String msg);
}
