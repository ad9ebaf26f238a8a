/*
 * Describes one installed app through its label, package name, version name and code, and icon.
 * All values are set in the constructor and the class has no setters.
 */
package com.alnonix.autotool.Bean;

import android.graphics.drawable.Drawable;

/**
 * 手机上已安装的应用
 */
public class AppBean {
    private String appName;
    private String packageName;
    private String versionName;
    private int versionCode;
    /**
     * The Drawable reference itself is stored, so the icon object stays reachable for as long as
     * this bean is.
     */
    private Drawable appIcon;

    public AppBean(String appName, String packageName, String versionName, int versionCode, Drawable appIcon) {
        this.appName = appName;
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }
}
