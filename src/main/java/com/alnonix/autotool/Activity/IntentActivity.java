/*
 * Runs without any layout. It reads the flag extra and either starts a stored automation by ID
 * through an EventBus event or runs the action bound for the icon shortcut, then closes itself.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;

import com.alnonix.autotool.Bean.DoAutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Method.BindActionUtil;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 桌面快捷方式入口：flag为executeAuto时执行autoID对应的自动化，为bind_icon时执行长按应用图标绑定的动作，然后关闭界面
 */
public class IntentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String flag = getIntent().getStringExtra("flag");
        if ("executeAuto".equals(flag)) {
            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(getIntent().getStringExtra("autoID"));
            if (autoBean != null) {
                // The start request is posted as an event instead of being run here, so this
                // activity can finish straight away.
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
            } else {
                ToastUtil.warning("该自动化已被删除！");
            }
        } else if (Constants.BIND_ICON.equals(flag)) {
            //长按应用图标的快捷方式：执行绑定的动作
            BindActionUtil.resloveAction(this, flag);
        }
        // Called on every path, including an unknown flag or a deleted automation, so the shortcut
        // never leaves this screen open.
        finish();
    }
}
