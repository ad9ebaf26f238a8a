// Stand-in for the maker's loading dialog library (loaddialoglibrary): one loading dialog at a time.
package com.example.yideng.loaddialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LmiotDialog {
    private static ProgressDialog mDialog;

    public static void show(Context context) {
        show(context, "加载中……");
    }

    public static void show(Context context, String msg) {
        hidden();
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(msg);
        mDialog.setCancelable(false);
        mDialog.show();
    }

    /**
     * 任何线程都可调用
     */
    public static void hidden() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    hidden();
                }
            });
            return;
        }
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            //所在页面已关闭
            e.printStackTrace();
        }
        mDialog = null;
    }
}
