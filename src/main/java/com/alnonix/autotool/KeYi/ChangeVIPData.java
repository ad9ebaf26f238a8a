/*
 * Holds one member-ID change request. HttpUtilXYPro.addSuggesion serialises it with Gson, which
 * uses these field names as the JSON keys, and fills newID from PhoneUtil.getIMEI.
 */
package com.alnonix.autotool.KeYi;

/**
 * 更换会员ID的申请，以JSON存在反馈的suggestion_name里
 */
public class ChangeVIPData {
    private String oldID;
    private String newID;
    //付款截图的文件名
    private String img;
    //接收审核结果的邮箱或备注
    private String email;

    public ChangeVIPData(String oldID, String newID, String img, String email) {
        this.oldID = oldID;
        this.newID = newID;
        this.img = img;
        this.email = email;
    }

    public String getOldID() {
        return oldID;
    }

    public String getNewID() {
        return newID;
    }

    public String getImg() {
        return img;
    }
}
