/*
 * Holds one record of thirteen string values, all supplied at once through the constructor and
 * afterwards read or replaced one at a time through matching getter and setter pairs. Nothing is
 * validated or derived, so each field keeps exactly the reference last given to it, null included.
 */
package com.alnonix.autotool.KeYi;

public class NewPayBean {
    private String order_id; // 订单ID
    private String order_name; // 订单名称
    private String order_detail; // 订单描述
    private String order_type; // 订单类型
    private String app_dev_id;
    private String app_name;
    private String app_pack_name;
    /**
     * Money is kept as a String, so this class does no parsing or rounding; whatever format the
     * caller passes, such as "9.90", comes back unchanged from the getter.
     */
    private String app_pay_money;
    private String app_pay_level;
    private String app_pay_msg;
    /**
     * Order time is also a plain String, with no format enforced here.
     */
    private String order_time;
    private String company;
    private String app_id; // app标识

    /**
     * The only constructor takes all thirteen values by position. Every parameter is a String, so
     * swapping two arguments still compiles and silently stores values in the wrong fields; the
     * argument order must follow the field order above.
     */
    public NewPayBean(String order_id, String order_name, String order_detail, String order_type, String app_dev_id, String app_name, String app_pack_name, String app_pay_money, String app_pay_level, String app_pay_msg, String order_time, String company, String app_id) {
        this.order_id = order_id;
        this.order_name = order_name;
        this.order_detail = order_detail;
        this.order_type = order_type;
        this.app_dev_id = app_dev_id;
        this.app_name = app_name;
        this.app_pack_name = app_pack_name;
        this.app_pay_money = app_pay_money;
        this.app_pay_level = app_pay_level;
        this.app_pay_msg = app_pay_msg;
        this.order_time = order_time;
        this.company = company;
        this.app_id = app_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    /**
     * Setters overwrite without checks, so passing null clears a value and later getters return
     * null.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(String order_detail) {
        this.order_detail = order_detail;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getApp_dev_id() {
        return app_dev_id;
    }

    public void setApp_dev_id(String app_dev_id) {
        this.app_dev_id = app_dev_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_pack_name() {
        return app_pack_name;
    }

    public void setApp_pack_name(String app_pack_name) {
        this.app_pack_name = app_pack_name;
    }

    public String getApp_pay_money() {
        return app_pay_money;
    }

    public void setApp_pay_money(String app_pay_money) {
        this.app_pay_money = app_pay_money;
    }

    public String getApp_pay_level() {
        return app_pay_level;
    }

    public void setApp_pay_level(String app_pay_level) {
        this.app_pay_level = app_pay_level;
    }

    public String getApp_pay_msg() {
        return app_pay_msg;
    }

    public void setApp_pay_msg(String app_pay_msg) {
        this.app_pay_msg = app_pay_msg;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
