/*
 * Handles a broadcast carrying an "autoID" extra. It looks the automation record up through
 * AutoBeanSqlUtil and posts a start DoAutoBean on the default EventBus, but only when a record
 * exists and is enabled.
 */
package com.alnonix.autotool.Receive;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnonix.autotool.Bean.DoAutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class AlarmReceive extends BroadcastReceiver {

    private Dialog mDialog;
    private Intent mIntent;
    public AlarmReceive() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("AlarmReceive", "收到广播");
        String autoID = intent.getStringExtra("autoID");
        // An ID with no matching record leaves bean null, so the broadcast ends without posting
        // anything.
        AutoBean bean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
        if (null != bean) {
            if (bean.getIsEnable()) {
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, bean, null, 0));
            }
        }
    }
}
