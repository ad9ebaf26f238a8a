/*
 * Read-only entry holding a name, a value, an enabled flag and an order level. It has no setters
 * and no constructor, so its fields can only be filled by code that writes them directly.
 */
package com.alnonix.autotool.Bean;

/**
 * 交流群条目，由群列表文件读取，按leve1升序显示
 */
public class QQBean {
    private String name;
    private String value;
    private boolean enable;
    private int leve1;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getLeve1() {
        return leve1;
    }
}
