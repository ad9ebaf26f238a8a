/*
 * Builds a home-screen widget with four image buttons and applies it to every widget ID passed to
 * onUpdate. Each button gets a PendingIntent that sends an implicit broadcast with its own action
 * string. The widget holds no state, so each update rebuilds all four click targets.
 */
package com.alnonix.autotool.Receive;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alnonix.autotool.R;

public class AppWidget extends AppWidgetProvider {
    public AppWidget() {
        super();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Request codes 100 to 103 and the distinct actions keep the four PendingIntents apart.
        // FLAG_UPDATE_CURRENT reuses a matching intent with fresh extras, and FLAG_IMMUTABLE stops
        // receivers from altering it.
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 100,
                new Intent("com.alnonix.autotool_wx_zxing"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 101,
                new Intent("com.alnonix.autotool_zfb_zxing"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, 102,
                new Intent("com.alnonix.autotool_zfb_shou"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        PendingIntent pendingIntent4 = PendingIntent.getBroadcast(context, 103,
                new Intent("com.alnonix.autotool_zfb_fu"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.appwidget_layout);
        remoteViews.setOnClickPendingIntent(R.id.id_img01, pendingIntent1);
        remoteViews.setOnClickPendingIntent(R.id.id_img02, pendingIntent2);
        remoteViews.setOnClickPendingIntent(R.id.id_img03, pendingIntent3);
        remoteViews.setOnClickPendingIntent(R.id.id_img04, pendingIntent4);
        // One call applies the views to every ID in appWidgetIds, so all placed instances share
        // the same buttons.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
