/*
 * Keeps the state of the one automation being edited in static fields and opens the editor screen
 * with it: clearData resets the fields, gotAddActionActivity fills them from the database or from
 * defaults and then starts AddAutoActivity, and addAction inserts into the shared action list and
 * renumbers its sort order. Permission checks on shared automations compare the stored owner ID
 * with the device identifier from PhoneUtil. Shared automations are downloaded behind a VIP check
 * as base64 text, written to a fixed zip file and unzipped, and callers are told of the result
 * through a toast, an EventBus post or a listener. Each action gets a readable label built from
 * its JSON detail, with branch actions labelled recursively. The singleton instance also holds a
 * list of actions copied as JSON.
 */
package com.alnonix.autotool.Auto;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.Activity.AddAutoActivity;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.NewBean.FindDataResBean;
import com.alnonix.autotool.Bean.PosBean;
import com.alnonix.autotool.Bean.PushResultBean;
import com.alnonix.autotool.Bean.ResumeActivityBean;
import com.alnonix.autotool.Bean.RmoteBeanSend;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.ActionBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.NoticBeanSqlUtil;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.LoopUtils;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.Bean.ShareBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.alnonix.autotool.Util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AutoUtils {
    private static final String TAG = "AutoUtils";

    /**
     * These static fields are the shared state of whichever automation was last opened for
     * editing. gotAddActionActivity writes all of them, addAction changes mActionBeanList, and
     * clearData resets them, so any code that reads them sees the most recently opened automation,
     * not a per-screen copy.
     */
    public static String mAutoID;
    public static String mTitle;
    public static String mAutoName;
    public static String mGroupID;
    public static String mAutoTypeDetail;
    /**
     * Repeat count for the automation. After gotAddActionActivity it is never 0, because a stored
     * 0 is raised to 1, but a negative stored value is kept.
     */
    public static int mRepeatTime;
    /**
     * Null after clearData. gotAddActionActivity always leaves a value here, falling back to click
     * when the stored type is empty or unknown.
     */
    public static ExecuteTypeEnum mExecuteTypeEnum;
    public static boolean mIsRandomRepeat;
    /**
     * Bounds for random repetition. clearData sets both to 1, and gotAddActionActivity raises only
     * negative values to 1, so a stored 0 passes through unchanged.
     */
    public static int mRandomMin;
    public static int mRandomMax;
    /**
     * Becomes true only when NoticBeanSqlUtil finds a record for the loaded automation ID. It is
     * never set back to false except by clearData.
     */
    public static boolean mShowNotic;
    /**
     * Actions of the open automation in editing order. addAction depends on this list being
     * non-null, and gotAddActionActivity guarantees that by creating an empty list when nothing
     * was loaded.
     */
    public static List<ActionBean> mActionBeanList;
    /**
     * Insert position for addAction. -1 means append; any other value n means insert directly
     * after index n. addAction does not reset it, so it keeps applying to later adds until
     * clearData sets it back to -1.
     */
    public static int insertNum = -1;

    /**
     * Copied actions stored as Gson JSON strings. The field lives on the singleton, so there is a
     * single copy list per process, and it is created lazily by the copy and paste methods.
     */
    private List<String> mCopyActionBeanJsonList;

    /**
     * Created eagerly when the class loads. The instance is needed only for the non-static
     * methods: labels, downloads and the copy list.
     */
    private static final AutoUtils ourInstance = new AutoUtils();

    /**
     * Always returns the same instance, so the copy list and its contents are shared by every
     * caller.
     */
    public static AutoUtils getInstance() {
        return ourInstance;
    }

    private AutoUtils() {
    }

    /**
     * Returns every editor field to its new-automation default. Strings and the list become null,
     * the counts and random bounds become 1, the flags become false and insertNum becomes -1.
     * gotAddActionActivity calls this first, so values from a previously opened automation cannot
     * carry over.
     */
    public static void clearData() {
        Log.d(TAG, "resumeAddActivity：clearData");
        // The title is the only string field given a non-null value here. gotAddActionActivity
        // replaces it with the edit title only when the automation already exists in the database.
        mTitle = "新建自动化";
        mAutoID = null;
        mAutoName = null;
        mGroupID = null;
        mAutoTypeDetail = null;
        mRepeatTime = 1;
        mExecuteTypeEnum = null;
        mActionBeanList = null;
        mIsRandomRepeat = false;
        mRandomMin = 1;
        mRandomMax = 1;
        mShowNotic = false;
        // Resetting to -1 makes the next addAction append at the end until a caller chooses a new
        // insert position.
        insertNum = -1;
    }

    /**
     * Brings the editor back without touching the static fields, so the screen shows whatever
     * state is already held. The intent is started through the context passed in.
     */
    public static void resumeAddActivity(Context context) {
        Intent intent = new Intent(context, AddAutoActivity.class);
        // An application-object context has no activity task, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it. CLEAR_TOP brings an existing editor
        // instance forward and removes any activities above it.
        if (context instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Prepares the static editor state for one automation, then opens the editor. If a row with
     * this ID exists, its stored settings and actions are loaded. Otherwise the clearData defaults
     * stay, and each empty or out-of-range value is replaced one by one. Any null or empty ID,
     * name or group is replaced as well, so the editor always receives complete values.
     */
    public static void gotAddActionActivity(Context context, String autoID, String autoName, String autoGroupID) {
        // Must run before the assignments below. Otherwise the fields the database branch does not
        // set, such as mShowNotic, would keep values from the previous automation.
        clearData();

        Intent intent = new Intent(context, AddAutoActivity.class);
        // The same task flags as resumeAddActivity, for the case where an application context
        // opens the editor.
        if (context instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The ID is assigned before the lookup because searchByID reads it from mAutoID. A null or
        // empty ID is replaced by a fresh one only after the lookup has run.
        mAutoID = autoID;
        mGroupID = autoGroupID;
        mAutoName = autoName;
        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
        // Edit branch, taken only when the automation is already stored. The repeat count, type,
        // actions, type detail and random settings all come from the database row.
        if (autoBean != null) {
            mTitle = "编辑自动化";
            mRepeatTime = autoBean.getRepeatNum();
            mExecuteTypeEnum = getExecuteType(autoBean.getAutoType());
            // The action list is loaded by the automation's own ID and kept in the order the query
            // returns. Any later reordering is left to sortList or to addAction's renumbering.
            mActionBeanList = ActionBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
            // The display name comes from the caller's argument, not the database row. A stored
            // automation opened with an empty name therefore ends up with the default name
            // assigned below.
            mAutoName = autoName;
            mAutoTypeDetail = autoBean.getAutoTypeDetail();
            mIsRandomRepeat = autoBean.getIsRandomRepeat();
            mRandomMin = autoBean.getRandomMin();
            mRandomMax = autoBean.getRandomMax();
            // mShowNotic is turned on only when a notice record exists for this automation ID.
            if (NoticBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID()) != null) {
                mShowNotic = true;
            }
        }
        // New automations get an ID from TimeUtils.createID. After this point mAutoID is never
        // empty.
        if (TextUtils.isEmpty(mAutoID)) {
            mAutoID = TimeUtils.createID();
        }
        if (TextUtils.isEmpty(mAutoName)) {
            mAutoName = "新指令";
        }
        if (TextUtils.isEmpty(mGroupID)) {
            // Empty group IDs fall back to the fixed group "666".
            mGroupID = "666";
        }
        // The type detail is normalised to an empty string, so code reading it never sees null.
        if (mAutoTypeDetail == null) {
            mAutoTypeDetail = "";
        }
        // Only an exact 0 is corrected. For example, a stored repeatNum of 0 becomes 1, while -1
        // is left as it is.
        if (mRepeatTime == 0) {
            mRepeatTime = 1;
        }
        // Negative bounds become 1 and 0 is kept. For example, a stored min of -3 becomes 1, while
        // a min of 0 stays 0.
        if (mRandomMin < 0) {
            mRandomMin = 1;
        }
        if (mRandomMax < 0) {
            mRandomMax = 1;
        }
        // Covers a missing database row. getExecuteType already returns click for unknown stored
        // types, so this only matters when the edit branch did not run.
        if (mExecuteTypeEnum == null) {
            mExecuteTypeEnum = ExecuteTypeEnum.click;
        }
        // Ensures addAction always has a list to insert into, even for a brand-new automation.
        if (mActionBeanList == null) {
            mActionBeanList = new ArrayList<>();
        }
        // Started last, so every field above is assigned before the editor is launched.
        context.startActivity(intent);
    }

    /**
     * Inserts an action into mActionBeanList at the position chosen by insertNum, then rewrites
     * every sortNum to match the list index. Requires gotAddActionActivity to have created the
     * list first. Finally posts a ResumeActivityBean(false) to EventBus subscribers.
     */
    public static void addAction(ActionBean actionBean) {
        LogUtil.d(TAG,"添加动作="+insertNum);
        // Example: with list [A,B,C] and insertNum 1, the new action X goes to index 2, giving
        // [A,B,X,C].
        if (insertNum == -1) {
            mActionBeanList.add(actionBean);
        } else {
            try {
                mActionBeanList.add(insertNum+1, actionBean);
            } catch (Exception e) {
                mActionBeanList.add(actionBean);
            }
        }
        // The sortNum values always become 0..size-1 in list order, so a later sortList reproduces
        // this order. In the example above, X gets sortNum 2 and C moves to 3.
        for (int i = 0; i < mActionBeanList.size(); i++) {
            ActionBean bean = mActionBeanList.get(i);
            bean.setSortNum(i);
        }

        // The event is posted after renumbering, so subscribers always see sort numbers that match
        // the list order.
        EventBus.getDefault().post(new ResumeActivityBean(false));
    }

    /**
     * Sorts the given list in place, in ascending sortNum order. Equal sortNum values compare as
     * 0, and Collections.sort is stable, so such actions keep their relative order. Exceptions,
     * such as those from null elements, are only printed.
     */
    public static void sortList(List<ActionBean> list) {
        try {
            Collections.sort(list, new Comparator<ActionBean>() {
                @Override
                public int compare(ActionBean o1, ActionBean o2) {
                    // Returns 1, 0 or -1 by explicit comparison rather than subtraction, so very
                    // large or negative sort numbers cannot overflow the result.
                    if (o1.getSortNum() > o2.getSortNum()) {
                        return 1;
                    } else if (o1.getSortNum() == o2.getSortNum()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a stored type string to ExecuteTypeEnum. The alias "notic_now" is first read as
     * "notic". When ExecuteTypeEnum.getValue returns null, or throws IllegalArgumentException, the
     * result is click, so callers never receive null.
     */
    public static ExecuteTypeEnum getExecuteType(String type) {
        try {
            if (!TextUtils.isEmpty(type)) {
                // The isEmpty guard keeps a null type away from equals. A null or empty type is
                // passed to getValue unchanged.
                if (type.equals("notic_now")) {
                    type = "notic";
                }
            }
            ExecuteTypeEnum typeEnum = ExecuteTypeEnum.getValue(type);
            if (typeEnum == null) {
                typeEnum = ExecuteTypeEnum.click;
            }
            return typeEnum;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return ExecuteTypeEnum.click;
        }
    }

    /**
     * Returns true as soon as one stored action of this automation maps to a Constants.ActionEnum
     * whose isAs() is true. Actions whose type matches no enum are skipped. No actions at all, or
     * a null result from the query, gives false.
     */
    public static boolean hasAs(AutoBean autoBean) {
        List<ActionBean> actionBeanList = ActionBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
        if (actionBeanList != null && actionBeanList.size() > 0) {
            for (ActionBean actionBean : actionBeanList) {
                // The type string is matched against the enum by linear search in findEnum.
                // Unknown types come back as null and are not treated as isAs.
                Constants.ActionEnum actionEnum = findEnum(actionBean.getActionType());
                if (actionEnum != null) {
                    if (actionEnum.isAs()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Linear scan over Constants.ActionEnum.values(), returning the first constant whose getType()
     * equals the given string. Returns null when nothing matches, and also when any comparison
     * throws, because the exception is caught and printed.
     */
    private static Constants.ActionEnum findEnum(String type) {
        try {
            for (Constants.ActionEnum actionEnum : Constants.ActionEnum.values()) {
                if (actionEnum.getType().equals(type)) {
                    return actionEnum;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decides whether the current device may edit an automation. Unshared automations are always
     * editable, and so are shared ones whose shareUserID equals this device's PhoneUtil.getIMEI
     * value. For other shared ones, only an empty password allows editing. Example: shared,
     * another owner, password set, gives false.
     */
    public static boolean canEdit(AutoBean autoBean) {
        boolean isShare = autoBean.getIsShareAuto();
        String password = autoBean.getPassword();
        String shareUserID = autoBean.getShareUserID();
        if (isShare) {
            // The owner check compares the stored share user ID with the device identifier. equals
            // is called on shareUserID, so that value is expected to be non-null for shared
            // automations.
            if (shareUserID.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            } else {
                // A shared automation from another owner stays editable only when it has no
                // password.
                if (TextUtils.isEmpty(password)) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Same as canEdit, except the password makes no difference. A shared automation can be
     * uploaded only from the device whose identifier matches its shareUserID.
     */
    public static boolean canUpLoad(AutoBean autoBean) {
        boolean isShare = autoBean.getIsShareAuto();
        String password = autoBean.getPassword();
        String shareUserID = autoBean.getShareUserID();
        if (isShare) {
            if (shareUserID.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * True when the shared item's account ID equals this device's identifier. Any exception from
     * the comparison, for example a null account ID, is caught and gives false.
     */
    public boolean isSelfData(ShareBean shareBean) {
        try {
            if (shareBean.getAccount_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 下载接收的数据
     */
    public void downAutoData(String filename, String autoID) {
        // Non-VIP users get the VIP dialog and the method returns without making a request, so no
        // toast or event follows.
        if (!DataUtil.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(MyApp.getContext());
            return;
        }
        // Runs when HttpUtilNew delivers the query result. A null or empty result does nothing.
        // Any failure while writing or decoding is caught and printed, so the caller gets no
        // notice of it either way.
        HttpUtilNew.OnShareDataListener onShareDataListener = new HttpUtilNew.OnShareDataListener() {
            @Override
            public void result(List<FindDataResBean.BodyBean.DataBean.BacklistBean> dataBeans) {
                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {
                        try {
                            // Only the first returned record is used. Any further records are
                            // ignored.
                            FindDataResBean.BodyBean.DataBean.BacklistBean backlistBean = dataBeans.get(0);
                            String base64 = backlistBean.getFile_context();
                            // The archive always goes to the same path,
                            // AutoToolShortCut/autodown.zip under the app's private files
                            // directory, so each download replaces the previous one.
                            // downAndRunAutoData writes to this same file.
                            String dirPath = MyApp.getContext().getFilesDir().toString();
                            dirPath = dirPath + "/AutoToolShortCut";
                            File dirFile = new File(dirPath, "autodown.zip");
                            // Creates the directory and an empty file when they are missing. The
                            // base64 helper then fills it.
                            if (!dirFile.exists()) {
                                File parent = new File(dirFile.getParent());
                                parent.mkdirs();
                                dirFile.createNewFile();
                            }
                            // Decodes the base64 text from the record into the zip file before
                            // unzipping starts, so unZipAuto always reads the newly written bytes.
                            FileUtils.base64StringToFile(base64, dirFile.getAbsolutePath());
                            LoopUtils.unZipAuto(dirFile, new LoopUtils.onUnZipFinishListener() {
                                @Override
                                public void result(boolean success) {
                                    // The success flag is not checked. The toast and event depend
                                    // only on whether an automation with the requested ID now
                                    // exists in the database.
                                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                                    if (autoBean != null) {
                                        ToastUtil.success("收到分享自动化：" + autoBean.getAutoName());
                                        // Posts a PushResultBean with the "push_change_data" key
                                        // to EventBus subscribers once the downloaded automation
                                        // is found.
                                        EventBus.getDefault().post(new PushResultBean("push_change_data", 0, ""));
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        // Starts the asynchronous download. The result arrives later through the listener above.
        HttpUtilNew.getInstance().downAutoFile(filename, autoID, onShareDataListener);
    }

    /**
     * Same download-and-unzip path as downAutoData, but it reports to the caller's listener with
     * the unzip success flag and the requested ID, instead of showing a toast. A failed VIP check
     * returns before any request, so the listener is not called in that case either.
     */
    public void downAndRunAutoData(String filename, String autoID, OnBasicListener listener) {
        if (!DataUtil.getVip(MyApp.getContext())) {
            LayoutDialogUtil.checkVIP(MyApp.getContext());
            return;
        }
        HttpUtilNew.OnShareDataListener onShareDataListener = new HttpUtilNew.OnShareDataListener() {
            @Override
            public void result(List<FindDataResBean.BodyBean.DataBean.BacklistBean> dataBeans) {
                if (dataBeans != null) {
                    if (dataBeans.size() > 0) {
                        try {
                            // As in downAutoData, only the first record's content is written out.
                            FindDataResBean.BodyBean.DataBean.BacklistBean backlistBean = dataBeans.get(0);
                            String base64 = backlistBean.getFile_context();
                            String dirPath = MyApp.getContext().getFilesDir().toString();
                            dirPath = dirPath + "/AutoToolShortCut";
                            // Shares the autodown.zip path with downAutoData, so either download
                            // overwrites the other's archive.
                            File dirFile = new File(dirPath, "autodown.zip");
                            if (!dirFile.exists()) {
                                File parent = new File(dirFile.getParent());
                                parent.mkdirs();
                                dirFile.createNewFile();
                            }
                            FileUtils.base64StringToFile(base64, dirFile.getAbsolutePath());
                            // The listener receives the unzip success flag once unzip reports
                            // back. Empty results and exceptions never call it.
                            LoopUtils.unZipAuto(dirFile, new LoopUtils.onUnZipFinishListener() {
                                @Override
                                public void result(boolean success) {
                                    if (listener != null) {
                                        listener.result(success, autoID);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        HttpUtilNew.getInstance().downAutoFile(filename, autoID, onShareDataListener);
    }

    /**
     * Builds the label shown for one action. The action's JSON detail is parsed into a DetailBean,
     * and a switch on the action type picks which fields to show. Most labels begin with a note
     * prefix, and condition types append their success and failure branches through appendIfName.
     * Unknown types use the action's mark, or its name when the mark is empty. Any exception gives
     * an empty string.
     */
    public String getMarkString(ActionBean actionBean) {
        String result = "";
        try {
            String actionType = actionBean.getActionType();
            String json = actionBean.getDetail();
            // Parsed with ArrayGson, while appendIfName uses plain Gson. A detail missing a nested
            // object that a case reads causes a NullPointerException, which the catch below turns
            // into "".
            DetailBean bean = new ArrayGson().fromJson(json, DetailBean.class);
            // A null action type makes the string switch throw, which also ends in the catch and
            // returns "".
            switch (actionType) {
                case "key_location_offset":
                    result = "备注：" + actionBean.getActionName() + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() +
                            ")\n随机偏移量x:" + bean.getOffsetX() + ",y:" + bean.getOffsetY();
                    break;
                case "key_click_points":
                    // Repeat -1 is shown as the infinite word. For example, repeat -1 with 3
                    // points reads as 3 points, infinite times.
                    result = "备注：同时点击" + bean.getPointBeanList().size() + "个点" + ("" + bean.getRepeat()).
                            replace("-1", "无限") + "次";
                    break;
                case "key_remote_run":
                    // The target automation's name is looked up in the database. When the ID is
                    // not found, only the device count is shown.
                    String autoID = bean.getRemoteAutoID();
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (autoBean != null) {
                        result = "执行：设备数量" + bean.getRemoteDevList().size() + "个\n动作：" + autoBean.getAutoName();
                    } else {
                        result = "执行：设备数量" + bean.getRemoteDevList().size() + "个";
                    }
                    break;
                case "key_remote_stop":
                    result = "停止：设备数量" + bean.getRemoteDevList().size() + "个";
                    break;
                case "key_phone_remote":
                    // The text field holds a nested JSON object. It is parsed as RmoteBeanSend to
                    // get its automation name, and empty text shows "none".
                    String remoteText = bean.getText();
                    if (!TextUtils.isEmpty(remoteText)) {
                        result = "执行远程配置：" + new Gson().fromJson(remoteText, RmoteBeanSend.class).getAutoName();
                    } else {
                        result = "执行远程配置：无";
                    }
                    break;
                case "key_input_by_position":
                    result = "备注：第" + bean.getValue() + "个输入框输入文字" + bean.getText();
                    break;
                case "key_location":
                case "key_double_location":
                case "key_long_click":
                    // These three types share one label: the action name followed by the single
                    // point's x and y.
                    result = "备注：" + actionBean.getActionName() + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                case "key_long_click_user":
                    result = "备注：模拟长按" + bean.getDruation() + "秒(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                case "key_long_click_user_ms":
                    result = "备注：模拟长按" + bean.getDruation() + "毫秒(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                case "key_swip_ding":
                    result = "备注：定制滑动，次数范围：" + bean.getMinNum() + "～" + bean.getMaxNum() + "\n滑动间隔范围：" + bean.getMinTime() + "～" + bean.getMaxTime();
                    break;
                case "key_input":
                    result = "备注：模拟输入文字" + bean.getText() + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                case "key_ipro":
                    result = "备注：模拟输入文字" + bean.getText() + "(第" + bean.getRepeat() + "个输入框," + (bean.isCoverInput() ? "覆盖" : "不覆盖") + ")";
                    break;
                case "tool_send_msg":
                    result = "备注：给号码" + bean.getText() + "发送信息" + bean.getMsg();
                    break;
                case "key_long_click_points":
                    result = "备注：同时按住" + bean.getPointBeanList().size() + "个点" + bean.getDruation() + "秒";
                    break;
                case "key_swip_plus":
                case "key_swip_to":
                    // Uses points 0 and 1 of the point list as A and B. A list with fewer than two
                    // points throws, and the label becomes "".
                    result = "备注：模拟从A点(" + ((PointBean) bean.getPointBeanList().get(0)).getX() + "," + ((PointBean) bean.getPointBeanList().get(0)).getY() + ")滑动到B点(" + ((PointBean) bean.getPointBeanList().get(1)).getX() + "," + ((PointBean) bean.getPointBeanList().get(1)).getY() + ")";
                    break;
                case "key_drap_to":
                    result = "备注：模拟A点(" + ((PointBean) bean.getPointBeanList().get(0)).getX() + "," + ((PointBean) bean.getPointBeanList().get(0)).getY() + ")拖动到B点(" + ((PointBean) bean.getPointBeanList().get(1)).getX() + "," + ((PointBean) bean.getPointBeanList().get(1)).getY() + ")";
                    break;
                case "key_path_list":
                    result = "备注：滑动路径包含" + bean.getPointBeanList().size() + "个点";
                    break;
                case "key_click_text_ocr":
                case "key_click_text_all":
                case "key_clickrandom":
                case "key_click_text":
                case "key_click_text_double":
                case "key_click_t_last":
                    result = "备注：点击文字" + bean.getText();
                    break;
                case "key_press_text_num":
                    result = "备注：长按文字" + bean.getText() + bean.getDruation() + "毫秒,第" + bean.getRepeat() + "个";
                    break;
                case "key_click_text_num":
                    result = "备注：点击文字" + bean.getText() + ",第" + bean.getRepeat() + "个";
                    break;
                case "key_click_t_wdb":
                    result = "备注：等待双击文字" + bean.getText() + "，超时时间：" + bean.getDruation() + "秒";
                    break;
                case "key_click_t_wait":
                    result = "备注：等待点击文字" + bean.getText() + "，超时时间：" + bean.getDruation() + "秒";
                    break;
                case "key_click_text_ocr_rect":
                case "key_click_text_rect":
                    result = "备注：区域内点击文字" + bean.getText();
                    break;
                case "key_long_click_text":
                    result = "备注：模拟长按文字" + bean.getText();
                    break;
                case "key_long_click_text_rect":
                    result = "备注：区域内模拟长按文字" + bean.getText();
                    break;
                case "copy_now":
                    result = "备注：复制" + bean.getText() + "到剪切板";
                    break;
                case "dy_room":
                    result = "备注：房间号" + bean.getText();
                    break;
                case "key_shortcut_repeat":
                    result = "备注：模拟点击图片" + bean.getRepeat() + "次";
                    break;
                case "key_shortcut":
                    result = "备注：模拟点击图片1次";
                    break;
                case "key_shortcut_all":
                    result = "备注：模拟点击所有类似图片1次";
                    break;
                case "key_shortcut_repeat_rect":
                    result = "备注：区域内模拟点击图片" + bean.getRepeat() + "次";
                    break;
                case "drap_img":
                    result = "备注：模拟拖动图片到位置（" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                case "long_click_img":
                    result = "备注：模拟长按图片" + bean.getDruation() + "秒";
                    break;
                case "click_img_offset":
                    result = "备注：点击图片,偏移量X=" + bean.getOffsetX() + ",Y=" + bean.getOffsetY();
                    break;
                case "tool_qq_talk":
                    result = "备注：指定qq聊天(" + bean.getText() + ")";
                    break;
                case "tool_send_email":
                    result = "备注：往邮箱(" + bean.getText() + ")发送内容(" + bean.getMsg() + ")";
                    break;
                case "tool_call":
                    result = "备注：拨打电话(" + bean.getText() + ")";
                    break;
                case "tool_url_scheme":
                    result = "备注：打开Url Scheme(" + bean.getText() + ")";
                    break;
                case "tool_open_web":
                    result = "备注：打开网页(" + bean.getText() + ")";
                    break;
                case "tool_wx_xiao":
                    result = "备注：打开小程序(" + bean.getText() + ")";
                    break;
                case "tool_rect_text":
                    result = "备注：复制区域文字到剪切板(" + bean.getRect().left +","+bean.getRect().right+","+bean.getRect().top+","+bean.getRect().bottom+")";
                    break;
                case "setting_set_screen":
                    result = "备注：设置屏幕亮度为" + bean.getValue();
                    break;
                case "setting_set_volume":
                    result = "备注：设置音量为" + bean.getValue();
                    break;
                case "app_manager":
                    result = "备注：打开应用管理(" + actionBean.getActionName() + ")";
                    break;
                case "key_closeapp":
                    result = "备注：关闭应用(" + actionBean.getActionName() + ")";
                    break;
                case "key_app":
                    result = "备注：打开应用(" + actionBean.getActionName() + ")";
                    break;
                case "new_clic_percent":
                    // clickX and clickY are shown as percentages here, while new_click_xy below
                    // shows the same getters as plain coordinates.
                    result = "备注：" + actionBean.getActionName() + "(X:" + bean.getClickX() + "%,Y:" + bean.getClickY() + "%)";
                    break;
                case "new_click_xy":
                    result = "备注：" + actionBean.getActionName() + "(" + bean.getClickX() + "," + bean.getClickY() + ")";
                    break;
                case "key_auto":
                    // The referenced automation is looked up by ID. When it is gone, the action's
                    // own name is shown with a does-not-exist note.
                    AutoBean autoBean1 = AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID());
                    if (autoBean1 != null)
                        result = "备注：执行自动化(" + autoBean1.getAutoName() + ")";
                    else
                        result = "备注：执行自动化(" + actionBean.getActionName() + ",该自动化不存在！)";
                    break;
                case "key_location_time":
                    result = "备注：模拟点击" + (bean.getRepeat() + "").replace("-1", "无限") + "次(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                case "key_rect_click":
                    result = "备注：区域内模拟点击" + ("" + bean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "click_text_offset_rect":
                    result = "备注：区域内点击文字(" + bean.getText() + "),偏移量X=" + bean.getOffsetX() + ",Y=" + bean.getOffsetY();
                    break;
                case "click_text_offset":
                    result = "备注：点击文字(" + bean.getText() + "),偏移量X=" + bean.getOffsetX() + ",Y=" + bean.getOffsetY();
                    break;
                case "g_wx_msg":
                case "g_wx_video":
                case "g_wx_voice":
                    result = "备注：好友名称" + bean.getText();
                    break;
                case "g_unlock":
                    result = "备注：解锁密码" + bean.getText();
                    break;
                case "key_input_list":
                    result = "备注：表单填充" + bean.getStringList().size() + "条内容";
                    break;
                case "key_input_by_rect":
                    result = "备注：区域内输入文字" + bean.getText();
                    break;
                case "key_phone_vibrate":
                    result = "备注：振动时间为" + bean.getValue() + "ms";
                    break;
                case "key_phone_speak":
                    result = "备注：手机播报内容(" + bean.getText() + ")";
                    break;
                case "key_random_delay_time":
                    // The unit is read from the ActionAsSDK delay setting at label time, so
                    // changing that setting changes existing labels. For example, a range of 1–3
                    // shows as milliseconds when the setting reports ms, and as seconds otherwise.
                    boolean isMIs = ActionAsSDK.getDelayUnitMs(MyApp.getContext());
                    result = "备注：随机延时" + bean.getMinNum() + "～" + bean.getMaxNum() + (isMIs ? "毫秒" : "秒");
                    break;

                case "key_img_pick":
                    result = "备注：模拟点击图片1次，相似度：" + bean.getRepeat() + "%";
                    break;

                case "random_input_text_lib_xy":
                    result = "备注：位置(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")\n文本库包含" + bean.getStringList().size() + "条内容";
                    break;
                case "input_vibrary":
                    result = "备注：此处输入临时变量文字(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;

                case "past_text":
                    result = "备注：此处输入剪切板文字(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;

                case "random_input_text_max_nin":
                    result = "备注：输入范围" + bean.getMinNum() + "～" + bean.getMaxNum();
                    break;

                case "list_input_text_library_username":
                    result = "备注：文本库包含" + bean.getTextUserList().size() + "个账号";
                    break;

                case "list_input_text_library_two_next":
                case "list_input_text_library_two":
                    // These two types count the position list stored by DataUtil, not anything in
                    // the action's own detail. A null parse result counts as 0 accounts.
                    String json1 = DataUtil.getPosList(MyApp.getContext());
                    ArrayList<PosBean> posBeanList = new ArrayGson().fromJsonList(json1, PosBean.class);
                    if (posBeanList == null) {
                        posBeanList = new ArrayList<>();
                    }
                    result = "备注：文本库包含" + posBeanList.size() + "个账号";
                    break;

                case "list_input_text_library_9999":
                    result = "按顺序输入0000-9999";
                    break;

                case "list_input_del_text_library":
                case "list_input_text_library":
                case "random_input_text_library":
                    result = "备注：文本库包含" + bean.getStringList().size() + "条内容";
                    break;

                case "copy_screen_text":
                    result = "备注：" + actionBean.getActionName();
                    break;
                case "copy_to_vibrary":
                    result = "备注：复制区域内所有文字到临时变量";
                    break;
                case "copy_rect_text":
                    result = "备注：复制区域内所有文字";
                    break;
                case "if_action_time":
                    // Condition labels put the condition on the first line and then the success
                    // and failure branches on their own lines, each rendered in one line by
                    // appendIfName.
                    result = "条件：" + bean.getStartTime() + "～" + bean.getEndTime() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_color":
                    result = "颜色：" + bean.getIfBeanColor().getName() + "(点)\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_color_screen":
                    result = "颜色：" + bean.getIfBeanColor().getName() + "(全屏)\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text":
                    result = "文字：" + bean.getText() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text_num":
                    result = "文字：" + bean.getText() + ",次数:" + bean.getRepeat() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_big":
                case "if_big_normal":
                    // Two-step mapping from the sign constant to an operator. For example,
                    // "SIGN_EQUAL" gives index 2, which gives "=". An unlisted sign leaves index
                    // at -1 and the operator empty. A null sign makes the switch throw, so the
                    // label is "".
                    String if_sign = bean.getSign();
                    int index = -1;
                    switch (if_sign) {
                        case "SIGN_BIG":
                            index = 0;
                            break;
                        case "SIGN_SAMLL":
                            index = 1;
                            break;
                        case "SIGN_EQUAL":
                            index = 2;
                            break;
                        case "SIGN_BIG_AND_EQUAL":
                            index = 3;
                            break;
                        case "SIGN_SMAL_AND_EQUAL":
                            index = 4;
                            break;
                        case "SIGN_NOT_EQUAL":
                            index = 5;
                            break;
                    }
                    String sign = "";
                    switch (index) {
                        case 0:
                            sign = ">";
                            break;
                        case 1:
                            sign = "<";
                            break;
                        case 2:
                            sign = "=";
                            break;
                        case 3:
                            sign = ">=";
                            break;
                        case 4:
                            sign = "<=";
                            break;
                        case 5:
                            sign = "!=";
                            break;
                    }
                    result = "条件：目标数字" + sign + bean.getValue() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_color_rect":
                case "if_action_color_more":
                    result = "颜色：" + bean.getIfBeanColor().getName() + "(区域)\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_length":
                    result = "长度:" + bean.getMinNum() + "～" + bean.getMaxNum() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_contain":
                    result = "条件：字符串包含(" + bean.getText() + ")\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_start":
                    result = "条件：字符串以(" + bean.getText() + ")开头\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_end":
                    result = "条件：字符串以(" + bean.getText() + ")结尾\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                // The inner action's name comes from getDoActonBean. A missing inner action throws
                // and gives "".
                case "if_action_for":
                    result = "执行动作：" + bean.getDoActonBean().getActionName() + "\n执行次数：" + ("" + bean.getRepeat()).
                            replace("-1", "无限") + "次";
                    break;
                case "if_action_for_random":
                    result = "执行动作：" + bean.getDoActonBean().getActionName() + "\n执行次数：" + bean.getMinNum() + "~" + bean.getMaxNum() + "次";
                    break;
                case "if_action_plus_goto":
                    // The goto target is labelled by its mark when that is set, and by its action
                    // name otherwise.
                    String title = bean.getGotoAction().getMark();
                    if (TextUtils.isEmpty(title)) {
                        result = "goto加强版：跳转到动作-" + bean.getGotoAction().getActionName();
                    } else {
                        result = "goto加强版：跳转到动作-" + title;
                    }
                    break;
                case "do_action_list":
                    result = "动作数量：" + bean.getActionBeanList().size() + "个";
                    break;
                case "if_action_for_plus":
                    result = "动作数量：" + bean.getActionBeanList().size() + "个,\n执行次数：" + ("" + bean.getRepeat()).
                            replace("-1", "无限") + "次";
                    break;
                case "if_action_while":
                    result = "执行条件：" + bean.getIfBean().getIfName() + ";\n执行动作：" + bean.getDoActonBean().getActionName();
                    break;
                case "if_action_wait":
                    result = "等待条件：" + bean.getIfBean().getIfName() + ";\n执行动作：" + bean.getDoActonBean().getActionName();
                    break;
                case "if_action_for_break":
                    result = "执行动作：" + bean.getDoActonBean().getActionName() + ";\n执行次数：" + ("" + bean.getRepeat()).
                            replace("-1", "无限") + "次;\n中断条件：" + bean.getBreakIfBean().getIfName();
                    break;
                case "if_action_goto":
                    result = "goto条件：跳转到第" + bean.getGotoNum() + "步动作;";
                    break;
                case "if_action_logic":
                    result = "多条件判断：包含" + bean.getLogicBeanList().size() + "个条件\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_same_time":
                    result = "同时检测条件：包含" + bean.getLogicBeanList().size() + "个条件";
                    break;
                case "if_action_random":
                    // When the referenced automation is missing, no branch assigns result, so the
                    // label stays "".
                    AutoBean randomAuto = AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID());

                    if (randomAuto != null) {
                        result = "自动化：" + randomAuto.getAutoName() + ",随机执行：" + bean.getMinNum() + "_" + bean.getMaxNum() + "个动作";
                    }
                    break;
                case "vib_set_text_str_android":
                case "vib_set_text_str":
                    result = "变量名称：" + bean.getVariableName() + "\n设置变量（字符串）\n目标区域：(" + bean.getRect().left + "," + bean.getRect().top + "," + bean.getRect().right + "," + bean.getRect().bottom + ")";
                    break;

                case "vib_set_text_int":
                    result = "变量名称：" + bean.getVariableName() + "\n设置变量（数字）\n目标区域：(" + bean.getRect().left + "," + bean.getRect().top + "," + bean.getRect().right + "," + bean.getRect().bottom + ")";
                    break;

                case "vib_set_img":
                    result = "变量名称：" + bean.getVariableName() + "\n设置变量（图片）\n目标区域：(" + bean.getRect().left + "," + bean.getRect().top + "," + bean.getRect().right + "," + bean.getRect().bottom + ")";
                    break;

                case "vib_set_text_xy":
                    result = "变量名称：" + bean.getVariableName() + "\n设置变量（文字所在坐标）\n目标文字：" + bean.getText();
                    break;

                case "vib_set_img_xy":
                    result = "变量名称：" + bean.getVariableName() + "\n设置变量（图片所在坐标）\n目标图片：" + bean.getImgPath();
                    break;

                case "vib_use_text_input":
                    result = "变量名称：" + bean.getVariableName() + "\n将该文字变量输入到输入框";
                    break;
                case "vib_use_text_click":
                    result = "变量名称：" + bean.getVariableName() + "\n找到该文字变量，并点击";
                    break;
                case "vib_use_int_time":
                    // The only case here that checks the inner action for null. It shows "--"
                    // instead of failing.
                    ActionBean randomBean2 = bean.getDoActonBean();
                    if (randomBean2 != null) {
                        result = "变量名称：" + bean.getVariableName() + "\n将该数字变量作为执行次数\n执行动作：" + randomBean2.getActionName();
                    } else {
                        result = "变量名称：" + bean.getVariableName() + "\n将该数字变量作为执行次数\n执行动作：--";
                    }
                    break;
                case "vib_use_xy_click":
                    result = "变量名称：" + bean.getVariableName() + "\n将刚才设置的坐标变量，作为点击的坐标";
                    break;
                case "vib_use_img_click":
                    result = "变量名称：" + bean.getVariableName() + "\n将该图片变量，作为点击的目标";
                    break;
                case "vib_use_img_if":
                    result = "变量名称：" + bean.getVariableName() + "\n将该图片变量，作为判断的条件\n次数:" + bean.getRepeat() + ",相似度:" + bean.getPicLike() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_all":
                    result = "操作控件：" + bean.getViewBean().getNote();
                    break;
                case "view_clickid_normal":
                    result = "点击控件：" + bean.getViewBean().getNote();
                    break;
                case "view_clickid_offset":
                    result = "点击控件：" + bean.getViewBean().getNote() + ",偏移量X=" + bean.getOffsetX() + ",Y=" + bean.getOffsetY();
                    break;
                case "view_clickid_normal_hand":
                    result = "点击某个ID(手动输入)：" + bean.getText();
                    break;
                case "view_clickid_normal_num":
                    result = "点击某个ID(手动输入)：" + bean.getText() + ",第" + bean.getRepeat() + "个";
                    break;
                case "view_w_a_id":
                    result = "等待的ID(手动输入)：" + bean.getText() + "，等待时间" + bean.getDruation() + "秒";
                    break;
                case "view_clickid_normal_all":
                    result = "遍历点击控件：" + bean.getText();
                    break;
                case "view_clickid_normal_hand_all":
                    result = "遍历点击控件(手动)：" + bean.getText();
                    break;
                case "view_find_id_hand":
                    result = "判断控件ID：" + bean.getText() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_id_wait_hand":
                    result = "等待控件ID：" + bean.getText() + "，等待时间：" + bean.getDruation() + "\n发现后:" + appendIfName(bean.getIFActionBean()) + "\n超时后:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_long_click_normal":
                    result = "长按控件：" + bean.getViewBean().getNote();
                    break;
                case "view_input":
                    result = "控件：" + bean.getViewBean().getNote() + ",输入内容：" + bean.getViewBean().getStringValue();
                    break;
                case "view_checked":
                    result = "控件：" + bean.getViewBean().getNote() + "打开";
                    break;
                case "view_uncheck":
                    result = "控件：" + bean.getViewBean().getNote() + "关闭";
                    break;
                case "view_find_id_check":
                case "view_find_id_des":
                case "view_find_id_text":
                case "view_find_id":
                    // These four view checks start directly with the view's note, without a type
                    // prefix, and then show both branches.
                    result = bean.getViewBean().getNote() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_id_wait":
                    result = "等待ID为：" + bean.getViewBean().getViewID() + "的控件出现，等待时间：" + bean.getDruation() + "\n发现后:" + appendIfName(bean.getIFActionBean()) + "\n超时后:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_id_text_wait":
                    result = "等待文字为：" + bean.getViewBean().getTextValue() + "的控件出现，等待时间：" + bean.getDruation() + "秒，\n发现后:" + appendIfName(bean.getIFActionBean()) + "\n超时后:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_id_text_wms":
                    result = "等待文字为：" + bean.getViewBean().getTextValue() + "的控件出现，等待时间：" + bean.getDruation() + "毫秒，\n发现后:" + appendIfName(bean.getIFActionBean()) + "\n超时后:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_list":
                    result = "遍历操作列表控件：" + bean.getViewBean().getNote() + ",\n遍历次数：" + bean.getRepeat() + "次，\n包含动作：" + bean.getActionBeanList().size() + "个";
                    break;
                case "view_find_packname":
                    result = "判断当前包名：" + bean.getPackName() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_activity":
                    result = "判断当前页面：" + bean.getActivityName() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "view_w_activity":
                    result = "等待页面：" + bean.getActivityName() + ",超时时间:" + bean.getDruation() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;

                case "key_empty_action":
                    result = "备注：空指令";
                    break;
                case "view_find_id_change":
                    result = "备注：目标文字改变后马上截图";
                    break;

                case "if_action_text_ocr":
                    result = "文字：" + bean.getText() + "(加强版)\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text_rect":
                    result = "文字：" + bean.getText() + "(区域)\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text_rect_ocr":
                    result = "文字：" + bean.getText() + "(加强版、区域)\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_pic":
                    result = "图片：" + bean.getImgPath() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_pic_rect":
                    result = "图片：" + bean.getImgPath() + "(区域)\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_wait_text":
                    result = "等待文字为：" + bean.getText() + "，等待时间：" + bean.getDruation() + "秒，\n发现后:" + appendIfName(bean.getIFActionBean()) + "\n超时后:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_wait_tms":
                    result = "等待文字为：" + bean.getText() + "，等待时间：" + bean.getDruation() + "毫秒，\n发现后:" + appendIfName(bean.getIFActionBean()) + "\n超时后:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_wait_img":
                    result = "等待图片为：" + bean.getImgPath() + "，等待时间：" + bean.getDruation() + "\n发现后:" + appendIfName(bean.getIFActionBean()) + "\n超时后:" + appendIfName(bean.getElseActionBean());
                    break;
                case "judge_screen_time":
                    result = "检测屏幕目标时间";
                    break;
                case "judge_break":
                    result = "中断屏幕时间等待";
                    break;
                // Any type not listed falls back to the user's mark, then to the action name, so a
                // new action type still gets a label.
                default:
                    result = actionBean.getMark();
                    if (TextUtils.isEmpty(result)) {
                        result = actionBean.getActionName();
                    }
                    break;
            }
        } catch (Exception e) {
            // Any failure above, including a null action or detail, yields an empty label instead
            // of propagating the exception.
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * One-line label for an action nested inside a branch. Commas mostly replace the newlines used
     * by getMarkString, and the detail is parsed with Gson. It recurses into nested success and
     * failure branches, so the label grows with the depth of nesting. A null action throws inside
     * the try and gives "".
     */
    private String appendIfName(ActionBean actionBean) {
        String result = "";
        try {
            String actionType = actionBean.getActionType();
            String json = actionBean.getDetail();
            DetailBean bean = new Gson().fromJson(json, DetailBean.class);
            // Only variable, remote and condition types have cases here. The simple action types
            // fall to the default and show only their name.
            switch (actionType) {
                case "vib_set_text_str_android":
                case "vib_set_text_str":
                    result = "变量名称：" + bean.getVariableName() + ",设置变量（字符串）,目标区域：(" + bean.getRect().left + "," + bean.getRect().top + "," + bean.getRect().right + "," + bean.getRect().bottom + ")";
                    break;
                case "vib_set_text_int":
                    result = "变量名称：" + bean.getVariableName() + ",设置变量（数字）,目标区域：(" + bean.getRect().left + "," + bean.getRect().top + "," + bean.getRect().right + "," + bean.getRect().bottom + ")";
                    break;
                case "vib_set_img":
                    result = "变量名称：" + bean.getVariableName() + ",设置变量（图片）,目标区域：(" + bean.getRect().left + "," + bean.getRect().top + "," + bean.getRect().right + "," + bean.getRect().bottom + ")";
                    break;
                case "vib_set_text_xy":
                    result = "变量名称：" + bean.getVariableName() + ",设置变量（文字所在坐标）,目标文字：" + bean.getText();
                    break;
                case "vib_set_img_xy":
                    result = "变量名称：" + bean.getVariableName() + ",设置变量（图片所在坐标）,目标图片：" + bean.getImgPath();
                    break;
                case "vib_use_text_input":
                    result = "变量名称：" + bean.getVariableName() + ",将该文字变量输入到输入框";
                    break;
                case "vib_use_text_click":
                    result = "变量名称：" + bean.getVariableName() + ",找到该文字变量，并点击";
                    break;
                case "vib_use_int_time":
                    ActionBean actionBean1 = bean.getDoActonBean();
                    if (actionBean1 != null) {
                        result = "变量名称：" + bean.getVariableName() + ",将该数字变量作为执行次数,执行动作：" + actionBean1.getActionName();
                    } else {
                        result = "变量名称：" + bean.getVariableName() + ",将该数字变量作为执行次数,执行动作：--";
                    }
                    break;
                case "vib_use_xy_click":
                    result = "变量名称：" + bean.getVariableName() + ",将刚才设置的坐标变量，作为点击的坐标";
                    break;
                case "vib_use_img_click":
                    result = "变量名称：" + bean.getVariableName() + ",将该图片变量，作为点击的目标";
                    break;
                case "vib_use_img_if":
                    // This case still uses newlines, unlike most of this method, and recurses into
                    // both of its branches.
                    result = "变量名称：" + bean.getVariableName() + "\n将该图片变量，作为判断的条件\n次数:" + bean.getRepeat() + ",相似度:" + bean.getPicLike() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "key_remote_run":
                    String autoID = bean.getRemoteAutoID();
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                    if (autoBean != null) {
                        result = "执行：设备数量" + bean.getRemoteDevList().size() + "个\n动作：" + autoBean.getAutoName();
                    } else {
                        result = "执行：设备数量" + bean.getRemoteDevList().size() + "个";
                    }
                    break;
                case "key_remote_stop":
                    result = "停止：设备数量" + bean.getRemoteDevList().size() + "个";
                    break;
                case "key_phone_remote":
                    String remoteText = bean.getText();
                    if (!TextUtils.isEmpty(remoteText)) {
                        result = "执行远程配置：" + new Gson().fromJson(remoteText, RmoteBeanSend.class).getAutoName();
                    } else {
                        result = "执行远程配置：无";
                    }
                    break;
                case "if_action_text":
                    result = "文字：" + bean.getText() + ",成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text_rect":
                    result = "文字：" + bean.getText() + "(区域),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text_num":
                    result = "文字：" + bean.getText() + ",次数:" + bean.getRepeat() + "\n成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text_ocr":
                    result = "文字：" + bean.getText() + "(加强版),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_text_rect_ocr":
                    result = "文字：" + bean.getText() + "(加强版、区域),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_pic":
                    result = "图片：" + bean.getImgPath() + ",成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_pic_rect":
                    result = "图片：" + bean.getImgPath() + "(区域),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_time":
                    result = "条件：" + bean.getStartTime() + "～" + bean.getEndTime() + ",成功:" + appendIfName(bean.getIFActionBean()) + "\n失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_color":
                    result = "颜色：" + bean.getIfBeanColor().getName() + "(点),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_color_screen":
                    result = "颜色：" + bean.getIfBeanColor().getName() + "(全屏),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_color_rect":
                case "if_action_color_more":
                    result = "颜色：" + bean.getIfBeanColor().getName() + "(区域),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_length":
                    result = "长度:" + bean.getMinNum() + "～" + bean.getMaxNum() + ",成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_contain":
                    result = "条件：字符串包含(" + bean.getText() + "),成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_start":
                    result = "条件：字符串以(" + bean.getText() + ")开头,成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_str_end":
                    result = "条件：字符串以(" + bean.getText() + ")结尾,成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_big":
                case "if_big_normal":
                    String if_sign = bean.getSign();
                    int index = -1;
                    switch (if_sign) {
                        case "SIGN_BIG":
                            index = 0;
                            break;
                        case "SIGN_SAMLL":
                            index = 1;
                            break;
                        case "SIGN_EQUAL":
                            index = 2;
                            break;
                        case "SIGN_BIG_AND_EQUAL":
                            index = 3;
                            break;
                        case "SIGN_SMAL_AND_EQUAL":
                            index = 4;
                            break;
                        case "SIGN_NOT_EQUAL":
                            index = 5;
                            break;
                    }
                    String sign = "";
                    switch (index) {
                        case 0:
                            sign = ">";
                            break;
                        case 1:
                            sign = "<";
                            break;
                        case 2:
                            sign = "=";
                            break;
                        case 3:
                            sign = ">=";
                            break;
                        case 4:
                            sign = "<=";
                            break;
                        case 5:
                            sign = "!=";
                            break;
                    }
                    // The same sign mapping as in getMarkString, with the branches joined by
                    // commas on one line.
                    result = "条件：目标数字" + sign + bean.getValue() + "," + "成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_for":
                    result = "执行动作：" + bean.getDoActonBean().getActionName() + ",执行次数：" + ("" + bean.getRepeat()).
                            replace("-1", "无限") + "次";
                    break;
                case "if_action_for_random":
                    result = "执行动作：" + bean.getDoActonBean().getActionName() + ",执行次数：" + bean.getMinNum() + "~" + bean.getMaxNum() + "次";
                    break;
                case "if_action_plus_goto":
                    String title = bean.getGotoAction().getMark();
                    if (TextUtils.isEmpty(title)) {
                        result = "goto加强版：跳转到动作-" + bean.getGotoAction().getActionName();
                    } else {
                        result = "goto加强版：跳转到动作-" + title;
                    }
                    break;
                case "do_action_list":
                    result = "动作数量：" + bean.getActionBeanList().size() + "个";
                    break;
                case "if_action_for_plus":
                    result = "动作数量：" + bean.getActionBeanList().size() + "个,\n执行次数：" + ("" + bean.getRepeat()).
                            replace("-1", "无限") + "次";
                    break;
                case "if_action_while":
                    result = "执行条件：" + bean.getIfBean().getIfName() + ";,执行动作：" + bean.getDoActonBean().getActionName();
                    break;
                case "if_action_wait":
                    result = "等待条件：" + bean.getIfBean().getIfName() + ";,执行动作：" + bean.getDoActonBean().getActionName();
                    break;
                case "if_action_for_break":
                    result = "执行动作：" + bean.getDoActonBean().getActionName() + ";,执行次数：" + ("" + bean.getRepeat()).
                            replace("-1", "无限") + "次;,中断条件：" + bean.getBreakIfBean().getIfName();
                    break;
                case "if_action_goto":
                    result = "goto条件：跳转到第" + bean.getGotoNum() + "步动作;";
                    break;
                case "if_action_logic":
                    result = "多条件判断：包含" + bean.getLogicBeanList().size() + "个条件,成功:" + appendIfName(bean.getIFActionBean()) + ",失败:" + appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_same_time":
                    result = "同时检测条件：包含" + bean.getLogicBeanList().size() + "个条件";
                    break;
                case "if_action_random":
                    // As in getMarkString, a missing automation leaves the label empty.
                    AutoBean randomAuto = AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID());

                    if (randomAuto != null) {
                        result = "自动化：" + randomAuto.getAutoName() + ",随机执行：" + bean.getMinNum() + "_" + bean.getMaxNum() + "个动作";
                    }
                    break;
                // Nested actions of other types show only their action name, never their mark.
                default:
                    result = actionBean.getActionName();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed branch gives "", so the parent label shows an empty success or failure part
            // rather than failing as a whole.
            result = "";
        }
        return result;
    }

    /**
     * Stores a copy of the action as a Gson JSON string. Null actions are ignored, and the same
     * action can be added more than once.
     */
    public void addActionToCopyList(ActionBean actionBean) {
        if (mCopyActionBeanJsonList == null) {
            mCopyActionBeanJsonList = new ArrayList<>();
        }
        if (actionBean != null) {
            Gson gson = new Gson();
            // Serialising to JSON at copy time keeps the stored entry separate from later changes
            // to the live ActionBean object.
            String json = gson.toJson(actionBean);
            mCopyActionBeanJsonList.add(json);
        }
    }

    /**
     * Creates the copy list when needed, then warns with a toast when nothing has been copied yet.
     */
    public void showPastList(final Context context) {
        if (mCopyActionBeanJsonList == null) {
            mCopyActionBeanJsonList = new ArrayList<>();
        }
        if (mCopyActionBeanJsonList.size() == 0) {
            ToastUtil.warning("请先复制一个动作到剪切板！");
        }
    }

    /**
     * BaseAdapter over the copied JSON strings. It keeps the context and list references passed to
     * its constructor.
     */
    private class PastAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mList;

        public PastAdapter(Context context, List<String> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            // Reads the list passed to the constructor, which must be non-null.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return null;
        }


    }
}
