/*
 * One row of the action picker, fixed at construction. It holds its TypeGroup, an action type
 * string, a Drawable icon and an int drawable id, a name, a detail text and a VIP flag.
 */
package com.alnonix.autotool.Bean;

import android.graphics.drawable.Drawable;

import com.alnonix.autotool.Util.Constants;

/**
 * 动作选择列表的条目；actionDetail为说明，应用条目为包名，自动化条目为自动化ID
 */
public class ItemActionBean {
    private Constants.TypeGroup typeGroup;
    private String actionType;
    /**
     * Both a Drawable and a drawable id are kept, and this class does not say which one a view
     * should prefer when both are set.
     */
    private Drawable appIcon;
    private int actionImg;
    private String actionName;
    private String actionDetail;
    /**
     * The VIP flag is exposed through isVip(), the usual form for a boolean getter.
     */
    private boolean isVip;

    public ItemActionBean(Constants.TypeGroup typeGroup, String actionType, Drawable appIcon, int actionImg, String actionName, String actionDetail, boolean isVip) {
        this.typeGroup = typeGroup;
        this.actionType = actionType;
        this.appIcon = appIcon;
        this.actionImg = actionImg;
        this.actionName = actionName;
        this.actionDetail = actionDetail;
        this.isVip = isVip;
    }

    public String getActionType() {
        return actionType;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public int getActionImg() {
        return actionImg;
    }

    public String getActionName() {
        return actionName;
    }

    public String getActionDetail() {
        return actionDetail;
    }

    public boolean isVip() {
        return isVip;
    }
}
