/*
 * Shows a full-screen floating overlay in which a swipe is set up on a SwipeView, then returns its
 * start and end points through OnSwipePlusListener. addSwipeView removes any earlier overlay
 * tagged "swipeView", inflates the layout, sizes the window for portrait or landscape, wires the
 * four direction buttons to the SwipeView and wires cancel and confirm, both of which hide the
 * float through FloatManager. Confirm shifts the points by the status bar height before reporting
 * them.
 */
package com.alnonix.autotool.Method;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.FloatManager;
import com.alnonix.autotool.View.SwipeView;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yhao.floatwindow.FloatWindow;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Singleton with no per-call state; each addSwipeView call rebuilds the overlay from scratch.
 */
public class ParamUtils {
    private static final String TAG = "ParamUtils";
    private static final ParamUtils ourInstance = new ParamUtils();

    public static ParamUtils getInstance() {
        return ourInstance;
    }

    private ParamUtils() {
    }

    //滑动感应区域
    public void addSwipeView(final OnSwipePlusListener onSwipePlusListener) {
        // Any failure while building the overlay, including a missing navigation bar dimension in
        // landscape, is caught at the end and only printed, in which case the listener is not
        // called.
        try {
            // Removes the window left from an earlier call so that the new overlay replaces it
            // under the same tag.
            if (FloatWindow.get("swipeView") != null) {
                FloatWindow.destroy("swipeView");
            }

            final View myView = View.inflate(MyApp.getContext(), R.layout.layout_swipe_plus, null);
            TextView id_cancel = myView.findViewById(R.id.id_cancel);
            TextView id_sure = myView.findViewById(R.id.id_sure);
            TextView left = myView.findViewById(R.id.id_left);
            TextView right = myView.findViewById(R.id.id_right);
            TextView up = myView.findViewById(R.id.id_up);
            TextView down = myView.findViewById(R.id.id_down);
            //滑动画布
            final SwipeView swipeView = myView.findViewById(R.id.id_swipe_view);


            // Portrait uses the stored width and height as they are; landscape swaps them and
            // widens the window by the navigation bar height, for example 1080 and 2340 become a
            // window 2340 plus the bar wide and 1080 high.
            if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                FloatWindow.with(MyApp.getContext())
                        .setView(myView)
                        .setTag("swipeView")
                        .setWidth(MyApp.mWidth)
                        .setHeight(MyApp.mHeight)
                        .setMoveType(1)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
            } else {
                FloatWindow.with(MyApp.getContext())
                        .setView(myView)
                        .setTag("swipeView")
                        .setWidth(MyApp.mHeight + getNavigationBarHeight(MyApp.getContext()))
                        .setHeight(MyApp.mWidth)
                        .setMoveType(1)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
            }

            // Each direction button passes its flag string to swipeView.change.
            setClick(left, "left", swipeView);
            setClick(right, "right", swipeView);
            setClick(up, "up", swipeView);
            setClick(down, "down", swipeView);


            // Cancel reports false with all four coordinates set to 0, so callers must check the
            // boolean before using the points.
            id_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    myView.setVisibility(View.GONE);
                    if (onSwipePlusListener != null) {
                        onSwipePlusListener.result(false, 0, 0, 0, 0);
                    }
                    FloatManager.hide(InitFloatBean.FloatType.swipPlus);
                }
            });

            id_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    myView.setVisibility(View.GONE);
                    // The SwipeView's start and end points are read only at confirm time, so they
                    // reflect any changes made with the direction buttons.
                    int startX = swipeView.getCententX0();
                    int endX = swipeView.getCententX1();
                    int startY = swipeView.getCententY0();
                    int endY = swipeView.getCententY1();
                    // The status bar height is added on Y in portrait and on X in landscape: with
                    // a 63 px bar in portrait, a start Y of 400 is reported as 463, while X is
                    // unchanged.
                    if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                        startY += getStatusBarHeight(MyApp.getContext());
                        endY += getStatusBarHeight(MyApp.getContext());
                    } else {
                        startX += getStatusBarHeight(MyApp.getContext());
                        endX += getStatusBarHeight(MyApp.getContext());
                    }
                    if (onSwipePlusListener != null) {
                        onSwipePlusListener.result(true, startX, startY, endX, endY);
                    }
                    FloatManager.hide(InitFloatBean.FloatType.swipPlus);
                }
            });


            // The window is built above but made visible only through FloatManager, which also
            // hides it again from cancel and confirm.
            FloatManager.show(InitFloatBean.FloatType.swipPlus);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a listener that forwards the fixed direction flag to the SwipeView on every tap.
     */
    private void setClick(TextView textView, final String flag, final SwipeView swipeView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeView.change(flag);
            }
        });
    }


    /**
     * Receives whether the swipe was confirmed and, if so, its start and end points in pixels.
     */
    public interface OnSwipePlusListener {
        void result(boolean asBool, int startX, int startY, int endX, int endY);
    }


    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Uses the system status_bar_height dimension when it exists; otherwise it falls back to
        // 24 dp converted with the system display metrics, for example 72 px at density 3.0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) :
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 获取导航栏的高度
     */
    private int getNavigationBarHeight(Context context) {
        // There is no fallback here: if the system has no navigation_bar_height dimension the
        // identifier is 0 and getDimensionPixelSize throws Resources.NotFoundException, which
        // addSwipeView's catch absorbs.
        Resources resources = context.getResources();
        return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
    }

    private Timer mTimer;
    private TimerTask mTask;
}
