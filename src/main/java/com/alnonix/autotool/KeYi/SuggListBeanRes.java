/*
 * Holds a result made of an integer error code, a message and a list of nested DataBean records,
 * each record carrying fourteen values whose names fall into suggestion_, app_, dev_ and
 * suggestion_check_ groups. Neither class declares a constructor, so both get Java's implicit
 * no-argument one, and every field stays at its default (0 for ints, null for the rest) until its
 * setter runs.
 */
package com.alnonix.autotool.KeYi;

import java.util.List;

public class SuggListBeanRes {
    /**
     * Being an int, an unset code reads 0, so a caller cannot tell an explicit 0 from a value that
     * was never set.
     */
    private int errcode;
    private String errmsg;
    /**
     * Null until setData runs, so callers must check for null before iterating; an empty list and
     * a missing list are different states.
     */
    private List<DataBean> data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created with new SuggListBeanRes.DataBean() without any
     * outer instance.
     */
    public static class DataBean {
        private String suggestion_id;
        private String suggestion_name;
        private String suggestion_type;
        private String suggestion_time;
        private String app_name;
        private String app_packname;
        private String app_version;
        private String dev_id;
        private String dev_phone;
        private String dev_size;
        /**
         * The only int among the record's fields, so it reads 0 when never set, while every other
         * record field reads null.
         */
        private int suggestion_check_state;
        private String suggestion_check_msg;
        private String suggestion_check_url;
        private String suggestion_check_time;

        public String getSuggestion_id() {
            return suggestion_id;
        }

        public void setSuggestion_id(String suggestion_id) {
            this.suggestion_id = suggestion_id;
        }

        public String getSuggestion_name() {
            return suggestion_name;
        }

        public void setSuggestion_name(String suggestion_name) {
            this.suggestion_name = suggestion_name;
        }

        public String getSuggestion_type() {
            return suggestion_type;
        }

        public void setSuggestion_type(String suggestion_type) {
            this.suggestion_type = suggestion_type;
        }

        public String getSuggestion_time() {
            return suggestion_time;
        }

        public void setSuggestion_time(String suggestion_time) {
            this.suggestion_time = suggestion_time;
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

        /**
         * Returns the raw int; no named constants or range check exist in this class, so any int
         * value passes through.
         */
        public int getSuggestion_check_state() {
            return suggestion_check_state;
        }

        public void setSuggestion_check_state(int suggestion_check_state) {
            this.suggestion_check_state = suggestion_check_state;
        }

        public String getSuggestion_check_msg() {
            return suggestion_check_msg;
        }

        public void setSuggestion_check_msg(String suggestion_check_msg) {
            this.suggestion_check_msg = suggestion_check_msg;
        }

        public String getSuggestion_check_url() {
            return suggestion_check_url;
        }

        public void setSuggestion_check_url(String suggestion_check_url) {
            this.suggestion_check_url = suggestion_check_url;
        }

        public String getSuggestion_check_time() {
            return suggestion_check_time;
        }

        public void setSuggestion_check_time(String suggestion_check_time) {
            this.suggestion_check_time = suggestion_check_time;
        }
    }
}
