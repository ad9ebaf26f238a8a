// Stand-in for the maker library com.xiaoyi.intentsdklibrary: hardware keys (from the accessibility service's key
// filter) and screen on/off broadcasts, handed to the listeners the app sets.
package com.xiaoyi.intentsdklibrary.SDK.Event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.xiaoyi.intentsdklibrary.KeyClickBean;
import com.xiaoyi.intentsdklibrary.KeyClickBean.KeyClickType;

public class EvenSDK {
    private static final EvenSDK ourInstance = new EvenSDK();
    private OnKeyClickListener mOnKeyClickListener;
    private onScreenEventListener mOnScreenEventListener;
    private BroadcastReceiver mScreenReceiver;

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    private EvenSDK() {
    }

    public interface OnKeyClickListener {
        void onResult(KeyClickBean bean);
    }

    public enum ScreenType {
        SCREEN_ON, SCREEN_OFF, USER_PRESENT
    }

    public interface onScreenEventListener {
        void onResult(ScreenType type);
    }

    public void setOnKeyClickListener(OnKeyClickListener onKeyClickListener) {
        mOnKeyClickListener = onKeyClickListener;
    }

    //由无障碍服务的按键过滤调用
    public void onKeyEvent(KeyEvent event) {
        if (mOnKeyClickListener == null) {
            return;
        }
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        boolean longPress = down && (event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != 0;
        if (down && event.getRepeatCount() > 0 && !longPress) {
            return;
        }
        KeyClickType type = null;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                type = down ? (longPress ? null : KeyClickType.Volume_Down_Action_Down) : KeyClickType.Volume_Down_Action_Up;
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                type = down ? (longPress ? null : KeyClickType.Volume_Up_Action_Down) : KeyClickType.Volume_Up_Action_Up;
                break;
            case KeyEvent.KEYCODE_HOME:
                type = down ? (longPress ? KeyClickType.HomeLongClick : KeyClickType.Home_Action_Down) : KeyClickType.Home_Action_Up;
                break;
            case KeyEvent.KEYCODE_BACK:
                type = down ? (longPress ? KeyClickType.BackLongClick : KeyClickType.Back_Action_Down) : KeyClickType.Back_Action_Up;
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                type = down ? (longPress ? KeyClickType.RecentLongClick : KeyClickType.Recent_Action_Down) : KeyClickType.Recent_Action_Up;
                break;
        }
        if (type != null) {
            mOnKeyClickListener.onResult(new KeyClickBean(type));
        }
    }

    public void setOnScreenListener(Context context, onScreenEventListener listener) {
        mOnScreenEventListener = listener;
        if (mScreenReceiver != null) {
            return;
        }
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mOnScreenEventListener == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_SCREEN_ON:
                        mOnScreenEventListener.onResult(ScreenType.SCREEN_ON);
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        mOnScreenEventListener.onResult(ScreenType.SCREEN_OFF);
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        mOnScreenEventListener.onResult(ScreenType.USER_PRESENT);
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.getApplicationContext().registerReceiver(mScreenReceiver, filter);
    }
}
