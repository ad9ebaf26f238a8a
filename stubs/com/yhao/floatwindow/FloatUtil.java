// Stand-in for the maker's settings class com.yhao.floatwindow.FloatUtil: float window and run settings kept in
// SharedPreferences, each key named after its setter.
package com.yhao.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("FloatUtil", Context.MODE_PRIVATE);
    }

    private static boolean get(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    private static void set(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    //悬浮球是否显示
    public static boolean getShowFlow(Context context) {
        return get(context, "setShowFlow", false);
    }

    public static void setShowFlow(Context context, boolean show) {
        set(context, "setShowFlow", show);
    }

    //执行时是否隐藏悬浮球
    public static boolean getHideFloat(Context context) {
        return get(context, "setHideFloat", false);
    }

    public static void setHideFloat(Context context, boolean hide) {
        set(context, "setHideFloat", hide);
    }

    //手势悬浮窗是否显示
    public static boolean getShowFlowClick(Context context) {
        return get(context, "setShowFlowClick", false);
    }

    public static void setShowFlowClick(Context context, boolean show) {
        set(context, "setShowFlowClick", show);
    }

    //多点手势悬浮窗第num个是否显示
    public static boolean getShowFlowClickPlus(Context context, int num) {
        return get(context, "setShowFlowClickPlus" + num, false);
    }

    public static void setShowFlowClickPlus(Context context, int num, boolean show) {
        set(context, "setShowFlowClickPlus" + num, show);
    }

    //轨迹悬浮窗是否显示
    public static boolean getShowTrackClick(Context context) {
        return get(context, "setShowTrackClick", false);
    }

    public static void setShowTrackClick(Context context, boolean show) {
        set(context, "setShowTrackClick", show);
    }

    //执行时是否显示点击位置
    public static boolean getClickView(Context context) {
        return get(context, "setClickView", true);
    }

    public static void setClickView(Context context, boolean show) {
        set(context, "setClickView", show);
    }

    //执行提示样式：1普通 2简短 3带控制按钮 4暂停悬浮窗
    public static int getTopTip(Context context) {
        return sp(context).getInt("setTopTip", 3);
    }

    public static void setTopTip(Context context, int type) {
        sp(context).edit().putInt("setTopTip", type).apply();
    }

    //延时单位是否为毫秒
    public static boolean getAutoMs(Context context) {
        return get(context, "setAutoMs", false);
    }

    public static void setAutoMs(Context context, boolean ms) {
        set(context, "setAutoMs", ms);
    }

    public static boolean getFirstShow(Context context) {
        return get(context, "setFirstShow", true);
    }

    public static void setFirstShow(Context context, boolean first) {
        set(context, "setFirstShow", first);
    }

    //未绑定动作时是否跳转到绑定页面
    public static boolean getFloatJump(Context context) {
        return get(context, "setFloatJump", false);
    }

    public static void setFloatJump(Context context, boolean jump) {
        set(context, "setFloatJump", jump);
    }

    //锁屏时是否停止执行
    public static boolean getLockStop(Context context) {
        return get(context, "setLockStop", false);
    }

    public static void setLockStop(Context context, boolean stop) {
        set(context, "setLockStop", stop);
    }

    //执行中收到含关键词的通知时是否停止
    public static boolean getNoitcStopAuto(Context context) {
        return get(context, "setNoitcStopAuto", false);
    }

    //停止执行的通知关键词
    public static String getNoticEditValue(Context context) {
        return sp(context).getString("setNoticEditValue", "");
    }

    /*==远程控制==*/
    public static boolean getRemote(Context context) {
        return get(context, "setRemote", false);
    }

    public static void setRemote(Context context, boolean remote) {
        set(context, "setRemote", remote);
    }

    public static boolean getRemoteDoAuto(Context context) {
        return get(context, "setRemoteDoAuto", false);
    }

    public static void setRemoteDoAuto(Context context, boolean remote) {
        set(context, "setRemoteDoAuto", remote);
    }

    public static boolean getRemoteDoLocal(Context context) {
        return get(context, "setRemoteDoLocal", false);
    }

    public static void setRemoteDoLocal(Context context, boolean remote) {
        set(context, "setRemoteDoLocal", remote);
    }

    //悬浮窗（按tag）在屏幕上的位置
    public static float getFloatX(Context context, String tag) {
        return sp(context).getFloat("setFloatX" + tag, 0);
    }

    public static float getFloatY(Context context, String tag) {
        return sp(context).getFloat("setFloatY" + tag, 0);
    }

    public static void setFloatXY(Context context, String tag, float x, float y) {
        sp(context).edit().putFloat("setFloatX" + tag, x).putFloat("setFloatY" + tag, y).apply();
    }
}
