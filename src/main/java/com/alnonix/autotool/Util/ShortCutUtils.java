/*
 * Puts a home-screen shortcut in place that opens IntentActivity with the extras flag
 * "executeAuto" and the autoID, so tapping it can start that automation. On API 26 and above it
 * asks ShortcutManager to pin the shortcut; on older systems it sends the launcher
 * install-shortcut broadcast.
 */
package com.alnonix.autotool.Util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.alnonix.autotool.Activity.IntentActivity;
import com.alnonix.autotool.R;

public class ShortCutUtils {
    public static void addShortcut(Activity mActivity,String name,String autoID) {
        // API 26 is Android O, the first level that has ShortcutManager pinning.
        if (Build.VERSION.SDK_INT >= 26) {
            addShortCut(mActivity,name,autoID);
        } else {
            try {
                Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                // "duplicate" set to false asks the launcher not to add a second shortcut with the
                // same name.
                addShortcutIntent.putExtra("duplicate", false);
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
                Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(mActivity, R.drawable.play_auto_blue);
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.putExtra("flag","executeAuto");
                intent.putExtra("autoID",autoID);
                intent.setClass(mActivity, IntentActivity.class);
                intent.addCategory("android.intent.category.LAUNCHER");
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                mActivity.sendBroadcast(addShortcutIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    /**
     * Does nothing when the launcher cannot pin shortcuts, and gives the caller no signal. The
     * autoID is used as the shortcut ID, so a new request for the same automation refers to the
     * same shortcut.
     */
    public static void addShortCut(Context mActivity,String name,String autoID){
        ShortcutManager mShortcutManager = (ShortcutManager) mActivity.getSystemService(Context.SHORTCUT_SERVICE);
        if (mShortcutManager.isRequestPinShortcutSupported()) {
            Intent shortcutInfoIntent = new Intent(mActivity, IntentActivity.class);
            shortcutInfoIntent.setAction(Intent.ACTION_VIEW);
            shortcutInfoIntent.putExtra("flag","executeAuto");
            shortcutInfoIntent.putExtra("autoID",autoID);
            ShortcutInfo info = new ShortcutInfo.Builder(mActivity, autoID)
                    .setIcon(Icon.createWithResource(mActivity,R.drawable.play_auto_blue))
                    .setShortLabel(name)
                    .setIntent(shortcutInfoIntent)
                    .build();

            Intent pinnedShortcutCallbackIntent = new Intent(mActivity,IntentActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls;
            // FLAG_IMMUTABLE is required when targeting Android 12 and above.
            PendingIntent successCallback = PendingIntent.getBroadcast(mActivity, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            mShortcutManager.requestPinShortcut(info, successCallback.getIntentSender());
        }
    }
}
