/*
 * Sends push messages through PushTemplate on background threads, using either the user credential
 * set or the admin one. pushOne targets a single id. pushList targets a set of ids and is rationed
 * by a per-day counter kept through DataUtil. pushAdmin targets an alias with the admin
 * credentials and has no quota. For NoticAndExtra, each method sends an OnlyExtra push with no
 * listener, waits one second, then sends an OnlyNotic push that carries the listener. The
 * singleton's mThread field is overwritten by each call, so it only ever refers to the newest
 * worker.
 */
package com.alnonix.autotool.jpush;

import com.google.gson.Gson;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.AdminPushBean;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.autotool.Util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PushUtils {
    private static final String TAG = "PushUtils";
    public static final String PUSH_ADMIN_TYPE_RUN = "push_run";
    public static final String PUSH_ADMIN_TYPE_STOP = "push_stop";
    public static final String PUSH_ADMIN_NO_VIP = "PUSH_ADMIN_NO_VIP";
    public static final String PUSH_ADMIN_IS_VIP = "PUSH_ADMIN_IS_VIP";
    public static final String PUSH_ADMIN_CHECKSESSIONID = "PUSH_ADMIN_CHECKSESSIONID";
    public static final String PUSH_ADMIN_LOCKED = "PUSH_ADMIN_LOCKED";
    public static final String PUSH_ADMIN_UNLOCKED = "PUSH_ADMIN_UNLOCKED";
    public static final String PUSH_TYPE_SHARE = "PUSH_SHARE_AUTO";
    public static final String PUSH_TYPE_SHARE_ALL = "PUSH_SHARE_AUTO_ALL";
    public static final String PUSH_TYPE_REMOTE = "PUSH_SHARE_REMOTE";
    public static final String PUSH_TYPE_REMOTE_RES = "PUSH_SHARE_REMOTE_RES";
    public static final String PUSH_CHECK_DETAIL = "PUSH_CHECK_DETAIL";
    public static final String PUSH_RESULT_CHANGE_DATA = "push_change_data";
    public static final String PUSH_ADMIN_USERNOTIC = "PUSH_ADMIN_USERNOTIC";
    public static final String PUSH_ADMIN_NOTIC = "PUSH_ADMIN_NOTIC";
    public static final String PUSH_ADMIN_UPDATE = "PUSH_ADMIN_UPDATE";
    public static final String PUSH_RESULT_SUCCESS = "push_success";
    public static final String PUSH_RESULT_FAIL = "push_fail";
    public static final String PUSH_ADMIN_UNLOCK_OCR = "PUSH_ADMIN_UNLOCK_OCR";
    public static final String PUSH_ADMIN_LOCK_OCR = "PUSH_ADMIN_LOCK_OCR";
    public static final String PUSH_ADMIN_CHECK_SIGN = "PUSH_ADMIN_CHECK_SIGN";
    public static final String PUSH_ADMIN_CHANGEID = "PUSH_ADMIN_CHANGEID";


    /**
     * Admin credential set, read only by pushAdmin. pushOne and pushList use the user_ fields
     * instead.
     */
    private static String admin_appId = "YOUR_JPUSH_ADMIN_APP_ID";  //管理员推送收取用
    private static String admin_appKey = "YOUR_JPUSH_ADMIN_APP_KEY";  //管理员推送收取用
    private static String admin_masterSecret = "YOUR_JPUSH_ADMIN_MASTER_SECRET";  //管理员推送收取用
    /**
     * Public and non-final, so other code may reassign these. Each worker reads them when it runs,
     * not when the push is requested.
     */
    public static String user_appId = "YOUR_JPUSH_USER_APP_ID";

    public static String user_appKey = "YOUR_JPUSH_USER_APP_KEY";

    public static String user_masterSecret = "YOUR_JPUSH_USER_MASTER_SECRET";

    /**
     * Eager singleton, created when the class loads. The constructor is private, so getInstance is
     * the only way in.
     */
    private static final PushUtils ourInstance = new PushUtils();
    /**
     * Each call replaces this reference without joining the previous thread. Earlier workers keep
     * running untracked.
     */
    private Thread mThread;

    public static PushUtils getInstance() {
        return ourInstance;
    }

    private PushUtils() {
    }

    // 设置设备id推送
    public void pushOne(final PushTemplate.PushType pushType, final String s, final String title, final String msg, final String extra, final OnBasicListener mOnBasicListener) {
        // The network calls run on a new thread so the caller returns at once. The catch below
        // reports failure from this worker thread, not from the caller's thread.
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    switch (pushType) {
                        case NoticAndExtra:
                            // The first half of the pair gets a null listener, so its outcome is
                            // never reported. Only an exception it throws reaches the catch.
                            PushTemplate.push(
                                    user_appId,
                                    user_appKey,
                                    user_masterSecret,
                                    PushTemplate.PushType.OnlyExtra,
                                    s, title, msg, extra, null);
                            // One-second gap between the two sends. If the sleep is interrupted,
                            // the second push is skipped and the catch reports false.
                            Thread.sleep(1000);
                            PushTemplate.push(
                                    user_appId,
                                    user_appKey,
                                    user_masterSecret,
                                    PushTemplate.PushType.OnlyNotic,
                                    s, title, msg, extra, mOnBasicListener);
                            break;
                        default:
                            // Any other type goes straight through as a single push with the
                            // caller's listener.
                            PushTemplate.push(
                                    user_appId,
                                    user_appKey,
                                    user_masterSecret, pushType, s, title, msg, extra, mOnBasicListener);
                            break;
                    }
                } catch (Exception e) {
                    // The listener may be null. Failure is signalled with false and an empty
                    // message.
                    if (mOnBasicListener != null) mOnBasicListener.result(false, "");
                    e.printStackTrace();
                }
            }
        };
        mThread.start();
    }


    // 设置设备id推送
    public void pushList(final PushTemplate.PushType pushType, final Set<String> setList, final String title, final String msg, final String extra, final OnBasicListener mOnBasicListener) {
        // Today's remaining count, keyed by the day value from TimeUtils.getAlarmTimeDay().
        int num = DataUtil.getPushNum(MyApp.getContext(), TimeUtils.getAlarmTimeDay());
        // At 0 or below nothing is sent: the toast shows and the listener reports failure.
        if (num > 0) {
            // The decremented count is stored before the thread starts, so a send that later fails
            // still uses up quota. With a stored 2, the call writes 1 and sends, the next call
            // writes 0 and sends, and the third is refused.
            DataUtil.setPushNum(MyApp.getContext(), TimeUtils.getAlarmTimeDay(), --num);
            mThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Copies the set into the List form that PushTemplate.pushList takes, in
                        // the set's own iteration order. An empty set is still sent and still
                        // costs one from the count.
                        List<String> list = new ArrayList<>();
                        for (String s : setList)
                            list.add(s);

                        switch (pushType) {
                            case NoticAndExtra:
                                PushTemplate.pushList(
                                        user_appId,
                                        user_appKey,
                                        user_masterSecret,
                                        PushTemplate.PushType.OnlyExtra,
                                        list, title, msg, extra, null);
                                Thread.sleep(1000);
                                PushTemplate.pushList(
                                        user_appId,
                                        user_appKey,
                                        user_masterSecret,
                                        PushTemplate.PushType.OnlyNotic,
                                        list, title, msg, extra, mOnBasicListener);
                                break;
                            default:
                                PushTemplate.pushList(
                                        user_appId,
                                        user_appKey,
                                        user_masterSecret, pushType, list, title, msg, extra, mOnBasicListener);
                                break;
                        }
                    } catch (Exception e) {
                        if (mOnBasicListener != null) mOnBasicListener.result(false, "");
                        e.printStackTrace();
                    }
                }
            };
            mThread.start();
        } else {
            // Runs on the caller's thread, since no worker is started on this path.
            ToastUtil.err("当天推送次数太多！");
            if (mOnBasicListener != null) mOnBasicListener.result(false, "");
        }
    }

    /**
     * Builds the JSON extra payload for admin pushes by serialising an AdminPushBean with Gson.
     * The user ID field is filled with the device IMEI from PhoneUtil.
     */
    public String getAdminExtraString(String type, String autoId) {
        AdminPushBean adminPushBean = new AdminPushBean();
        adminPushBean.setType(type);
        adminPushBean.setAutoID(autoId);
        adminPushBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        return new Gson().toJson(adminPushBean);
    }


    /**
     * Uses the same two-step NoticAndExtra scheme as pushOne, but addresses an alias with the
     * admin credentials and skips the daily counter.
     */
    public void pushAdmin(final PushTemplate.PushType pushType, final String alias, final String title, final String msg, final String extra, final OnBasicListener mOnBasicListener) {
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    switch (pushType) {
                        case NoticAndExtra:
                            PushTemplate.pushAdmin(
                                    admin_appId,
                                    admin_appKey,
                                    admin_masterSecret,
                                    PushTemplate.PushType.OnlyExtra,
                                    alias, title, msg, extra, null);
                            // Same one-second gap as in pushOne, so the extra-only message goes
                            // out before the notification.
                            Thread.sleep(1000);
                            PushTemplate.pushAdmin(
                                    admin_appId,
                                    admin_appKey,
                                    admin_masterSecret,
                                    PushTemplate.PushType.OnlyNotic,
                                    alias, title, msg, extra, mOnBasicListener);
                            break;
                        default:
                            PushTemplate.pushAdmin(
                                    admin_appId,
                                    admin_appKey,
                                    admin_masterSecret, pushType, alias, title, msg, extra, mOnBasicListener);
                            break;
                    }
                } catch (Exception e) {
                    if (mOnBasicListener != null) mOnBasicListener.result(false, "");
                    e.printStackTrace();
                }
            }
        };
        mThread.start();
    }
}
