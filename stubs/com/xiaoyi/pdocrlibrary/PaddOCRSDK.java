// Stand-in for the maker library com.xiaoyi.pdocrlibrary: on-device OCR is not rebuilt, so every picture reports
// that no text was recognised.
package com.xiaoyi.pdocrlibrary;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PaddOCRSDK {
    private static final PaddOCRSDK ourInstance = new PaddOCRSDK();

    public static PaddOCRSDK getInstance() {
        return ourInstance;
    }

    private PaddOCRSDK() {
    }

    public interface OnOcrResultListener {
        void result(boolean success, String errInfo, int code, String msg, Bitmap bitmap, List<OCRResultBean> beanList);
    }

    public void resloveBitmap(Bitmap bitmap, OnOcrResultListener onOcrResultListener) {
        onOcrResultListener.result(false, "本设备不支持本地文字识别", -1, "", bitmap, new ArrayList<OCRResultBean>());
    }
}
