/*
 * Schedules an automation's daily alarms from its JSON list of times. There is one repeating
 * broadcast per entry, keyed by the entry's position, and leftover alarms from a longer earlier
 * list are cancelled.
 */
package com.alnonix.autotool.Util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alnonix.autotool.Bean.TimerBean;
import com.alnonix.autotool.Receive.AlarmReceive;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 定时触发：每组定时每天到点发送一次广播给AlarmReceive，附带autoID
 */
public class AlarmUtil {
    //定时列表JSON转为定时，解析不了时返回空列表
    public static List<TimerBean> normalTimeToTimeList(String json) {
        List<TimerBean> list = null;
        try {
            list = new Gson().fromJson(json, new TypeToken<List<TimerBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson returns null for null or empty input, and a parse error also leaves null, so every
        // failure gives an empty list.
        return list == null ? new ArrayList<TimerBean>() : list;
    }

    /**
     * 按定时列表设置自动化的闹钟，列表之外的旧闹钟取消；timeJson为空即取消该自动化的所有闹钟
     */
    public static void setAlarm(Context context, String autoID, String timeJson) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<TimerBean> timerBeanList = normalTimeToTimeList(timeJson);
        for (int i = 0; i < timerBeanList.size(); i++) {
            TimerBean timerBean = timerBeanList.get(i);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, timerBean.getHour());
            calendar.set(Calendar.MINUTE, timerBean.getMin());
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Example: 08:30 set at 09:00 is already past today, so the first fire is tomorrow at
            // 08:30; a time equal to now also moves forward a day.
            if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // FLAG_UPDATE_CURRENT reuses the PendingIntent for this index, so rescheduling
            // replaces that alarm instead of adding a second one.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                    getPendingIntent(context, autoID, i, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        // Example: with three times before and one now, indexes 1 and 2 still exist and are
        // cancelled, and index 3 returns null, which ends the loop at the first gap.
        for (int i = timerBeanList.size(); ; i++) {
            PendingIntent pendingIntent = getPendingIntent(context, autoID, i, PendingIntent.FLAG_NO_CREATE);
            if (pendingIntent == null) {
                break;
            }
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    //每个自动化的每组定时对应一个PendingIntent
    private static PendingIntent getPendingIntent(Context context, String autoID, int num, int flag) {
        Intent intent = new Intent(context, AlarmReceive.class);
        // The data URI makes each autoID and index pair a distinct intent, because request code 0
        // is shared and extras are ignored when intents are matched.
        intent.setData(Uri.parse("alarm://" + autoID + "/" + num));
        intent.putExtra("autoID", autoID);
        return PendingIntent.getBroadcast(context, 0, intent, flag | PendingIntent.FLAG_IMMUTABLE);
    }
}
