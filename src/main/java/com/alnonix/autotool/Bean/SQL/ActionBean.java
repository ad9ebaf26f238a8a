/*
 * Holds one automation step, serving both as a database row and as an export record. The
 * no-argument constructor and the setters allow a step to be built up piece by piece, while the
 * full constructor restores every column at once. ActionBeanSqlUtil inserts, replaces and queries
 * these objects by autoID and by actionID.
 */
package com.alnonix.autotool.Bean.SQL;

/**
 * 自动化里的一个动作，以autoID关联所属自动化，按sortNum排序。
 * detail是DetailBean的JSON；Gson写入导出的.txt文件，字段名就是文件里的键名。
 */
public class ActionBean {
    /**
     * A boxed Long, so the id can stay null until the database assigns one; setId stores it
     * afterwards.
     */
    private Long id;
    /**
     * Lookup key for searchByActionID. When several rows share an actionID, that query's id DESC
     * order returns the row with the highest id.
     */
    private String actionID;
    private String actionName;
    private String actionType;
    /**
     * Read together with unit, so a delay of 500 means half a second when unit is "ms" and 500
     * seconds when unit is "s".
     */
    private int delay;
    /**
     * Sets the list order among one automation's actions. searchByID breaks ties by ascending id,
     * so two actions that both have sortNum 3 come back in insertion order of their ids.
     */
    private int sortNum;
    private String detail;
    private String createTime;
    private String autoID;
    private long useTime;
    private String icon;
    private String color;
    private boolean enable;
    //延时单位："s"或"ms"
    private String unit;
    private String uuid;
    private String mark;

    public ActionBean() {
    }

    /**
     * Takes all 16 fields in declaration order. Several neighbouring parameters share a type, so a
     * swapped pair still compiles without error.
     */
    public ActionBean(Long id, String actionID, String actionName, String actionType, int delay, int sortNum,
                      String detail, String createTime, String autoID, long useTime, String icon, String color,
                      boolean enable, String unit, String uuid, String mark) {
        this.id = id;
        this.actionID = actionID;
        this.actionName = actionName;
        this.actionType = actionType;
        this.delay = delay;
        this.sortNum = sortNum;
        this.detail = detail;
        this.createTime = createTime;
        this.autoID = autoID;
        this.useTime = useTime;
        this.icon = icon;
        this.color = color;
        this.enable = enable;
        this.unit = unit;
        this.uuid = uuid;
        this.mark = mark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
