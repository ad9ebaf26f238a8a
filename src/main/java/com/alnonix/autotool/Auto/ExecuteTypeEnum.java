/*
 * Lists the three execution modes, each with a display name and a drawable id. getValue maps a
 * stored type string back to its constant by comparing it with the constant name.
 */
package com.alnonix.autotool.Auto;

import com.alnonix.autotool.R;

/**
 * 自动化的执行方式，toString()即保存到AutoBean的autoType
 */
public enum ExecuteTypeEnum {
    click("手动执行", R.drawable.notic_auto),
    time("定时执行", R.drawable.notic_time),
    notic("通知栏触发", R.drawable.notic_text);

    private String name;
    private int img;

    ExecuteTypeEnum(String name, int img) {
        this.name = name;
        this.img = img;
    }

    /**
     * 找不到时返回null
     */
    public static ExecuteTypeEnum getValue(String type) {
        // Matching is exact and case-sensitive, so "time" gives time, while "Time" or null gives
        // null.
        for (ExecuteTypeEnum typeEnum : values()) {
            if (typeEnum.toString().equals(type)) {
                return typeEnum;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
