/*
 * Carries one string command, fixed at construction and read through getValue.
 */
package com.alnonix.autotool.Bean;

/**
 * 语音唤醒开关，值为start或stop
 */
public class EvenWakeUpBean {
    private String value;

    public EvenWakeUpBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
