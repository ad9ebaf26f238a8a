/*
 * Carries one string value, set at construction and read through getValue.
 */
package com.alnonix.autotool.Bean;

/**
 * 按键事件，值为绑定类型
 */
public class ControkeyBean {
    private String value;

    public ControkeyBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
