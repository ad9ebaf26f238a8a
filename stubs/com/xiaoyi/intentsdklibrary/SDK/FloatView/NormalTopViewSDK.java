// Stand-in for the maker library com.xiaoyi.intentsdklibrary: overlay line at the top of the screen with the running tip.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public class NormalTopViewSDK {
    private static final NormalTopViewSDK ourInstance = new NormalTopViewSDK();
    private WindowManager mWindowManager;
    private TextView mTextView;

    public static NormalTopViewSDK getInstance() {
        return ourInstance;
    }

    private NormalTopViewSDK() {
    }

    public void initView(Context context) {
        if (mTextView != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        mTextView = new TextView(appContext);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setBackgroundColor(Color.argb(128, 0, 0, 0));
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(12);
    }

    public void show(Context context, String tip) {
        initView(context);
        mTextView.setText(tip);
        try {
            if (mTextView.getParent() == null) {
                mWindowManager.addView(mTextView, OverlayParams.create(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        if (mTextView != null && mTextView.getParent() != null) {
            mWindowManager.removeView(mTextView);
        }
    }
}
