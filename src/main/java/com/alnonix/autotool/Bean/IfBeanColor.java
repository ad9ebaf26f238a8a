/*
 * Holds the parameters of a colour check, all set once in the constructor: a name, a single colour
 * string, a list of colour strings, X and Y positions kept as strings, and a Rect area.
 */
package com.alnonix.autotool.Bean;

import android.graphics.Rect;

import java.util.List;

/**
 * 颜色判断的参数：取色位置、颜色值和区域
 */
public class IfBeanColor {
    private String name;
    private String color;
    private List<String> colorList;
    private String locationX;
    private String locationY;
    /**
     * The Rect and the colour list are stored by reference, so later changes made by the caller
     * show through the getters.
     */
    private Rect rect;

    public IfBeanColor(String name, String color, List<String> colorList, String locationX, String locationY, Rect rect) {
        this.name = name;
        this.color = color;
        this.colorList = colorList;
        this.locationX = locationX;
        this.locationY = locationY;
        this.rect = rect;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public String getLocationX() {
        return locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public Rect getRect() {
        return rect;
    }
}
