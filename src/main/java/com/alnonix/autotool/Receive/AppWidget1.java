/*
 * Provides a single-button widget whose click sends an implicit broadcast with the list action,
 * and applies that layout to every widget ID passed to onUpdate.
 */
package com.alnonix.autotool.Receive;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alnonix.autotool.R;

public class AppWidget1 extends AppWidgetProvider {
    public AppWidget1() {
        super();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // AppWidget also uses request code 100, but the action string differs, so the two
        // PendingIntents stay distinct and neither overwrites the other.
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 100,
                new Intent("com.alnonix.autotool_list"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), R.layout.appwidget_layout1);
        remoteViews.setOnClickPendingIntent(R.id.id_img01, pendingIntent1);
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
