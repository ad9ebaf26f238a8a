// Stand-in for the maker library com.xiaoyi.intentsdklibrary: one text shown on screen, read from the accessibility node tree.
package com.xiaoyi.intentsdklibrary.Bean;

import android.graphics.Rect;

public class TextBean {
    private String text;
    private Rect rect;

    public TextBean(String text, Rect rect) {
        this.text = text;
        this.rect = rect;
    }

    public String getText() {
        return text;
    }

    public int getLeft() {
        return rect.left;
    }

    public int getTop() {
        return rect.top;
    }

    public int getRight() {
        return rect.right;
    }

    public int getBottom() {
        return rect.bottom;
    }

    //点击位置：控件中心
    public int getClickX() {
        return rect.centerX();
    }

    public int getClickY() {
        return rect.centerY();
    }
}
