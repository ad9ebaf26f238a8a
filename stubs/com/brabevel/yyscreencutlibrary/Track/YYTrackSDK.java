// Stand-in for the maker library com.brabevel.yyscreencutlibrary: screen recording is a device that is not rebuilt,
// so a recording never starts and there is no frame.
package com.brabevel.yyscreencutlibrary.Track;

import android.content.Context;
import android.graphics.Bitmap;

public class YYTrackSDK {
    private static final YYTrackSDK ourInstance = new YYTrackSDK();

    public static YYTrackSDK getInstance() {
        return ourInstance;
    }

    private YYTrackSDK() {
    }

    public interface OnStrartRecordListener {
        void result(boolean success, String errInfo);
    }

    public boolean isRecording() {
        return false;
    }

    public void startRecording(Context context, OnStrartRecordListener onStrartRecordListener) {
        onStrartRecordListener.result(false, "本设备不支持录屏");
    }

    public Bitmap getBitMap() {
        return null;
    }
}
