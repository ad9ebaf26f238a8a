/*
 * Gson target for the script download reply, shaped body.data.script_list. Field names must match
 * the JSON keys exactly, because Gson maps by field name.
 */
package com.alnonix.autotool.Share.Bean;

import java.util.List;

/**
 * 下载分享脚本的返回，script_context为Base64的压缩包
 */
public class DownloadFileBeanRes {
    /**
     * Any level can be null when the server omits it. ShareSDK.downFile walks these getters inside
     * a try, so a missing level ends as a null list.
     */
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
            private List<ScriptListBean> script_list;

            public List<ScriptListBean> getScript_list() {
                return script_list;
            }

            /**
             * One entry per downloaded script.
             */
            public static class ScriptListBean {
                private String script_type_id;
                private String account_id;
                private String user_scene;
                private String script_context;

                public String getScript_type_id() {
                    return script_type_id;
                }

                public String getAccount_id() {
                    return account_id;
                }

                public String getUser_scene() {
                    return user_scene;
                }

                public String getScript_context() {
                    return script_context;
                }
            }
        }
    }
}
