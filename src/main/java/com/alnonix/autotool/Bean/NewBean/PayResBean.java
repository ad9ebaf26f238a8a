/*
 * Reply to an Alipay order, read through getBody and getData. Its data block declares no fields of
 * its own.
 */
package com.alnonix.autotool.Bean.NewBean;

/**
 * 支付宝下单的返回
 */
public class PayResBean {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * 支付宝订单参数，由AliPayTool读取
         */
        public static class DataBean {
        }
    }
}
