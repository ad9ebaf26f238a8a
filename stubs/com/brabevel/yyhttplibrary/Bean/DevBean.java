// Stand-in for the maker's account library (yyhttplibrary): one email account as the service reports it.
package com.brabevel.yyhttplibrary.Bean;

public class DevBean {
    private String session_id;
    private boolean vip;
    private String vip_end_time;

    public DevBean(String session_id, boolean vip, String vip_end_time) {
        this.session_id = session_id;
        this.vip = vip;
        this.vip_end_time = vip_end_time;
    }

    public String getSession_id() {
        return session_id;
    }

    public boolean isVip() {
        return vip;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }
}
