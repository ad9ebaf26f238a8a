/*
 * Receives matching scripts, or null when the request or parsing failed.
 */
package com.alnonix.autotool.Share.inteface;

import com.alnonix.autotool.Share.Bean.SearchFileBeanRes;

import java.util.List;

public interface OnSearchListener {
    void result(List<SearchFileBeanRes.BodyBean.DataBean.ScriptListBean> list);
}
