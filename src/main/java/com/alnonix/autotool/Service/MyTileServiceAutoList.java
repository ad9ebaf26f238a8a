/*
 * Quick Settings tile that forces itself to the active state in each lifecycle callback. A tap
 * calls closeNotification and then opens the automation list through
 * LayoutDialogUtil.showAutoList. Instead of null checks, each callback wraps its work in a try
 * block, so a missing tile or any other failure is printed and swallowed rather than crashing the
 * service.
 */
package com.alnonix.autotool.Service;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;

public class MyTileServiceAutoList extends TileService {

    final String LOG_TAG = "MyTileServiceAutoList";

    public MyTileServiceAutoList() {
    }

    @Override
    public void onTileAdded() {
        try {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onTileRemoved() {
        try {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick() {
        try {
            // The tile update shares the try block with the two actions. A null tile therefore
            // throws before closeNotification and showAutoList run, and the tap does nothing.
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
            ActionNormalSDK.getInstance().closeNotification(MyApp.getContext());
            LayoutDialogUtil.showAutoList(MyApp.getContext());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onStartListening() {
        try {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onStopListening() {
        try {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
