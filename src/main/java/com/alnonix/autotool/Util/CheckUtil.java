/*
 * Reports whether the app may draw overlay windows. Before Android 6.0 this was granted at
 * install, so the answer there is true.
 */
package com.alnonix.autotool.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class CheckUtil {
    /**
     * 是否有悬浮窗权限
     */
    public static boolean checkOp(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
