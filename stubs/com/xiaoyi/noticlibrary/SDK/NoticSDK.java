// Stand-in for the maker library com.xiaoyi.noticlibrary: notifications through NotificationManager, including the
// foreground notification of the app's services.
package com.xiaoyi.noticlibrary.SDK;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public class NoticSDK {
    private static final NoticSDK ourInstance = new NoticSDK();
    private static final String CHANNEL_ID = "NoticSDK";

    public static NoticSDK getInstance() {
        return ourInstance;
    }

    private NoticSDK() {
    }

    private Notification.Builder createBuilder(Context context, int icon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "通知", NotificationManager.IMPORTANCE_LOW));
            return new Notification.Builder(context, CHANNEL_ID).setSmallIcon(icon);
        }
        return new Notification.Builder(context).setSmallIcon(icon);
    }

    //前台服务通知
    public void setFrontNoticByShow(Context context, int id, String title, String text, int icon, PendingIntent pendingIntent, Service service) {
        Notification notification = createBuilder(context, icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        service.startForeground(id, notification);
    }

    //自定义布局通知；isCancel为false时常驻通知栏，isVoice为true时带提示音
    public void showRemoviewNotic(Context context, int id, String title, String text, int icon, RemoteViews remoteViews, boolean isCancel, boolean isVoice) {
        Notification.Builder builder = createBuilder(context, icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContent(remoteViews)
                .setOngoing(!isCancel)
                .setAutoCancel(isCancel);
        if (isVoice) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
    }

    public void cancelNotic(Context context, int id) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
    }

    public void cancelAll(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
