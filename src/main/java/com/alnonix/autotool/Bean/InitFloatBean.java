/*
 * Event payload naming which floating window to set up, chosen from the eight kinds in the nested
 * FloatType enum.
 */
package com.alnonix.autotool.Bean;

/**
 * 悬浮窗初始化事件，通过EventBus发送
 */
public class InitFloatBean {
    private FloatType floatType;

    public InitFloatBean(FloatType floatType) {
        this.floatType = floatType;
    }

    public FloatType getFloatType() {
        return floatType;
    }

    //悬浮窗类型
    public enum FloatType {
        action, hand, handPlus, track, record, pause, menu, swipPlus
    }
}
