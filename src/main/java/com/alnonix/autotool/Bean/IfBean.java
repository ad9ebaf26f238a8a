/*
 * Mutable holder for the parameters of one condition check, filled through setters. Each field is
 * set on its own, and nothing here links the fields to type or checks them against each other.
 */
package com.alnonix.autotool.Bean;

import android.graphics.Rect;

/**
 * 条件判断的参数，ifName为显示名称
 */
public class IfBean {
    private String type;
    private String ifName;
    private String text;
    /**
     * Rect is a mutable Android class and setRect keeps the reference it is given, so changing
     * that Rect afterwards also changes this condition.
     */
    private Rect rect;
    /**
     * int fields default to 0 and object fields to null until their setters are called.
     */
    private int value;
    private String sign;
    /**
     * startTime and endTime are plain strings that this class neither parses nor validates.
     */
    private String startTime;
    private String endTime;
    private IfBeanColor ifBeanColor;
    private String imgPath;
    /**
     * Nothing keeps minNum at or below maxNum; for example, setMinNum(5) after setMaxNum(3) is
     * stored as is.
     */
    private int minNum;
    private int maxNum;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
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

    public IfBeanColor getIfBeanColor() {
        return ifBeanColor;
    }

    public void setIfBeanColor(IfBeanColor ifBeanColor) {
        this.ifBeanColor = ifBeanColor;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
