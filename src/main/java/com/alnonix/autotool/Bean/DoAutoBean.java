/*
 * Event payload pairing a numeric command type with an automation, a single action and a start
 * index. All four values are fixed at construction, and the class does not check whether either
 * reference is null.
 */
package com.alnonix.autotool.Bean;

import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;

/**
 * 执行事件：101执行，102暂停，103继续，104停止，105执行单个动作，106-109跳转与结束
 */
public class DoAutoBean {
    private int type;
    private AutoBean autoBean;
    private ActionBean actionBean;
    private int gotoNum;

    public DoAutoBean(int type, AutoBean autoBean, ActionBean actionBean, int gotoNum) {
        this.type = type;
        this.autoBean = autoBean;
        this.actionBean = actionBean;
        this.gotoNum = gotoNum;
    }

    public int getType() {
        return type;
    }

    public AutoBean getAutoBean() {
        return autoBean;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }

    public int getGotoNum() {
        return gotoNum;
    }
}
