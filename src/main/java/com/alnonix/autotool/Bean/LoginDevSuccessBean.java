package com.alnonix.autotool.Bean;

/**
 * 本机登录成功事件
 */
public class LoginDevSuccessBean {
}
