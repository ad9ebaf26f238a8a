/*
 * Holds the fields of one pushed command. type, userID and autoID have getters and setters; value,
 * title and msg have getters but no setters in this class, so only code that writes fields
 * directly can fill them.
 */
package com.alnonix.autotool.Bean;

/**
 * 推送附带的指令，type为指令类型
 */
public class AdminPushBean {
    private String type;
    private String userID;
    private String autoID;
    private String value;
    private String title;
    private String msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }
}
