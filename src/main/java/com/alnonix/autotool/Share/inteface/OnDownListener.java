/*
 * Receives downloaded scripts, or null when the request or parsing failed.
 */
package com.alnonix.autotool.Share.inteface;

import com.alnonix.autotool.Share.Bean.DownloadFileBeanRes;

import java.util.List;

public interface OnDownListener {
    void result(List<DownloadFileBeanRes.BodyBean.DataBean.ScriptListBean> list);
}
