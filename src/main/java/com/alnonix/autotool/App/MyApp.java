/*
 * Acts as the process-wide hub. onCreate records the singleton instance, the application context
 * and the screen size, then starts crash reporting. init, which only proceeds past the DataUtil
 * gate, starts the background services, binds push messaging and re-arms alarms for timed
 * automations. The class holds the current automation worker: startThread replaces any running
 * worker, and pause and resume go through a shared static flag. A list of open activities, kept
 * through addActivity and removeActivity, lets finishActivity and exit close them, and login
 * results reach screens as EventBus posts rather than return values.
 */
package com.alnonix.autotool.App;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alnonix.autotool.Bean.LoginDevSuccessBean;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Method.ChoseActionUtil;
import com.alnonix.autotool.Service.DoAutoService;
import com.alnonix.autotool.Service.FloatService;
import com.alnonix.autotool.Service.FrontNoticService;
import com.alnonix.autotool.Service.ListenService;
import com.alnonix.autotool.Service.WakeUpService;
import com.alnonix.autotool.Util.AlarmUtil;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.ExtraUtils;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.jpush.PushUtils;
import com.alnonix.autotool.wxapi.WxConstants;
import com.alnonix.autotool.wxapi.WxSDK;
import com.alnonix.autotool.wxapi.WxUserBean;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xiaoyi.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import pushservice.PushService;

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    //Bugly的AppID：检测更新
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    /**
     * Both statics are set in onCreate, so getInstance and getContext return null if called before
     * the Application has been created.
     */
    private static MyApp mMyApp;
    private static Context mContext;
    //屏幕宽高
    public static int mWidth;
    /**
     * Pixel sizes are read from the display metrics once, in onCreate.
     */
    public static int mHeight;
    //是否已初始化
    public static boolean mIsInit = false;
    //长按动作悬浮窗的回调，由动作选择设置，用完即清空
    public static OnActionViewLongClickListener mOnActionViewLongClickListener;
    //打开的界面
    private List<Activity> mActivityList = new ArrayList<>();
    private IWXAPI mApi;
    //执行自动化的线程，同一时间只有一个
    private AutoThread mAutoThread;

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        mContext = getApplicationContext();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mWidth = displayMetrics.widthPixels;
        mHeight = displayMetrics.heightPixels;
        Bugly.init(mContext, BUGLY_APP_ID, false);
    }

    /**
     * 同意用户协议后初始化：启动各个服务，恢复定时；未同意协议时不做任何事
     */
    public void init() {
        // When getFisrtTip returns true, the method ends here: mIsInit stays false and no service,
        // push binding or alarm is set up.
        if (DataUtil.getFisrtTip(this)) {
            return;
        }
        mIsInit = true;
        // Each service is started in its own guarded call, so an exception starting one is logged
        // and the rest still start.
        startMyService(DoAutoService.class);
        startMyService(FloatService.class);
        startMyService(ListenService.class);
        startMyService(WakeUpService.class);
        startMyService(FrontNoticService.class);
        initJpush();
        // Alarms are registered again from the database on each init. Only rows whose autoType is
        // exactly "time", the string form of ExecuteTypeEnum.time, get one, using the stored
        // autoTypeDetail.
        for (AutoBean autoBean : AutoBeanSqlUtil.getInstance().searchAll()) {
            if ("time".equals(autoBean.getAutoType())) {
                AlarmUtil.setAlarm(this, autoBean.getAutoID(), autoBean.getAutoTypeDetail());
            }
        }
    }

    private void startMyService(Class<?> cls) {
        try {
            Intent intent = new Intent(this, cls);
            // From Android 8.0 (API 26), starting a service while the app may be in the background
            // requires startForegroundService. The started service must then call startForeground
            // soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "启动服务失败：" + cls.getSimpleName());
            e.printStackTrace();
        }
    }

    //个推：以设备ID为别名注册，收到的透传消息交给ExtraUtils处理
    public void initJpush() {
        PushService.getInstance().bindAlias(this, PushUtils.user_appId, PhoneUtil.getIMEI(this), new PushService.OnReceiveListener() {
            @Override
            public void onReceiveExtra(String extra) {
                ExtraUtils.resloveExtraData(extra);
            }
        });
    }

    //微信登录：登录成功后用户信息通过EventBus发给登录界面
    public void loginWx() {
        WxSDK.getInstance().wxLogin(this, new WxSDK.OnWxLoginListener() {
            @Override
            public void result(boolean success, String openid, WxUserBean user) {
                // A failed login posts nothing, so screens receive no failure event.
                if (success) {
                    EventBus.getDefault().post(user);
                }
            }
        });
    }

    //本机登录：以本机ID登录，通过EventBus通知登录界面
    public void loginByPhone(Activity activity) {
        EventBus.getDefault().post(new LoginDevSuccessBean());
    }

    //微信接口
    public IWXAPI getApi() {
        // The API object is created on first use and cached, so registration with the app ID runs
        // once per process unless the field is reset.
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(this, WxConstants.appID, true);
            mApi.registerApp(WxConstants.appID);
        }
        return mApi;
    }

    //打开动作选择
    public void showChosDialog() {
        ChoseActionUtil.getInstance().showChoseDialog();
    }

    /**
     * 执行自动化
     *
     * @param type       auto：整个自动化，action：单个动作，actionlist：动作列表
     * @param gotoNum    从第几个动作开始
     * @param finishNum  已完成的次数
     */
    public void startThread(String type, AutoBean autoBean, ActionBean actionBean, int gotoNum, int finishNum) {
        // Stopping first keeps at most one AutoThread referenced: the previous one is sent stopRun
        // and dropped before the new one is created and started with the same five arguments.
        stopThread();
        mAutoThread = new AutoThread(type, autoBean, actionBean, gotoNum, finishNum);
        mAutoThread.start();
    }

    public void stopThread() {
        if (mAutoThread != null) {
            mAutoThread.stopRun();
            // Clearing the field makes a repeated stopThread, or a resumeThread after stopping, do
            // nothing.
            mAutoThread = null;
        }
    }

    public void pauseThread() {
        // Only the shared flag is set here; unlike resumeThread, the current worker object is not
        // called.
        SDK.pause = true;
    }

    public void resumeThread() {
        // The flag is cleared first, so it already reads false by the time resumeRun is called on
        // the current worker, if there is one.
        SDK.pause = false;
        if (mAutoThread != null) {
            mAutoThread.resumeRun();
        }
    }

    public void addActivity(Activity activity) {
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    //关闭某个界面
    public void finishActivity(Class<?> cls) {
        // The loop iterates a copy so that removeActivity calls made while activities finish
        // cannot disturb it. The match uses exact class equality, so subclasses of cls are left
        // open.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    //退出APP：关闭所有界面并结束进程
    public void exit() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
        // The list is emptied before the process is killed, and nothing after killProcess can be
        // relied on to run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Receives x and y screen coordinates; the static mOnActionViewLongClickListener holds the
     * current receiver.
     */
    public interface OnActionViewLongClickListener {
        void result(int x, int y);
    }
}
