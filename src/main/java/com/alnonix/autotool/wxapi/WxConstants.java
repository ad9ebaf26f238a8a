/*
 * Holds the WeChat app id and secret constants; appID is the id WXPayEntryActivity passes to
 * WXAPIFactory.
 */
package com.alnonix.autotool.wxapi;

public class WxConstants {
    /**
     * 开放平台申请的appID
     */
    public static final String appID = "YOUR_WX_APP_ID";
    public static final String appSecrit = "YOUR_WX_APP_SECRET";
    private static final String TAG = "WxConstants";
}
