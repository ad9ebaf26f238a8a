/*
 * Describes one help entry by type, display name and colour level, all fixed at construction, with
 * no range check on colorLevel.
 */
package com.alnonix.autotool.Bean;

/**
 * 首页帮助条目，colorLevel为2时突出显示
 */
public class HomeTipBean {
    private String type;
    private String name;
    private int colorLevel;

    public HomeTipBean(String type, String name, int colorLevel) {
        this.type = type;
        this.name = name;
        this.colorLevel = colorLevel;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getColorLevel() {
        return colorLevel;
    }
}
