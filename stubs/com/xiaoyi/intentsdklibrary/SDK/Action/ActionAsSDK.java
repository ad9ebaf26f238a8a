// Stand-in for the maker library com.xiaoyi.intentsdklibrary: the actions done through the accessibility service
// (reading the node tree, gestures, global actions, typing) and the engine's own settings.
package com.xiaoyi.intentsdklibrary.SDK.Action;

import android.accessibilityservice.GestureDescription;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.xiaoyi.intentsdklibrary.Bean.TextBean;

import java.util.ArrayList;
import java.util.List;

public class ActionAsSDK {
    private static final ActionAsSDK ourInstance = new ActionAsSDK();

    public static ActionAsSDK getInstance() {
        return ourInstance;
    }

    private ActionAsSDK() {
    }

    //服务实例在系统绑定无障碍服务时自行登记，执行前无需另外准备
    public void init(Context context) {
    }

    //无障碍服务是否已开启
    public boolean checkAs(Context context) {
        if (Accessibility.mService != null) {
            return true;
        }
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(context.getPackageName() + "/" + Accessibility.class.getName());
    }

    public AccessibilityNodeInfo getRoot() {
        return Accessibility.mService == null ? null : Accessibility.mService.getRootInActiveWindow();
    }

    //当前页面上所有可见的文字
    public List<TextBean> findAllText() {
        List<TextBean> list = new ArrayList<>();
        addText(getRoot(), list);
        return list;
    }

    private void addText(AccessibilityNodeInfo node, List<TextBean> list) {
        if (node == null) {
            return;
        }
        CharSequence text = TextUtils.isEmpty(node.getText()) ? node.getContentDescription() : node.getText();
        if (!TextUtils.isEmpty(text) && node.isVisibleToUser()) {
            Rect rect = new Rect();
            node.getBoundsInScreen(rect);
            list.add(new TextBean(text.toString(), rect));
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            addText(node.getChild(i), list);
        }
    }

    public String findActivityName() {
        return Accessibility.mService == null ? "" : Accessibility.mService.mActivityName;
    }

    public String findPackName() {
        AccessibilityNodeInfo root = getRoot();
        if (root != null && root.getPackageName() != null) {
            return root.getPackageName().toString();
        }
        return Accessibility.mService == null ? "" : Accessibility.mService.mPackName;
    }

    /*==手势==*/
    public boolean clickXY(int x, int y) {
        return gesture(linePath(x, y, x, y), 50);
    }

    public boolean longClickXY(int x, int y, long duration) {
        return gesture(linePath(x, y, x, y), duration);
    }

    public boolean swipe(int startX, int startY, int endX, int endY, long duration) {
        return gesture(linePath(startX, startY, endX, endY), duration);
    }

    public boolean gesture(Path path, long duration) {
        if (Accessibility.mService == null || Build.VERSION.SDK_INT < 24) {
            return false;
        }
        GestureDescription gestureDescription = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, Math.max(1, duration)))
                .build();
        return Accessibility.mService.dispatchGesture(gestureDescription, null, null);
    }

    //多指手势：每条路径一根手指，同时按下
    public boolean gesture(List<Path> pathList, long duration) {
        if (Accessibility.mService == null || Build.VERSION.SDK_INT < 24 || pathList.isEmpty()) {
            return false;
        }
        GestureDescription.Builder builder = new GestureDescription.Builder();
        for (Path path : pathList) {
            builder.addStroke(new GestureDescription.StrokeDescription(path, 0, Math.max(1, duration)));
        }
        return Accessibility.mService.dispatchGesture(builder.build(), null, null);
    }

    private Path linePath(int startX, int startY, int endX, int endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    //返回、桌面、最近任务、通知栏、锁屏等：AccessibilityService.GLOBAL_ACTION_*
    public boolean globalAction(int action) {
        return Accessibility.mService != null && Accessibility.mService.performGlobalAction(action);
    }

    //向当前获得焦点的输入框输入文字
    public boolean inputText(String text) {
        AccessibilityNodeInfo root = getRoot();
        AccessibilityNodeInfo focus = root == null ? null : root.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
        if (focus == null) {
            return false;
        }
        Bundle arguments = new Bundle();
        arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        return focus.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
    }

    /*==设置==*/
    //延时单位是否为毫秒
    public static boolean getDelayUnitMs(Context context) {
        return context.getSharedPreferences("ActionAsSDK", Context.MODE_PRIVATE).getBoolean("setDelayUnitMs", false);
    }

    public static void setDelayUnitMs(Context context, boolean ms) {
        context.getSharedPreferences("ActionAsSDK", Context.MODE_PRIVATE).edit().putBoolean("setDelayUnitMs", ms).apply();
    }

    //执行时是否显示停止通知
    public static boolean getCreateAutoNotic(Context context) {
        return context.getSharedPreferences("ActionAsSDK", Context.MODE_PRIVATE).getBoolean("setCreateAutoNotic", true);
    }

    public static void setCreateAutoNotic(Context context, boolean show) {
        context.getSharedPreferences("ActionAsSDK", Context.MODE_PRIVATE).edit().putBoolean("setCreateAutoNotic", show).apply();
    }

    //是否关闭所有提示
    public static boolean getCloseAllToast(Context context) {
        return context.getSharedPreferences("ActionAsSDK", Context.MODE_PRIVATE).getBoolean("setCloseAllToast", false);
    }

    public static void setCloseAllToast(Context context, boolean close) {
        context.getSharedPreferences("ActionAsSDK", Context.MODE_PRIVATE).edit().putBoolean("setCloseAllToast", close).apply();
    }
}
