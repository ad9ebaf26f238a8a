// Stand-in for the maker library com.xiaoyi.intentsdklibrary: a screen point stored in an action's detail.
package com.xiaoyi.intentsdklibrary.Bean;

public class PointBean {
    private int x;
    private int y;

    public PointBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
