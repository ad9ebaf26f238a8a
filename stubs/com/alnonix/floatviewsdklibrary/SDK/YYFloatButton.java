// Stand-in for the maker library com.alnonix.floatviewsdklibrary: the floating ball, an overlay through WindowManager.
// A tap reports "click", a quick swipe "up"/"down"/"left"/"right" to the listener set with setOnFloatClickListener; a
// press held before moving drags the ball. Size, colour, mode and place are kept in SharedPreferences.
package com.alnonix.floatviewsdklibrary.SDK;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class YYFloatButton {
    //颜色编号1-8，8为透明
    private static final int[] COLORS = {Color.argb(200, 33, 150, 243), Color.argb(200, 76, 175, 80),
            Color.argb(200, 244, 67, 54), Color.argb(200, 255, 152, 0), Color.argb(200, 156, 39, 176),
            Color.argb(200, 0, 150, 136), Color.argb(200, 96, 96, 96), Color.argb(60, 96, 96, 96)};
    private static WindowManager mWindowManager;
    private static View mView;
    private static WindowManager.LayoutParams mParams;
    private static OnFloatClickListener mOnFloatClickListener;

    public interface OnFloatClickListener {
        void onClick(String type);
    }

    public static void setOnFloatClickListener(OnFloatClickListener onFloatClickListener) {
        mOnFloatClickListener = onFloatClickListener;
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("YYFloatButton", Context.MODE_PRIVATE);
    }

    public static void show(Context context) {
        if (mView != null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        int size = ballSize(appContext);
        mParams = new WindowManager.LayoutParams(size, size,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.x = sp(appContext).getInt("x", 0);
        mParams.y = sp(appContext).getInt("y", 300);
        mView = new View(appContext);
        paint(appContext);
        mView.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX, mDownY;
            private int mStartX, mStartY;
            private long mDownTime;
            private boolean mDrag;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                int slop = mView.getWidth() / 3;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mDownX = event.getRawX();
                        mDownY = event.getRawY();
                        mStartX = mParams.x;
                        mStartY = mParams.y;
                        mDownTime = System.currentTimeMillis();
                        mDrag = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //按住超过300毫秒后移动为拖动
                        if (mDrag || System.currentTimeMillis() - mDownTime > 300 && Math.hypot(dx, dy) > slop / 3) {
                            mDrag = true;
                            mParams.x = mStartX + (int) dx;
                            mParams.y = mStartY + (int) dy;
                            mWindowManager.updateViewLayout(mView, mParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mDrag) {
                            sp(appContext).edit().putInt("x", mParams.x).putInt("y", mParams.y).apply();
                        } else if (mOnFloatClickListener != null) {
                            if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                                mOnFloatClickListener.onClick("click");
                            } else if (Math.abs(dx) > Math.abs(dy)) {
                                mOnFloatClickListener.onClick(dx > 0 ? "right" : "left");
                            } else {
                                mOnFloatClickListener.onClick(dy > 0 ? "down" : "up");
                            }
                        }
                        break;
                }
                return true;
            }
        });
        try {
            mWindowManager.addView(mView, mParams);
        } catch (Exception e) {
            e.printStackTrace();
            mView = null;
        }
    }

    public static void hide() {
        if (mView != null) {
            mWindowManager.removeView(mView);
            mView = null;
        }
    }

    private static int ballSize(Context context) {
        return (int) (Math.max(getFloatViewSize(context), 20) * context.getResources().getDisplayMetrics().density);
    }

    private static void paint(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(COLORS[Math.min(Math.max(getFloatViewColor(context), 1), 8) - 1]);
        mView.setBackground(drawable);
    }

    //大小（dp）
    public static void updateSize(Context context, int size) {
        sp(context).edit().putInt("size", size).apply();
        if (mView != null) {
            mParams.width = mParams.height = ballSize(context);
            mWindowManager.updateViewLayout(mView, mParams);
        }
    }

    public static int getFloatViewSize(Context context) {
        return sp(context).getInt("size", 50);
    }

    public static void changeColor(Context context, int color) {
        sp(context).edit().putInt("color", color).apply();
        if (mView != null) {
            paint(context);
        }
    }

    public static int getFloatViewColor(Context context) {
        return sp(context).getInt("color", 1);
    }

    public static void setFloatMode(Context context, boolean mode) {
        sp(context).edit().putBoolean("mode", mode).apply();
    }

    public static boolean getFloatMode(Context context) {
        return sp(context).getBoolean("mode", false);
    }
}
