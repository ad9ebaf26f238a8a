/*
 * Turns a package name into the app label the user sees.
 */
package com.alnonix.autotool.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ApplicationInfoUtil {
    /**
     * 根据包名获取应用名称，找不到时返回包名
     */
    public static String findApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (Exception e) {
            // An uninstalled or unknown package throws NameNotFoundException, so the package name
            // itself is returned instead.
            return packageName;
        }
    }
}
