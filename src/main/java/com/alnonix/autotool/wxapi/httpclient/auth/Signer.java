/*
 * Signs a byte message and returns the signature together with its certificate serial number.
 */
package com.alnonix.autotool.wxapi.httpclient.auth;

/**
 * 签名器。
 */
public interface Signer {

    /**
     * 加签。
     *
     * @param message 待加签数据
     * @return 签名信息和证书信息
     */
    SignatureResult sign(byte[] message);

    /**
     * Fields are package-private with no getters, so only code in this package can read them.
     */
    class SignatureResult {
        String sign;
        String certificateSerialNumber;
        public SignatureResult(String sign, String certificateSerialNumber) {
            this.sign = sign;
            this.certificateSerialNumber = certificateSerialNumber;
        }
    }

}
