/*
 * Draws a half-transparent image as an overlay window at a given screen position. A singleton
 * holds the WindowManager, the view and its layout params: show adds the view, and hide removes it
 * and clears those fields.
 */
package com.alnonix.autotool.Util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alnonix.autotool.R;

public class ShowViewUtils {
    private static final ShowViewUtils ourInstance = new ShowViewUtils();
    public  static  ShowViewUtils getInstance() {
        return ourInstance;
    }

    private WindowManager mWM;
    private ImageView ivCursor;
    private WindowManager.LayoutParams mParams;

    private ShowViewUtils() {
    }


    private int x=0;
    private int y=0;
    /**
     * Each call makes a new view and overwrites the fields, so hide must be called before the next
     * show or the earlier view stays on screen with no reference left to remove it.
     */
    public void show(final Context mContext,int newx,int newy) {
        mWM = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        ivCursor = new ImageView(mContext);
        ivCursor.setAlpha(0.5f);
        Glide.with(mContext).load(R.drawable.userbg).into(ivCursor);
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window takes no touches or focus, so input reaches the apps beneath it, and the
        // screen stays on while it is shown.
        mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mParams.format = PixelFormat.TRANSLUCENT;

        // Android O and later need TYPE_APPLICATION_OVERLAY for windows from apps; older releases
        // use TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        mParams.x = newx;
        mParams.y = newy;

        mWM.addView(ivCursor, mParams);
    }

    /**
     * If show was never called, mWM is null; the exception is caught and printed, and the fields
     * stay unchanged.
     */
    public   void hide(final Context mContext) {
        try {
            mWM.removeView(ivCursor);
            mWM=null;
            ivCursor=null;
            mParams=null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
