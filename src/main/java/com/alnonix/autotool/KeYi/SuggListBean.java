/*
 * Pairs a package-name string with a device-id string, both supplied by the only constructor and
 * replaceable through setters; neither is checked, so either may be null.
 */
package com.alnonix.autotool.KeYi;

public class SuggListBean {
    private String app_packname;
    private String dev_id;

    public SuggListBean(String app_packname, String dev_id) {
        this.app_packname = app_packname;
        this.dev_id = dev_id;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }
}
