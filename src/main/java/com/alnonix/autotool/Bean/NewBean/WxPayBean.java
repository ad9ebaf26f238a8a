/*
 * Builds an order request for a WeChat payment, in the head/body shape of the other request beans.
 * The data block carries the app ID, order number, account, software code, order name, payment
 * form, amount, remark and VIP level. It matches PayAliBean field for field apart from app_id, so
 * a change to a shared order field has to be made in both classes.
 */
package com.alnonix.autotool.Bean.NewBean;

/**
 * 微信下单的请求
 */
public class WxPayBean {
    private HeadBean head;
    private BodyBean body;

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class HeadBean {
        private String cmd;
        private String session_id;
        private String time_stamp;

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public void setTime_stamp(String time_stamp) {
            this.time_stamp = time_stamp;
        }
    }

    public static class BodyBean {
        private ResultBean result;
        private DataBean data;

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class ResultBean {
            private String errcode;
            private String errmsg;

            public void setErrcode(String errcode) {
                this.errcode = errcode;
            }

            public void setErrmsg(String errmsg) {
                this.errmsg = errmsg;
            }
        }

        public static class DataBean {
            /**
             * app_id exists only in this order type. It is a String set by the caller, and nothing
             * here derives it.
             */
            private String app_id;
            private String order_no;
            private String account_id;
            private String soft_code;
            private String order_name;
            private String pay_form;
            /**
             * send_amount is the only int in the order, so it defaults to 0 when unset, while
             * every String field stays null.
             */
            private int send_amount;
            private String remark;
            private String vip_level;

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setSoft_code(String soft_code) {
                this.soft_code = soft_code;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public void setPay_form(String pay_form) {
                this.pay_form = pay_form;
            }

            public void setSend_amount(int send_amount) {
                this.send_amount = send_amount;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setVip_level(String vip_level) {
                this.vip_level = vip_level;
            }
        }
    }
}
