/*
 * Turns a trigger name into work. It logs the trigger, looks up the action JSON stored under that
 * name, and then either opens the editor when nothing is stored or parses the action and
 * dispatches it. Automation start, resume, pause and stop and single actions go out as DoAutoBean
 * events on the default EventBus, so whichever subscriber handles them does the running. Three
 * tool types are gated by a VIP check and open floating windows directly. All state is static,
 * including the last Intent built.
 */
package com.alnonix.autotool.Method;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.limot.mylibrary.ArrayGson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.Activity.FloatEditActivity;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.DoAutoBean;
import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.LogBeanSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.FloatManager;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yhao.floatwindow.FloatUtil;
import com.alnonix.autotool.Util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BindActionUtil {
    private static final String TAG = "BindActionUtil";
    /**
     * Shared static field, overwritten on each call that opens the editor; it keeps only the most
     * recent Intent.
     */
    private static Intent mIntent;

    /**
     * 通过快捷捷径得到actionFlag
     * 分发执行动作
     */
    public static void resloveAction(final Context ct, String actionFlag) {
        // Logging runs before the lookup, so a trigger is recorded even when no action is bound to
        // it.
        addLog(actionFlag);
        String actionStr = DataUtil.getDirectData(ct, actionFlag);
        // Nothing stored for this flag: if the float jump setting is on, warn and open
        // FloatEditActivity with the flag so the user can bind an action; otherwise return
        // silently.
        if (TextUtils.isEmpty(actionStr)) {
            if (FloatUtil.getFloatJump(MyApp.getContext())) {
                ToastUtil.warning(ct.getString(R.string.not_e_p));
                mIntent = new Intent(ct, FloatEditActivity.class);
                mIntent.putExtra("actionFlag", actionFlag);
                // NEW_TASK is needed because ct may not be an Activity, and starting an Activity
                // from a non-Activity context requires it. CLEAR_TOP brings an existing editor to
                // the top by finishing the activities above it.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ct.startActivity(mIntent);
            }
            return;
        }
        ActionAsSDK.getInstance().init(MyApp.getContext());
        // Runs only after a stored action was found, so unbound triggers give no vibration.
        ClickUtils.onlyVibrate(MyApp.getContext());
        ActionBean actionBean = new ArrayGson().fromJson(actionStr, ActionBean.class);
        // The stored JSON needs a non-null action type, since equals is called on it. For key_auto
        // the detail field is itself a JSON string, parsed a second time to get the automation ID.
        if (actionBean.getActionType().equals("key_auto")) {
            String detail = actionBean.getDetail();
            DetailBean fromJson = new ArrayGson().fromJson(detail, DetailBean.class);
            String autoID = fromJson.getAutoID();
            AutoBean searchByID = AutoBeanSqlUtil.getInstance().searchByID(autoID);
            // An ID with no saved automation does nothing, and no message is shown.
            if (searchByID != null) {
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, searchByID, null, 0));
            }
        } else {
            switch (actionBean.getActionType()) {
                case "tool_open_track":
                    // The three tool cases share one gate: without VIP a check dialog is shown and
                    // the method returns before any window opens.
                    if (!DataUtil.getVip(MyApp.getContext())) {
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                        return;
                    }
                    FloatManager.show(InitFloatBean.FloatType.track);
                    break;
                case "tool_open_plus_hand":
                    if (!DataUtil.getVip(MyApp.getContext())) {
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                        return;
                    }
                    FloatManager.show(InitFloatBean.FloatType.handPlus);
                    break;
                case "tool_open_hand":
                    if (!DataUtil.getVip(MyApp.getContext())) {
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                        return;
                    }
                    FloatManager.show(InitFloatBean.FloatType.hand);
                    break;
                case "key_now_auto_list":
                    LayoutDialogUtil.showAutoList(MyApp.getContext());
                    break;
                // Resume, pause and stop send only their type constant, with null automation and
                // null action, unlike the start events above.
                case "key_resume_now_auto":
                    EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_RESUME, null, null, 0));
                    break;
                case "key_pause_now_auto":
                    EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_PAUSE, null, null, 0));
                    break;
                case "key_stop_now_auto":
                    EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                    break;
                // Any other type, including ones this switch does not list, is treated as a single
                // action and sent with START_ACTION and the parsed ActionBean.
                default:
                    // 单个动作
                    EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START_ACTION, null, actionBean, 0));
                    break;
            }
        }

    }

    /**
     * Writes one success-level log entry with a fixed label for each of the sixteen named trigger
     * flags. Flags made only of digits skip the switch, and any other name falls to default and
     * logs nothing. For example, "click" logs its label, while "42" and "custom" log nothing.
     */
    private static void addLog(String actionFlag) {
        if (!TextUtils.isDigitsOnly(actionFlag)) {
            switch (actionFlag) {
                case "up":
                    LogBeanSqlUtil.getInstance().addLog("悬浮球上滑", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "down":
                    LogBeanSqlUtil.getInstance().addLog("悬浮球下滑", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "left":
                    LogBeanSqlUtil.getInstance().addLog("悬浮球左滑", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "right":
                    LogBeanSqlUtil.getInstance().addLog("悬浮球右滑", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "click":
                    LogBeanSqlUtil.getInstance().addLog("悬浮球点击", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "shake":
                    LogBeanSqlUtil.getInstance().addLog("摇一摇", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "vlume_up":
                    LogBeanSqlUtil.getInstance().addLog("音量+", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "vlume_down":
                    LogBeanSqlUtil.getInstance().addLog("音量-", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "vlume_up_long":
                    LogBeanSqlUtil.getInstance().addLog("长按音量+", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "vlume_down_long":
                    LogBeanSqlUtil.getInstance().addLog("长按音量-", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "long_home":
                    LogBeanSqlUtil.getInstance().addLog("长按home键", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "long_back":
                    LogBeanSqlUtil.getInstance().addLog("长按返回", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "long_recent":
                    LogBeanSqlUtil.getInstance().addLog("长按任务键", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "bind_icon":
                    LogBeanSqlUtil.getInstance().addLog("桌面快捷图标", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "bind_shortcut":
                    LogBeanSqlUtil.getInstance().addLog("通知栏快捷方式", LogBeanSqlUtil.LogLevel.success);
                    break;
                case "as_button":
                    LogBeanSqlUtil.getInstance().addLog("点击无障碍小人", LogBeanSqlUtil.LogLevel.success);
                    break;
                default:
                    break;
            }
        }
    }
}
