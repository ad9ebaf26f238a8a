// Part of the stand-in for the maker library com.xiaoyi.intentsdklibrary: window parameters shared by its overlays.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

class OverlayParams {

    //悬浮窗：默认不获取焦点，touchable为false时点击穿透到下层
    static WindowManager.LayoutParams create(int width, int height, boolean touchable) {
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        if (!touchable) {
            flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type, flags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        return params;
    }
}
