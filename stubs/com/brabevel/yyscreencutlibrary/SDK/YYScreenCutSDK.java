// Stand-in for the maker library com.brabevel.yyscreencutlibrary: screen capture is a device that is not rebuilt, so
// every capture reports failure. Picking a region is an overlay on which the user drags a rectangle; the colour
// helpers read pixels of a given Bitmap.
package com.brabevel.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YYScreenCutSDK {
    private static final YYScreenCutSDK ourInstance = new YYScreenCutSDK();

    public static YYScreenCutSDK getInstance() {
        return ourInstance;
    }

    private YYScreenCutSDK() {
    }

    public interface OnCutListener {
        void result(boolean success, Bitmap bitmap);
    }

    public interface OnRectListener {
        void result(boolean success, Rect rect);
    }

    public void cutFull(Context context, OnCutListener onCutListener) {
        onCutListener.result(false, null);
    }

    public void cutRect(Context context, Rect rect, OnCutListener onCutListener) {
        onCutListener.result(false, null);
    }

    public void cutByData(Context context, Rect rect, OnCutListener onCutListener) {
        onCutListener.result(false, null);
    }

    //拖动选择屏幕区域，rect为初始区域（可为null）
    public void getRectData(Context context, Rect rect, final OnRectListener onRectListener) {
        final Context appContext = context.getApplicationContext();
        final WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        final Rect chose = rect == null ? new Rect() : new Rect(rect);
        final Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * appContext.getResources().getDisplayMetrics().density);
        final View rectView = new View(appContext) {
            private int mStartX, mStartY;

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.argb(60, 0, 0, 0));
                canvas.drawRect(chose, paint);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartX = x;
                    mStartY = y;
                }
                chose.set(Math.min(mStartX, x), Math.min(mStartY, y), Math.max(mStartX, x), Math.max(mStartY, y));
                invalidate();
                return true;
            }
        };
        final FrameLayout layout = new FrameLayout(appContext);
        layout.addView(rectView);
        LinearLayout bar = new LinearLayout(appContext);
        bar.setBackgroundColor(Color.argb(160, 0, 0, 0));
        layout.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        final String[] texts = {"取消", "拖动选择区域后点此确定"};
        for (int i = 0; i < texts.length; i++) {
            final boolean sure = i == 1;
            TextView textView = new TextView(appContext);
            textView.setText(texts[i]);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * appContext.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sure && chose.isEmpty()) {
                        return;
                    }
                    windowManager.removeView(layout);
                    onRectListener.result(sure, sure ? chose : null);
                }
            });
            bar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        try {
            windowManager.addView(layout, params);
        } catch (Exception e) {
            e.printStackTrace();
            onRectListener.result(false, null);
        }
    }

    //某点的颜色，hasSign为true时带#，如#FF0000
    public static String getColorByXY(Bitmap bitmap, int x, int y, boolean hasSign) {
        int color = bitmap.getPixel(x, y);
        String rgb = String.format("%06X", color & 0xFFFFFF);
        return hasSign ? "#" + rgb : rgb;
    }

    //图片中是否有该颜色的像素
    public static boolean hasColor(Bitmap bitmap, String rgb) {
        if (bitmap == null) {
            return false;
        }
        int target = Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb) & 0xFFFFFF;
        int width = bitmap.getWidth();
        int[] pixels = new int[width];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int pixel : pixels) {
                if ((pixel & 0xFFFFFF) == target) {
                    return true;
                }
            }
        }
        return false;
    }
}
