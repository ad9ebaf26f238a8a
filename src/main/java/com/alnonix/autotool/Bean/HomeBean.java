/*
 * Groups a drawable id and a title with the tip entries listed under them. The list reference is
 * stored as passed, so later changes to that list show through getHomeTipBeanList.
 */
package com.alnonix.autotool.Bean;

import java.util.List;

/**
 * 首页帮助分类
 */
public class HomeBean {
    private int img;
    private String title;
    private List<HomeTipBean> homeTipBeanList;

    public HomeBean(int img, String title, List<HomeTipBean> homeTipBeanList) {
        this.img = img;
        this.title = title;
        this.homeTipBeanList = homeTipBeanList;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeTipBean> getHomeTipBeanList() {
        return homeTipBeanList;
    }
}
