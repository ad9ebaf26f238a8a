/*
 * On any broadcast it receives, runs the app singleton's init unless the static flag says
 * initialization already happened.
 */
package com.alnonix.autotool.Receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnonix.autotool.App.MyApp;

public class BootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Reads the shared static flag, so init is skipped whenever it is already true.
        if (!MyApp.mIsInit) {
            MyApp.getInstance().init();
        }
    }
}
