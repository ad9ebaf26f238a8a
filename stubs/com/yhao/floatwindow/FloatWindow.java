// Stand-in for com.yhao.floatwindow.FloatWindow: builds an overlay window through WindowManager for a view and keeps
// it by tag until destroyed.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static Map<String, View> mViewMap = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /**
     * In this stub this gives the bare View stored for the tag, or null, unlike the library, which
     * returns an IFloatWindow handle that can show, hide or move the window.
     */
    public static View get(String tag) {
        return mViewMap.get(tag);
    }

    public static void destroy(String tag) {
        View view = mViewMap.remove(tag);
        if (view != null && view.getParent() != null) {
            ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(view);
        }
    }

    public static class Builder {
        private Context mContext;
        private View mView;
        private String mTag;
        private int mWidth;
        private int mHeight;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        //调用方只用1（固定位置，不可拖动），窗口不随手指移动，故拖动方式与拖动动画无需处理
        public Builder setMoveType(int moveType) {
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        //悬浮窗本身即在桌面与其他应用之上显示
        public Builder setDesktopShow(boolean desktopShow) {
            return this;
        }

        public void build() {
            // Any window already kept under this tag is removed and replaced, while the library
            // instead throws an IllegalArgumentException when a tag is already in use.
            destroy(mTag);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(mWidth, mHeight,
                    Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.START | Gravity.TOP;
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).addView(mView, params);
            mViewMap.put(mTag, mView);
        }
    }
}
