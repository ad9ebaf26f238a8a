/*
 * Holds a result type, a count and a message, all set once by the constructor; only the type has a
 * getter.
 */
package com.alnonix.autotool.Bean;

/**
 * 推送结果：push_success、push_fail、push_change_data
 */
public class PushResultBean {
    private String resultType;
    private int num;
    private String msg;

    public PushResultBean(String resultType, int num, String msg) {
        this.resultType = resultType;
        this.num = num;
        this.msg = msg;
    }

    public String getResultType() {
        return resultType;
    }
}
