// Stand-in for the maker library com.yideng168.voicelibrary: speech recognition is a device that is not rebuilt, so
// listening hears nothing by itself; a recognised word reaches the app as EventBus VoiceSDKMsg(1, word).
package com.yideng168.voicelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;

public class VoiceSDK {
    private static final VoiceSDK ourInstance = new VoiceSDK();

    public static VoiceSDK getInstance() {
        return ourInstance;
    }

    private VoiceSDK() {
    }

    //没有录音识别，开始与结束听写都不产生结果
    public void startListen(Context context) {
    }

    public void stopListener() {
    }

    //停止语音播报
    public void stopSpeak() {
        ActionNormalSDK.getInstance().stopSpeak();
    }

    //系统的文字转语音设置
    public void setting(Activity activity) {
        activity.startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
    }
}
