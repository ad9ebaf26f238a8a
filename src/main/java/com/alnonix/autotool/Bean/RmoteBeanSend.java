/*
 * Immutable triple of target user ID, automation ID and automation name. All three are set in the
 * constructor and exposed only through getters, so changing any of them means building a new
 * object.
 */
package com.alnonix.autotool.Bean;

/**
 * 遥控配置：目标设备、自动化ID和名称
 */
public class RmoteBeanSend {
    private String userID;
    private String autoID;
    private String autoName;

    public RmoteBeanSend(String userID, String autoID, String autoName) {
        this.userID = userID;
        this.autoID = autoID;
        this.autoName = autoName;
    }

    public String getUserID() {
        return userID;
    }

    public String getAutoID() {
        return autoID;
    }

    public String getAutoName() {
        return autoName;
    }
}
