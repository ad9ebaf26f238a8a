/*
 * Quick Settings tile that sets itself to the active state in each lifecycle callback. A tap calls
 * ActionNormalSDK.closeNotification and then runs the action bound under the key "bind_shortcut"
 * through BindActionUtil. Each callback checks getQsTile() for null, because the tile can be
 * unavailable, and a null tile skips only the state update.
 */
package com.alnonix.autotool.Service;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Method.BindActionUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;

public class MyTileService extends TileService {

    final String LOG_TAG = "MyTileService00";

    public MyTileService() {
    }

    @Override
    public void onTileAdded() {
        if (getQsTile() != null) {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        }
    }

    @Override
    public void onTileRemoved() {
        if (getQsTile() != null) {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        }
    }

    @Override
    public void onClick() {
        if (getQsTile() != null) {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        }
        // Both calls use the application context rather than the service, and they run even when
        // the tile was null.
        ActionNormalSDK.getInstance().closeNotification(MyApp.getContext());
        BindActionUtil.resloveAction(MyApp.getContext(), "bind_shortcut");
    }

    @Override
    public void onStartListening() {
        if (getQsTile() != null) {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        }
    }

    @Override
    public void onStopListening() {
        if (getQsTile() != null) {
            getQsTile().setState(Tile.STATE_ACTIVE);
            getQsTile().updateTile();
        }
    }
}
