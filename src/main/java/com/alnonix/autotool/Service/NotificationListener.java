/*
 * Watches every posted notification, joins its title and text into one string, and matches that
 * string against the automation records returned by searchAllNotic. Before matching, it may post a
 * stop event. That happens when the app version starts with "SV5", FloatUtil.getNoitcStopAuto is
 * true, the configured keyword appears in the string, and SDK.isRunning is set. Each enabled
 * record whose keyword is found goes to doAuto. doAuto either posts a start event at once or opens
 * the notification first and posts the event a second later.
 */
package com.alnonix.autotool.Service;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.DoAutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.PhoneUtil;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.yhao.floatwindow.FloatUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationListener extends NotificationListenerService {
    private static final String TAG = "NotificationListener";

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i(TAG, "Notification removed");
    }
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Log.i(TAG, "Notification posted");
        Notification notification = sbn.getNotification();
        // Notification extras are read only on API levels above 18; older levels ignore the
        // notification.
        if (Build.VERSION.SDK_INT > 18) {
            Bundle extras = notification.extras;
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            CharSequence subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
            String pkgName = sbn.getPackageName();

            String comingTip = text != null ? text.toString() : "";

            List noticKeyworkdList = AutoBeanSqlUtil.getInstance().searchAllNotic();
            // A null title is concatenated as the text "null". A title "Pay" with text "done"
            // gives "Paydone", while a missing title gives "nulldone".
            String content = title + comingTip;
            String appVerson = PhoneUtil.getAPPVersion();
            if (appVerson.startsWith("SV5") && FloatUtil.getNoitcStopAuto(MyApp.getContext())) {
                String noticEditValue = FloatUtil.getNoticEditValue(MyApp.getContext());
                if (!TextUtils.isEmpty(noticEditValue)) {
                    if (content.contains(noticEditValue) && SDK.isRunning) {
                        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                    }
                }
            }
            if (noticKeyworkdList.size() > 0) {
                // Every matching enabled record fires, so two records whose keywords both appear
                // in one notification both trigger.
                for (int i = 0; i < noticKeyworkdList.size(); i++) {
                    AutoBean autoBean = (AutoBean)noticKeyworkdList.get(i);
                    if (content.contains(autoBean.getAutoTypeDetail())) { // 通知关键字存在
                        if (autoBean.getIsEnable()) { // 已开启
                            doAuto(notification, autoBean);
                        }
                    }
                }
            }

        }
    }

    private void doAuto(Notification notification, final AutoBean autoBean) {
        if (autoBean.getAutoType().equals("notic_now")) {
            EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
        } else { // 延迟1秒执行
            // If contentIntent is null or send() fails, the exception is caught and the delayed
            // start is never scheduled. Otherwise new Handler() binds to the calling thread's
            // looper, and the start event follows 1000 ms after the notification's own intent is
            // sent.
            try {
                notification.contentIntent.send(); // 打开通知窗口
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
