/*
 * Holds one record of eighteen values, sixteen Strings and two ints, in file_, app_ and dev_ named
 * fields. All are set at once by the constructor and then read or replaced one at a time through
 * getter and setter pairs. No value is checked, converted or derived, so each getter returns
 * exactly what was last stored.
 */
package com.alnonix.autotool.KeYi;

public class UploadBean {
    private String file_id;
    private String file_name;
    private String file_show_name;
    private String file_type;
    private String file_img_url;
    private String file_share_type;
    /**
     * Stored as an int with no range check, so zero or negative counts pass through unchanged.
     */
    private int file_action_num;
    private String file_detail;
    /**
     * The size is a String rather than a number, so units or formatting such as "12.5MB" are kept
     * verbatim and no arithmetic is done here.
     */
    private String file_size;
    /**
     * Second int field; like file_action_num it accepts any int, including negative values.
     */
    private int file_point;
    private String file_password;
    private String file_time;
    private String app_name;
    private String app_packname;
    private String app_version;
    private String dev_id;
    private String dev_phone;
    private String dev_size;

    /**
     * The only constructor takes all eighteen values by position. Because sixteen parameters are
     * Strings, swapping two of them compiles and silently misplaces data; only the ints in seventh
     * and tenth position would catch a misordered String at compile time. Callers must follow the
     * field order above.
     */
    public UploadBean(String file_id, String file_name, String file_show_name, String file_type, String file_img_url, String file_share_type, int file_action_num, String file_detail, String file_size, int file_point, String file_password, String file_time, String app_name, String app_packname, String app_version, String dev_id, String dev_phone, String dev_size) {
        this.file_id = file_id;
        this.file_name = file_name;
        this.file_show_name = file_show_name;
        this.file_type = file_type;
        this.file_img_url = file_img_url;
        this.file_share_type = file_share_type;
        this.file_action_num = file_action_num;
        this.file_detail = file_detail;
        this.file_size = file_size;
        this.file_point = file_point;
        this.file_password = file_password;
        // Time is taken in as a String with no format enforced, so ordering or comparing records
        // by it depends on the format the caller chose.
        this.file_time = file_time;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.app_version = app_version;
        this.dev_id = dev_id;
        this.dev_phone = dev_phone;
        this.dev_size = dev_size;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_show_name() {
        return file_show_name;
    }

    public void setFile_show_name(String file_show_name) {
        this.file_show_name = file_show_name;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getFile_img_url() {
        return file_img_url;
    }

    public void setFile_img_url(String file_img_url) {
        this.file_img_url = file_img_url;
    }

    public String getFile_share_type() {
        return file_share_type;
    }

    public void setFile_share_type(String file_share_type) {
        this.file_share_type = file_share_type;
    }

    public int getFile_action_num() {
        return file_action_num;
    }

    /**
     * Setters overwrite without checks; a String setter given null clears that value, while the
     * int setters cannot hold null.
     */
    public void setFile_action_num(int file_action_num) {
        this.file_action_num = file_action_num;
    }

    public String getFile_detail() {
        return file_detail;
    }

    public void setFile_detail(String file_detail) {
        this.file_detail = file_detail;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public int getFile_point() {
        return file_point;
    }

    public void setFile_point(int file_point) {
        this.file_point = file_point;
    }

    public String getFile_password() {
        return file_password;
    }

    public void setFile_password(String file_password) {
        this.file_password = file_password;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_phone() {
        return dev_phone;
    }

    public void setDev_phone(String dev_phone) {
        this.dev_phone = dev_phone;
    }

    public String getDev_size() {
        return dev_size;
    }

    public void setDev_size(String dev_size) {
        this.dev_size = dev_size;
    }
}
