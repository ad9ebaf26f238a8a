package com.alnonix.autotool.wxapi.httpclient.auth;

import java.security.cert.X509Certificate;

/**
 * 验签器。
 */
public interface Verifier {

    /**
     * 验签。
     *
     * @param serialNumber 证书序列号
     * @param message      源串
     * @param signature    签名
     * @return true:验签通过;false:验签失败
     */
    boolean verify(String serialNumber, byte[] message, String signature);

    /**
     * 获取可用的证书。
     *
     * @return 可用证书
     */
    X509Certificate getValidCertificate();

}
