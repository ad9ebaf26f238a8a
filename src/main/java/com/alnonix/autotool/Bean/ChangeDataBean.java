/*
 * Event object whose string value is fixed in the constructor.
 */
package com.alnonix.autotool.Bean;

/**
 * 自动化数据改变，刷新列表
 */
public class ChangeDataBean {
    private String value;

    public ChangeDataBean(String value) {
        this.value = value;
    }
}
