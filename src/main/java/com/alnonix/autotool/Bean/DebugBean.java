/*
 * Collects device and account diagnostics through setters only, with no getters, so the values
 * leave this object only when it is read as a whole, for example when serialised.
 */
package com.alnonix.autotool.Bean;

/**
 * 发给管理员的设备诊断信息
 */
public class DebugBean {
    private String userID;
    private String phoneBrand;
    private String phoneModel;
    private String androidVersion;
    private String appVersion;
    private String OCRNum;
    /**
     * Each boolean field defaults to false until its setter is called, so an unset field reads the
     * same as one that was explicitly set to false.
     */
    private boolean VIP;
    private boolean lockUerState;
    private boolean lockOcrState;
    private boolean permissionFloat;
    private boolean permissionAs;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOCRNum(String OCRNum) {
        this.OCRNum = OCRNum;
    }

    public void setVIP(boolean VIP) {
        this.VIP = VIP;
    }

    public void setLockUerState(boolean lockUerState) {
        this.lockUerState = lockUerState;
    }

    public void setLockOcrState(boolean lockOcrState) {
        this.lockOcrState = lockOcrState;
    }

    public void setPermissionFloat(boolean permissionFloat) {
        this.permissionFloat = permissionFloat;
    }

    public void setPermissionAs(boolean permissionAs) {
        this.permissionAs = permissionAs;
    }
}
