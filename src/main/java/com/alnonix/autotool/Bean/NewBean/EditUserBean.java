/*
 * Builds a user-edit request in the same head/body shape as the other request beans. The changes
 * travel as two parallel lists: fieldlist names the fields, and valuelist holds their new values
 * at matching positions. Only setters exist, so the object is filled by the caller and read field
 * by field.
 */
package com.alnonix.autotool.Bean.NewBean;

import java.util.List;

/**
 * 修改用户信息的请求：fieldlist为字段名，valuelist为对应的值
 */
public class EditUserBean {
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
            /**
             * Paired by index with valuelist: to change two fields, pass for example [a, b] here
             * and [x, y] there, so a gets x and b gets y. Both lists are stored as the references
             * given, and nothing here checks that their lengths match.
             */
            private List<String> fieldlist;
            private List<String> valuelist;

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setFieldlist(List<String> fieldlist) {
                this.fieldlist = fieldlist;
            }

            public void setValuelist(List<String> valuelist) {
                this.valuelist = valuelist;
            }
        }
    }
}
