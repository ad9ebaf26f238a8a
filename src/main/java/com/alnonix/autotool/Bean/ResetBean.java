/*
 * Carries one flag, fixed when the object is built, with no getter declared.
 */
package com.alnonix.autotool.Bean;

/**
 * 用户ID重置后发送，界面据此刷新
 */
public class ResetBean {
    private boolean reset;

    public ResetBean(boolean reset) {
        this.reset = reset;
    }
}
