/*
 * Builds a request to delete one backup file, as a head/body tree: the head carries the command,
 * session ID and timestamp strings, and the body carries a result block plus the account and
 * backup IDs. The caller fills every level through setters. No level has a getter, so only code
 * that reads the fields directly can turn the object into a request, and renaming a field changes
 * what that code sees.
 */
package com.alnonix.autotool.Bean.NewBean;

/**
 * 删除备份文件的请求
 */
public class DelDataBean {
    /**
     * Stays null until setHead is called, because nothing here creates a default head or body.
     */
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
            private String account_id;
            private String back_id;

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            /**
             * Same key name as in UpdateBean's data block, and it is held as a String like every
             * ID here.
             */
            public void setBack_id(String back_id) {
                this.back_id = back_id;
            }
        }
    }
}
