/*
 * Singleton helper for WeChat login plus two small utilities. wxLogin keeps the caller's listener
 * in a public static field, checks through the app-wide IWXAPI that WeChat is installed, and sends
 * a SendAuth request asking for the userinfo scope. openAPPByMark opens an app-store page through
 * a market: URI. getRandomString builds random alphanumeric strings.
 */
package com.alnonix.autotool.wxapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alnonix.autotool.App.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.alnonix.autotool.Util.ToastUtil;

import java.util.Random;

public class WxSDK {
    private static final String TAG = "WxSDK";
    private static final WxSDK ourInstance = new WxSDK();

    public static OnWxLoginListener mOnWxLoginListener;


    public static WxSDK getInstance() {
        return ourInstance;
    }

    private WxSDK() {
    }

    public void wxLogin(Context context, OnWxLoginListener mOnWxLoginListener) {
        // Stored before the install check, so even an early return replaces any earlier listener
        // with this one.
        WxSDK.mOnWxLoginListener = mOnWxLoginListener;
        // When WeChat is missing, only a warning toast appears: no request is sent and the
        // listener is not called here.
        if (!MyApp.getInstance().getApi().isWXAppInstalled()) {
            ToastUtil.warning("请先下载安装微信！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "wechat_sdk_demo_test";
        //向微信发起请求
        MyApp.getInstance().getApi().sendReq(req);
    }

    /**
     * Any exception from startActivity, for example when nothing handles the market: URI, is
     * printed and swallowed.
     */
    public void openAPPByMark(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each position is an independent pick from the 62-character alphabet, using a new Random per
     * call. For example, length 3 gives three picks, and a length of 0 or less gives an empty
     * string.
     */
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }


    /**
     * Callback type held by mOnWxLoginListener. It carries a success flag, an openid and a
     * WxUserBean.
     */
    public interface OnWxLoginListener {
        void result(boolean success, String openid, WxUserBean user);
    }
}
