/*
 * Reports whether a named accessibility service is currently enabled, by reading the system secure
 * settings.
 */
package com.alnonix.autotool.Util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class ServiceUtil {
    private static final String TAG = "ServiceUtil";
    /**
     * Returns true only when ACCESSIBILITY_ENABLED is 1 and the colon-separated
     * ENABLED_ACCESSIBILITY_SERVICES list has an entry equal to BasicServiceName, ignoring case.
     * For example, "a/.S1:b/.S2" matches "B/.s2". A missing setting or any exception gives false.
     */
    public static boolean isServiceOpen(Context context, String BasicServiceName) {
        try {
            int enable = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
            TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');
            if (enable == 1) {
                String settingValue = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
                if (settingValue != null) {
                    mStringColonSplitter.setString(settingValue);
                    while (mStringColonSplitter.hasNext()) {
                        String accessibilityService = mStringColonSplitter.next();
                        if (accessibilityService.equalsIgnoreCase(BasicServiceName)) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
