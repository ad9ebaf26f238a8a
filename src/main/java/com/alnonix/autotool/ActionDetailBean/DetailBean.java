/*
 * Holds every parameter any action type might need in one flat object, so one class can be read
 * from or written to the stored JSON whatever the action is. Only the fields that matter for a
 * given type are filled. The rest keep Java defaults (null, 0, false) when their key is absent
 * from the JSON, so callers must treat those values as unset. Nested ActionBean fields and lists
 * let one action carry other actions, such as the branches of a condition or a sequence to run, so
 * one record can hold a tree of actions.
 */
package com.alnonix.autotool.ActionDetailBean;

import android.graphics.Rect;

import com.alnonix.autotool.Bean.IfBean;
import com.alnonix.autotool.Bean.IfBeanColor;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.TextUserName;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;

import java.util.List;
import java.util.Set;

/**
 * 动作的详细参数，以Gson的JSON存在ActionBean.detail里；字段名就是JSON的键名。
 */
public class DetailBean {
    //动作类型
    private String type;
    //文字：点击/输入的文字、号码、网址等
    private String text;
    //短信/邮件内容，邮件标题
    private String msg;
    private String title;
    //数值：音量、亮度、震动时长、输入框序号、比较的目标数字
    private int value;
    /**
     * Has a getter but no setter in this class, so nothing here changes it; it holds whatever the
     * JSON supplied, or 0.0 when the key is absent.
     */
    private float floatValue;
    //比较符号：SIGN_BIG、SIGN_SAMLL、SIGN_EQUAL...
    private String sign;
    //次数，-1为无限次
    private int repeat;
    /**
     * The JSON key is spelled exactly like this field, druation, so stored data depends on that
     * spelling; renaming the field would stop older JSON from loading into it.
     */
    private int druation;
    private int gotoNum;
    private int sortNum;
    //图片相似度
    private int picLike;
    private int offsetX;
    private int offsetY;
    //坐标
    private int clickX;
    private int clickY;
    //范围
    private int MinNum;
    private int MaxNum;
    /**
     * The setters do not check the time bounds against each other, so code that reads them must
     * handle minTime greater than maxTime itself.
     */
    private int minTime;
    private int maxTime;
    //输入时是否覆盖原文字
    private boolean coverInput;
    //点击位置，滑动等动作的路径
    private PointBean pointBean;
    /**
     * Order is kept as given, so the first point is where a path starts; a null list stays absent
     * and an empty list stays empty after a Gson round trip.
     */
    private List<PointBean> pointBeanList;
    //识别区域
    private Rect rect;
    //找图的图片路径
    private String imgPath;
    //文本库、账号库
    private List<String> stringList;
    private List<TextUserName> textUserList;
    //时间段条件
    private String startTime;
    private String endTime;
    //要执行的自动化，远程设备
    private String autoID;
    private String remoteAutoID;
    /**
     * Being a Set, repeated device entries collapse to a single one.
     */
    private Set<String> remoteDevList;
    //应用、页面条件
    private String packName;
    private String activityName;
    //网络请求
    private String httpType;
    private String httpUrl;
    //变量
    private String variableName;
    private String variableType;
    private String bingVariableActionID;
    //控件
    private ViewBean viewBean;
    private ViewBean listLimitViewBean;
    //条件
    private IfBean ifBean;
    private IfBean breakIfBean;
    /**
     * Several conditions kept as a list; this class only stores them and does not decide how they
     * combine.
     */
    private List<IfBean> logicBeanList;
    private IfBeanColor ifBeanColor;
    /**
     * Nothing in this class sets this field, so its value comes from the parsed JSON or stays
     * null.
     */
    private IfBeanLocation ifBeanLocation;
    //嵌套的动作：执行、成功、失败、跳转、动作列表
    private ActionBean doActonBean;
    private ActionBean IFActionBean;
    private ActionBean elseActionBean;
    private ActionBean gotoAction;
    private List<ActionBean> actionBeanList;

    /**
     * type has a setter but no getter here; Gson still writes and reads it because it works on
     * fields directly, not through accessors.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getDruation() {
        return druation;
    }

    public void setDruation(int druation) {
        this.druation = druation;
    }

    public int getGotoNum() {
        return gotoNum;
    }

    public void setGotoNum(int gotoNum) {
        this.gotoNum = gotoNum;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getPicLike() {
        return picLike;
    }

    public void setPicLike(int picLike) {
        this.picLike = picLike;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getClickX() {
        return clickX;
    }

    public void setClickX(int clickX) {
        this.clickX = clickX;
    }

    public int getClickY() {
        return clickY;
    }

    public void setClickY(int clickY) {
        this.clickY = clickY;
    }

    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        this.MinNum = minNum;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        this.MaxNum = maxNum;
    }

    public int getMinTime() {
        return minTime;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public boolean isCoverInput() {
        return coverInput;
    }

    public void setCoverInput(boolean coverInput) {
        this.coverInput = coverInput;
    }

    public PointBean getPointBean() {
        return pointBean;
    }

    public void setPointBean(PointBean pointBean) {
        this.pointBean = pointBean;
    }

    public List<PointBean> getPointBeanList() {
        return pointBeanList;
    }

    public void setPointBeanList(List<PointBean> pointBeanList) {
        this.pointBeanList = pointBeanList;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public List<TextUserName> getTextUserList() {
        return textUserList;
    }

    public void setTextUserList(List<TextUserName> textUserList) {
        this.textUserList = textUserList;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getRemoteAutoID() {
        return remoteAutoID;
    }

    public void setRemoteAutoID(String remoteAutoID) {
        this.remoteAutoID = remoteAutoID;
    }

    public Set<String> getRemoteDevList() {
        return remoteDevList;
    }

    public void setRemoteDevList(Set<String> remoteDevList) {
        this.remoteDevList = remoteDevList;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getHttpType() {
        return httpType;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getVariableType() {
        return variableType;
    }

    public void setVariableType(String variableType) {
        this.variableType = variableType;
    }

    public String getBingVariableActionID() {
        return bingVariableActionID;
    }

    public void setBingVariableActionID(String bingVariableActionID) {
        this.bingVariableActionID = bingVariableActionID;
    }

    public ViewBean getViewBean() {
        return viewBean;
    }

    public void setViewBean(ViewBean viewBean) {
        this.viewBean = viewBean;
    }

    public ViewBean getListLimitViewBean() {
        return listLimitViewBean;
    }

    public void setListLimitViewBean(ViewBean listLimitViewBean) {
        this.listLimitViewBean = listLimitViewBean;
    }

    public IfBean getIfBean() {
        return ifBean;
    }

    public void setIfBean(IfBean ifBean) {
        this.ifBean = ifBean;
    }

    public IfBean getBreakIfBean() {
        return breakIfBean;
    }

    public void setBreakIfBean(IfBean breakIfBean) {
        this.breakIfBean = breakIfBean;
    }

    public List<IfBean> getLogicBeanList() {
        return logicBeanList;
    }

    public void setLogicBeanList(List<IfBean> logicBeanList) {
        this.logicBeanList = logicBeanList;
    }

    public IfBeanColor getIfBeanColor() {
        return ifBeanColor;
    }

    public void setIfBeanColor(IfBeanColor ifBeanColor) {
        this.ifBeanColor = ifBeanColor;
    }

    public IfBeanLocation getIfBeanLocation() {
        return ifBeanLocation;
    }

    public ActionBean getDoActonBean() {
        return doActonBean;
    }

    public void setDoActonBean(ActionBean doActonBean) {
        this.doActonBean = doActonBean;
    }

    public ActionBean getIFActionBean() {
        return IFActionBean;
    }

    /**
     * The field is named IFActionBean, so its JSON key is IFActionBean, while the accessors are
     * getIFActionBean and setIFActionBean.
     */
    public void setIFActionBean(ActionBean ifActionBean) {
        this.IFActionBean = ifActionBean;
    }

    public ActionBean getElseActionBean() {
        return elseActionBean;
    }

    public void setElseActionBean(ActionBean elseActionBean) {
        this.elseActionBean = elseActionBean;
    }

    public ActionBean getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(ActionBean gotoAction) {
        this.gotoAction = gotoAction;
    }

    public List<ActionBean> getActionBeanList() {
        return actionBeanList;
    }

    public void setActionBeanList(List<ActionBean> actionBeanList) {
        this.actionBeanList = actionBeanList;
    }

    /**
     * 位置条件
     */
    public static class IfBeanLocation {
        /**
         * The location condition's name; with only a getter, its value comes from the parsed JSON
         * or stays null.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
