package com.alnonix.autotool.Util;

import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.Bean.SetFloatBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 手动控制显示隐藏
 */
public class FloatManager {
    public static void show(InitFloatBean.FloatType type){
        EventBus.getDefault().post(new SetFloatBean(true,type));
    }
    public static void hide(InitFloatBean.FloatType type){
        EventBus.getDefault().post(new SetFloatBean(false,type));
    }
}
