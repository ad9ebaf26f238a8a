/*
 * Shows a bottom-sheet chooser of automation actions split into radio tabs, and turns the tapped
 * entry into an ActionBean handed once to the caller's listener. choseSecondActon builds the
 * dialog, and each radio calls showListView, which refills mItemActionBeanList from one group
 * builder (installed apps load on a worker thread) and binds a new ActionAdapter. A tapped row
 * passes a VIP check into clickAction, whose per-type chain of dialogs fills a DetailBean and ends
 * in addActionMethod, at times after choseIfAndElseAction or choseElseAction pick branch actions.
 * All state lives on the one shared instance, so choseSecondActon must run before any row is
 * tapped.
 */
package com.alnonix.autotool.Method;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.AppBean;
import com.alnonix.autotool.Bean.ItemActionBean;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import android.os.Message;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;
import android.graphics.Bitmap;
import android.graphics.Rect;
import com.google.gson.Gson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.IfBean;
import com.alnonix.autotool.Bean.IfBeanColor;
import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.Bean.RmoteBeanSend;
import com.alnonix.autotool.Bean.SQL.ActionBeanSqlUtil;
import com.alnonix.autotool.Bean.TextUserName;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.FloatManager;
import com.alnonix.autotool.Util.LoopUtils;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.xiaoyi.intentsdklibrary.Bean.VariabelBean;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.alnonix.autotool.Util.MathUtils;
import com.yhao.floatwindow.FloatUtil;
import com.brabevel.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.alnonix.autotool.Util.ToastUtil;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.bumptech.glide.Glide;
import com.alnonix.autotool.Util.DataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All working state is kept in instance fields of the single shared instance. The open chooser,
 * the list it shows, the action chain in progress and the listener waiting for the result are
 * therefore global to the app. Opening the chooser again replaces the dialog and the listener,
 * while the remembered group and the handler carry over from the previous use.
 */
public class ChoseActionSecondUtil {

    /**
     * Created eagerly when the class loads. Because the constructor is private, getInstance is the
     * only way to reach the object, so every caller shares one dialog, one listener and one set of
     * chain state.
     */
    private static final ChoseActionSecondUtil ourInstance = new ChoseActionSecondUtil();
    /**
     * The chooser currently on screen. choseSecondActon replaces it on every call. Every callback
     * in clickAction and addActionMethod reads this field at the moment it runs, so a callback
     * dismisses whichever chooser is current then, not necessarily the one its chain started from.
     */
    private Dialog mDialog;
    private LinearLayout searchLayout;
    /**
     * Handler used to post follow-up dialogs so that each one opens after the current callback has
     * returned, instead of inside it. appActionList replaces it with a handler that also receives
     * the app-list message. clickAction creates a plain one only when the field is still null.
     */
    private Handler mHandler;
    private Intent mIntent;
    /**
     * Which kind of view the NoteInfoViewSDK picker should offer. clickAction sets it just before
     * opening the picker, and the picker callbacks read it later, so it always holds the value
     * written by the most recent clickAction call.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    /**
     * Action kind stamped onto the picked ViewBean through setNowActioType inside the picker
     * callbacks. It is set together with mFindViewTypeNow and read back asynchronously in the same
     * way, so the latest tap decides its value.
     */
    private NoteInfoViewSDK.NowActioType mNowActioType;
    /**
     * Entries for the group now shown. showListView replaces it with a new empty list on every
     * group change and the group builders append to it. The app-loading handler clears and refills
     * it when the installed apps arrive, and setFind filters from it.
     */
    private List<ItemActionBean> mItemActionBeanList;
    /**
     * Adapter bound to the list view by the two-argument showListView. A new adapter is made on
     * each rebind, and setFind pushes filtered lists into it through setData.
     */
    private ActionAdapter mActionAdapter;
    /**
     * One-shot receiver of the finished action. addActionMethod calls it and then sets the field
     * to null, so a second save from a stale chain delivers nothing. isChosing reports whether it
     * is still set.
     */
    private OnChoseActionListener mOnChoseActionListener;
    /**
     * Installed apps converted to this app's AppBean. appActionList sets an empty list, the worker
     * thread swaps in the full list before it sends its message, and the handler reads the list
     * only after that message arrives.
     */
    private List<AppBean> mAppList;
    /**
     * Filled from the floating action view's current X and Y at the moment a point-based entry is
     * tapped, and copied into the DetailBean right away.
     */
    private PointBean mPointBean;//记录选择的坐标点
    /**
     * Points gathered by long presses on the floating action view for multi-point actions.
     * clickAction gives it a fresh list for every tapped entry, so points from an earlier chain
     * are never carried into a new one. The point cases also clear it again before collecting.
     */
    private List<PointBean> mPointBeanList;
    /**
     * Initial contents handed to the text-library dialogs. It is recreated on each clickAction and
     * cleared again just before showTextList, so those dialogs always open empty.
     */
    private List<String> mStringList;
    // 默认选中点击事件
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;

    // app搜索内容
    private String mSearchName;

    /**
     * Private, so ourInstance stays the only instance.
     */
    private ChoseActionSecondUtil() {
    }

    /**
     * Returns the shared instance. The instance exists from class load, so this never returns
     * null.
     */
    public static ChoseActionSecondUtil getInstance() {
        return ourInstance;
    }

    /**
     * Opens a fresh chooser titled with TagName and stores the listener, replacing any listener
     * left from an earlier call, so an unfinished earlier chain would now deliver to this caller.
     * The tabs, list, search box and cancel button are wired before the method returns. Nothing is
     * delivered until some row's chain reaches addActionMethod.
     */
    public void choseSecondActon(String TagName, final OnChoseActionListener onChoseActionListener) {

        this.mOnChoseActionListener = onChoseActionListener;
        // Closes a chooser still showing from an earlier call so that only one is on screen. The
        // field is then overwritten by the new dialog built next.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The dialog is built from MyApp's context with the shared dialog_chose_action layout,
        // which holds the title, list, empty text, search row and the fourteen group radios looked
        // up below.
        mDialog = LayoutDialogUtil.createBottomDailogNew(
                MyApp.getContext(),
                R.layout.dialog_chose_action, true
        );

        // The back, cancel and search icons of the shared layout are hidden. Closing is done
        // through the bottom text view, which is relabelled as cancel further down.
        mDialog.findViewById(R.id.id_auto_back).setVisibility(View.GONE);
        ImageView imgclose = (ImageView) mDialog.findViewById(R.id.id_cancel);
        ImageView imgadd = (ImageView) mDialog.findViewById(R.id.id_search);
        imgclose.setVisibility(View.GONE);
        imgadd.setVisibility(View.GONE);
        // 初始化控件
        TextView textView = (TextView) mDialog.findViewById(R.id.id_title);
        // 设置标题
        textView.setText(TagName);

        // Shown in place of the list whenever the current group has no entries, for example when
        // no automation exists yet or while the installed apps are still loading.
        TextView emptyTv = (TextView) mDialog.findViewById(R.id.id_empty);
        ListView listview = (ListView) mDialog.findViewById(R.id.id_listview);

        // 搜索
        LinearLayout searchLayout = (LinearLayout) mDialog.findViewById(R.id.id_search_layout);
        // Query box used only by the APP and AUTO groups. showListView shows or hides its row, and
        // setFind attaches the filter to it.
        EditText idSearchEdit = (EditText) mDialog.findViewById(R.id.id_search_edit);

        // 点击事件
        RadioButton clickRadio = (RadioButton) mDialog.findViewById(R.id.radio_click);
        // Each radio found here is bound below to exactly one TypeGroup. The same list view, empty
        // text, search row and query box go to every setRadioMethod call, so any tab can rebuild
        // the shared list.
        RadioButton swipeRadio = (RadioButton) mDialog.findViewById(R.id.radio_swipe);
        RadioButton textRadio = (RadioButton) mDialog.findViewById(R.id.radio_text);
        RadioButton imgRadio = (RadioButton) mDialog.findViewById(R.id.radio_img);

        //动作处理
        RadioButton actionRadio = (RadioButton) mDialog.findViewById(R.id.radio_action);
        // 分组
        RadioButton groupRadio = (RadioButton) mDialog.findViewById(R.id.radio_group);
        // The IF tab lists conditions. Entries such as the text, image, colour and string checks
        // then ask for the branch actions through choseIfAndElseAction.
        RadioButton ifRadio = (RadioButton) mDialog.findViewById(R.id.radio_if);
        View idIfLine = mDialog.findViewById(R.id.radio_if_line);

        // AUTO lists saved automations read from the database, so it can be empty. Its empty text
        // is set in showListView before the list is built.
        RadioButton autoRadio = (RadioButton) mDialog.findViewById(R.id.radio_auto);
        RadioButton systeRadio = (RadioButton) mDialog.findViewById(R.id.radio_system);
        // APP lists installed apps loaded on a worker thread. Until they arrive, the empty text
        // shows a loading message.
        RadioButton appRadio = (RadioButton) mDialog.findViewById(R.id.radio_app);
        RadioButton toolRadio = (RadioButton) mDialog.findViewById(R.id.radio_tool);
        RadioButton otherRadio = (RadioButton) mDialog.findViewById(R.id.radio_other);
        // 变量
        RadioButton variableRadio = (RadioButton) mDialog.findViewById(R.id.radio_variable);
        // View
        RadioButton viewRadio = (RadioButton) mDialog.findViewById(R.id.radio_view);

        // 设置点击事件监听
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, clickRadio, Constants.TypeGroup.CLICK);
        // Every listener is registered before the default group is checked below, so checking that
        // radio can already fire its listener. Fourteen radios are bound in all, one per group.
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, swipeRadio, Constants.TypeGroup.SWIPE);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, textRadio, Constants.TypeGroup.TEXT);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, imgRadio, Constants.TypeGroup.IMG);

        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, actionRadio, Constants.TypeGroup.Action);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, groupRadio, Constants.TypeGroup.Group);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, ifRadio, Constants.TypeGroup.IF);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, autoRadio, Constants.TypeGroup.AUTO);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, systeRadio, Constants.TypeGroup.SYSTEM);

        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, appRadio, Constants.TypeGroup.APP);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, toolRadio, Constants.TypeGroup.TOOL);
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, otherRadio, Constants.TypeGroup.OTHER);

        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, variableRadio, Constants.TypeGroup.VARIABLE);
        // VIEW is the only group whose listener first checks a permission before listing; see
        // setRadioMethod.
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, viewRadio, Constants.TypeGroup.VIEW);

        // 默认视图
        showListView(listview, emptyTv, searchLayout, idSearchEdit, mTypeGroupChose);
        // Checks the radio of the group that showListView just recorded. If the check changes the
        // radio's state, its listener fires and rebuilds the same list a second time. For VIEW it
        // also reruns the permission check.
        switch (mTypeGroupChose) {
            case CLICK: {
                clickRadio.setChecked(true);
                break;
            }
            case SWIPE: {
                swipeRadio.setChecked(true);
                break;
            }
            case TEXT: {
                textRadio.setChecked(true);
                break;
            }
            case IMG: {
                imgRadio.setChecked(true);
                break;
            }
            case Action: {
                actionRadio.setChecked(true);
                break;
            }
            case Group: {
                groupRadio.setChecked(true);
                break;
            }
            case IF: {
                ifRadio.setChecked(true);
                break;
            }
            case AUTO: {
                autoRadio.setChecked(true);
                break;
            }
            case SYSTEM: {
                systeRadio.setChecked(true);
                break;
            }
            case APP: {
                appRadio.setChecked(true);
                break;
            }
            case TOOL: {
                toolRadio.setChecked(true);
                break;
            }
            case OTHER: {
                otherRadio.setChecked(true);
                break;
            }
            case VARIABLE: {
                variableRadio.setChecked(true);
                break;
            }
            case VIEW: {
                viewRadio.setChecked(true);
                break;
            }
            // A group with no case here leaves every radio unchecked, although its list was
            // already built above.
            default: {
                break;
            }
        }

        // 取消按钮
        TextView cancelTv = (TextView) mDialog.findViewById(R.id.id_save);
        // The bottom save view doubles as the cancel button in this chooser.
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the chooser. mOnChoseActionListener stays set, so isChosing still
                // returns true after a cancel, until a later chain saves or choseSecondActon
                // replaces the listener.
                mDialog.dismiss();
            }
        });

    }


    /**
     * 设置转组监听
     */
    private void setRadioMethod(final ListView mListview, final TextView mTextView,
                                final LinearLayout searchLayout, final EditText mEditText, RadioButton mRadioButton, final Constants.TypeGroup typeGroup) {
        // Rebuilds the list for typeGroup whenever this radio becomes checked. Callbacks with b
        // false are ignored, so a radio being unchecked never clears or rebuilds anything.
        mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // Only VIEW needs extra work before its list is shown. Every other group goes
                    // straight to showListView.
                    switch (typeGroup) {
                        // 需要权限的这样设置
                        case VIEW: {
                            // When YYPerUtils.hasOp reports the permission, the view helper is
                            // initialised. Without it, the user is sent to the floating-window
                            // permission settings. The list is shown in both cases, so VIEW
                            // entries are listed even before the permission is granted.
                            if (YYPerUtils.hasOp()) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            showListView(mListview, mTextView, searchLayout, mEditText, typeGroup);
                            break;
                        }
                        default: {
                            // 其他情况
                            showListView(mListview, mTextView, searchLayout, mEditText, typeGroup);
                            break;
                        }
                    }
                }
            }
        });

    }


    /**
     * 第一级目录 -变换的地方
     */
    private void showListView(ListView mListview, TextView mTextView, LinearLayout searchLayout, EditText mEditText, Constants.TypeGroup typeGroup) {
        // Recorded first, so the app-loading handler can tell whether the user is still on APP
        // when its message arrives, and so the next chooser opens on this group.
        mTypeGroupChose = typeGroup;
        // A new list rather than clear(). The adapter bound earlier keeps its own reference to the
        // old list until the rebind at the end of this method.
        mItemActionBeanList = new ArrayList<>();
        // The search row is visible for APP and AUTO only. Clearing the box here also fires any
        // watchers added by earlier setFind calls; they see empty text and show the unfiltered
        // list.
        if (typeGroup == Constants.TypeGroup.APP || typeGroup == Constants.TypeGroup.AUTO) {
            // 显示搜索
            searchLayout.setVisibility(View.VISIBLE);
            mEditText.setText("");
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        // 加入数据源
        switch (typeGroup) {
            case CLICK: {
                clickActionList();
                break;
            }
            case SWIPE: {
                swipeActionList();
                break;
            }
            case TEXT: {
                textActionList();
                break;
            }
            case IMG: {
                imgActionList();
                break;
            }
            case Action: {
                actionActionList();
                break;
            }
            // 分组
            case Group: {
                groupActionList();
                break;
            }
            case IF: {
                ifActionList();
                break;
            }
            case AUTO: {
                // Message for the case where no automation exists. It is set before the list is
                // built, so the empty view already carries the right text when showListView runs.
                mTextView.setText("请先添加一个自动化！");
                // Attaches a new watcher to the query box. The box keeps the watchers from earlier
                // AUTO or APP selections as well, so each change runs all of them.
                setFind(mEditText);
                autoActonList();
                break;
            }
            case SYSTEM: {
                systemActionList();
                break;
            }
            case APP: {
                // The app list starts empty because appActionList fills it later, so this loading
                // text is what the user sees first.
                mTextView.setText("应用加载中,请稍候……");
                setFind(mEditText);
                // Returns at once. The entries appear later, when the worker thread's message
                // reaches the handler.
                appActionList(mListview, mTextView);
                break;
            }
            case TOOL: {
                toolActionList();
                break;
            }
            case OTHER: {
                otherActonList();
                break;
            }
            case VARIABLE: {
                variableActonList();
                break;
            }
            case VIEW: {
                viewActonList();
                break;
            }
            default: {
                break;
            }
        }
        // Binds whatever the builder put into the list. For APP that list is still empty at this
        // point.
        showListView(mListview, mTextView);
    }

    // 分组
    private void groupActionList() {
        // 解锁
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_UnLock));
        // 微信分组
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Msg));
        // Four Group entries in a fixed order. getItemByEume copies each enum's type, icon, name,
        // detail and VIP flag into the row.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Video));
    }

    // View 相关
    private void viewActonList() {
        // 仅 WT 版本提供
        if (PhoneUtil.getAPPVersion().startsWith("WT")) {
            // Added first, and only when PhoneUtil.getAPPVersion starts with WT. Builds with any
            // other version never list this entry.
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHANGE));
        }
        // 查找
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_ALL));
        // The order of the adds is the order on screen. Nothing sorts the list afterwards, and the
        // search filter keeps that order.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK));

        // 区域偏移
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_OFFSET));

        // 模拟固定轨迹
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_NUM));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_A_C));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_ACTIVITY));

        // 根据属性点击所有
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_ALL));

        // 模拟全部点击偏移轨迹
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_ALL_HAND));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_LONG_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_INPUT));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CHECKED));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_UNCHECKED));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_LISTVIEW));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_WAIT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_WAIT_HAND));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_TEXT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_TEXT_WAIT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_DES));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHECK));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_PACKNAME));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ACTIVITY));


    }

    /**
     * 变量操作
     */
    private void variableActonList() {


        // 存储变量
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_STRING));
        // Setter entries come first, then the entries that use a variable. findAllVariable only
        // offers variables from actions already in AutoUtils.mActionBeanList whose detail carries
        // a name and one of six setter types.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_INT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_IMG));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_XY));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_IMG_XY));

        // 文字输入
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_TEXT_INPUT));
        // 文字查找
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_TEXT_CLICK));
        // 使用时延
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_INT_TIME));
        // 坐标点击
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_XY_CLICK));
        // 图片点击
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_IMG_CLICK));
    }

    // 其他操作
    private void otherActonList() {
        // 停止
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_stop));
        // 暂停
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_pause));
        // 恢复
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_reusm));
        // 随机休息一段时间
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_random));

        // Appended after the four control entries. The OTHER group has ten entries in all, with no
        // version gate.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_speak));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_shake));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_empty_action));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_alarm));
    }

    // 工具
    private void toolActionList() {
        // TOOL entries, none of them version-gated. The type string of each entry decides which
        // clickAction case runs when it is tapped.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_wx_sao));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_sao));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_shou));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_fu));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zxing));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_qq));
        // 发送邮件
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_email));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_web));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_url_scheme));

        // 微信小程序
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_wx_xiao));
        // 打开快捷方式
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_shortcut));

        // 识别文字相关
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_fulll_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_rect_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_ocr));

        // 弹出提示框
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_msg));
        // 音乐控制
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_play));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pause));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pre));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_next));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_up));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_down));


    }

    /**
     * Shows the empty text when the list has no entries and the list view otherwise, then binds a
     * new adapter over the same list object. In-place changes to that list, as the app handler
     * makes, show after the next rebind or notifyDataSetChanged.
     */
    private void showListView(ListView mListview, TextView mTextView) {
        if (mItemActionBeanList.size() == 0) {
            mTextView.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);
        }
        // mSearchName is not reset here, so a previous query keeps highlighting names in the new
        // adapter until setData changes it.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        mListview.setAdapter(mActionAdapter);
    }

    /**
     * 搜索功能
     */
    private void setFind(final EditText mEditText) {
        // Filters the current group's rows by name as the user types. Each call adds another
        // watcher, and all of them filter from mItemActionBeanList and push into whatever
        // mActionAdapter is current at that moment.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept in the field because the adapter also reads it to highlight the matching
                // part of each name.
                mSearchName = s.toString();
                // An empty query restores the full list and passes null, so highlighting stops.
                if (TextUtils.isEmpty(mSearchName)) {
                    // 显示不过滤内容
                    if (null != mActionAdapter) {
                        mActionAdapter.setData(mItemActionBeanList, null);
                    }
                } else {
                    // 进行列表筛选
                    List<ItemActionBean> searchList = new ArrayList<>();
                    // Matching is a plain String.contains on the action name, so it is
                    // case-sensitive and substring-based: a query of 设置 keeps every name
                    // containing those two characters. When the source list is empty, the adapter
                    // is left as it is.
                    if (null != mItemActionBeanList && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean bean : mItemActionBeanList) {
                            // 名称匹配
                            if (bean.getActionName().contains(mSearchName)) {
                                searchList.add(bean);
                            }
                        }
                        if (null != mActionAdapter) {
                            // 显示过滤后的内容
                            mActionAdapter.setData(searchList, mSearchName);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Callback for the chosen action. choseSecondActon stores it and replaces it on every call.
     * Receives a finished ActionBean.
     */
    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

    /**
     * Builds the action lists for the chooser, including a background lookup of installed apps.
     * 获取所有应用列表
     */
    private void appActionList(ListView listView, TextView empty) {
        // Reset, so the handler can never read apps from an earlier load before this load's thread
        // has replaced the list.
        mAppList = new ArrayList<>();
        // Created on the calling thread, the main thread since this runs from a radio callback, so
        // handleMessage runs there and may touch the list view. It also replaces mHandler, which
        // clickAction later reuses for posting.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The only message code handled. The worker thread below is its only sender in
                    // this class.
                    case 0x1485:
                        // If the user switched to another group while the apps were loading, the
                        // message is dropped, so app rows never overwrite that group's list.
                        if (mTypeGroupChose == Constants.TypeGroup.APP) {
                            // Clears the list that showListView bound, so the rows are rebuilt in
                            // place from mAppList.
                            mItemActionBeanList.clear();
                            // With no apps found, nothing is rebound, so the loading text stays
                            // visible.
                            if (mAppList.size() > 0) {
                                for (AppBean app : mAppList) {
                                    // App rows use type key_app, the app's icon drawable instead
                                    // of a resource, the app name as title and the package name in
                                    // the detail slot, which the key_app case in clickAction reads
                                    // back. They are never VIP.
                                    ItemActionBean itemActionBean = new ItemActionBean(
                                            Constants.TypeGroup.APP,
                                            "key_app",
                                            app.getAppIcon(),
                                            0,
                                            app.getAppName(),
                                            app.getPackageName(),
                                            false
                                    );
                                    mItemActionBeanList.add(itemActionBean);
                                    // Rebinding refreshes visibility and the adapter as rows are
                                    // added. After the loop the list shows every app.
                                    showListView(listView,empty);
                                }
                            }
                        }
                        break;
                }
            }
        };
        // Loading runs off the main thread, and the results come back through mHandler.
        new Thread() {
            @Override
            public void run() {
                // Builds a local list on this thread. It replaces the one created above only once
                // complete, and the handler reads mAppList only after the message below is sent.
                List<AppBean> appList = new ArrayList<>();
                // YYSDK supplies its own AppBean type, which is copied field by field into this
                // app's AppBean.
                List<com.brabevel.yyviewsdklibrary.Bean.AppBean> allApp = YYSDK.getAllApp(MyApp.getContext());
                for (com.brabevel.yyviewsdklibrary.Bean.AppBean app : allApp) {
                    AppBean appBean = new AppBean(
                            app.getAppName(),app.getPackageName(),
                            app.getVersionName(),app.getVersionCode(),app.getAppIcon()
                    );
                    appList.add(appBean);
                }
                // Published only after the loop, so the handler never sees a half-built list.
                mAppList = appList;
                LogUtil.d("ChoseActionUtil","mAppList.size():" + appList.size());
                // Causes handleMessage to run on the main thread with the new list.
                mHandler.sendEmptyMessage(0x1485);
            }
        }.start();

    }

    private void systemActionList() {
        // Twenty-one fixed system entries, with no version checks and no search box.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_wifi_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_wifi_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_blue_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_blue_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_led_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_led_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_notic_open));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_notic_close));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_set_volume));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_set_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_queit));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_stander));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_screen_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_setting));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_tif));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_wifi));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_app));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_as));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_fly));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_dev));
    }

    /**
     * Builds one row per saved automation from AutoBeanSqlUtil.searchAll. Each row has type
     * key_auto, shows the play_auto_blue icon, carries the automation ID in the detail slot that
     * the key_auto case reads back, and is marked VIP, so the adapter's VIP check applies to it.
     */
    private void autoActonList() {
        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        // With no automations nothing is added, and the empty text set in showListView is shown
        // instead of the list.
        if (all.size() > 0) {
            for (AutoBean auto : all) {
                ItemActionBean itemActionBean = new ItemActionBean(
                        Constants.TypeGroup.AUTO,
                        "key_auto",
                        null,
                        R.drawable.play_auto_blue,
                        auto.getAutoName(),
                        auto.getAutoID(),
                        true
                );
                mItemActionBeanList.add(itemActionBean);
            }
        }
    }

    private void ifActionList() {
        // Three gates in this builder: a YT version adds the first entry, VV adds one after
        // If_text_rect, and FT adds the last one. A build matching none of them lists only the
        // ungated entries.
        if (PhoneUtil.getAPPVersion().startsWith("YT")) mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_screen_time));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_img));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_rect));
        if (PhoneUtil.getAPPVersion().startsWith("VV")) mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_full_ocr));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_rect_ocr));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num_android));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_time));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_point));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_more));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_length));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_contain));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_start));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_end));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_break));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_while));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_plus_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_logic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_random_action));
        if (PhoneUtil.getAPPVersion().startsWith("FT")) mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_same_time));
    }

    private void actionActionList() {
        // The YT-only entry here is If_screen_break, built with the Action group.
        if (PhoneUtil.getAPPVersion().startsWith("YT")) mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.If_screen_break));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_back));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_home));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_recent));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_shortcut_sys));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_lock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_power));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_notic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_remote_run));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_remote_stop));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_list));
    }

    private void imgActionList() {
        // Eight image entries, with no version gate.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_pick));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_n));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_n_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_offset));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_drap));
    }

    private void textActionList() {
        // YT builds get three extra entries at the top of the text list.
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_dy_room));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_now));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_clickrandom));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_double));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_twait));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_twdb));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_one_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_press_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_last));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_ocr));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_ocr_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_offset));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_offset_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_press_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_rect_to_vibrary));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_vibrary));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_pro));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy_by_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy_by_http));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_position));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_form));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_libxy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_del));
        // The QT and T gates are separate checks. A version starting with T gets both two-list
        // entries, one starting with QT gets the 9999 entry, and no version can match both
        // prefixes.
        if (PhoneUtil.getAPPVersion().startsWith("QT")) mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_9999));
        if (PhoneUtil.getAPPVersion().startsWith("T")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_two));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_two_next));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_username));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_max_min));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_past));
    }

    private void swipeActionList() {
        // VJ builds get Swipe_ding as the first swipe entry.
        if (PhoneUtil.getAPPVersion().startsWith("VJ")) mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_ding));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_left));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_right));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_up));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_down));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_to));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_drap));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_pathlist));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_bigger));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_smaller));
    }

    private void clickActionList() {
        // Twelve click entries in a fixed order, with no gate.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_offset_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Click_new_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Click_new_percent));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_double));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.click_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_rect_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press_n_times_ms));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_points));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press_points));
    }

    /**
     * 根据enum获取ItemActionBean
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup typeGroup,Constants.ActionEnum actionEnum) {
        return new ItemActionBean(
                typeGroup,
                actionEnum.getType(),
                null,
                actionEnum.getImg(),
                actionEnum.getName(),
                actionEnum.getDetail(),
                actionEnum.isVip()
        );
    }

    /**
     * Turns one menu entry (ItemActionBean) into a stored ActionBean. Each action type runs its own
     * chain of dialogs, and the values collected are written into a DetailBean. That bean is
     * serialized with Gson into the action's detail. The action then goes to addActionMethod;
     * condition types go to choseIfAndElseAction or choseElseAction instead.
     * Builds the ActionBean for one menu entry and starts the dialog chain for its type. Fields
     * common to all types are set first. The type-specific fields are gathered asynchronously, so
     * most types save only from inside the last dialog callback. If the user leaves a chain early,
     * nothing is saved.
     */
    private void clickAction(ItemActionBean bean) {
        // A fresh bean per tap, captured by every callback of the chain below. Only the action
        // type, in the key_app case, and for many types the detail change after this point.
        ActionBean actionBean = new ActionBean();
        // The ID and creation time are fixed at tap time, not at save time, even when the chain of
        // dialogs takes a long while.
        actionBean.setActionID(TimeUtils.createActionID());
        actionBean.setActionName(bean.getActionName());
        actionBean.setActionType(bean.getActionType());
        actionBean.setCreateTime(TimeUtils.getCurrentTime());
        // Binds the action to the automation whose ID AutoUtils holds right now.
        actionBean.setAutoID(AutoUtils.mAutoID);
        actionBean.setEnable(true);
        // getDelayTime(1) yields 1000 when the auto-ms setting is on, and 1 otherwise.
        actionBean.setDelay(getDelayTime(1));//选择动作后设置延时
        DetailBean detailBean = new DetailBean();
        // Fresh lists here, and the point cases clear them again before collecting.
        mPointBeanList = new ArrayList<PointBean>();//记录选择的坐标点
        mStringList = new ArrayList<String>();
        // The action type is stored inside the serialized detail as well as on the ActionBean.
        detailBean.setType(bean.getActionType());
        // After this check mHandler is non-null for the rest of the method and its callbacks,
        // since nothing in this class sets it back to null.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each case starts its own chain. A type string with no case falls to default, which does
        // nothing and leaves the chooser open.
        switch (bean.getActionType()) {
            case "key_app":
                // The package name travels in the detail slot of the app rows built by
                // appActionList.
                detailBean.setPackName(bean.getActionDetail());//setPakName是传的包名
                EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {//打开应用
                    @Override
                    public void result(int id) {
                        // showAPPManager's choice turns the row into open, close or manage. Any
                        // other id keeps the key_app type set earlier.
                        switch (id) {
                            case 0:
                                actionBean.setActionType("key_app");//打开app
                                break;
                            case 1:
                                actionBean.setActionType("key_closeapp");//关闭app
                                break;
                            case 2:
                                actionBean.setActionType("app_manager");//管理app
                                break;
                        }
                        // Saved only after the choice is made. The stored detail holds just the
                        // type and the package name.
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                        mDialog.dismiss();
                    }
                });
                break;
            // Four view-condition types share one flow. They differ only in which views the picker
            // offers and in the note written onto the picked view.
            case "view_find_id":
            case "view_find_id_text":
            case "view_find_id_des":
            case "view_find_id_check":
                // Defaults for the inner switch, overwritten for each of the four types listed.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;//默认
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;//默认
                switch (actionBean.getActionType()) {
                    case "view_find_id":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;//查找有ID的控件
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                        break;
                    case "view_find_id_text":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT;//查找有文本的控件
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT;
                        break;
                    case "view_find_id_des":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_DES;//查找有描述的控件
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_DES;
                        break;
                    case "view_find_id_check":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_CHECK;//查找有选中状态的控件
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_CHECKED;
                        break;
                }
                // The chooser closes before the picker runs. From here on, the chain lives only in
                // callbacks.
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // The instruction dialog's sureClick continues the chain whatever value isSure
                // holds.
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示满足属性的控件;\n\n2.请选择其中一个控件的属性作为判断条件;\n\n3.选择满足条件后要执行的动作;\n\n4.选择不满足条件后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        // The picker reads mFindViewTypeNow when it is called; that field was set
                        // above during this same tap.
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String message) {
                                // A null ViewBean ends the chain with a toast of the picker's
                                // message. Nothing is saved and the listener stays set.
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    // The note records what the condition checks, built from the
                                    // picked view's ID, text, description or checked state.
                                    switch (actionBean.getActionType()) {
                                        case "view_find_id":
                                            String id = "查找页面是否包含ID为:" + viewBean.getViewID() + "的控件";
                                            viewBean.setNote(id);
                                            break;
                                        case "view_find_id_text":
                                            String text = "查找目标控件内容是否为:" + viewBean.getTextValue();
                                            viewBean.setNote(text);
                                            break;
                                        case "view_find_id_des":
                                            String des = "查找目标控件描述是否为:" + viewBean.getDesValue();
                                            viewBean.setNote(des);
                                            break;
                                        case "view_find_id_check":
                                            String check = "查找目标控件状态是否为:" + viewBean.isCheckState();
                                            viewBean.setNote(check);
                                            break;
                                    }
                                    detailBean.setViewBean(viewBean);
                                    // Hands over to the two nested choosers for the branch
                                    // actions. The action is saved only after both branch actions
                                    // are picked.
                                    choseIfAndElseAction(detailBean, actionBean, "");
                                } else {
                                    ToastUtil.info("" + message);
                                }
                            }
                        });
                    }
                });
                break;
            // Wait variant: the picked view with an ID becomes the wait target, and a maximum wait
            // in seconds is asked before the branch choosers.
            case "view_find_id_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;//查找有ID的控件
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String message) {
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    String id = "等待ID为:" + viewBean.getViewID() + "的控件出现";
                                    viewBean.setNote(id);
                                    detailBean.setViewBean(viewBean);
                                    // Posted, so the number dialog opens after the picker callback
                                    // has returned.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String s) {
                                                    // The typed text goes through MathUtils.parseInt,
                                                    // and the result is stored unchanged as the
                                                    // duration.
                                                    int time = MathUtils.parseInt(s);
                                                    detailBean.setDruation(time);
                                                    choseIfAndElseAction(detailBean, actionBean, "");
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.info("" + message);
                                }
                            }
                        });
                    }
                });

                break;
            // Same chain as view_find_id_wait, but the picker offers views with text and the note
            // quotes the view's text.
            case "view_find_id_text_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String message) {
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    String id = "等待文字为:" + viewBean.getTextValue() + "的控件出现";
                                    viewBean.setNote(id);
                                    detailBean.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String s) {
                                                    int time = MathUtils.parseInt(s);
                                                    detailBean.setDruation(time);
                                                    choseIfAndElseAction(detailBean, actionBean, "");
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.info("" + message);
                                }
                            }
                        });
                    }
                });
                break;
            // Six view actions that act on one picked view and save directly, with no branches.
            // Each asks for a note name typed by the user; the input and offset variants ask for
            // one more value first.
            case "view_clickid_normal":
            case "view_clickid_offset":
            case "view_long_click_normal":
            case "view_uncheck":
            case "view_checked":
            case "view_input":
                // ALL and CLICK are only fallbacks; every type listed in this group is overwritten
                // below.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.ALL;
                mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                switch (actionBean.getActionType()) {
                    case "view_clickid_normal":
                    case "view_clickid_offset":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CLICK;//只显示可点击的控件
                        mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                        break;
                    case "view_long_click_normal":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LONGCLICK;//只显示可长按的控件
                        mNowActioType = NoteInfoViewSDK.NowActioType.LONG_CLICK;
                        break;
                    case "view_input":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.INPUT;//只显示可输入文本的控件
                        mNowActioType = NoteInfoViewSDK.NowActioType.INPUT;
                        break;
                    case "view_checked":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CHECK;
                        break;
                    // Checked and unchecked share the CHECKED view filter and differ only in the
                    // action kind stamped onto the view.
                    case "view_uncheck":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.UNCHECK;
                        break;
                }
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个控件;\n\n2.点击确定;\n\n3.备注控件的名称;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String message) {
                                if (viewBaan != null) {
                                    viewBaan.setNowActioType(mNowActioType);
                                    // Input chain: the text to type goes into the view bean's
                                    // string value, then a note name is asked. The view bean is
                                    // stored in the detail only at the end.
                                    if (actionBean.getActionType().equals("view_input")) {//输入文字
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        viewBaan.setStringValue(s);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String s) {
                                                                        viewBaan.setNote(s);
                                                                        detailBean.setViewBean(viewBaan);
                                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                                        addActionMethod(actionBean);
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });

                                    } else if (actionBean.getActionType().equals("view_clickid_offset")) {//增加点击偏移量
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Offset chain: choseOffSet returns the X and Y
                                                // offsets, which go into the detail, and then the
                                                // note name is asked.
                                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                    @Override
                                                    public void result(int xOffet, int yOffet) {
                                                        detailBean.setOffsetX(xOffet);
                                                        detailBean.setOffsetY(yOffet);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String s) {
                                                                        viewBaan.setNote(s);
                                                                        detailBean.setViewBean(viewBaan);
                                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                                        addActionMethod(actionBean);
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // Every other type in this group only asks for the note
                                        // name.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        viewBaan.setNote(s);
                                                        detailBean.setViewBean(viewBaan);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.info("" + message);
                                }
                            }
                        });
                    }
                });
                break;
            // Browse only: the picker shows every visible view, and its empty callback saves
            // nothing. This entry never reaches addActionMethod, so the listener stays set.
            case "view_all"://展示所有控件概况
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示所有可见控件;\n\n2.点击任一控件可以查看到具体属性;\n\n3.点击手机返回按钮可以退出;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String message) {

                            }
                        });
                    }
                });
                break;
            //其他
            case "view_find_packname"://查找当前包名
                // The package name is read at tap time, before the chooser closes, and shown for
                // confirmation. The detail keeps that captured value.
                final String packname = ActionAsSDK.getInstance().findPackName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前包名为判断条件吗？", packname, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        detailBean.setPackName(packname);
                        choseIfAndElseAction(detailBean, actionBean, "");
                    }
                });
                break;
            case "view_find_activity":
                // Same pattern, with the current activity name as the condition.
                final String activityName = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityName, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        detailBean.setActivityName(activityName);
                        choseIfAndElseAction(detailBean, actionBean, "");
                    }
                });
                break;
            case "view_w_activity"://等待当前页面出现
                // The captured activity name plus a maximum wait in seconds, then the branch
                // choosers.
                final String activityNameSS = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityNameSS, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        detailBean.setActivityName(activityNameSS);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                int time = MathUtils.parseInt(s);
                                detailBean.setDruation(time);
                                choseIfAndElseAction(detailBean, actionBean, "");
                            }
                        });
                    }
                });
                break;
            // A typed ID and a wait in seconds, saved directly with no branch actions.
            case "view_w_a_id"://等待指定ID出现
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        int time = MathUtils.parseInt(s);
                                        detailBean.setDruation(time);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Only the picked view's ID is kept, in the detail's text field; the view bean itself
            // is not stored.
            case "view_clickid_normal_all":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;//查找有ID的控件
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个作为遍历点击的控件;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String message) {
                                if (viewBean != null) {
                                    detailBean.setText(viewBean.getViewID());
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                } else {
                                    ToastUtil.warning("" + message);
                                }
                            }
                        });
                    }
                });
                break;
            // A typed ID and an index. The index is stored in the repeat field.
            case "view_clickid_normal_num"://点击指定控件的第几个
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        int num = MathUtils.parseInt(s);
                                        detailBean.setRepeat(num);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            //基础的点击动作
            case "view_clickid_normal_hand_all"://遍历手动指定控件
                // Both hand-entered variants store just the typed ID and save. The all variant and
                // the single variant differ only by their type string.
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "view_clickid_normal_hand"://点击手动指定控件
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Instruction dialog, typed ID, wait in seconds, then the branch choosers. Each step
            // is posted, so it opens after the previous dialog's callback returns.
            case "view_find_id_wait_hand"://等待控件出现
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待的控件ID;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择ID出现后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入要等待的控件ID", "请输入要等待的控件ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        int time = MathUtils.parseInt(s);
                                                        detailBean.setDruation(time);
                                                        choseIfAndElseAction(detailBean, actionBean, "");
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            //文字键盘
            case "key_input":
                // The target point is the floating action view's current position, read through
                // FloatUtil under the name actionView and truncated to int.
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            //文本库（HTTP获取）
            case "key_input_by_http":
                //文本库（RP获取）
            case "key_input_by_rp":
                // HTTP and RP share one case: the float position plus a type and a URL returned by
                // httpMethodInput.
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                // The HTTP dialog is pre-filled from the detail bean created during this tap, then
                // returns the type and URL to store.
                EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), detailBean.getHttpType(), detailBean.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                    @Override
                    public void result(String type, String url) {
                        detailBean.setHttpType(type);
                        detailBean.setHttpUrl(url);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Text plus the index of the edit box, which the prompt says counts from 1. The index
            // goes into sortNum.
            case "key_input_by_position":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "编辑框序号", "请输入编辑框序号，从1开始", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                int sort = MathUtils.parseInt(s);
                                detailBean.setSortNum(sort);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });

                    }
                });
                break;
            case "key_input_by_rect":
                mDialog.dismiss();
                // The selected rectangle is stored whatever isResult reports, then the text to
                // type is asked.
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isResult, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                detailBean.setText(s);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;

            // Account list: at least one entry is needed. An empty result only warns and saves
            // nothing.
            case "list_input_text_library_username":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入第一组账号;\n\n2.输入第二组账号;\n\n3.输入第n组账号;\n\n\n注意：所有账号和密码只会保存在本地；\n\n卸载重装后需要重新配置;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showUserNameList(MyApp.getContext(), null, new EditDialogUtil.OnTextUserListListener() {
                                    @Override
                                    public void result(List<TextUserName> stringList) {
                                        if (stringList.size() > 0) {
                                            detailBean.setTextUserList(stringList);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        } else {
                                            ToastUtil.warning("请至少添加一组账号再保存！");
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Four text-library types share this flow: the float position, a non-empty list of
            // strings from showTextList, then the save.
            case "random_input_text_library":
            case "list_input_text_library":
            case "list_input_del_text_library":
                //文本库（随机库）
            case "random_input_text_lib_xy":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                // Cleared so that the list dialog starts empty.
                mStringList.clear();
                mDialog.dismiss();
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(), "请确认文本库内容", mStringList, new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(List<String> stringList) {
                        // An empty list is refused with a warning, and nothing is saved from this
                        // result.
                        if (stringList.size() > 0) {
                            detailBean.setStringList(stringList);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("请至少添加一条内容再保存！");
                        }
                    }
                });
                break;
            // The float position plus a minimum and a maximum from choseMaxAndMin.
            case "random_input_text_max_nin":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        detailBean.setMinNum(min);
                        detailBean.setMaxNum(max);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            //实用工具
            case "copy_now":
                // Text to copy, saved directly.
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要复制到剪切板的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Needs only the float position, so it saves at once without further dialogs.
            case "input_vibrary":
                //粘贴文字
            case "past_text":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                break;

            // The minimum and maximum are stored as the random delay range.
            case "key_random_delay_time"://随机延时
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        detailBean.setMinNum(min);
                        detailBean.setMaxNum(max);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // These tool cases each ask for one string and store it in the detail's text field.
            case "tool_qq_talk"://QQ聊天
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "指定QQ聊天", "请输入QQ号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });

                break;
            case "tool_call"://拨打电话
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "拨打电话", "请输入电话号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        //保存
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });

                break;
            case "tool_open_web"://打开网页
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开网页", "请输入要打开的网址", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // This run of tool cases saves immediately without calling setDetail, so the
            // DetailBean built above is not serialized and the action carries no detail from this
            // method.
            case "tool_open_track"://打开轨迹
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_open_hand"://打开触摸
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_open_plus_hand"://打开强力触摸
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_zfb_shou"://支付宝收
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_zfb_fu"://支付宝付
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_zfb_sao"://支付宝扫
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_wx_sao"://微信扫一扫
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_volume_up"://音量加
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_volume_down"://音量减
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_media_pre"://上一首
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_media_pause"://暂停
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_media_play"://播放
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_media_next"://下一首
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_shortcut"://快捷方式
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_zxing"://二维码
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "tool_ocr"://OCR识别
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // Only the selected rectangle is stored.
            case "tool_rect_text"://区域文字识别
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isResult, Rect rect) {
                        detailBean.setRect(rect);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "tool_full_text"://全屏文字识别
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // The numbers and the message come back together. The dialog is pre-filled from the
            // new, still empty detail bean.
            case "tool_send_msg":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendMsg(MyApp.getContext(), detailBean.getText(), detailBean.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                    @Override
                    public void result(String numbers, String msg) {
                        detailBean.setText(numbers);
                        detailBean.setMsg(msg);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Address, title and message are all stored; the address goes into the text field.
            case "tool_send_email":
                mDialog.dismiss();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), detailBean.getText(), detailBean.getTitle(), detailBean.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                    @Override
                    public void result(String numbers, String tile, String msg) {
                        detailBean.setText(numbers);
                        detailBean.setTitle(tile);
                        detailBean.setMsg(msg);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;

            // Instruction dialog, then the mini-program ID typed into the text field. variableType
            // is set to this action's own type string.
            case "tool_wx_xiao"://微信小程序
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.先按下面步骤找到微信小程序ID;\n\n2.打开小程序——点击右上角菜单——点击小程序名称——更多资料——账号原始ID——复制该ID;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开微信小程序", "请输入要打开的小程序ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case "tool_url_scheme"://打开URL Scheme
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开URL Scheme", "请输入要打开的URL Scheme", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Saved directly without a detail, like the tool cases above.
            case "key_input_sms_phone"://电话号码
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // The text to speak, stored in the text field.
            case "key_phone_speak"://手机播报
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "手机播报", "请输入播报内容", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });

                break;
            case "key_phone_ring": //手机响铃
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();

                break;
            case "key_phone_alarm": //手机闹铃
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // The automation ID comes from the detail slot filled by autoActonList, so this row
            // only ever comes from the AUTO group.
            case "key_auto"://执行自动化
                detailBean.setAutoID(bean.getActionDetail());
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // editCover returns three values: the text, a count stored as repeat, and the cover
            // flag.
            case "key_ipro":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                    @Override
                    public void edit(String ipro, boolean isCover, int number) {
                        detailBean.setText(ipro);
                        detailBean.setRepeat(number);
                        detailBean.setCoverInput(isCover);
                        //保存
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;

            // Same list flow as the text-library cases, but without a point.
            case "key_input_list"://文本库
                mStringList.clear();
                mDialog.dismiss();
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(), "请确认文本库内容", mStringList, new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(List<String> stringList) {
                        if (stringList.size() > 0) {
                            detailBean.setStringList(stringList);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("请至少添加一条内容再保存！");
                        }
                    }
                });
                break;
            // Five point types. All of them record the float position; the count and offset
            // variants ask for one more value, the rest save at once.
            case "key_location"://点击
            case "key_location_offset"://点击偏移量
            case "key_location_time"://按次数点击
            case "key_double_location"://双击
            case "key_long_click"://长按
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                // Count variant: the prompt says -1 means repeating without end. The number is
                // stored as repeat.
                if (actionBean.getActionType().equals("key_location_time")) {
                    mDialog.dismiss();
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String s) {
                            int num = MathUtils.parseInt(s);
                            detailBean.setRepeat(num);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    });
                } else if (actionBean.getActionType().equals("key_location_offset")) {//点击偏移量
                    // Offset variant: posted to mHandler, and the chooser is dismissed only after
                    // the offset is chosen.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                @Override
                                public void result(int xOffet, int yOffet) {
                                    detailBean.setOffsetX(xOffet);
                                    detailBean.setOffsetY(yOffet);
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                    mDialog.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    // Plain click, double click and long click need nothing more than the point.
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                    mDialog.dismiss();
                }

                break;
            // Simultaneous long press: each long press on the floating action view adds a point
            // and reopens the point list. Saving needs at least two points and a hold time of at
            // most 59.
            case "key_long_click_points"://同时长按
                actionBean.setDelay(getDelayTime(1));
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        // This listener stays installed until the list is accepted with two or
                        // more points, so every further long press keeps adding to mPointBeanList.
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时按住的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        // Example: with one point the list is refused with a
                                        // warning and the listener stays; with three points the
                                        // listener is cleared and the hold time is asked.
                                        if (pointBeanList.size() >= 2) {
                                            detailBean.setPointBeanList(pointBeanList);
                                            MyApp.mOnActionViewLongClickListener = null;
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String s) {
                                                    int time = MathUtils.parseInt(s);
                                                    // A value above 59 only warns; no second prompt
                                                    // follows, and nothing is saved.
                                                    if (time > 59) {
                                                        ToastUtil.warning("最大59秒！");
                                                    } else {
                                                        detailBean.setDruation(time);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Drag image: a cut from the screen gives the image path, then one long press on the
            // float gives the drop point and saves.
            case "drap_img"://拖动图片
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.先选择要拖动的图片;\n\n2.找到如下所示蓝色瞄准图标;\n\n3.将瞄准图标拖动到目的地，然后长按即可！", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("请选择目标图片！");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isResult, String path) {
                                detailBean.setImgPath(path);
                                ToastUtil.info("拖动瞄准图标，然后长按！");
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        // Cleared at the first long press, so later presses do
                                        // nothing.
                                        MyApp.mOnActionViewLongClickListener = null;
                                        detailBean.setPointBean(new PointBean(x, y));
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                };
                            }
                        });
                    }
                });
                break;
            // Two ranges in turn: the random swipe count goes into the min and max number, then
            // the swipe interval in milliseconds into the min and max time.
            case "key_swip_ding"://定向滑动
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入随机次数范围;\n\n2.输入滑动间隔范围;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机滑动次数", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int num1, int num2) {
                                        detailBean.setMinNum(num1);
                                        detailBean.setMaxNum(num2);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入滑动间隔(毫秒)", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int time1, int time2) {
                                                        detailBean.setMinTime(time1);
                                                        detailBean.setMaxTime(time2);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });

                break;
            // Vibration length in milliseconds, stored in value.
            case "key_phone_vibrate"://手机振动
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "振动时间", "请输入振动时间(毫秒)", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        int time = MathUtils.parseInt(s);
                        detailBean.setValue(time);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "key_res_show_notic"://消息阅览栏
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            //基础的点击动作
            case "key_click_t_last"://点击文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });

                break;
            // Four text-click types share one text prompt and differ only by their type string.
            case "key_click_text"://点击文字
            case "key_click_text_all"://遍历点击文字
            case "key_click_text_double"://双次点击文字
            case "key_click_text_ocr"://点击文字（OCR）
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });

                break;
            // Text first, then which occurrence to click, stored as repeat.
            case "key_click_text_num"://文字-第几个
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        int num = MathUtils.parseInt(s);
                                        detailBean.setRepeat(num);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Text, then offsets. choseOffSet starts from 0 and 0 here, while the view and point
            // offset cases pass 5 and 5.
            case "click_text_offset"://点击文字偏移量
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要点击的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int xOffet, int yOffet) {
                                detailBean.setOffsetX(xOffet);
                                detailBean.setOffsetY(yOffet);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // Rectangle first, then text and offsets.
            case "click_text_offset_rect"://区域内点击文字偏移量
                mDialog.dismiss();
                ToastUtil.info("请选择文字所在区域！");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isResult, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要点击的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                detailBean.setText(s);
                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                                    @Override
                                    public void result(int xOffet, int yOffet) {
                                        detailBean.setOffsetX(xOffet);
                                        detailBean.setOffsetY(yOffet);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Click and wait: the text, then a maximum wait in seconds, saved directly. mHandler
            // is non-null here because clickAction set it at the top.
            case "key_click_t_wait"://点击等待
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要点击的文字;\n\n2.输入您要等待的最长时间(秒);\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        int time = MathUtils.parseInt(s);
                                                        detailBean.setDruation(time);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Same chain as key_click_t_wait, under a different type string.
            case "key_click_t_wdb":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要点击的文字;\n\n2.输入您要等待的最长时间(秒);\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        int time = MathUtils.parseInt(s);
                                                        detailBean.setDruation(time);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Image cut, then offsets starting from 0 and 0.
            case "click_img_offset"://点击图片偏移量
                mDialog.dismiss();
                ToastUtil.info("请选择要点击的图片！");
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isResult, String path) {
                        detailBean.setImgPath(path);
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int xOffet, int yOffet) {
                                detailBean.setOffsetX(xOffet);
                                detailBean.setOffsetY(yOffet);
                                //保存
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;

            // The percent and pixel variants use the same editXY call with different layouts. Both
            // store the numbers as clickX and clickY.
            case "new_clic_percent"://点击坐标（百分比）
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editpercent_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        detailBean.setClickX(x);
                        detailBean.setClickY(y);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;

            case "new_click_xy"://点击坐标
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editxy_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        detailBean.setClickX(x);
                        detailBean.setClickY(y);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Six swipe and zoom types save at once, without a detail.
            case "key_swip_up"://上滑
            case "key_swip_down"://下滑
            case "key_swip_left"://左滑
            case "key_swip_right"://右滑
            case "key_swipe_smaller"://缩小
            case "key_swipe_bigger"://放大
                //保存
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // Two-point swipe: long presses add points until there are two. A third press only
            // warns, but the list dialog still reopens. Saving requires exactly two points.
            case "key_swip_to"://滑动
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到终点B，然后长按", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                if (mPointBeanList.size() <= 1) {
                                    mPointBeanList.add(new PointBean(x, y));
                                } else {
                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                }
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        // Exactly two points are required; with one point the save
                                        // warns and the listener stays installed.
                                        if (pointBeanList.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        } else {
                                            ToastUtil.warning("请选择两个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Same two-point rule as key_swip_to. The first point is the drag start and the second
            // the drop position.
            case "key_drap_to"://拖动
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A(需要拖动的点），然后长按;\n\n3.拖动该图标到终点B(最终拖动到的位置)，然后长按", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                if (mPointBeanList.size() <= 1) {
                                    mPointBeanList.add(new PointBean(x, y));
                                } else {
                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                }
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        } else {
                                            ToastUtil.warning("请选择两个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Free swipe: ParamUtils shows an arrow overlay. Only a result with isChose true
            // stores its start and end as two points and saves.
            case "key_swip_plus"://自由滑动
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.一会屏幕将出现滑动箭头;\n\n2.请自由移动箭头起始点来确定滑动路径;\n\n3.选择完成后，点击确定保存即可", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                            @Override
                            public void result(boolean isChose, int startX, int startY, int endX, int endY) {
                                if (isChose) {
                                    mPointBeanList.clear();
                                    mPointBeanList.add(new PointBean(startX, startY));
                                    mPointBeanList.add(new PointBean(endX, endY));
                                    detailBean.setPointBeanList(mPointBeanList);
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                }
                            }
                        });
                    }
                });
                break;

            //比较
            case "if_action_text_num"://区域内文字出现次数
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请选择文字所在区域;\n\n2.输入要判断的文字;\n\n4.判断文字出现的次数\n\n4.选择条件满足后要执行的动作;\n\n5.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("请选择文字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "出行次数", "请输入判断文字出现的次数", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String s) {
                                                detailBean.setRepeat(MathUtils.parseInt(s));
                                                choseIfAndElseAction(detailBean, actionBean, "文字：" + detailBean.getText() + "(区域)");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // The plain and OCR variants share the rectangle and text steps.
            case "if_action_text_rect_ocr"://区域内查找文字是否存在(OCR)
            case "if_action_text_rect"://区域内查找文字是否存在
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请选择文字所在区域;\n\n2.输入要判断的文字;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("请选择文字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        choseIfAndElseAction(detailBean, actionBean, "文字：" + detailBean.getText() + "(区域)");
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Wait for text: the typed text and a wait in seconds, then the branch choosers.
            case "if_action_wait_text"://等待文字出现
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        int time = MathUtils.parseInt(s);
                                                        detailBean.setDruation(time);
                                                        choseIfAndElseAction(detailBean, actionBean, "");
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });

                break;
            // Wait: first the action to run, through a nested ChoseActionThreeUtil chooser, then
            // the condition from ChoseActionIFUtil. Both go into the detail, and the action saves
            // directly.
            case "if_action_wait"://等待条件满足
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.选择wait等待的条件;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeans) {
                                detailBean.setDoActonBean(actionBeans);
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择等待执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifBean) {
                                        detailBean.setIfBean(ifBean);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            //变量
            case "vib_use_int_time":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个您要执行的动作;\n\n2.选择一个数字变量作为执行次数;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeans) {
                                detailBean.setDoActonBean(actionBeans);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // findAllVariable scans the automation's current actions
                                        // at this moment, so variables added meanwhile are
                                        // included.
                                        List<VariabelBean> beanList = findAllVariable();
                                        EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), beanList, "vib_use_int_time", new EditDialogUtil.OnVariableListener() {
                                            @Override
                                            public void result(VariabelBean variabelBean) {
                                                // null covers both no choice and no matching
                                                // variable; nothing is saved.
                                                if (variabelBean == null) {
                                                    ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                                                } else {
                                                    detailBean.setVariableName(variabelBean.getVariableName());//要判断的变量名称
                                                    detailBean.setBingVariableActionID(variabelBean.getActionID());//绑定变量所属的动作ID
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Input and click by variable: the list is built at tap time. An empty list shows a
            // notice dialog whose confirm does nothing.
            case "vib_use_text_input":
            case "vib_use_text_click":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                //------找到所有变量
                List<VariabelBean> beanList = findAllVariable();
                if (beanList.size() == 0) {
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "请至少设置一个变量再操作！", 0, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean isSure) {
                        }
                    });
                } else {
                    // Passes this action's type string along with the variable list.
                    EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), beanList, bean.getActionType(), new EditDialogUtil.OnVariableListener() {
                        @Override
                        public void result(VariabelBean variabelBean) {
                            if (variabelBean == null) {
                                ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                            } else {
                                detailBean.setVariableName(variabelBean.getVariableName());
                                detailBean.setBingVariableActionID(variabelBean.getActionID());
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        }
                    });
                }
                break;

            case "vib_use_img_click":
            case "vib_use_xy_click":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                //------找到所有变量
                List<VariabelBean> beanList2 = findAllVariable();
                if (beanList2.size() == 0) {
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "请至少设置一个变量再操作！", 0, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean isSure) {
                        }
                    });
                } else {
                    EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), beanList2, bean.getActionType(), new EditDialogUtil.OnVariableListener() {
                        @Override
                        public void result(VariabelBean variabelBean) {
                            if (variabelBean == null) {
                                ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                            } else {
                                detailBean.setVariableName(variabelBean.getVariableName());
                                detailBean.setBingVariableActionID(variabelBean.getActionID());
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        }
                    });
                }
                break;

            // Variable setters store variableType and variableName in the detail. findAllVariable
            // later recognises exactly these type strings, so this action becomes a variable
            // source once it is in the automation.
            case "vib_set_text_int":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入变量名称;\n\n2.请选择一个区域;\n\n3.该区域内的数字将作为临时变量;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setVariableName(s);
                                        ToastUtil.info("请选择一个区域！");
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean isResult, Rect rect) {
                                                detailBean.setRect(rect);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });

                break;
            // Image variable: a name, then a rectangle.
            case "vib_set_img"://设置图片变量
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入变量名称;\n\n2.请选择一个区域;\n\n3.该区域内的图片将作为临时变量;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setVariableName(s);
                                        ToastUtil.info("请选择一个区域！");
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean isResult, Rect rect) {
                                                detailBean.setRect(rect);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });

                break;
            // Image-position variable: a name, then an image cut whose path is stored.
            case "vib_set_img_xy"://设置图片坐标变量
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入变量名称;\n\n2.先选择要目标图片;\n\n3.目标图片所在坐标将作为临时变量;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setVariableName(s);
                                        ToastUtil.info("请选择目标图片！");
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean isResult, String path) {
                                                //保存
                                                detailBean.setImgPath(path);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Text-position variable: a name, then the target text, with no rectangle.
            case "vib_set_text_xy"://设置文字坐标变量
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入变量名称;\n\n2.请输入目标文字;\n\n3.该文字出现的坐标将作为临时变量;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setVariableName(s);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "目标文字", "请输入目标文字", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        detailBean.setText(s);
                                                        //保存
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Two string-variable types share the name and rectangle steps.
            case "vib_set_text_str_android":
            case "vib_set_text_str":
                mDialog.dismiss();
                detailBean.setVariableType(bean.getActionType());
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入变量名称;\n\n2.请选择一个区域;\n\n3.该区域内的字符串将作为临时变量;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setVariableName(s);
                                        ToastUtil.info("请选择一个区域！");
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean isResult, Rect rect) {
                                                detailBean.setRect(rect);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;


            //流程
            case "if_action_for":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入要for循环的次数;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        //先选择执行动作
                        ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeans) {
                                detailBean.setDoActonBean(actionBeans);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        int num = MathUtils.parseInt(s);
                                        detailBean.setRepeat(num);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Image variable condition: a variable, a count, a similarity, then the branch
            // choosers. An empty variable list only shows a notice.
            case "vib_use_img_if":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                //------找到所有变量
                List<VariabelBean> beanList3 = findAllVariable();
                if (beanList3.size() == 0) {
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "请至少设置一个变量再操作！", 0, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean isSure) {
                        }
                    });
                } else {
                    //1.让用户选择一个图片的变量;2.让用户输入要查找的次数; 3.输入相似度;4.选择如果找到图片要执行的动作;5.选择如果没找到图片要执行的动作;
                    EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), beanList3, bean.getActionType(), new EditDialogUtil.OnVariableListener() {
                        @Override
                        public void result(VariabelBean variabelBean) {
                            if (variabelBean == null) {
                                ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                            } else {
                                if (actionBean.getActionType().equals("vib_use_img_if")) {
                                    detailBean.setVariableName(variabelBean.getVariableName());           //要判断的变量名称
                                    detailBean.setBingVariableActionID(variabelBean.getActionID());     //绑定变量所属的动作ID
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "您还需设置以下四步：\n\n1.输入要检测的次数;\n\n2.设置图片相似度;\n\n3.满足后执行的动作;\n\n4.不满足后执行的动作", 0, new EditDialogUtil.setOnSureListener() {
                                                @Override
                                                public void sureClick(boolean isSure) {
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The count is stored in repeat.
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 8194, "1.输入要检测的次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                                @Override
                                                                public void edit(String num) {
                                                                    detailBean.setRepeat(MathUtils.parseInt(num));
                                                                    mHandler.post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 8194, "2.设置图片相似度", "请输入相似度（0-100）", "", new EditDialogUtil.EditMethod() {
                                                                                @Override
                                                                                public void edit(String s) {
                                                                                    // The similarity is stored as typed; the prompt asks
                                                                                    // for a value from 0 to 100.
                                                                                    int likeNum = MathUtils.parseInt(s);
                                                                                    detailBean.setPicLike(likeNum);
                                                                                    choseIfAndElseAction(detailBean, actionBean, "操作图片变量(条件)：" + detailBean.getText());
                                                                                }
                                                                            });
                                                                        }
                                                                    });

                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    detailBean.setVariableName(variabelBean.getVariableName());           //要判断的变量名称
                                    detailBean.setBingVariableActionID(variabelBean.getActionID());     //绑定变量所属的动作ID
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                }
                            }
                        }
                    });
                }
                break;
            // Goto by action: gotoAction over the automation's current list returns the chosen
            // ActionBean, which is stored whole. null means nothing was chosen.
            case "if_action_plus_goto":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要跳转到的动作;\n\n2.如果跳转动作序号不存在,则直接跳过该动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), true, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int actionNum, ActionBean actionBeans) {
                                        if (actionBeans == null) {
                                            ToastUtil.warning("您没选择任何动作！");
                                        } else {
                                            detailBean.setGotoAction(actionBeans);//跳转到的动作
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Goto by index: the same dialog with false returns a number. -1 means nothing was
            // chosen; any other value is stored as gotoNum.
            case "if_action_goto":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要跳转到的动作;\n\n2.往后面跳转则直接输入动作序号;\n\n3.如果跳转动作序号不存在,则直接跳过该动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int actionNum, ActionBean actionBeans) {
                                        if (actionNum == -1) {
                                            ToastUtil.warning("您没选择任何动作！");
                                        } else {
                                            detailBean.setGotoNum(actionNum);//跳转到的动作序号
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            //系统设置等直接保存的动作
            case "setting_gps_close":
            // These types save as soon as the row is tapped. None of them calls setDetail, so
            // their stored action carries no detail from this method.
            case "sys_shortcut":
            case "setting_app_as":
            case "setting_blue_off":
            case "judge_break":
            case "setting_fly_close":
            case "setting_led_on":
            case "setting_wifi_on":
            case "list_input_text_library_two_next":
            case "setting_system":
            case "setting_app_devlop":
            case "setting_queit":
            case "key_screen_on":
            case "key_empty_action":
            case "setting_standard":
            case "setting_app":
            case "setting_set_wifi":
            case "setting_nfc_open":
            case "view_find_id_change":
            case "setting_app_fly":
            case "key_recent":
            case "key_back":
            case "key_home":
            case "setting_save":
            case "setting_set_screen_off":
            case "setting_fly_open":
            case "setting_nfc_close":
            case "key_phone_light_shake":
            case "list_input_text_library_9999":
            case "setting_notic_close":
            case "setting_notic_open":
            case "setting_blue_on":
            case "setting_led_off":
            case "list_input_text_library_two":
            case "key_resume_now_auto":
            case "key_long_power":
            case "key_pause_now_auto":
            case "setting_wifi_off":
            case "setting_gprs_close":
            case "setting_gps_open":
            case "setting_vibrate":
            case "setting_gprs_open":
            case "sys_lock":
            case "key_stop_now_auto":
            case "copy_screen_text":
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // Both copy types need only a rectangle.
            case "copy_to_vibrary":
            case "copy_rect_text":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isResult, Rect rect) {
                        detailBean.setRect(rect);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Number compare: a rectangle, then a sign code and a value from choseBigger. The raw
            // sign code is stored; the symbol is only used for the message.
            case "if_action_big"://判断数字大小
            case "if_big_normal":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请选择要判断的数字所在区域;\n\n2.确认要判断的大小条件;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("请选择要判断的数字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().choseBigger(MyApp.getContext(), "确认要判断的表达式", new EditDialogUtil.OnBiggerListener() {
                                    @Override
                                    public void result(String signType, int value) {
                                        detailBean.setSign(signType);
                                        detailBean.setValue(value);
                                        String sign;
                                        // Example: SIGN_BIG_AND_EQUAL with 5 gives the message
                                        // 条件：目标数字>=5. An unknown code gives an empty symbol.
                                        switch (signType) {
                                            case "SIGN_NOT_EQUAL":
                                                sign = "!=";
                                                break;
                                            case "SIGN_SMAL_AND_EQUAL":
                                                sign = "<=";
                                                break;
                                            case "SIGN_EQUAL":
                                                sign = "=";
                                                break;
                                            case "SIGN_SAMLL":
                                                sign = "<";
                                                break;
                                            case "SIGN_BIG_AND_EQUAL":
                                                sign = ">=";
                                                break;
                                            case "SIGN_BIG":
                                                sign = ">";
                                                break;
                                            default:
                                                sign = "";
                                                break;
                                        }
                                        choseIfAndElseAction(detailBean, actionBean, "条件：目标数字" + sign + value);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Image exists: one cut, whose path is stored and quoted in the message.
            case "if_action_pic"://判断图片是否存在
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请选择要判断的图片;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("请选择目标图片！");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isResult, String path) {
                                detailBean.setImgPath(path);
                                choseIfAndElseAction(detailBean, actionBean, "图片：" + path);
                            }
                        });
                    }
                });
                break;
            // Length condition: a rectangle, then min and max; for example 2 and 8 give the
            // message 长度:2～8.
            case "if_action_str_length"://判断字符串长度
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择字符串所区域;\n\n2.确认字符串的长度范围;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "字符串长度范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        detailBean.setMinNum(min);
                                        detailBean.setMaxNum(max);
                                        choseIfAndElseAction(detailBean, actionBean, "长度:" + min + "～" + max);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // A typed ID as the condition, then the branch choosers.
            case "view_find_id_hand"://手动输入控件ID判断
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要判断的控件ID;\n\n2.选择成功后要执行的动作;\n\n3.选择失败后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        choseIfAndElseAction(detailBean, actionBean, "");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Remote run: a set of device IDs, then an automation ID, both stored.
            case "key_remote_run"://远程执行
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要控制的设备ID;\n\n2.选择要控制执行的动作;\n\n3.保存即可;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(), null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> devSet) {
                                        detailBean.setRemoteDevList(devSet);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean isResult, String autoID) {
                                                        detailBean.setRemoteAutoID(autoID);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Path swipe: like the two-point swipe but with no upper limit; at least two points
            // are needed.
            case "key_path_list"://路径滑动
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到点B，然后长按;\n\n4.拖动该图标到点C，然后长按;\n\n5.……（重复）", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() >= 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        } else {
                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Wait for image: a cut, then a wait in seconds, then the branch choosers.
            case "if_action_wait_img"://等待图片出现
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.截取要等待出现的图片;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isResult, String path) {
                                detailBean.setImgPath(path);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String s) {
                                                int time = MathUtils.parseInt(s);
                                                detailBean.setDruation(time);
                                                choseIfAndElseAction(detailBean, actionBean, "");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Same as the seconds-based text wait, but the duration is in milliseconds, as the
            // prompt says. Both store it in the same duration field.
            case "if_action_wait_tms"://等待文字出现（毫秒）
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(毫秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        int time = MathUtils.parseInt(s);
                                                        detailBean.setDruation(time);
                                                        choseIfAndElseAction(detailBean, actionBean, "");
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Multi-action loop: a list of actions from showForPlusList, then a count.
            case "if_action_for_plus"://多动作for循环
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……;\n4.输入要for循环的次数;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> actionBeanList) {
                                        detailBean.setActionBeanList(actionBeanList);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        detailBean.setRepeat(MathUtils.parseInt(s));
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // A rectangle, then the text, saved directly.
            case "key_clickrandom"://区域内点击文字
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择屏幕范围;\n\n2.输入文字;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String s) {
                                                detailBean.setText(s);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Remote stop: only the device set is needed.
            case "key_remote_stop"://远程停止
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要控制的设备ID;\n\n2.保存即可;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(), null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> devSet) {
                                        detailBean.setRemoteDevList(devSet);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Point colour: one long press picks x and y. The action float is hidden for a
            // full-screen capture and shown again in its callback. The colour at that point is
            // read from the bitmap and confirmed through choseColor in xy mode.
            case "if_action_color"://判断坐标颜色
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动以下蓝色图标到要取颜色的地方;\n\n2.长按瞄准图标选择颜色和位置;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                MyApp.mOnActionViewLongClickListener = null;
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isCut, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        // A failed capture ends the chain silently. The long-press
                                        // listener was already cleared, so the user has to start
                                        // over.
                                        if (isCut) {
                                            String colorByXY = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "xy", "请确认位置和颜色", x, y, null, colorByXY, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor color) {
                                                    detailBean.setIfBeanColor(color);
                                                    choseIfAndElseAction(detailBean, actionBean, "颜色:" + color.getName());
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Multi-condition: two nested posts open the logic list. An empty list warns;
            // otherwise the conditions are stored and the branch choosers follow.
            case "if_action_logic"://多条件判断
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择第一个条件;\n\n2.选择第二个条件;\n\n3.选择第n个条件;\n\n4.选择每个条件的逻辑符号;\n\n5.选择同时满足后执行的动作;\n\n6.选择任一不满足后执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicList(MyApp.getContext(), null, new EditDialogUtil.OnLogicListener() {
                                            @Override
                                            public void result(List<IfBean> ifBeanList) {
                                                if (ifBeanList.size() == 0) {
                                                    ToastUtil.warning("您还没选择条件");
                                                } else {
                                                    detailBean.setLogicBeanList(ifBeanList);
                                                    choseIfAndElseAction(detailBean, actionBean, "多条件判断:" + ifBeanList.size() + "个");
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // While loop: an action, then a condition, saved directly like the wait case.
            case "if_action_while"://while循环
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.选择while循环的满足条件;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeans) {
                                detailBean.setDoActonBean(actionBeans);
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择满足执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifBean) {
                                        detailBean.setIfBean(ifBean);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // A rectangle, then the text; two type strings share this flow.
            case "key_click_text_rect"://区域内点击文字
            case "key_click_text_ocr_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isResult, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                detailBean.setText(s);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            case "key_long_click_text"://长按文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Custom long press in seconds at the float position; values above 59 only warn.
            case "key_long_click_user"://自定义长按时间（秒）
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        int time = MathUtils.parseInt(s);
                        if (time > 59) {
                            ToastUtil.warning("最大59秒！");
                        } else {
                            detailBean.setDruation(time);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                });
                break;
            // Starts-with condition: a rectangle and a prefix, then the branch choosers.
            case "if_action_str_start"://判断字符串开头
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择字符串所在范围;\n\n2.输入字符串开头的字符;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "开头字符串", "请输入开头字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        choseIfAndElseAction(detailBean, actionBean, "条件：字符串以(" + s + ")开头");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case "key_long_click_text_rect"://区域内长按文字
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isResult, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                detailBean.setText(s);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // Action list without a count, saved directly.
            case "do_action_list"://执行动作列表
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> actionBeanList) {
                                        detailBean.setActionBeanList(actionBeanList);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // The remote bean is serialized to JSON and stored as text, so the saved detail holds
            // a JSON string inside JSON.
            case "key_phone_remote"://遥控
                mDialog.dismiss();
                EditDialogUtil.getInstance().controlGetSave(MyApp.getContext(), new EditDialogUtil.RemoteSaveEditMethod() {
                    @Override
                    public void edit(RmoteBeanSend rmoteBeanSend) {
                        detailBean.setText(new Gson().toJson(rmoteBeanSend));
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Text condition without a rectangle.
            case "if_action_text"://查找文字是否存在
            case "if_action_text_ocr"://查找文字是否存在(OCR)
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入要判断的目标文字;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                detailBean.setText(s);
                                choseIfAndElseAction(detailBean, actionBean, "文字：" + detailBean.getText());
                            }
                        });
                    }
                });
                break;
            // Time window: start and end strings from choseTimer.
            case "if_action_time"://判断时间范围
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择判断的时间范围;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        EditDialogUtil.getInstance().choseTimer(MyApp.getContext(), "选择判断的时间范围", new EditDialogUtil.OnTimerListener() {
                            @Override
                            public void result(String startTime, String endTime) {
                                detailBean.setStartTime(startTime);
                                detailBean.setEndTime(endTime);
                                choseIfAndElseAction(detailBean, actionBean, "条件：" + startTime + "～" + endTime);
                            }
                        });
                    }
                });
                break;
            // Three friend-message types share one name prompt.
            case "g_wx_video":
            case "g_wx_voice":
            case "g_wx_msg":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "好友名称", "请输入好友名称名称", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Repeat in a rectangle: the rectangle, then a posted image cut, then a count where -1
            // means no end.
            case "key_shortcut_repeat_rect"://区域内重复点击图片
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.先拖动选择目标区域;\n\n2.然后拖动选择目标图片;\n\n3.最后输入点击次数！", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("请拖动选择目标所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                if (mHandler == null) {
                                    mHandler = new Handler();
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean isCut, String path) {
                                                detailBean.setImgPath(path);
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        detailBean.setRepeat(MathUtils.parseInt(s));
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Long press on an image: a cut, then a hold time of at most 59.
            case "long_click_img"://长按图片
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isResult, String path) {
                        detailBean.setImgPath(path);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59秒）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                int time = MathUtils.parseInt(s);
                                if (time > 59) {
                                    ToastUtil.warning("最大59秒！");
                                } else {
                                    detailBean.setDruation(time);
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                }
                            }
                        });
                    }
                });
                break;
            // Simultaneous click: two or more points, as in the long-press variant, then a count
            // stored as repeat.
            case "key_click_points"://同时点击
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时点击的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() >= 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String s) {
                                                    detailBean.setRepeat(MathUtils.parseInt(s));
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Parallel conditions: each condition comes with its own action, so only the else
            // branch is asked, through choseElseAction.
            case "if_action_same_time"://同时判断多个条件
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择第一个条件+满足后执行的动作;\n\n2.选择第二个条件+满足后执行的动作;\n\n3.选择第n个条件+满足后执行的动作;\n\n6.选择都不满足后执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicListSame(MyApp.getContext(), null, null, new EditDialogUtil.OnLogicListenerSame() {
                                            @Override
                                            public void result(List<IfBean> ifBeanList, List<ActionBean> actionBeanList) {
                                                if (ifBeanList.size() == 0) {
                                                    ToastUtil.warning("您还没选择条件");
                                                } else {
                                                    detailBean.setLogicBeanList(ifBeanList);
                                                    detailBean.setActionBeanList(actionBeanList);
                                                    choseElseAction(detailBean, actionBean, "同时判断多个条件:" + ifBeanList.size() + "个");
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Contains condition: a rectangle and the contained string, then the branch choosers.
            case "if_action_str_contain"://判断字符串包含
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择字符串所在范围;\n\n2.输入被包含的字符串;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "包含的字符串", "请输入包含的字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        choseIfAndElseAction(detailBean, actionBean, "条件：字符串包含(" + s + ")");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Two image-click types need only the cut.
            case "key_shortcut_all"://点击图片
            case "key_shortcut":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isResult, String path) {
                        detailBean.setImgPath(path);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // The unlock code typed by the user is stored as text.
            case "g_unlock"://解锁
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "解锁密码", "请输入6位解锁密码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Same as the point-colour case, but in full mode.
            case "if_action_color_screen"://判断全屏颜色
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动以下蓝色图标到要取颜色的地方;\n\n2.长按瞄准图标选择目标颜色;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                MyApp.mOnActionViewLongClickListener = null;
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isCut, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        if (isCut) {
                                            String colorByXY = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "full", "请确认位置和颜色", x, y, null, colorByXY, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor color) {
                                                    detailBean.setIfBeanColor(color);
                                                    choseIfAndElseAction(detailBean, actionBean, "颜色:" + color.getName());
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Brightness: values up to 100 are stored in value; anything larger warns and saves
            // nothing.
            case "setting_set_screen"://屏幕亮度
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "屏幕亮度", "请输入屏幕亮度（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        int value = MathUtils.parseInt(s);
                        if (value <= 100) {
                            detailBean.setValue(value);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("不能超过100！");
                        }
                    }
                });
                break;
            // Volume uses the same upper limit of 100.
            case "setting_set_volume"://音量大小
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "音量大小", "请输入音量大小（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        int value = MathUtils.parseInt(s);
                        if (value <= 100) {
                            detailBean.setValue(value);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("不能超过100！");
                        }
                    }
                });
                break;
            // Image pick stores the path and a fixed repeat of 60.
            case "key_img_pick"://选取图片
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isResult, String path) {
                        detailBean.setImgPath(path);
                        detailBean.setRepeat(60);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Breakable loop: an action, a count, then the break condition, stored apart from
            // ifBean.
            case "if_action_for_break"://可中断的for循环
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入要for循环的次数;\n\n3.选择中断的条件;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeans) {
                                detailBean.setDoActonBean(actionBeans);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setRepeat(MathUtils.parseInt(s));
                                        ChoseActionIFUtil.getInstance().showChoseDialog("选择中断的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                            @Override
                                            public void result(IfBean ifBean) {
                                                detailBean.setBreakIfBean(ifBean);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Millisecond long press: the limit is 59000 instead of 59.
            case "key_long_click_user_ms"://自定义长按时间（毫秒）
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59000毫秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        int time = MathUtils.parseInt(s);
                        if (time > 59000) {
                            ToastUtil.warning("最大59000毫秒！");
                        } else {
                            detailBean.setDruation(time);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                });
                break;
            // Random loop: an action, then the min and max count.
            case "if_action_for_random"://随机次数循环
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入随机执行次数范围;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeans) {
                                detailBean.setDoActonBean(actionBeans);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机执行次数范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        detailBean.setMinNum(min);
                                        detailBean.setMaxNum(max);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Multi-colour: the rectangle is passed into choseColorList rather than stored
            // directly, and the returned colour bean is stored.
            case "if_action_color_more"://区域内多颜色判断
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择判断的目标区域;\n\n2.拖动以下蓝色图标到要取颜色的地方;\n\n3.长按瞄准图标选择目标颜色;\n\n4.选择条件满足后要执行的动作;\n\n5.选择条件不满足后要执行的动作;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                EditDialogUtil.getInstance().choseColorList(MyApp.getContext(), rect, null, new EditDialogUtil.OnColorListener() {
                                    @Override
                                    public void result(IfBeanColor color) {
                                        detailBean.setIfBeanColor(color);
                                        choseIfAndElseAction(detailBean, actionBean, "颜色:" + color.getName());
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Colour in a rectangle: the rectangle, then a long press and capture as in the point
            // case, confirmed in rect mode with the rectangle.
            case "if_action_color_rect"://区域内颜色判断
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择判断的目标区域;\n\n2.拖动以下蓝色图标到要取颜色的地方;\n\n3.长按瞄准图标选择目标颜色;\n\n4.选择条件满足后要执行的动作;\n\n5.选择条件不满足后要执行的动作;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                ToastUtil.info("拖动瞄准图标，然后长按！");
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        MyApp.mOnActionViewLongClickListener = null;
                                        FloatManager.hide(InitFloatBean.FloatType.action);
                                        YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                            @Override
                                            public void result(boolean isCut, Bitmap bitmap) {
                                                FloatManager.show(InitFloatBean.FloatType.action);
                                                if (isCut) {
                                                    String colorByXY = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                                    EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "rect", "请确认位置和颜色", x, y, rect, colorByXY, new EditDialogUtil.OnColorListener() {
                                                        @Override
                                                        public void result(IfBeanColor color) {
                                                            detailBean.setIfBeanColor(color);
                                                            choseIfAndElseAction(detailBean, actionBean, "颜色:" + color.getName());
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                };
                            }
                        });
                    }
                });
                break;
            // Millisecond version of the text-view wait.
            case "view_find_id_text_wms"://等待文字控件出现（毫秒）
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(毫秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String message) {
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    String id = "等待文字为:" + viewBean.getTextValue() + "的控件出现";
                                    viewBean.setNote(id);
                                    detailBean.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String s) {
                                                    int time = MathUtils.parseInt(s);
                                                    detailBean.setDruation(time);
                                                    choseIfAndElseAction(detailBean, actionBean, "");
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.info("" + message);
                                }
                            }
                        });
                    }
                });
                break;
            // Screen-change time: a rectangle, then min and max, then the branch choosers.
            case "judge_screen_time"://判断区域内画面变化时间
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择屏幕范围;\n\n2.选择检测时间范围;\n\n3.选择满足后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "时间范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                detailBean.setMinNum(min);
                                                detailBean.setMaxNum(max);
                                                choseIfAndElseAction(detailBean, actionBean, "");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Ends-with condition: a rectangle and the suffix, then the branch choosers.
            case "if_action_str_end"://判断字符串结尾
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.拖动选择字符串所在范围;\n\n2.输入字符串结尾的字符;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "结尾字符串", "请输入结尾字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setText(s);
                                        choseIfAndElseAction(detailBean, actionBean, "条件：字符串以(" + s + ")结尾");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Long press on the Nth text: the text, the index stored as repeat, then a hold time
            // of up to 59000 ms.
            case "key_press_text_num"://长按第几个文字
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String s) {
                                        detailBean.setRepeat(MathUtils.parseInt(s));
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59000毫秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String s) {
                                                        int time = MathUtils.parseInt(s);
                                                        if (time > 59000) {
                                                            ToastUtil.warning("最大59000毫秒！");
                                                        } else {
                                                            detailBean.setDruation(time);
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            addActionMethod(actionBean);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Image in a rectangle: the rectangle, then a posted cut, then the branch choosers.
            case "if_action_pic_rect"://区域内判断图片
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请选择要判断的区域;\n\n2.请选择要判断的图片;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("请选择要图片所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isResult, Rect rect) {
                                detailBean.setRect(rect);
                                ToastUtil.info("请选择目标图片！");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean isCut, String path) {
                                                detailBean.setImgPath(path);
                                                choseIfAndElseAction(detailBean, actionBean, "图片：" + path + "(区域)");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Random click in a rectangle: the float position, the rectangle and a count.
            case "key_rect_click"://区域内随机点击
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                detailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isResult, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                detailBean.setRepeat(MathUtils.parseInt(s));
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // Random part of an automation: pick an automation, count its stored actions, then
            // choose how many of them to run.
            case "if_action_random"://随机执行自动化的部分动作
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个自动化;\n\n2.选择随机执行的动作范围;\n\n3.保存即可;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isResult, String autoID) {
                                        detailBean.setAutoID(autoID);
                                        int size = ActionBeanSqlUtil.getInstance().searchByID(autoID).size();
                                        // The bounds passed are 1 and size + 1: an automation with
                                        // 8 stored actions gives 1 and 9.
                                        EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(), 1, size + 1, "执行的动作数量范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                detailBean.setMinNum(min);
                                                detailBean.setMaxNum(max);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Room number typed as text.
            case "dy_room"://房间号
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入房间号", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String s) {
                        detailBean.setText(s);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // An image cut, then a count.
            case "key_shortcut_repeat"://重复点击图片
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isResult, String path) {
                        detailBean.setImgPath(path);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String s) {
                                detailBean.setRepeat(MathUtils.parseInt(s));
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    //查询所有可当做变量的操作
    private List<VariabelBean> findAllVariable() {
        // Collects every variable defined by an action in AutoUtils.mActionBeanList; the result
        // follows that list's order.
        List<VariabelBean> list = new ArrayList<>();
        for (ActionBean actionBean : AutoUtils.mActionBeanList) {
            String detail = actionBean.getDetail();
            // Gson returns null for a null or empty detail, and the next check skips it.
            DetailBean detailBean = new Gson().fromJson(detail, DetailBean.class);
            if (detailBean == null) {
                continue;
            }
            String variableName = detailBean.getVariableName();
            String variableType = detailBean.getVariableType();
            // Both name and type must be set; an action with a name but no type is not a variable.
            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variableType)) {
                continue;
            }
            // Only the six setter types count. Example: an action whose detail has variableType
            // vib_set_img and variableName a yields a VariabelBean with a, vib_set_img and that
            // action's ID.
            switch (variableType) {
                case "vib_set_img":
                case "vib_set_img_xy":
                case "vib_set_text_xy":
                case "vib_set_text_str_android":
                case "vib_set_text_int":
                case "vib_set_text_str":
                    list.add(new VariabelBean(variableName, detailBean.getVariableType(), actionBean.getActionID()));
                    break;
            }
        }
        return list;
    }

    private int getDelayTime(int delayTime) {
        // Scales the delay by 1000 when FloatUtil.getAutoMs is true, so 1 becomes 1000; otherwise
        // the value is returned unchanged.
        return FloatUtil.getAutoMs(MyApp.getContext()) ? delayTime * 1000 : delayTime;
    }

    //选择条件不满足之后执行的动作
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String message) {
        // Opens one nested chooser for the action to run when no condition holds, stores it as the
        // else action, then saves.
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件都不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ActionBean) {
                // A failure while storing or serializing is printed and swallowed, so nothing is
                // delivered and the caller's listener stays set.
                try {
                    detailBean.setElseActionBean(ActionBean);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //依次选择条件满足和不满足之后执行的动作
    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String message) {
        // Two nested choosers in strict order: the first result becomes the if action and the
        // second the else action. The action saves only after the second choice, so leaving either
        // chooser without choosing saves nothing.
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ActionBean) {
                detailBean.setIFActionBean(ActionBean);
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posted, so the second chooser opens after the first chooser's callback has
                // returned.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean ActionBean) {
                                try {
                                    detailBean.setElseActionBean(ActionBean);
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    //是否正在等选择结果（列表弹窗据此用下一层选择动作）
    public boolean isChosing() {
        return mOnChoseActionListener != null;
    }

    private void addActionMethod(ActionBean actionBean) {
        // Closes the chooser first, then delivers once. The listener is cleared after the call, so
        // any later save delivers nothing.
        mDialog.dismiss();
        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            mOnChoseActionListener = null;
        }
    }

    /**
     * List adapter for the chooser rows. It reads mSearchName for highlighting and starts
     * clickAction when a row is tapped.
     */
    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        /**
         * Keeps the list reference it is given; later changes to that list show after
         * notifyDataSetChanged or a rebind.
         */
        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders; rows are read through list.get in
            // getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused.
            View inflate = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView id_icon = (ImageView) inflate.findViewById(R.id.id_icon);
            ImageView id_img = (ImageView) inflate.findViewById(R.id.id_img);
            TextView id_name = (TextView) inflate.findViewById(R.id.id_name);
            TextView id_detail = (TextView) inflate.findViewById(R.id.id_detail);
            ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // App rows carry a drawable and show it. Action and automation rows carry a resource,
            // which is loaded through Glide.
            if (appIcon == null) {
                id_icon.setVisibility(View.GONE);
                id_img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(id_img);
            } else {
                id_icon.setVisibility(View.VISIBLE);
                id_img.setVisibility(View.GONE);
                id_icon.setImageDrawable(appIcon);
            }
            // With a query, each occurrence in the name is wrapped in a red font tag and rendered
            // with Html.fromHtml. Example: the name 打开设置 with the query 设置 becomes 打开<font
            // color='#FF0000'>设置</font>.
            if (TextUtils.isEmpty(mSearchName)) {
                id_name.setText(itemActionBean.getActionName());
            } else {
                id_name.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            // The subtitle is hidden when empty. App rows show the package name, automation rows
            // the automation ID, and action rows the enum detail.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                id_detail.setVisibility(View.GONE);
            } else {
                id_detail.setVisibility(View.VISIBLE);
                id_detail.setText(itemActionBean.getActionDetail());
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a VIP row, when DataUtil does not mark the user as VIP, the chooser
                    // closes and the VIP check is shown instead of starting a chain; the listener
                    // stays set.
                    if (itemActionBean.isVip() && !DataUtil.getVip(MyApp.getContext())) {
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                    } else {
                        clickAction(itemActionBean);
                    }
                }
            });
            return inflate;
        }

        /**
         * Swaps the shown list and the highlight query together, then redraws. setFind's watcher
         * is the caller.
         */
        public void setData(List<ItemActionBean> list, String searchName) {
            this.list = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }
}
