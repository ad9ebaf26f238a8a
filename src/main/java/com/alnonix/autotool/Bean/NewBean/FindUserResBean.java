/*
 * Reply to a user query, read through getters only along body, data and the user fields. No field
 * has a default beyond Java's. A missing acc_point reads as 0 and a missing enabled reads as
 * false, so a reply without them looks like a disabled account with no points, while missing
 * strings read as null.
 */
package com.alnonix.autotool.Bean.NewBean;

/**
 * 查询用户信息的返回
 */
public class FindUserResBean {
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
            private String vip;
            private String vip_end;
            private int acc_point;
            private String account_id;
            private boolean enabled;
            private String dev_type;
            private String phone;

            public String getVip() {
                return vip;
            }

            public String getVip_end() {
                return vip_end;
            }

            public int getAcc_point() {
                return acc_point;
            }

            public String getAccount_id() {
                return account_id;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public String getDev_type() {
                return dev_type;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
