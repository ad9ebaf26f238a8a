// Stand-in for the maker library com.xiaoyi.intentsdklibrary: overlay that draws a swipe path for a while.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class PathViewSDK {
    private static final PathViewSDK ourInstance = new PathViewSDK();
    private WindowManager mWindowManager;
    private View mView;
    private Path mPath = new Path();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public static PathViewSDK getInstance() {
        return ourInstance;
    }

    private PathViewSDK() {
    }

    public void initView(Context context) {
        if (mView != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 255, 64, 64));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(8 * appContext.getResources().getDisplayMetrics().density);
        mView = new View(appContext) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawPath(mPath, paint);
            }
        };
    }

    public void show(Context context, Path path, int time) {
        initView(context);
        mPath = path;
        try {
            if (mView.getParent() == null) {
                mWindowManager.addView(mView, OverlayParams.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false));
            }
            mView.invalidate();
            mHandler.removeCallbacks(mHideRunnable);
            mHandler.postDelayed(mHideRunnable, time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        mHandler.removeCallbacks(mHideRunnable);
        if (mView != null && mView.getParent() != null) {
            mWindowManager.removeView(mView);
        }
    }
}
