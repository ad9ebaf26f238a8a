package com.alnonix.autotool.wxapi.httpclient;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestWrapper;

/**
 * 认证信息。
 */
public interface Credentials {

    /**
     * 获取认证类型。
     *
     * @return 认证类型
     */
    String getSchema();

    /**
     * 获取认证信息。
     *
     * @param request 请求
     * @return 认证信息
     */
    String getToken(HttpRequestWrapper request) throws IOException;
}
