/*
 * Carries one string value, fixed when the object is built, with no getter declared.
 */
package com.alnonix.autotool.Bean;

/**
 * 通知栏数据改变
 */
public class NoticChangeBean {
    private String value;

    public NoticChangeBean(String value) {
        this.value = value;
    }
}
