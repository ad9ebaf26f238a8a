package com.alnonix.autotool.Bean;

/**
 * 账号文本库的一条记录（只统计数量）
 */
public class PosBean {
}
