// Stand-in for the maker library com.xiaoyi.intentsdklibrary: overlay bar at the top of the screen with the running tip
// and pause/resume and stop buttons, which post TopClickTypeBean.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaoyi.intentsdklibrary.Bean.TopClickType;
import com.xiaoyi.intentsdklibrary.Bean.TopClickTypeBean;
import com.xiaoyi.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;

public class TopViewSDK {
    private static final TopViewSDK ourInstance = new TopViewSDK(false);
    private final boolean mIsShort;
    private WindowManager mWindowManager;
    private LinearLayout mLayout;
    private TextView mTipView;
    private TextView mPauseView;

    public static TopViewSDK getInstance() {
        return ourInstance;
    }

    TopViewSDK(boolean isShort) {
        mIsShort = isShort;
    }

    public void initView(Context context) {
        if (mLayout != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        int padding = (int) (8 * appContext.getResources().getDisplayMetrics().density);
        mLayout = new LinearLayout(appContext);
        mLayout.setGravity(Gravity.CENTER_VERTICAL);
        mLayout.setBackgroundColor(Color.argb(160, 0, 0, 0));
        mTipView = addText(appContext, padding);
        if (!mIsShort) {
            mTipView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mPauseView = addText(appContext, padding);
        mPauseView.setText("暂停");
        mPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TopClickTypeBean(SDK.pause ? TopClickType.RESUME : TopClickType.PAUSE, mTipView.getText().toString()));
            }
        });
        TextView exitView = addText(appContext, padding);
        exitView.setText("停止");
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, mTipView.getText().toString()));
            }
        });
    }

    private TextView addText(Context context, int padding) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(mIsShort ? 12 : 14);
        textView.setPadding(padding, padding, padding, padding);
        mLayout.addView(textView);
        return textView;
    }

    public void show(Context context, String tip) {
        initView(context);
        mTipView.setText(tip);
        mPauseView.setText(SDK.pause ? "继续" : "暂停");
        try {
            if (mLayout.getParent() == null) {
                WindowManager.LayoutParams params = OverlayParams.create(mIsShort ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                mWindowManager.addView(mLayout, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mPauseView != null) {
            mPauseView.setText("继续");
        }
    }

    public void resume() {
        if (mPauseView != null) {
            mPauseView.setText("暂停");
        }
    }

    public void hide() {
        resume();
        if (mLayout != null && mLayout.getParent() != null) {
            mWindowManager.removeView(mLayout);
        }
    }
}
