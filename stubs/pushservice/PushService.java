/*
 * Stand-in for the push service (its cloud and the SDK on each device): a device binds its alias
 * (the device ID) under an app ID; a message sent to aliases reaches the devices bound under them.
 * A transparent message hands its extra to the device's receiver on the main thread; a
 * notification message is shown through the NotificationManager.
 */
package pushservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushService {
    private static final String CHANNEL_ID = "push";
    private static PushService sPushService;
    private final Map<String, Device> mDeviceMap = new ConcurrentHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mNoticID = 1000;

    public interface OnReceiveListener {
        void onReceiveExtra(String extra);
    }

    private static class Device {
        Context context;
        OnReceiveListener listener;
    }

    public static synchronized PushService getInstance() {
        if (sPushService == null) {
            sPushService = new PushService();
        }
        return sPushService;
    }

    /**
     * 以别名注册本设备，同一别名再次注册时替换旧的
     */
    public void bindAlias(Context context, String appId, String alias, OnReceiveListener listener) {
        Device device = new Device();
        device.context = context.getApplicationContext();
        device.listener = listener;
        mDeviceMap.put(appId + "#" + alias, device);
    }

    /**
     * 发送给别名列表，返回收到消息的设备数；未注册的别名收不到
     */
    public int send(String appId, List<String> aliasList, boolean isNotic, final String title, final String msg, final String extra) {
        int num = 0;
        for (String alias : aliasList) {
            final Device device = mDeviceMap.get(appId + "#" + alias);
            if (device == null) {
                continue;
            }
            num++;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isNotic) {
                        showNotic(device.context, title, msg);
                    } else if (device.listener != null) {
                        device.listener.onReceiveExtra(extra);
                    }
                }
            });
        }
        return num;
    }

    private void showNotic(Context context, String title, String msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title).setContentText(msg).setAutoCancel(true);
        manager.notify(mNoticID++, builder.build());
    }
}
