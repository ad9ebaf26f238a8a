/*
 * Wraps a single boolean set by the constructor, with no getter declared.
 */
package com.alnonix.autotool.Bean;

/**
 * 动作添加完成后刷新编辑界面
 */
public class ResumeActivityBean {
    private boolean value;

    public ResumeActivityBean(boolean value) {
        this.value = value;
    }
}
