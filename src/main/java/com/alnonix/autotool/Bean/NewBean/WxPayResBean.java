/*
 * Reply to a WeChat order, read through getters only along body, data and six string fields: app
 * ID, partner ID, prepay ID, nonce string, timestamp and signature. The timestamp arrives as a
 * String, so any numeric use needs parsing. If body or data is missing, the getter returns null
 * before any field can be read.
 */
package com.alnonix.autotool.Bean.NewBean;

/**
 * 微信下单的返回：调起微信支付的参数
 */
public class WxPayResBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
