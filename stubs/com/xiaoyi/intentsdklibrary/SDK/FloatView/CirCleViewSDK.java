// Stand-in for the maker library com.xiaoyi.intentsdklibrary: overlay that marks a tap with a circle for a while.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class CirCleViewSDK {
    private static final CirCleViewSDK ourInstance = new CirCleViewSDK();
    private WindowManager mWindowManager;
    private View mView;
    private int mX;
    private int mY;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public static CirCleViewSDK getInstance() {
        return ourInstance;
    }

    private CirCleViewSDK() {
    }

    public void initView(Context context) {
        if (mView != null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(160, 255, 64, 64));
        mView = new View(appContext) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawCircle(mX, mY, 20 * getResources().getDisplayMetrics().density, paint);
            }
        };
    }

    public void show(Context context, int x, int y, int time) {
        initView(context);
        mX = x;
        mY = y;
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
