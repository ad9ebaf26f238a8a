// Stand-in for the maker library com.xiaoyi.intentsdklibrary: the actions done with Android's own APIs and intents
// (settings pages, other apps, clipboard, speech, screen).
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.AccessibilityService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

public class ActionNormalSDK {
    private static final ActionNormalSDK ourInstance = new ActionNormalSDK();
    private TextToSpeech mTextToSpeech;
    private boolean mTtsReady;
    private String mPendingText;

    public static ActionNormalSDK getInstance() {
        return ourInstance;
    }

    private ActionNormalSDK() {
    }

    private void start(Context context, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*==设置页面==*/
    public void gotoAsSetting(Context context) {
        start(context, new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    public void gotoFloatPermissionSetting(Context context) {
        start(context, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
    }

    public void gotoFloatSetting(Context context) {
        gotoFloatPermissionSetting(context);
    }

    public void gotoSelfSetting(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())));
    }

    /*==其他应用==*/
    public boolean checkPackName(Context context, String packName) {
        try {
            context.getPackageManager().getPackageInfo(packName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void openWeb(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    //微信扫一扫；未安装微信时抛出异常，由调用方提示
    public void toolWxZxing(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setAction(Intent.ACTION_VIEW);
        start(context, intent);
    }

    //支付宝扫一扫
    public void openZfbZxing(Context context) {
        openWeb(context, "alipays://platformapi/startapp?saId=10000007");
    }

    //支付宝付款码
    public void toolZfbCode(Context context) {
        openWeb(context, "alipays://platformapi/startapp?appId=20000056");
    }

    //支付宝收款码
    public void openZfbShou(Context context) {
        openWeb(context, "alipays://platformapi/startapp?appId=20000123");
    }

    /*==系统==*/
    public void setCopyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    //收起通知栏
    public void closeNotification(Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            ActionAsSDK.getInstance().globalAction(AccessibilityService.GLOBAL_ACTION_DISMISS_NOTIFICATION_SHADE);
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    //语音播报：引擎初始化完成前收到的最后一句在初始化后播报
    public void speakText(Context context, String text) {
        if (mTtsReady) {
            mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "speakText");
            return;
        }
        mPendingText = text;
        if (mTextToSpeech == null) {
            mTextToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    mTtsReady = status == TextToSpeech.SUCCESS;
                    if (mTtsReady && mPendingText != null) {
                        mTextToSpeech.speak(mPendingText, TextToSpeech.QUEUE_FLUSH, null, "speakText");
                    }
                    mPendingText = null;
                }
            });
        }
    }

    public void stopSpeak() {
        if (mTextToSpeech != null && mTtsReady) {
            mTextToSpeech.stop();
        }
    }

    //点亮屏幕
    public void wakeUp(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isInteractive()) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.xiaoyi.intentsdklibrary:wakeUp");
            wakeLock.acquire(3000);
        }
    }

    public boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
