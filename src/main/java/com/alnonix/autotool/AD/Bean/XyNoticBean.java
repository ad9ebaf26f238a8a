/*
 * Plain data holder with no logic: every field is private and reached only through a matching
 * getter and setter, and a static nested type describes each entry of the list field. Nothing is
 * validated or converted on the way in or out, so values read back are exactly those set. Unset
 * fields keep Java defaults: null for strings and the list, 0 for ints, false for booleans.
 */
package com.alnonix.autotool.AD.Bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field at its
 * default and is filled one field at a time through setters; no setter checks for null, empty or
 * out-of-range values.
 */
public class XyNoticBean {
    private String pay_appid;
    private int pay_type;
    private String pay_company;
    private String pro_icon;
    private String noticID;
    /**
     * Time and ID are kept as raw strings; nothing here parses or compares them, so format checks
     * belong to whatever reads them.
     */
    private String noticTime;
    private String noticMsg;
    private int noticLevel;
    private String noticUrl;
    private boolean showShare;
    private String uploadVersion;
    /**
     * Unlike its neighbours, this field name starts with a capital letter; its accessors are
     * getAdType and setAdType, and the setter parameter shadows the field, hence the this
     * qualifier.
     */
    private int AdType;
    private boolean pro_show;
    private String pro_title;
    private String pro_detail;
    private String pro_packName;
    private String pro_url;
    /**
     * Each of the four int fields pairs with a matching _src int; all eight default to 0, so a 0
     * read back cannot be told apart from a value never set.
     */
    private int v01;
    private int v01_src;
    private int v02;
    private int v02_src;
    private int v03;
    private int v03_src;
    private int v04;
    private int v04_src;
    /**
     * Stays null until setDenylist is called, so callers iterating it must check for null first.
     */
    private List<DenylistBean> denylist;

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_company() {
        return pay_company;
    }

    public void setPay_company(String pay_company) {
        this.pay_company = pay_company;
    }

    public String getPay_appid() {
        return pay_appid;
    }

    public void setPay_appid(String pay_appid) {
        this.pay_appid = pay_appid;
    }

    public String getPro_icon() {
        return pro_icon;
    }

    public void setPro_icon(String pro_icon) {
        this.pro_icon = pro_icon;
    }

    public String getNoticID() {
        return noticID;
    }

    public void setNoticID(String noticID) {
        this.noticID = noticID;
    }

    public String getNoticTime() {
        return noticTime;
    }

    public void setNoticTime(String noticTime) {
        this.noticTime = noticTime;
    }

    public String getNoticMsg() {
        return noticMsg;
    }

    public void setNoticMsg(String noticMsg) {
        this.noticMsg = noticMsg;
    }

    public int getNoticLevel() {
        return noticLevel;
    }

    public void setNoticLevel(int noticLevel) {
        this.noticLevel = noticLevel;
    }

    public String getNoticUrl() {
        return noticUrl;
    }

    public void setNoticUrl(String noticUrl) {
        this.noticUrl = noticUrl;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public String getUploadVersion() {
        return uploadVersion;
    }

    public void setUploadVersion(String uploadVersion) {
        this.uploadVersion = uploadVersion;
    }

    public int getAdType() {
        return AdType;
    }

    public void setAdType(int AdType) {
        this.AdType = AdType;
    }

    public boolean isPro_show() {
        return pro_show;
    }

    public void setPro_show(boolean pro_show) {
        this.pro_show = pro_show;
    }

    public String getPro_title() {
        return pro_title;
    }

    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }

    public String getPro_detail() {
        return pro_detail;
    }

    public void setPro_detail(String pro_detail) {
        this.pro_detail = pro_detail;
    }

    public String getPro_packName() {
        return pro_packName;
    }

    public void setPro_packName(String pro_packName) {
        this.pro_packName = pro_packName;
    }

    public String getPro_url() {
        return pro_url;
    }

    public void setPro_url(String pro_url) {
        this.pro_url = pro_url;
    }

    public int getV01() {
        return v01;
    }

    public void setV01(int v01) {
        this.v01 = v01;
    }

    public int getV01_src() {
        return v01_src;
    }

    public void setV01_src(int v01_src) {
        this.v01_src = v01_src;
    }

    public int getV02() {
        return v02;
    }

    public void setV02(int v02) {
        this.v02 = v02;
    }

    public int getV02_src() {
        return v02_src;
    }

    public void setV02_src(int v02_src) {
        this.v02_src = v02_src;
    }

    public int getV03() {
        return v03;
    }

    public void setV03(int v03) {
        this.v03 = v03;
    }

    public int getV03_src() {
        return v03_src;
    }

    public void setV03_src(int v03_src) {
        this.v03_src = v03_src;
    }

    public int getV04() {
        return v04;
    }

    public void setV04(int v04) {
        this.v04 = v04;
    }

    public int getV04_src() {
        return v04_src;
    }

    public void setV04_src(int v04_src) {
        this.v04_src = v04_src;
    }

    public List<DenylistBean> getDenylist() {
        return denylist;
    }

    /**
     * Stores the caller's list reference as is, without copying; later changes to that list, made
     * through the caller or through getDenylist, are seen by this bean.
     */
    public void setDenylist(List<DenylistBean> denylist) {
        this.denylist = denylist;
    }

    /**
     * Static, so entries can be created without an outer XyNoticBean instance; each entry carries
     * three strings with the same unchecked getters and setters.
     */
    public static class DenylistBean {
        private String name;
        private String packName;
        /**
         * Kept as a raw string like the outer notice time; nothing here parses it.
         */
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackName() {
            return packName;
        }

        public void setPackName(String packName) {
            this.packName = packName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }


    }
}
