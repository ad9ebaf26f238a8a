/*
 * Builds an upload request for one backup file, in the head/body shape shared by the request
 * beans. The data block carries the backup and account IDs, the file name and note, the packed
 * file content, the software code and version, a download flag, a point cost and a remark. The
 * object exposes setters only, so it is read field by field when sent.
 */
package com.alnonix.autotool.Bean.NewBean;

/**
 * 上传备份文件的请求，file_context为Base64的压缩包
 */
public class UpdateBean {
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
             * Same key name as in DelDataBean's data block.
             */
            private String back_id;
            private String account_id;
            private String file_name;
            private String file_note;
            /**
             * The request grows with the size of the backup: Base64 turns every 3 bytes into 4
             * characters, so a 30000-byte archive becomes a 40000-character string held in this
             * one field.
             */
            private String file_context;
            private String soft_code;
            private String soft_version_code;
            /**
             * enabled_down and need_acc_point are ints rather than booleans or strings. If they
             * are never set they hold 0, unlike the String fields, which stay null.
             */
            private int enabled_down;
            private int need_acc_point;
            private String remark;

            public void setBack_id(String back_id) {
                this.back_id = back_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public void setFile_note(String file_note) {
                this.file_note = file_note;
            }

            public void setFile_context(String file_context) {
                this.file_context = file_context;
            }

            public void setSoft_code(String soft_code) {
                this.soft_code = soft_code;
            }

            public void setSoft_version_code(String soft_version_code) {
                this.soft_version_code = soft_version_code;
            }

            public void setEnabled_down(int enabled_down) {
                this.enabled_down = enabled_down;
            }

            public void setNeed_acc_point(int need_acc_point) {
                this.need_acc_point = need_acc_point;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
