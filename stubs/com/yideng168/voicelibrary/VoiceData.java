// Stand-in for the maker library com.yideng168.voicelibrary: the voice settings, kept in SharedPreferences.
package com.yideng168.voicelibrary;

import android.content.Context;
import android.content.SharedPreferences;

public class VoiceData {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("VoiceData", Context.MODE_PRIVATE);
    }

    //语音唤醒是否开启
    public static boolean getAutoWakeUp(Context context) {
        return sp(context).getBoolean("setAutoWakeUp", false);
    }

    public static void setAutoWakeUp(Context context, boolean open) {
        sp(context).edit().putBoolean("setAutoWakeUp", open).apply();
    }

    //通知栏语音入口
    public static boolean getTopNoticVoice(Context context) {
        return sp(context).getBoolean("setTopNoticVoice", false);
    }

    public static void setTopNoticVoice(Context context, boolean show) {
        sp(context).edit().putBoolean("setTopNoticVoice", show).apply();
    }
}
