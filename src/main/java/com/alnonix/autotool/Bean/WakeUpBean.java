package com.alnonix.autotool.Bean;

/**
 * 语音唤醒成功事件
 */
public class WakeUpBean {
}
