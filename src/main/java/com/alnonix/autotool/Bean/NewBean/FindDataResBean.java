/*
 * Reply to a backup lookup, read through getters only: body, then data, then the list of backups,
 * each with its file_context string. Any level is null if the reply lacked it, so callers must
 * check each step before going down the chain.
 */
package com.alnonix.autotool.Bean.NewBean;

import java.util.List;

/**
 * 查找备份文件的返回
 */
public class FindDataResBean {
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
            private List<BacklistBean> backlist;

            public List<BacklistBean> getBacklist() {
                return backlist;
            }

            public static class BacklistBean {
                private String file_context;

                public String getFile_context() {
                    return file_context;
                }
            }
        }
    }
}
