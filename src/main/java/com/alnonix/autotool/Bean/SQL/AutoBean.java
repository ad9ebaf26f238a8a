/*
 * Holds one automation's settings. The constructor takes every field at once, and setters exist
 * only for the sharing, locking, password and sort fields. The trigger type and its details, the
 * repeat count, the random repeat range and the recorded screen size all travel with the object,
 * and its steps are found by matching autoID.
 */
package com.alnonix.autotool.Bean.SQL;

/**
 * 自动化：一条自动化一行，动作存在ActionBean里，以autoID关联。
 * Gson写入导出的.txt文件，字段名就是文件里的键名。
 */
public class AutoBean {
    /**
     * A boxed Long, so an automation that has not been stored yet can carry null here; setId fills
     * it in later.
     */
    private Long id;
    private String autoID;
    //执行方式：click/time/notic/notic_now/screen/screen_now
    private String autoType;
    private String autoName;
    //执行次数，-1为无限次
    private int repeatNum;
    //执行方式的详细信息（定时列表JSON或关键字）
    private String autoTypeDetail;
    private boolean isEnable;
    private String createTime;
    private String groupID;
    //录制时的屏幕宽高
    private int width;
    private int height;
    //备用字段，保存时为""
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    //分享与加锁
    private boolean isShareAuto;
    private String shareUserID;
    private boolean isLocked;
    private String password;
    //排序号，大的在前
    private int sortNum;
    //随机重复次数
    private boolean isRandomRepeat;
    private int randomMin;
    private int randomMax;

    /**
     * Takes all 23 fields in declaration order. Several adjacent parameters share a type, for
     * example the four extras and the two bounds, so a swapped pair compiles without error.
     */
    public AutoBean(Long id, String autoID, String autoType, String autoName, int repeatNum, String autoTypeDetail,
                    boolean isEnable, String createTime, String groupID, int width, int height,
                    String extra1, String extra2, String extra3, String extra4,
                    boolean isShareAuto, String shareUserID, boolean isLocked, String password,
                    int sortNum, boolean isRandomRepeat, int randomMin, int randomMax) {
        this.id = id;
        this.autoID = autoID;
        this.autoType = autoType;
        this.autoName = autoName;
        this.repeatNum = repeatNum;
        this.autoTypeDetail = autoTypeDetail;
        this.isEnable = isEnable;
        this.createTime = createTime;
        this.groupID = groupID;
        this.width = width;
        this.height = height;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.isShareAuto = isShareAuto;
        this.shareUserID = shareUserID;
        this.isLocked = isLocked;
        this.password = password;
        this.sortNum = sortNum;
        this.isRandomRepeat = isRandomRepeat;
        this.randomMin = randomMin;
        this.randomMax = randomMax;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return autoID;
    }

    public String getAutoType() {
        return autoType;
    }

    public String getAutoName() {
        return autoName;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public String getAutoTypeDetail() {
        return autoTypeDetail;
    }

    public boolean getIsEnable() {
        return isEnable;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean getIsShareAuto() {
        return isShareAuto;
    }

    public void setIsShareAuto(boolean isShareAuto) {
        this.isShareAuto = isShareAuto;
    }

    public String getShareUserID() {
        return shareUserID;
    }

    public void setShareUserID(String shareUserID) {
        this.shareUserID = shareUserID;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public boolean getIsRandomRepeat() {
        return isRandomRepeat;
    }

    public int getRandomMin() {
        return randomMin;
    }

    public int getRandomMax() {
        return randomMax;
    }
}
