// Stand-in for the maker library com.xiaoyi.intentsdklibrary: overlay that frames the area where an image was found.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class RectViewSDK {
    private static final RectViewSDK ourInstance = new RectViewSDK();
    private WindowManager mWindowManager;
    private View mView;
    private Rect mRect = new Rect();
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public static RectViewSDK getInstance() {
        return ourInstance;
    }

    private RectViewSDK() {
    }

    public void initView(Context context) {
        if (mView != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * appContext.getResources().getDisplayMetrics().density);
        mView = new View(appContext) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawRect(mRect, paint);
            }
        };
    }

    //显示2秒
    public void show(Context context, int x, int y, int width, int height) {
        initView(context);
        mRect.set(x, y, x + width, y + height);
        try {
            if (mView.getParent() == null) {
                mWindowManager.addView(mView, OverlayParams.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false));
            }
            mView.invalidate();
            mHandler.removeCallbacks(mHideRunnable);
            mHandler.postDelayed(mHideRunnable, 2000);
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
