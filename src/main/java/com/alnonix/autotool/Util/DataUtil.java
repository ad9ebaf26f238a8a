/*
 * Keeps the app's settings and flags in one private SharedPreferences file, plus some in-memory
 * state shared between screens. Every stored value goes through the typed put/get helpers at the
 * bottom. Each value sits under a key string equal to its setter's name; per-item keys append an
 * ID, version or day. Setters write synchronously with commit(), and getters return the given
 * default until a value is stored. The static fields and the two text-trigger maps are not saved
 * and start over with each process.
 */
package com.alnonix.autotool.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnonix.autotool.AD.Bean.XyNoticBean;
import com.alnonix.autotool.App.MyApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 本地数据：设置保存在SharedPreferences（DataUtil_1），每项的key为其set方法名；
 * 运行时共享的数据放在静态变量中
 */
public class DataUtil {
    /**
     * All keys live in this one file; renaming it makes every getter return its default again.
     */
    private static final String FILE_NAME = "DataUtil_1";
    //正版签名的MD5（大写），发布时填写
    private static final String SIGN_MD5 = "YOUR_APP_SIGN_MD5";

    //当前公告
    public static XyNoticBean nowNoicBean;
    //当前分组，666为未分组设备
    public static String fgID = "666";
    public static String fgTitle = "未分组设备";
    //复制的动作
    public static String mCopyActionID;
    public static String mCopyActionJson;
    //插入动作的位置，-1为添加到末尾
    public static int mInsertNum = -1;
    /**
     * Held in memory only, and null until set.
     */
    public static String mSearchShareName;
    //文字识别结果
    public static String ocrResult;
    //选中要备份的自动化ID
    public static Set<String> choseAutoSet = new HashSet<>();
    //通知栏文字和屏幕文字触发：文字-自动化ID
    private static Map<String, String> mNoticTextAutoList = new HashMap<>();
    private static Map<String, String> mScreenTextAutoList = new HashMap<>();

    /**
     * Returns the live map, not a copy, so changes made through it are seen by every caller.
     */
    public static Map<String, String> getNoticTextAutoList() {
        return mNoticTextAutoList;
    }

    public static void addNoticTextAutoList(String text, String autoID) {
        mNoticTextAutoList.put(text, autoID);
    }

    /**
     * Follows the same rules as the notification map: a live map with the text as the key.
     */
    public static Map<String, String> getScreenTextAutoList() {
        return mScreenTextAutoList;
    }

    public static void addScreenTextAutoList(String text, String autoID) {
        mScreenTextAutoList.put(text, autoID);
    }

    /**
     * The key is a string literal, not derived from the method. Renaming the method keeps the
     * stored value, but changing the literal leaves the old value unreachable.
     */
    public static void setFisrtTip(Context context, boolean value) {
        putBoolean(context, "setFisrtTip", value);
    }

    public static boolean getFisrtTip(Context context) {
        return getBoolean(context, "setFisrtTip", true);
    }

    public static void setHasShowGuide(Context context, boolean value) {
        putBoolean(context, "setHasShowGuide", value);
    }

    public static boolean getHasShowGuide(Context context) {
        return getBoolean(context, "setHasShowGuide", false);
    }

    public static void setCheckSPlashActivity(Context context, boolean value) {
        putBoolean(context, "setCheckSPlashActivity", value);
    }

    public static boolean getCheckSPlashActivity(Context context) {
        return getBoolean(context, "setCheckSPlashActivity", false);
    }

    public static void setLocked(Context context, boolean value) {
        putBoolean(context, "setLocked", value);
    }

    public static boolean getLocked(Context context) {
        return getBoolean(context, "setLocked", false);
    }

    public static void setLockOCR(Context context, boolean value) {
        putBoolean(context, "setLockOCR", value);
    }

    public static boolean getLockOCR(Context context) {
        return getBoolean(context, "setLockOCR", false);
    }

    public static void setPermission(Context context, boolean value) {
        putBoolean(context, "setPermission", value);
    }

    public static boolean getPermission(Context context) {
        return getBoolean(context, "setPermission", false);
    }

    public static void setJumpPer(Context context, boolean value) {
        putBoolean(context, "setJumpPer", value);
    }

    public static boolean getJumpPer(Context context) {
        return getBoolean(context, "setJumpPer", false);
    }

    public static void setFisrtData(Context context, boolean value) {
        putBoolean(context, "setFisrtData", value);
    }

    /**
     * Like getFisrtTip, this flag reads true on a fresh install until it is explicitly cleared.
     */
    public static boolean getFisrtData(Context context) {
        return getBoolean(context, "setFisrtData", true);
    }

    public static void setVip(Context context, boolean value) {
        putBoolean(context, "setVip", value);
    }

    public static boolean getVip(Context context) {
        return getBoolean(context, "setVip", false);
    }

    public static void setLocalPay(Context context, boolean value) {
        putBoolean(context, "setLocalPay", value);
    }

    public static boolean getLocalPay(Context context) {
        return getBoolean(context, "setLocalPay", false);
    }

    public static void setUserRetist(Context context, boolean value) {
        putBoolean(context, "setUserRetist", value);
    }

    public static boolean getUserRetist(Context context) {
        return getBoolean(context, "setUserRetist", false);
    }

    public static void setUserEnable(Context context, boolean value) {
        putBoolean(context, "setUserEnable", value);
    }

    public static boolean getUserEnable(Context context) {
        // Defaults to true, so a user counts as enabled until false is stored.
        return getBoolean(context, "setUserEnable", true);
    }

    /**
     * The login flags and IDs are separate keys, so clearing one leaves the others untouched.
     */
    public static void setHasLoginByEmail(Context context, boolean value) {
        putBoolean(context, "setHasLoginByEmail", value);
    }

    public static boolean getHasLoginByEmail(Context context) {
        return getBoolean(context, "setHasLoginByEmail", false);
    }

    public static void setLoginByWx(Context context, boolean value) {
        putBoolean(context, "setLoginByWx", value);
    }

    public static boolean getLoginByWx(Context context) {
        return getBoolean(context, "setLoginByWx", false);
    }

    public static void setAutoBack(Context context, boolean value) {
        putBoolean(context, "setAutoBack", value);
    }

    public static boolean getAutoBack(Context context) {
        return getBoolean(context, "setAutoBack", false);
    }

    public static void setShowXTip(Context context, boolean value) {
        putBoolean(context, "setShowXTip", value);
    }

    public static boolean getShowXTip(Context context) {
        return getBoolean(context, "setShowXTip", false);
    }

    public static void setShowViewTip(Context context, boolean value) {
        putBoolean(context, "setShowViewTip", value);
    }

    public static boolean getShowViewTip(Context context) {
        return getBoolean(context, "setShowViewTip", false);
    }

    public static void setTopNoticFloat(Context context, boolean value) {
        putBoolean(context, "setTopNoticFloat", value);
    }

    public static boolean getTopNoticFloat(Context context) {
        return getBoolean(context, "setTopNoticFloat", false);
    }

    public static void setShakePower(Context context, boolean value) {
        putBoolean(context, "setShakePower", value);
    }

    public static boolean getShakePower(Context context) {
        return getBoolean(context, "setShakePower", false);
    }

    public static void setShakeShowNotic(Context context, boolean value) {
        putBoolean(context, "setShakeShowNotic", value);
    }

    public static boolean getShakeShowNotic(Context context) {
        return getBoolean(context, "setShakeShowNotic", false);
    }

    public static void setShakeVoice(Context context, boolean value) {
        putBoolean(context, "setShakeVoice", value);
    }

    public static boolean getShakeVoice(Context context) {
        // The shake sound defaults on, while the other shake options default off.
        return getBoolean(context, "setShakeVoice", true);
    }

    public static void setTrackImg(Context context, boolean value) {
        putBoolean(context, "setTrackImg", value);
    }

    public static boolean getTrackImg(Context context) {
        return getBoolean(context, "setTrackImg", false);
    }

    public static void setFriendGroup(Context context, boolean value) {
        putBoolean(context, "setFriendGroup", value);
    }

    public static boolean getFriendGroup(Context context) {
        return getBoolean(context, "setFriendGroup", false);
    }

    public static void setAPPState(Context context, boolean value) {
        putBoolean(context, "setAPPState", value);
    }

    public static boolean getAPPState(Context context) {
        return getBoolean(context, "setAPPState", true);
    }

    /**
     * String getters default to an empty string. Storing null removes the key, so a null value
     * also reads back as empty.
     */
    public static void setSessionID(Context context, String value) {
        putString(context, "setSessionID", value);
    }

    public static String getSessionID(Context context) {
        return getString(context, "setSessionID", "");
    }

    public static void setEmailSessionID(Context context, String value) {
        putString(context, "setEmailSessionID", value);
    }

    public static String getEmailSessionID(Context context) {
        return getString(context, "setEmailSessionID", "");
    }

    public static void setLoginUserName(Context context, String value) {
        putString(context, "setLoginUserName", value);
    }

    public static String getLoginUserName(Context context) {
        return getString(context, "setLoginUserName", "");
    }

    public static void setLoginUserPassword(Context context, String value) {
        putString(context, "setLoginUserPassword", value);
    }

    public static String getLoginUserPassword(Context context) {
        return getString(context, "setLoginUserPassword", "");
    }

    public static void setWxID(Context context, String value) {
        putString(context, "setWxID", value);
    }

    public static String getWxID(Context context) {
        return getString(context, "setWxID", "");
    }

    public static void setWxNickName(Context context, String value) {
        putString(context, "setWxNickName", value);
    }

    public static String getWxNickName(Context context) {
        return getString(context, "setWxNickName", "");
    }

    public static void setWxImg(Context context, String value) {
        putString(context, "setWxImg", value);
    }

    public static String getWxImg(Context context) {
        return getString(context, "setWxImg", "");
    }

    /**
     * Stored exactly as given; any time format is up to the caller.
     */
    public static void setOffTime(Context context, String value) {
        putString(context, "setOffTime", value);
    }

    public static String getOffTime(Context context) {
        return getString(context, "setOffTime", "");
    }

    public static void setUserID(Context context, String value) {
        putString(context, "setUserID", value);
    }

    public static String getUserID(Context context) {
        return getString(context, "setUserID", "");
    }

    /**
     * Kept as one string; any list structure in it is built and read by the callers.
     */
    public static void setDenyList(Context context, String value) {
        putString(context, "setDenyList", value);
    }

    public static String getDenyList(Context context) {
        return getString(context, "setDenyList", "");
    }

    public static void setRecentBackFile(Context context, String value) {
        putString(context, "setRecentBackFile", value);
    }

    public static String getRecentBackFile(Context context) {
        return getString(context, "setRecentBackFile", "");
    }

    public static void setPosList(Context context, String value) {
        putString(context, "setPosList", value);
    }

    public static String getPosList(Context context) {
        return getString(context, "setPosList", "");
    }

    public static void setADType(Context context, int value) {
        putInt(context, "setADType", value);
    }

    public static int getADType(Context context) {
        return getInt(context, "setADType", 0);
    }

    public static void setShareFen(Context context, int value) {
        putInt(context, "setShareFen", value);
    }

    public static int getShareFen(Context context) {
        return getInt(context, "setShareFen", 0);
    }

    public static void setNowHandPlusNum(Context context, int value) {
        putInt(context, "setNowHandPlusNum", value);
    }

    public static int getNowHandPlusNum(Context context) {
        return getInt(context, "setNowHandPlusNum", 1);
    }

    public static void setAutoSortNum(Context context, int value) {
        putInt(context, "setAutoSortNum", value);
    }

    public static int getAutoSortNum(Context context) {
        return getInt(context, "setAutoSortNum", 0);
    }

    public static void setShakeNum(Context context, int value) {
        putInt(context, "setShakeNum", value);
    }

    public static int getShakeNum(Context context) {
        return getInt(context, "setShakeNum", 15);
    }

    /**
     * Returns the value stored under setSign, and falls back to SIGN_MD5 when nothing is stored.
     */
    public static String getSign(Context context) {
        return getString(context, "setSign", SIGN_MD5);
    }

    //当前编辑的自动化
    public static void setAutoID(String autoID) {
        putString(MyApp.getContext(), "setAutoID", autoID);
    }

    public static String getAutoID() {
        return getString(MyApp.getContext(), "setAutoID", "");
    }

    //某个版本是否第一次打开
    public static void setFirstVersionData(Context context, String version, boolean value) {
        putBoolean(context, "setFirstVersionData" + version, value);
    }

    public static boolean getFirstVersionData(Context context, String version) {
        return getBoolean(context, "setFirstVersionData" + version, true);
    }

    //公告是否已读
    public static void setHasReadNoticID(Context context, String noticID, boolean value) {
        putBoolean(context, "setHasReadNoticID" + noticID, value);
    }

    public static boolean getHasReadNoticID(Context context, String noticID) {
        return getBoolean(context, "setHasReadNoticID" + noticID, false);
    }

    //自动化是否在列表中显示
    public static void setShowAuto(Context context, String autoID, boolean value) {
        putBoolean(context, "setShowAuto" + autoID, value);
    }

    public static boolean getShowAuto(Context context, String autoID) {
        return getBoolean(context, "setShowAuto" + autoID, true);
    }

    //自动化等级
    public static void setAutoLevel(Context context, String autoID, int value) {
        putInt(context, "setAutoLevel" + autoID, value);
    }

    public static int getAutoLevel(Context context, String autoID) {
        return getInt(context, "setAutoLevel" + autoID, 0);
    }

    //绑定的动作（JSON），key为绑定类型
    public static void setDirectData(Context context, String type, String actionJson) {
        putString(context, "setDirectData" + type, actionJson);
    }

    public static String getDirectData(Context context, String type) {
        return getString(context, "setDirectData" + type, "");
    }

    //每天可赚积分次数
    public static void setFreePoint(String day, int value) {
        putInt(MyApp.getContext(), "setFreePoint" + day, value);
    }

    public static int getFreePoint(String day) {
        return getInt(MyApp.getContext(), "setFreePoint" + day, 3);
    }

    //每天可推送次数
    public static void setPushNum(Context context, String day, int value) {
        putInt(context, "setPushNum" + day, value);
    }

    public static int getPushNum(Context context, String day) {
        return getInt(context, "setPushNum" + day, 20);
    }

    //每天免费识别次数
    public static void setFreeOCRNum(Context context, String day, int value) {
        putInt(context, "setFreeOCRNum" + day, value);
    }

    public static int getFreeOCRNum(Context context, String day) {
        return getInt(context, "setFreeOCRNum" + day, 10);
    }

    //自动化每天剩余触发次数
    public static void setBvNumByAutoID(Context context, String autoID, String day, int value) {
        putInt(context, "setBvNumByAutoID" + autoID + day, value);
    }

    public static int getBvNumByAutoID(Context context, String autoID, String day) {
        return getInt(context, "setBvNumByAutoID" + autoID + day, 10);
    }

    /**
     * Mode 0 is MODE_PRIVATE. Android caches the instance for each file name, so repeated calls
     * are cheap.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, 0);
    }

    /**
     * commit() writes to disk on the calling thread and returns only when the write is done, so
     * the value has reached the file before the setter returns.
     */
    private static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).commit();
    }

    /**
     * Each key must always keep one type; reading a key that was stored as another type throws
     * ClassCastException.
     */
    private static boolean getBoolean(Context context, String key, boolean def) {
        return getSp(context).getBoolean(key, def);
    }

    private static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).commit();
    }

    /**
     * def is returned only when the key is absent.
     */
    private static String getString(Context context, String key, String def) {
        return getSp(context).getString(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).commit();
    }

    /**
     * The same one-type-per-key rule as getBoolean applies.
     */
    private static int getInt(Context context, String key, int def) {
        return getSp(context).getInt(key, def);
    }
}
