/*
 * Gson target for both the script search reply and the own-scripts reply, shaped
 * body.data.script_list, with each entry describing one shared script. Fields are filled by name
 * from the JSON keys, so renaming a field leaves it null or zero without any error.
 */
package com.alnonix.autotool.Share.Bean;

import java.util.List;

/**
 * 搜索分享脚本的返回
 */
public class SearchFileBeanRes {
    /**
     * This is null when the reply has no body key; ShareSDK.searchPost reads it inside a try and
     * then reports null.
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
             * Counts such as script_action_sum and down_sum are held as strings. Gson also accepts
             * a JSON number into a String field, so the int script_action_sum that
             * ShareSDK.editFile sends reads back here as its decimal text.
             */
            public static class ScriptListBean {
                /**
                 * This is the key that ShareSDK.editFile, delFile and downFile send back to
                 * address this script.
                 */
                private String script_id;
                private String script_type_code;
                private String account_id;
                private String script_name;
                private String script_type_id;
                private String script_img;
                private String script_note;
                private String script_size;
                private String script_pwd;
                private String script_action_sum;
                private String user_scene;
                private String phone_size;
                private String soft_code;
                private String soft_version_code;
                /**
                 * A missing key leaves enabled_down and checked_flag false.
                 */
                private boolean enabled_down;
                /**
                 * A missing key leaves 0. A non-numeric value makes the whole parse throw, so the
                 * search callback receives null instead of a list.
                 */
                private int need_acc_point;
                private String down_sum;
                private boolean checked_flag;
                /**
                 * Kept as the raw string the server sends; it is not parsed here.
                 */
                private String date;
                private String grade_num;

                public String getScript_id() {
                    return script_id;
                }

                public String getScript_type_code() {
                    return script_type_code;
                }

                public String getAccount_id() {
                    return account_id;
                }

                public String getScript_name() {
                    return script_name;
                }

                public String getScript_type_id() {
                    return script_type_id;
                }

                public String getScript_img() {
                    return script_img;
                }

                public String getScript_note() {
                    return script_note;
                }

                public String getScript_size() {
                    return script_size;
                }

                public String getScript_pwd() {
                    return script_pwd;
                }

                public String getScript_action_sum() {
                    return script_action_sum;
                }

                public String getUser_scene() {
                    return user_scene;
                }

                public String getPhone_size() {
                    return phone_size;
                }

                public String getSoft_code() {
                    return soft_code;
                }

                public String getSoft_version_code() {
                    return soft_version_code;
                }

                public boolean isEnabled_down() {
                    return enabled_down;
                }

                public int getNeed_acc_point() {
                    return need_acc_point;
                }

                public String getDown_sum() {
                    return down_sum;
                }

                public boolean isChecked_flag() {
                    return checked_flag;
                }

                public String getDate() {
                    return date;
                }

                public String getGrade_num() {
                    return grade_num;
                }
            }
        }
    }
}
