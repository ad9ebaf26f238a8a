package com.alnonix.autotool.Bean;

/**
 * 停止所有自动化事件
 */
public class StopAllAutoBean {
}
