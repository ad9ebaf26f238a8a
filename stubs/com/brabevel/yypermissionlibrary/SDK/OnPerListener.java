// Stand-in for the maker's permission library (yypermissionlibrary): the answer to a permission request.
package com.brabevel.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean isOk, String msg);
}
