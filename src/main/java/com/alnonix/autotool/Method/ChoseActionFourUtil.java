/*
 * Shows a bottom dialog of automation actions sorted into radio tabs, and turns the row the user
 * taps into a configured ActionBean for a one-shot OnChoseActionListener. choseSecondActon opens
 * the dialog and binds each tab to showListView, which refills the shared row list from one
 * builder and binds ActionAdapter; the app tab loads on a worker thread and returns through
 * mHandler. A tapped row passes the VIP check and reaches clickAction, which runs the dialog chain
 * for its type, serializes the answers as a DetailBean into the action's detail and finishes in
 * addActionMethod. Branch and loop types reopen this same chooser for sub-actions, so the listener
 * field is saved before and restored after each nested pick.
 */
package com.alnonix.autotool.Method;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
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
import android.text.InputType;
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
 * 显示操作类型 四级菜单
 */
public class ChoseActionFourUtil {
    /**
     * The one instance, created when the class loads. The private constructor keeps callers on
     * getInstance, so every dialog, list, handler and listener field below is shared by all
     * chooser flows, and a flow started while another is pending replaces the earlier one's dialog
     * and listener.
     */
    private static final ChoseActionFourUtil ourInstance = new ChoseActionFourUtil();
    /**
     * Receives the finished ActionBean. choseSecondActon overwrites it, addActionMethod clears it
     * after one delivery, and flows that open a nested chooser keep a copy and put it back before
     * delivering, so at each moment it points at whoever waits for the current pick.
     */
    private OnChoseActionListener mOnChoseActionListener;
    /**
     * Reset to an empty list each time the app tab opens. The worker thread later swaps in its
     * finished list before signalling the handler, which copies each app into a row.
     */
    private List<AppBean> mAppList;//所有的app数据
    private LinearLayout searchLayout;
    /**
     * Current search text. The TextWatcher from setFind writes it and ActionAdapter.setData
     * overwrites it, with null meaning no filter. getView reads it to highlight matches, so it has
     * to be cleared whenever the full list comes back.
     */
    private String mSearchName;
    /**
     * Tab the dialog shows, CLICK until the user picks another. It survives across
     * choseSecondActon calls, so the chooser reopens on the last tab used, and the app handler
     * compares against it to drop a load that arrives after the user left the APP tab.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;//当前的选择的数组

    public static ChoseActionFourUtil getInstance() {
        return ourInstance;
    }

    private ChoseActionFourUtil() {
    }

    /**
     * Rows of the current tab. showListView replaces it with a new list on every tab change, the
     * app handler clears and refills it, and the search watcher reads it as the unfiltered source
     * for each filter pass.
     */
    private List<ItemActionBean> mItemActionBeanList;//当前列表
    /**
     * Adapter bound to the list view. The search watcher pushes filtered lists into it; it is null
     * only until the first showListView, which is why the watcher checks it before use.
     */
    private ActionAdapter mActionAdapter;
    private Intent mIntent;
    /**
     * Chooser dialog currently or last shown. Most clickAction branches, the row click handler and
     * addActionMethod all call dismiss on it, so choseSecondActon has to have set it before any
     * row can be tapped.
     */
    private Dialog mDialog;

    //view等相关操作参数
    private NoteInfoViewSDK.NowActioType mNowActioType;//当前操作的类型
    /**
     * Point read from the floating view named actionView when a position-based action is built.
     * clickAction assigns it and copies the same point into the DetailBean in one expression.
     */
    private PointBean mPointBean;//存放临时的点击，滚动坐标数据
    /**
     * Kind of on-screen view to offer for picking, set by the view branches just before
     * NoteInfoViewSDK.chose. The asynchronous picker callbacks read the companion type field again
     * later, so both hold whatever the most recent view branch stored.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;//查找view，查找类型
    /**
     * Points gathered one long press at a time for multi-point, path and drag actions. clickAction
     * gives it a new list for every pick and the point branches clear it once more before
     * collecting.
     */
    private List<PointBean> mPointBeanList;//长按坐标连接
    /**
     * Entries for the text-library actions. The branches clear it and hand it to showTextList as
     * the starting content, so each library flow begins empty.
     */
    private List<String> mStringList;//输入文本连接
    /**
     * Handler bound to the looper of the thread that creates it, used to defer the next dialog of
     * a chain until the current callback has returned. appActionList replaces it with its own
     * subclass; posted Runnables bypass handleMessage, so that subclass still runs every post made
     * by clickAction.
     */
    private Handler mHandler;

    /**
     * 显示列表
     */

    public void choseSecondActon(String title, OnChoseActionListener onChoseActionListener) {
        // Stores the caller before anything else. Because this assignment overwrites the field, a
        // flow that reopens the chooser for a sub-action must keep its own caller in a local first
        // and put it back before delivering the outer action.
        mOnChoseActionListener = onChoseActionListener;
        // Any dialog still showing is dismissed first, so a nested chooser opened from inside a
        // flow replaces the outer dialog instead of stacking a second one on top of it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The bottom dialog is built from dialog_chose_action on the application context, so it is
        // not tied to any Activity and can be opened from floating views as well.
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action, true);
        CheckBox idBack = mDialog.findViewById(R.id.id_auto_back);
        // The back checkbox, close icon and search icon of the shared layout are hidden here; the
        // bottom button set up at the end of this method closes the dialog instead.
        idBack.setVisibility(View.GONE);
        ImageView idCancel = mDialog.findViewById(R.id.id_cancel);
        ImageView idSearch = mDialog.findViewById(R.id.id_search);
        idCancel.setVisibility(View.GONE);
        idSearch.setVisibility(View.GONE);
        TextView mainTitle = mDialog.findViewById(R.id.id_title);
        // The caller's title names what the pick is for, such as the met or unmet branch of a
        // condition, so the same dialog can serve every nested step.
        mainTitle.setText(title);
        TextView idEmpty = mDialog.findViewById(R.id.id_empty);
        ListView idListview = mDialog.findViewById(R.id.id_listview);
        LinearLayout idSearchLayout = mDialog.findViewById(R.id.id_search_layout);
        EditText idSearchEdit = mDialog.findViewById(R.id.id_search_edit);
        RadioButton idRadioClick = mDialog.findViewById(R.id.radio_click);
        RadioButton idRadioSwipe = mDialog.findViewById(R.id.radio_swipe);
        RadioButton idRadioText = mDialog.findViewById(R.id.radio_text);
        RadioButton idRadioImg = mDialog.findViewById(R.id.radio_img);
        RadioButton idRadioAction = mDialog.findViewById(R.id.radio_action);
        RadioButton idRadioGroup = mDialog.findViewById(R.id.radio_group);
        RadioButton idRadioIf = mDialog.findViewById(R.id.radio_if);
        View idRadioIfLine = mDialog.findViewById(R.id.radio_if_line);
        RadioButton idRadioAuto = mDialog.findViewById(R.id.radio_auto);
        RadioButton idRadioSystem = mDialog.findViewById(R.id.radio_system);
        RadioButton idRadioApp = mDialog.findViewById(R.id.radio_app);
        RadioButton idRadioTool = mDialog.findViewById(R.id.radio_tool);
        RadioButton idRadioOther = mDialog.findViewById(R.id.radio_other);
        RadioButton idRadioVariable = mDialog.findViewById(R.id.radio_variable);
        RadioButton idRadioView = mDialog.findViewById(R.id.radio_view);
        // The IF tab and its divider are hidden, so the user cannot open the branch list from this
        // chooser; the IF radio still gets a listener below like every other tab.
        idRadioIf.setVisibility(View.GONE);
        idRadioIfLine.setVisibility(View.GONE);
        // Each tab is bound to its group before any radio is checked, so the setChecked call
        // further down runs through the same listener a user tap would.
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioClick, Constants.TypeGroup.CLICK);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioSwipe, Constants.TypeGroup.SWIPE);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioText, Constants.TypeGroup.TEXT);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioImg, Constants.TypeGroup.IMG);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioAction, Constants.TypeGroup.Action);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioGroup, Constants.TypeGroup.Group);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioIf, Constants.TypeGroup.IF);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioAuto, Constants.TypeGroup.AUTO);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioSystem, Constants.TypeGroup.SYSTEM);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioApp, Constants.TypeGroup.APP);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioTool, Constants.TypeGroup.TOOL);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioOther, Constants.TypeGroup.OTHER);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioVariable, Constants.TypeGroup.VARIABLE);
        setRadioMethod(idListview, idEmpty, idSearchLayout, idSearchEdit, idRadioView, Constants.TypeGroup.VIEW);
        // Fills the list for the remembered tab straight away; the switch below then marks the
        // matching radio so the tab strip agrees with the list on screen.
        showListView(idListview, idEmpty, idSearchLayout, idSearchEdit, mTypeGroupChose);
        // Maps the remembered group back to its radio. The default does nothing, so a group with
        // no case here would show its list with no radio checked.
        switch (mTypeGroupChose) {
            case CLICK:
                idRadioClick.setChecked(true);
                break;
            case TEXT:
                idRadioText.setChecked(true);
                break;
            case IMG:
                idRadioImg.setChecked(true);
                break;
            case IF:
                idRadioIf.setChecked(true);
                break;
            case Action:
                idRadioAction.setChecked(true);
                break;
            case Group:
                idRadioGroup.setChecked(true);
                break;
            case AUTO:
                idRadioAuto.setChecked(true);
                break;
            case SWIPE:
                idRadioSwipe.setChecked(true);
                break;
            case APP:
                idRadioApp.setChecked(true);
                break;
            case SYSTEM:
                idRadioSystem.setChecked(true);
                break;
            case TOOL:
                idRadioTool.setChecked(true);
                break;
            case OTHER:
                idRadioOther.setChecked(true);
                break;
            case VARIABLE:
                idRadioVariable.setChecked(true);
                break;
            case VIEW:
                idRadioView.setChecked(true);
                break;
            default:
                break;
        }
        // The shared layout's save button is reused as the only button of this chooser.
        TextView idSave = mDialog.findViewById(R.id.id_save);
        // Relabelled as cancel. Tapping it only dismisses the dialog; the stored listener is not
        // called by it, so the caller simply receives no action.
        idSave.setText("取消");
        idSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Binds one radio to one tab group. The group is captured as a final parameter, so each
     * listener rebuilds the list for its own group no matter which tab was active before.
     */
    private void setRadioMethod(final ListView idListview, final TextView idEmpty, final LinearLayout idSearchLayout, final EditText idSearchEdit, RadioButton idRadio, final Constants.TypeGroup typeGroup) {
        idRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the checked transition rebuilds the list. Unchecking the previously
                // selected radio in the same group also calls this listener, with false, and must
                // not trigger a second rebuild.
                if (b) {
                    switch (typeGroup) {
                        case VIEW:
                            // Opening the VIEW tab first checks YYPerUtils.hasOp. When it is true
                            // ActionAsSDK is initialised; otherwise the user is sent to the
                            // floating-window permission settings. The view list is shown in both
                            // cases.
                            if (YYPerUtils.hasOp()) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            showListView(idListview, idEmpty, idSearchLayout, idSearchEdit, typeGroup);
                            break;
                        default:
                            showListView(idListview, idEmpty, idSearchLayout, idSearchEdit, typeGroup);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 显示list
     *
     * @param idListview       list
     * @param idEmpty          空view
     * @param idSearchLayout   查找栏view
     * @param idSearchEdit     查找框view
     * @param mTypeGroupChose  点击类别
     */
    private void showListView(final ListView idListview, final TextView idEmpty, final LinearLayout idSearchLayout, final EditText idSearchEdit, Constants.TypeGroup mTypeGroupChose) {
        // Records the group before filling, so the app loader's handler can tell later whether
        // this tab is still active; a fresh list is created so rows of the previous tab never mix
        // into this one.
        this.mTypeGroupChose = mTypeGroupChose;
        mItemActionBeanList = new ArrayList<>();
        // Only the APP and AUTO lists come from stored data and can grow long, so only they show
        // the search bar; every other tab hides it.
        if (mTypeGroupChose == Constants.TypeGroup.APP || mTypeGroupChose == Constants.TypeGroup.AUTO) {
            idSearchLayout.setVisibility(View.VISIBLE);
            // Clearing the box drops filter text left over from an earlier visit to a searchable
            // tab.
            idSearchEdit.setText("");
        } else {
            idSearchLayout.setVisibility(View.GONE);
        }
        switch (mTypeGroupChose) {
            case CLICK:
                clickActionList();
                break;
            case SWIPE:
                swipeActionList();
                break;
            case TEXT:
                textActionList();
                break;
            case IMG:
                imgActionList();
                break;
            case IF:
                ifActionList();
                break;
            case Action:
                actionActionList();
                break;
            case Group:
                groupActionList();
                break;
            case AUTO:
                // Set before the list is filled, so this prompt is the text shown when the
                // automation table returns no rows.
                idEmpty.setText("请先添加一个自动化！");
                // Attaches the search watcher; it filters whatever mItemActionBeanList holds at
                // the moment the text changes, so it sees the rows added right after.
                setFind(idSearchEdit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
                break;
            case APP:
                // The app rows are still missing when showListView runs at the end of this method,
                // so this loading message stays on screen until the worker thread's handler
                // refills the list.
                idEmpty.setText("应用加载中,请稍候……");
                setFind(idSearchEdit);
                appActionList(idListview, idEmpty);
                break;
            case TOOL:
                toolActionList();
                break;
            case OTHER:
                otherActonList();
                break;
            case VARIABLE:
                variableActonList();
                break;
            case VIEW:
                viewActonList();
                break;
            default:
                break;
        }
        // Binds whatever the builder produced. For APP this is the empty list; the handler in
        // appActionList fills it later and binds again.
        showListView(idListview, idEmpty);
    }

    /**
     * Group tab with four fixed entries, each built from its ActionEnum through getItemByEume.
     */
    private void groupActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_UnLock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Video));
    }

    /**
     * View tab in display order. The first entry is added only when the string from
     * PhoneUtil.getAPPVersion starts with WT; the remaining entries are always present.
     */
    private void viewActonList() {
        if(PhoneUtil.getAPPVersion().startsWith("WT")){
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHANGE));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_ALL));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_OFFSET));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_NUM));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_A_C));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_ACTIVITY));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_ALL));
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
     * Variable tab: five setter entries followed by five user entries. The setter branches in
     * clickAction write a variable type into the detail, which findAllVariable later needs in
     * order to offer those setters to the user entries.
     */
    private void variableActonList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_STRING));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_INT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_IMG));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_TEXT_XY));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_SET_IMG_XY));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_TEXT_INPUT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_TEXT_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_INT_TIME));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_XY_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VARIABLE, Constants.ActionEnum.VARIABLE_USE_IMG_CLICK));
    }

    /**
     * Other tab, a fixed list with no version-dependent entries.
     */
    private void otherActonList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_stop));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_pause));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_reusm));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_random));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_speak));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_shake));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_empty_action));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_alarm));
    }

    /**
     * Tool tab, a fixed list of 21 entries with no version checks.
     */
    private void toolActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_wx_sao));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_sao));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_shou));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_fu));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zxing));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_qq));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_email));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_web));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_url_scheme));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_wx_xiao));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_shortcut));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_fulll_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_rect_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_ocr));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_play));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pause));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pre));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_next));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_up));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_down));
    }

    /**
     * Shows either the empty text or the list depending on row count, then binds a new
     * ActionAdapter. The adapter keeps the list object itself, not a copy, so later changes to
     * mItemActionBeanList reach it once it is refreshed or rebound.
     */
    private void showListView(ListView idListview, TextView idEmpty) {
        // Example: the AUTO tab with no saved automations has size 0, so the prompt text is shown
        // and the list view is hidden.
        if (mItemActionBeanList.size() == 0) {
            idEmpty.setVisibility(View.VISIBLE);
            idListview.setVisibility(View.GONE);
        } else {
            idEmpty.setVisibility(View.GONE);
            idListview.setVisibility(View.VISIBLE);
        }
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        idListview.setAdapter(mActionAdapter);
    }

    /**
     * Filters the current rows by the typed text. Empty text restores the full list and clears the
     * highlight key; otherwise only rows whose action name contains the text are pushed to the
     * adapter, together with the key for highlighting.
     */
    private void setFind(EditText idFind) {
        idFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchName = s.toString();
                // An empty box hands the unfiltered list back with a null key, which also switches
                // off the red highlight in getView.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mActionAdapter != null) {
                        mActionAdapter.setData(mItemActionBeanList, null);
                    }
                } else {
                    List<ItemActionBean> itemActionBeans = new ArrayList<>();
                    // If the current list is null or empty the adapter is left untouched, since
                    // there is nothing to filter.
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean itemActionBean : mItemActionBeanList) {
                            // String.contains is case-sensitive: typing Map keeps a row named Maps
                            // but typing map does not.
                            if (itemActionBean.getActionName().contains(mSearchName)) {
                                itemActionBeans.add(itemActionBean);
                            }
                        }
                        if (mActionAdapter != null) {
                            mActionAdapter.setData(itemActionBeans, mSearchName);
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
     * 选中一项后的操作，外部
     * Callback for a secondary action picked as the body of a loop or wait action.
     */
    public interface OnChoseActionListener {
        /**
         * Receives the ActionBean for the item the user picked. The callback is kept in
         * mOnChoseActionListener until the next call to choseSecondActon replaces it.
         * Receives the fully built sub-action. Its detail is already filled in by the picker that
         * created it.
         */
        void result(ActionBean actionBean);
    }

    /**
     * Builds the selectable action lists, one method per group, into mItemActionBeanList. The app
     * group loads on a worker thread, and all other groups are filled synchronously.
     * 应用列表
     */
    private void appActionList(final ListView listView, final TextView emptyText) {

        // Empties the app list on every visit, so installed apps are read again each time the APP
        // tab opens.
        mAppList = new ArrayList<>();
        //创建Handler
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                // The worker thread sends exactly this what value; other messages are ignored,
                // while Runnables posted to mHandler by clickAction run without reaching this
                // method.
                if (msg.what == 5253) {
                    if (mTypeGroupChose == Constants.TypeGroup.APP) {//防止数据延时，这边看看是不是已经切换到别的类型的列表了,是的话就不添加数据
                        // Rows are rebuilt from scratch on each delivery. Each app becomes a
                        // key_app row with its icon drawable and, as detail, its package name,
                        // which clickAction later stores as the package to act on.
                        mItemActionBeanList.clear();
                        // An empty app list leaves the rows cleared, so the loading message stays
                        // visible.
                        if (mAppList.size() > 0) {
                            for (AppBean appBean : mAppList) {
                                mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.APP, "key_app",
                                        appBean.getAppIcon(), 0, appBean.getAppName(), appBean.getPackageName(), false));
                                showListView(listView, emptyText);
                            }
                        }
                    }
                }
            }
        };

        // The app query runs on a plain background thread so it does not block the dialog; it
        // touches no views and hands its result over through mHandler.
        new Thread() {
            @Override
            public void run() {
                // The worker fills a list of its own and only then assigns it to the field,
                // replacing the empty one made above, before sending the message. The handler
                // reads the field only after this point.
                List<AppBean> appList = new ArrayList<>();
                // Each library AppBean is copied field by field into the app's own AppBean type,
                // which the handler reads for name, package name and icon.
                List<com.brabevel.yyviewsdklibrary.Bean.AppBean> appBeanList = YYSDK.getAllApp(MyApp.getContext());
                for (com.brabevel.yyviewsdklibrary.Bean.AppBean app : appBeanList) {
                    appList.add(new AppBean(app.getAppName(), app.getPackageName(), app.getVersionName(), app.getVersionCode(), app.getAppIcon()));
                }
                mAppList = appList;

                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());
                mHandler.sendEmptyMessage(5253);
            }
        }.start();
    }

    /**
     * 系统数据
     */
    private void systemActionList() {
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
     * 子脚本
     */
    private void autoActonList() {
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        // With no saved automations nothing is added and the prompt set in showListView is shown.
        if (list.size() > 0) {
            for (AutoBean bean : list) {
                // Each automation becomes a key_auto row: the play_auto_blue resource as image,
                // the automation's name, its ID as the detail line, and the VIP flag set, so
                // picking one needs VIP.
                mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, bean.getAutoName(), bean.getAutoID(), true));
            }
        }
    }

    /**
     * 流程
     */
    private void ifActionList() {
        // Branch list, shown only for the IF tab. Three entries depend on the version string
        // prefix, YT, VV or FT; the rest are fixed and keep this order.
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_screen_time));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_img));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_rect));
        if (PhoneUtil.getAPPVersion().startsWith("VV")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_num));
        }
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
        if (PhoneUtil.getAPPVersion().startsWith("FT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_same_time));
        }
    }

    /**
     * 功能
     */
    private void actionActionList() {
        // Action tab. When the version string starts with YT an If_screen_break entry is placed
        // first, built under the Action group; the other ten entries are fixed.
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.If_screen_break));
        }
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

    /**
     * 图片相关
     */
    private void imgActionList() {
        // Image tab, eight fixed entries.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_pick));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_n));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_n_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_offset));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_drap));

    }

    /**
     * 文字相关
     */
    private void textActionList() {
        // Text tab. Three entries lead the list only for the YT prefix, one is added for QT and
        // two for any version starting with T. A YT or QT version does not start with T, so
        // neither of them gets the T pair.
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
        if (PhoneUtil.getAPPVersion().startsWith("QT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_9999));
        }
        if (PhoneUtil.getAPPVersion().startsWith("T")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_two));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_two_next));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_username));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_max_min));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_past));
    }

    /**
     * 滑动相关
     */
    private void swipeActionList() {
        // Swipe tab; Swipe_ding is added first only when the version string starts with VJ, and
        // the other ten entries are fixed.
        if (PhoneUtil.getAPPVersion().startsWith("VJ")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_ding));
        }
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

    /**
     * 点击相关
     */
    private void clickActionList() {
        // Click tab. Click_new_xy and Click_new_percent are built with the TEXT group although
        // they are listed here; clickAction dispatches on the action type string alone, so the
        // group only travels with the row.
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
     * Turns an ActionEnum into a row. No app icon is passed, so the adapter loads the enum's image
     * resource through Glide, and the enum's type string becomes the key that clickAction switches
     * on.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup group, Constants.ActionEnum actionEnum) {
        return new ItemActionBean(group, actionEnum.getType(), null, actionEnum.getImg(), actionEnum.getName(), actionEnum.getDetail(), actionEnum.isVip());
    }

    /**
     * Turns an action picked from the chooser list into a saved ActionBean. Each action type gathers
     * its own parameters through a chain of dialogs and pickers. The parameters go into one
     * DetailBean, which is serialized with Gson into the action's detail before the action is added.
     * Types with no parameters are added at once.
     */
    //点击操作
    private void clickAction(ItemActionBean bean) {
        // Fields common to every action are filled before the type switch: a new action ID and
        // creation time from TimeUtils, the picked row's name and type, and the automation being
        // edited from AutoUtils.mAutoID.
        ActionBean actionBean = new ActionBean();
        actionBean.setActionID(TimeUtils.createActionID());
        actionBean.setActionName(bean.getActionName());
        actionBean.setActionType(bean.getActionType());
        actionBean.setCreateTime(TimeUtils.getCurrentTime());
        actionBean.setAutoID(AutoUtils.mAutoID);
        actionBean.setEnable(true);
        // getDelayTime(1) gives 1 or 1000 depending on the auto-ms setting, so the default delay
        // is one unit of whichever scale is active.
        actionBean.setDelay(getDelayTime(1));
        // One DetailBean per pick, captured by every callback in the chains below. Each step
        // writes its answer into it and the last step serializes it into the action's detail with
        // Gson.
        final DetailBean b = new DetailBean();
        // The listener that asked for this action, kept for flows that open a nested chooser.
        final OnChoseActionListener callerListener = mOnChoseActionListener;
        //地图备用
        mPointBeanList = new ArrayList<>();
        //文本列表备用
        mStringList = new ArrayList<>();
        // The type is written into the detail too, so the serialized JSON names its own action
        // type.
        b.setType(bean.getActionType());
        // Most chains post their next dialog to mHandler, so one is created here if the APP tab
        // was never opened; several branches below repeat the same check.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each case receives the type string from getItemByEume or from the app and automation
        // rows. Types with no parameters are saved at once; the rest open dialogs whose callbacks
        // fill the detail and finish in addActionMethod. An unknown type reaches the default and
        // does nothing, leaving the chooser open.
        switch (bean.getActionType()) {
            case "copy_screen_text":
                // No parameters are needed, so the action is delivered with no detail set;
                // addActionMethod has already dismissed the chooser before the explicit dismiss
                // that follows.
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            case "g_unlock":
                // The chooser closes before the input dialog opens. The typed unlock code is
                // stored as text, and nothing is saved unless that dialog confirms.
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "解锁密码", "请输入6位解锁密码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "g_wx_msg":
            // The three messaging group types share one flow and differ only in their type string;
            // the friend name typed goes into the text field.
            case "g_wx_voice":
            case "g_wx_video":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "好友名称", "请输入好友名称名称", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Five text-click variants share one prompt; the typed text is the target, and only
            // the type string stored on the action tells them apart.
            case "key_click_text_double":
            case "key_click_t_last":
            case "key_click_text_all":
            case "key_click_text_ocr":
            case "key_click_text":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "key_click_text_num":
                // Text first, then the index. The index dialog is posted rather than opened inside
                // the first dialog's callback, so it starts after that callback has returned.
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        // MathUtils.parseInt turns the typed index into the repeat
                                        // field, which for this type holds which match to click
                                        // rather than a repeat count.
                                        b.setRepeat(MathUtils.parseInt(name));
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Three chained prompts: text, index, then press duration in milliseconds. Each step
            // is posted so it opens after the previous callback returns.
            case "key_press_text_num":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setRepeat(MathUtils.parseInt(name));
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59000毫秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        int d = MathUtils.parseInt(name);
                                                        // A duration above 59000 only shows a warning and
                                                        // saves nothing, so the user has to start the pick
                                                        // again; 59000 itself is accepted, and so is 0.
                                                        if (d > 59000) {
                                                            ToastUtil.warning("最多59000毫秒！");
                                                        } else {
                                                            b.setDruation(d);
                                                            actionBean.setDetail(new Gson().toJson(b));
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
            // Four text-library types share this flow: the input position is read from the
            // floating actionView, and showTextList starts from the cleared mStringList.
            case "list_input_text_library":
            case "list_input_del_text_library":
            case "random_input_text_lib_xy":
            case "random_input_text_library":
                // FloatUtil returns float coordinates and the cast truncates them, so a view at
                // 120.7 is stored at 120.
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mStringList.clear();
                mDialog.dismiss();
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(), "请确认文本库内容", mStringList, new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(List<String> stringList) {
                        // A confirmed list with no entries is refused with a warning and nothing
                        // is saved; one entry or more is stored as the string list.
                        if (stringList.size() > 0) {
                            b.setStringList(stringList);
                            actionBean.setDetail(new Gson().toJson(b));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("请至少添加一条内容再保存！");
                        }
                    }
                });
                break;
            // Types that need nothing beyond the common fields. They are delivered straight away
            // with no detail set, so the DetailBean filled above is discarded for them.
            case "setting_wifi_on":
            case "setting_wifi_off":
            case "setting_set_wifi":
            case "setting_blue_on":
            case "setting_blue_off":
            case "setting_nfc_open":
            case "setting_nfc_close":
            case "setting_gps_open":
            case "setting_gps_close":
            case "setting_fly_open":
            case "setting_fly_close":
            case "setting_set_screen_off":
            case "setting_notic_open":
            case "setting_notic_close":
            case "key_input_sms_phone":
            case "setting_vibrate":
            case "setting_app_as":
            case "setting_app_devlop":
            case "setting_app":
            case "setting_system":
            case "setting_led_off":
            case "setting_gprs_close":
            case "setting_gprs_open":
            case "setting_led_on":
            case "key_phone_ring":
            case "key_phone_alarm":
            case "setting_standard":
            case "setting_queit":
            case "setting_save":
            case "setting_app_fly":
            case "tool_volume_down":
            case "tool_volume_up":
            case "tool_media_pre":
            case "tool_media_pause":
            case "tool_media_play":
            case "tool_media_next":
            case "tool_shortcut":
            case "tool_open_track":
            case "tool_zfb_sao":
            case "tool_zfb_fu":
            case "tool_wx_sao":
            case "key_home":
            case "key_back":
            case "key_recent":
            case "key_long_power":
            case "key_screen_on":
            case "key_res_show_notic":
            case "key_phone_light_shake":
            case "sys_lock":
            case "sys_shortcut":
            case "view_find_id_change":
            case "tool_zfb_shou":
            case "key_stop_now_auto":
            case "key_pause_now_auto":
            case "key_resume_now_auto":
            case "key_empty_action":
            case "judge_break":
            case "tool_zxing":
            case "tool_full_text":
            case "tool_ocr":
            case "tool_open_plus_hand":
            case "tool_open_hand":
            case "list_input_text_library_two":
            case "list_input_text_library_two_next":
            case "list_input_text_library_9999":
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // Clicks at the floating view's position; the typed count goes to repeat, and the
            // signed input keeps -1 typable for endless repetition as the prompt offers.
            case "key_location_time":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setRepeat(MathUtils.parseInt(name));
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Unlike most branches the chooser stays open here until the offset is confirmed; the
            // offset picker starts from 5 and 5.
            case "key_location_offset":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                // The offset picker is posted, so it opens after the row click that started this
                // branch has finished.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int x, int y) {
                                b.setOffsetX(x);
                                b.setOffsetY(y);
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                                mDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            // After the help dialog the target text is asked for, then choseIfAndElseAction
            // collects the action for the met case and the one for the unmet case before saving.
            case "if_action_text":
            case "if_action_text_ocr":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.输入要判断的目标文字;\n\n2.选择条件满足后要执行的动作;\n\n" +
                                "3.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setText(name);
                                // The third argument is a label built from the target text, passed
                                // along with the detail and the action.
                                choseIfAndElseAction(b, actionBean, "文字：" + b.getText());
                            }
                        });
                    }
                });
                break;
            // Area, then text, then count: the rect from LoopUtils is stored before the text
            // prompt, and the count typed last goes to repeat as how many times the text is
            // checked to appear.
            case "if_action_text_num":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请选择文字所在区域;\n\n" +
                                "2.输入要判断的文字;\n\n" +
                                "4.判断文字出现的次数\n\n" +
                                "4.选择条件满足后要执行的动作;\n\n" +
                                "5.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("请选择文字所在区域！");
                        // LoopUtils shows the area selector; its callback delivers the rect that
                        // the next prompt builds on.
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "出行次数", "请输入判断文字出现的次数", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String name) {
                                                b.setRepeat(MathUtils.parseInt(name));
                                                choseIfAndElseAction(b, actionBean, "文字：" + b.getText() + "(区域)");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Same as the text check but limited to an area chosen first; the plain and OCR
            // variants share the flow and differ only by type string.
            case "if_action_text_rect":
            case "if_action_text_rect_ocr":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请选择文字所在区域;\n\n" +
                                "2.输入要判断的文字;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("请选择文字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        choseIfAndElseAction(b, actionBean, "文字：" + b.getText() + "(区域)");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Colour check over the full screen: the user drags the aiming icon and long-presses,
            // and MyApp passes that press to the listener installed below.
            case "if_action_color_screen":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.拖动以下蓝色图标到要取颜色的地方;\n\n" +
                                "2.长按瞄准图标选择目标颜色;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        // MyApp.mOnActionViewLongClickListener is a single static slot, so
                        // installing this listener replaces whatever another flow left there.
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                // Cleared on the first call, before the capture begins, so this
                                // flow takes exactly one long press.
                                MyApp.mOnActionViewLongClickListener = null;
                                // The floating action view is hidden before the full-screen
                                // capture so it does not appear in the bitmap, and shown again as
                                // soon as the capture returns, whether or not it succeeded.
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean ok, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        // On a failed capture nothing further happens: no colour
                                        // dialog opens and the action is not saved, so the pick
                                        // has to be started again.
                                        if (ok) {

                                            // The pixel under the long-press point is read from
                                            // the capture; choseColor receives the mode string
                                            // full, that point, no rect and the colour, and
                                            // returns the IfBeanColor to test.
                                            String color = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "full", "请确认位置和颜色", x, y, null, color, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor bean) {
                                                    // The confirmed colour description is stored, and
                                                    // its name forms the label passed to the branch
                                                    // chooser.
                                                    b.setIfBeanColor(bean);
                                                    choseIfAndElseAction(b, actionBean, "颜色:"+bean.getName());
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
            // Same capture flow as the full-screen check; it differs only in the mode string xy
            // passed to choseColor.
            case "if_action_color":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.拖动以下蓝色图标到要取颜色的地方;\n\n" +
                                "2.长按瞄准图标选择颜色和位置;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                MyApp.mOnActionViewLongClickListener = null;
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean ok, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        if (ok) {

                                            String color = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "xy", "请确认位置和颜色", x, y, null, color, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor bean) {
                                                    b.setIfBeanColor(bean);
                                                    choseIfAndElseAction(b, actionBean, "颜色:"+bean.getName());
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
            // Area first, then the aiming long press; the rect from the area callback is passed to
            // choseColor with mode rect, the picked point and its colour.
            case "if_action_color_rect":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.拖动选择判断的目标区域;\n\n" +
                                "2.拖动以下蓝色图标到要取颜色的地方;\n\n" +
                                "3.长按瞄准图标选择目标颜色;\n\n" +
                                "4.选择条件满足后要执行的动作;\n\n" +
                                "5.选择条件不满足后要执行的动作;"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                ToastUtil.info("拖动瞄准图标，然后长按！");
                                // Installed only after the area is chosen, so a long press made
                                // while the area selector is open is not taken as the colour
                                // point.
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        MyApp.mOnActionViewLongClickListener = null;
                                        FloatManager.hide(InitFloatBean.FloatType.action);
                                        YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                            @Override
                                            public void result(boolean ok, Bitmap bitmap) {
                                                FloatManager.show(InitFloatBean.FloatType.action);
                                                if (ok) {
                                                    String color = YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                                    EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "rect", "请确认位置和颜色", x, y, rect, color, new EditDialogUtil.OnColorListener() {
                                                        @Override
                                                        public void result(IfBeanColor bean) {
                                                            b.setIfBeanColor(bean);
                                                            choseIfAndElseAction(b, actionBean, "颜色:"+bean.getName());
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
            // Several colours in one area: once the area is chosen, choseColorList gathers the
            // colours itself, with no long press or screen capture in this class.
            case "if_action_color_more":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.拖动选择判断的目标区域;\n\n" +
                                "2.拖动以下蓝色图标到要取颜色的地方;\n\n" +
                                "3.长按瞄准图标选择目标颜色;\n\n" +
                                "4.选择条件满足后要执行的动作;\n\n" +
                                "5.选择条件不满足后要执行的动作;"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                EditDialogUtil.getInstance().choseColorList(MyApp.getContext(), rect, null, new EditDialogUtil.OnColorListener() {
                                    @Override
                                    public void result(IfBeanColor bean) {
                                        b.setIfBeanColor(bean);
                                        choseIfAndElseAction(b, actionBean, "颜色:"+bean.getName());
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // App rows carry the package name in their detail. The chooser stays open until
            // showAPPManager reports a choice.
            case "key_app":
                b.setPackName(bean.getActionDetail());
                EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {
                    @Override
                    public void result(int postion) {
                        // Position 0 keeps key_app, 1 switches to key_closeapp and 2 to
                        // app_manager; any other value leaves the type taken from the row.
                        switch (postion) {
                            case 0:
                                actionBean.setActionType("key_app");
                                break;
                            case 1:
                                actionBean.setActionType("key_closeapp");
                                break;
                            case 2:
                                actionBean.setActionType("app_manager");
                                break;
                        }
                        // Serialized after the type switch, so the package name is saved with
                        // whichever of the three types was chosen.
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                        mDialog.dismiss();
                    }
                });
                break;
            // Automation rows carry the automation ID in their detail; it is stored in the
            // detail's autoID and the action is saved at once.
            case "key_auto":
                b.setAutoID(bean.getActionDetail());
                actionBean.setDetail(new Gson().toJson(b));
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // Single, double and long click at the floating view's position need nothing else, so
            // they are saved directly.
            case "key_location":
            case "key_double_location":
            case "key_long_click":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                actionBean.setDetail(new Gson().toJson(b));
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // Long press at the floating point for a typed number of seconds.
            case "key_long_click_user":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        int d = MathUtils.parseInt(name);
                        // Values above 59 warn and save nothing, so 59 is the largest accepted and
                        // 60 is refused.
                        if (d > 59) {
                            ToastUtil.warning("最多59秒！");
                        } else {
                            b.setDruation(d);
                            actionBean.setDetail(new Gson().toJson(b));
                            addActionMethod(actionBean);
                        }
                    }
                });
                break;
            // Millisecond form of the previous case: 60000 is refused, 59000 is saved.
            case "key_long_click_user_ms":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59000毫秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        int d = MathUtils.parseInt(name);
                        if (d > 59000) {
                            ToastUtil.warning("最多59000毫秒！");
                        } else {
                            b.setDruation(d);
                            actionBean.setDetail(new Gson().toJson(b));
                            addActionMethod(actionBean);
                        }
                    }
                });
                break;
            // Points held down together. The delay is set again to the same getDelayTime(1) value
            // given above, and the point list is emptied before collecting.
            case "key_long_click_points":
                actionBean.setDelay(getDelayTime(1));
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                "2.拖动该图标到需要点击的地方;\n\n" +
                                "3.然后长按该图标即可选择！"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        // The long-press listener stays registered while points are added, so
                        // every long press appends one point and reopens the confirmation list.
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时按住的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> list) {
                                        // Fewer than two points only warns; the listener keeps
                                        // collecting, so the user can add another point and
                                        // confirm again.
                                        if (list.size() >= 2) {
                                            b.setPointBeanList(list);
                                            // Removed once at least two points are confirmed, so
                                            // later long presses no longer add points to this
                                            // action.
                                            MyApp.mOnActionViewLongClickListener = null;
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String name) {
                                                    int d = MathUtils.parseInt(name);
                                                    if (d > 59) {
                                                        ToastUtil.warning("最多59秒！");
                                                    } else {
                                                        b.setDruation(d);
                                                        actionBean.setDetail(new Gson().toJson(b));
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
            // Same point collection as the multi-press case, but it ends with a run count instead
            // of a press time.
            case "key_click_points":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                "2.拖动该图标到需要点击的地方;\n\n" +
                                "3.然后长按该图标即可选择！"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时点击的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> list) {
                                        // At least two points are needed; each additional long
                                        // press after a refusal appends to the same list.
                                        if (list.size() >= 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            b.setPointBeanList(list);
                                            // The sign flag lets -1 be typed for endless looping,
                                            // as the prompt offers. The value is parsed and stored
                                            // as given.
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String name) {
                                                    b.setRepeat(MathUtils.parseInt(name));
                                                    actionBean.setDetail(new Gson().toJson(b));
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
            // A swipe path through any number of points, at least two, kept in the order they were
            // long-pressed; no further prompt follows.
            case "key_path_list":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                "2.拖动该图标到起点A，然后长按;\n\n" +
                                "3.拖动该图标到点B，然后长按;\n\n" +
                                "4.拖动该图标到点C，然后长按;\n\n" +
                                "5.……（重复）"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> list) {
                                        if (list.size() >= 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            b.setPointBeanList(list);
                                            actionBean.setDetail(new Gson().toJson(b));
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
            // Exactly two points: the first long press is the point to drag, the second where it
            // ends.
            case "key_drap_to":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                "2.拖动该图标到起点A(需要拖动的点），然后长按;\n\n" +
                                "3.拖动该图标到终点B(最终拖动到的位置)，然后长按"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                // Points are added only while the list holds zero or one, so it
                                // grows to two at most and a third press only warns.
                                if (mPointBeanList.size() <= 1) {
                                    mPointBeanList.add(new PointBean(x, y));
                                } else {
                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                }
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> list) {
                                        // Saved only when the confirmed list holds exactly two
                                        // points, start first, then end.
                                        if (list.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            b.setPointBeanList(list);
                                            actionBean.setDetail(new Gson().toJson(b));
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
            // Same two-point rule as the drag case, saved under the swipe type.
            case "key_swip_to":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                "2.拖动该图标到起点A，然后长按;\n\n" +
                                "3.拖动该图标到终点B，然后长按"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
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
                                    public void result(List<PointBean> list) {
                                        if (list.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            b.setPointBeanList(list);
                                            actionBean.setDetail(new Gson().toJson(b));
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
            // The remote settings object from controlGetSave is itself serialized to JSON and
            // stored in the text field, so the detail holds JSON nested inside a string.
            case "key_phone_remote":
                mDialog.dismiss();
                EditDialogUtil.getInstance().controlGetSave(MyApp.getContext(), new EditDialogUtil.RemoteSaveEditMethod() {
                    @Override
                    public void edit(RmoteBeanSend bean) {
                        b.setText(new Gson().toJson(bean));
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Device IDs, then an automation: each next dialog is posted so it opens after the
            // previous callback has returned.
            case "key_remote_run":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // The type is copied into variableType; findAllVariable ignores it because it is
                // not one of the six setter types.
                b.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.选择您要的设备ID;\n\n" +
                                "2.选择要执行的动作;\n\n" +
                                "3.保存即可;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(), null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> devSet) {
                                        // The whole set of chosen device IDs is stored, so one
                                        // action can address several devices.
                                        b.setRemoteDevList(devSet);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean ok, String autoID) {
                                                        // The automation ID from choseRemoteAuto is stored
                                                        // as remoteAutoID; the ok flag passed with it is not
                                                        // read here.
                                                        b.setRemoteAutoID(autoID);
                                                        actionBean.setDetail(new Gson().toJson(b));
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
            // Same as the remote run flow without the automation step; only the set of devices is
            // stored.
            case "key_remote_stop":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                b.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.选择您要的设备ID;\n\n" +
                                "2.保存即可;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(), null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> devSet) {
                                        b.setRemoteDevList(devSet);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Setter flow shared by two string types: the user names the variable, then marks the
            // area whose text becomes its value.
            case "vib_set_text_str":
            case "vib_set_text_str_android":
                mDialog.dismiss();
                // Writing the action type into variableType is what lets findAllVariable list this
                // action later as a variable source.
                b.setVariableType(bean.getActionType());
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.输入变量名称;\n\n" +
                                "2.请选择一个区域;\n\n" +
                                "3.该区域内的字符串将作为临时变量;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setVariableName(name);
                                        ToastUtil.info("请选择一个区域！");
                                        //框选范围
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean ok, Rect rect) {
                                                // The area is the last answer, so the action is
                                                // serialized and saved in this callback.
                                                b.setRect(rect);
                                                actionBean.setDetail(new Gson().toJson(b));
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
            // Same setter flow for a numeric variable; only the type string differs, and
            // findAllVariable keeps that type with the variable it reports.
            case "vib_set_text_int":
                mDialog.dismiss();
                b.setVariableType(bean.getActionType());
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.输入变量名称;\n\n" +
                                "2.请选择一个区域;\n\n" +
                                "3.该区域内的数字将作为临时变量;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setVariableName(name);
                                        ToastUtil.info("请选择一个区域！");
                                        //框选范围
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean ok, Rect rect) {
                                                b.setRect(rect);
                                                actionBean.setDetail(new Gson().toJson(b));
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
            // Same setter flow for an image variable; the marked area is stored as the rect.
            case "vib_set_img":
                mDialog.dismiss();
                b.setVariableType(bean.getActionType());
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.输入变量名称;\n\n" +
                                "2.请选择一个区域;\n\n" +
                                "3.该区域内的图片将作为临时变量;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setVariableName(name);
                                        ToastUtil.info("请选择一个区域！");
                                        //框选范围
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean ok, Rect rect) {
                                                b.setRect(rect);
                                                actionBean.setDetail(new Gson().toJson(b));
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
            // Runs an action a number of times read from a numeric variable. The inner action is
            // picked with this same chooser, which overwrites the listener field.
            case "vib_use_int_time": {
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                //选择动作
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.选择一个您要执行的动作;\n\n" +
                                "2.选择一个数字变量作为执行次数;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        // getInstance() returns this same object, so this reopens the same dialog
                        // for the inner action.
                        getInstance().choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                // The inner action is nested into the outer detail and serialized
                                // with it.
                                b.setDoActonBean(bean);
                                // Posted so the variable picker opens only after addActionMethod
                                // has finished delivering the inner pick and cleared the listener
                                // field.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Variables are gathered at this moment from the actions
                                        // of the automation being edited.
                                        List<VariabelBean> stringList = findAllVariable();
                                        EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), stringList, "vib_use_int_time", new EditDialogUtil.OnVariableListener() {
                                            @Override
                                            public void result(VariabelBean bean) {
                                                // A null result, whether nothing was chosen or
                                                // nothing suited, only warns and saves nothing.
                                                if (bean == null) {
                                                    ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                                                } else {
                                                    b.setVariableName(bean.getVariableName());
                                                    // The ID of the action that sets the variable is
                                                    // kept next to its name, linking this user to that
                                                    // setter.
                                                    b.setBingVariableActionID(bean.getActionID());
                                                    actionBean.setDetail(new Gson().toJson(b));
                                                    // The field now holds no caller after the inner
                                                    // delivery, so the saved one is put back before the
                                                    // outer action is delivered.
                                                    mOnChoseActionListener = callerListener;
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
            break;
            // Wait for text: the text, then a maximum wait typed in seconds and stored as the
            // duration, then the found and timeout actions through choseIfAndElseAction.
            case "if_action_wait_text":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请输入要等待出现的文字;\n\n" +
                                "2.输入您要等待的最长时间(秒);\n\n" +
                                "3.选择文字出现后要执行的动作;\n\n" +
                                "4.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        int d = MathUtils.parseInt(name);
                                                        // The typed number is stored as it is; an empty or
                                                        // invalid entry becomes whatever MathUtils.parseInt
                                                        // returns for it.
                                                        b.setDruation(d);
                                                        choseIfAndElseAction(b, actionBean, "");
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
            // Identical to the text wait except the prompt asks for milliseconds; both store the
            // number in the same duration field, so only the type string tells the units apart.
            case "if_action_wait_tms":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请输入要等待出现的文字;\n\n" +
                                "2.输入您要等待的最长时间(毫秒);\n\n" +
                                "3.选择文字出现后要执行的动作;\n\n" +
                                "4.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        int d = MathUtils.parseInt(name);
                                                        b.setDruation(d);
                                                        choseIfAndElseAction(b, actionBean, "");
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
            // Image wait: the picture is cut from the screen first and its path stored, then the
            // wait in seconds.
            case "if_action_wait_img":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.截取要等待出现的图片;\n\n" +
                                "2.输入您要等待的最长时间(秒);\n\n" +
                                "3.选择文字出现后要执行的动作;\n\n" +
                                "4.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        // The cut is started straight from the help dialog's callback, without
                        // going through mHandler.
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean ok, String imgPath) {
                                b.setImgPath(imgPath);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String name) {
                                                int d = MathUtils.parseInt(name);
                                                b.setDruation(d);
                                                choseIfAndElseAction(b, actionBean, "");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Wait around a sub-action: the inner action is picked with this chooser, then the
            // wait condition with ChoseActionIFUtil.
            case "if_action_wait":

                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择要执行的动作;\n\n" +
                                "2.选择wait等待的条件;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {

                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                b.setDoActonBean(bean);
                                // ChoseActionIFUtil is a separate chooser, so opening it from
                                // inside this callback does not touch this class's listener field.
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择等待执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean bean) {
                                        b.setIfBean(bean);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        // The nested chooser replaced the caller and
                                        // addActionMethod then cleared it, so the saved caller
                                        // must be back before this delivery or the built action
                                        // would go nowhere.
                                        mOnChoseActionListener = callerListener;
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });

                    }
                });
                break;
            // For loop: the inner action, then the repeat count.
            case "if_action_for":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择要执行的动作;\n\n" +
                                "2.输入要for循环的次数;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {

                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                b.setDoActonBean(bean);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        // For example 3 runs the inner action three times, and -1,
                                        // allowed by the signed input, is offered as endless.
                                        int n = MathUtils.parseInt(name);
                                        b.setRepeat(n);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        mOnChoseActionListener = callerListener;
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Loop count chosen at random within a range from choseMaxAndMin, for example 2 to 5;
            // both ends are stored as given.
            case "if_action_for_random":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择要执行的动作;\n\n" +
                                "2.输入随机执行次数范围;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        getInstance().choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                b.setDoActonBean(bean);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机执行次数范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        b.setMinNum(min);
                                        b.setMaxNum(max);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        mOnChoseActionListener = callerListener;
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // While loop: the inner action plus the condition from ChoseActionIFUtil, stored as
            // ifBean.
            case "if_action_while":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择要执行的动作;\n\n" +
                                "2.选择while循环的满足条件;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {

                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                b.setDoActonBean(bean);
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择满足执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean bean) {
                                        b.setIfBean(bean);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        mOnChoseActionListener = callerListener;
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });

                    }
                });
                break;
            // For loop with an exit: inner action, count, then a condition stored in breakIfBean
            // rather than ifBean.
            case "if_action_for_break":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择要执行的动作;\n\n" +
                                "2.输入要for循环的次数;\n\n" +
                                "3.选择中断的条件;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                b.setDoActonBean(bean);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        int n = MathUtils.parseInt(name);
                                        b.setRepeat(n);
                                        ChoseActionIFUtil.getInstance().showChoseDialog("选择中断的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                            @Override
                                            public void result(IfBean bean) {
                                                b.setBreakIfBean(bean);
                                                actionBean.setDetail(new Gson().toJson(b));
                                                mOnChoseActionListener = callerListener;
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
            // Jump to an action by number in AutoUtils.mActionBeanList. gotoAction reports -1 when
            // nothing was chosen, which only warns.
            case "if_action_goto":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择您要跳转到的动作;\n\n" +
                                "2.往后面跳转则直接输入动作序号;\n\n" +
                                "3.如果跳转动作序号不存在,则直接跳过该动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int num, ActionBean gotoBean) {
                                        if (num == -1) {
                                            ToastUtil.warning("您没选择任何动作！");
                                        } else {
                                            b.setGotoNum(num);
                                            actionBean.setDetail(new Gson().toJson(b));
                                            addActionMethod(actionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Jump variant that stores the chosen ActionBean itself rather than its number; it
            // passes true to gotoAction where the numbered jump passes false.
            case "if_action_plus_goto":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择您要跳转到的动作;\n\n" +
                                "2.如果跳转动作序号不存在,则直接跳过该动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), true, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int num, ActionBean gotoBean) {
                                        // Here a null bean, not the number, marks that nothing was
                                        // chosen.
                                        if (gotoBean == null) {
                                            ToastUtil.warning("您没选择任何动作！");
                                        } else {
                                            b.setGotoAction(gotoBean);
                                            actionBean.setDetail(new Gson().toJson(b));
                                            addActionMethod(actionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Runs a random number of actions from a chosen automation.
            case "if_action_random":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // The type is copied into variableType, which findAllVariable skips since it is
                // not a setter type.
                b.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.选择一个自动化;\n\n" +
                                "2.选择随机执行的动作范围;\n\n" +
                                "3.保存即可;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                    @Override
                                    public void result(boolean ok, String autoID) {
                                        b.setAutoID(autoID);
                                        // The upper bound offered is the automation's stored
                                        // action count plus one: an automation with 4 actions
                                        // gives a range from 1 to 5.
                                        int maxNum = ActionBeanSqlUtil.getInstance().searchByID(autoID).size();
                                        maxNum += 1;
                                        EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(), 1, maxNum, "执行的动作数量范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                b.setMinNum(min);
                                                b.setMaxNum(max);
                                                actionBean.setDetail(new Gson().toJson(b));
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
            // Loops over a list of actions: showForPlusList returns the list built in that dialog,
            // then the repeat count is asked.
            case "if_action_for_plus":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.添加第1个动作;\n" +
                                "2.添加第2个动作;\n" +
                                "3.添加第n个动作……;\n" +
                                "4.输入要for循环的次数;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> list) {
                                        // The whole list is nested into the detail, so it is
                                        // serialized together with the loop.
                                        b.setActionBeanList(list);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        int n = MathUtils.parseInt(name);
                                                        b.setRepeat(n);
                                                        actionBean.setDetail(new Gson().toJson(b));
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
            // Same list dialog as the list loop, saved without a count.
            case "do_action_list":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.添加第1个动作;\n" +
                                "2.添加第2个动作;\n" +
                                "3.添加第n个动作……"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> list) {
                                        b.setActionBeanList(list);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Time-window condition: the start and end strings from choseTimer are stored as
            // returned, and the label joins them with a tilde.
            case "if_action_time":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择判断的时间范围;\n\n" +
                                "2.选择条件满足后要执行的动作;\n\n" +
                                "3.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        EditDialogUtil.getInstance().choseTimer(MyApp.getContext(), "选择判断的时间范围", new EditDialogUtil.OnTimerListener() {
                            @Override
                            public void result(String startTime, String endTime) {
                                b.setStartTime(startTime);
                                b.setEndTime(endTime);
                                choseIfAndElseAction(b, actionBean, "条件：" + startTime + "～" + endTime);
                            }
                        });
                    }
                });
                break;
            // String checks read text from an area: the rect is chosen first, then the prefix.
            // Start, end and contain differ only in type, prompt and label.
            case "if_action_str_start":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.拖动选择字符串所在范围;\n\n" +
                                "2.输入字符串开头的字符;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "开头字符串", "请输入开头字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        choseIfAndElseAction(b, actionBean, "条件：字符串以(" + name + ")开头");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Same area-then-text flow as the prefix check, testing the end of the string.
            case "if_action_str_end":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.拖动选择字符串所在范围;\n\n" +
                                "2.输入字符串结尾的字符;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "结尾字符串", "请输入结尾字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        choseIfAndElseAction(b, actionBean, "条件：字符串以(" + name + ")结尾");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Same area-then-text flow, testing that the string contains the typed text.
            case "if_action_str_contain":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.拖动选择字符串所在范围;\n\n" +
                                "2.输入被包含的字符串;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "包含的字符串", "请输入包含的字符串", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        choseIfAndElseAction(b, actionBean, "条件：字符串包含(" + name + ")");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Length check: an area, then a length range from choseMaxAndMin, for example 6 to 11.
            case "if_action_str_length":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择字符串所区域;\n\n" +
                                "2.确认字符串的长度范围;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "字符串长度范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        b.setMinNum(min);
                                        b.setMaxNum(max);
                                        choseIfAndElseAction(b, actionBean, "长度:" + min + "～" + max);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Several conditions joined by logic operators; the met and unmet actions are chosen
            // afterwards.
            case "if_action_logic":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择第一个条件;\n\n" +
                                "2.选择第二个条件;\n\n" +
                                "3.选择第n个条件;\n\n" +
                                "4.选择每个条件的逻辑符号;\n\n" +
                                "5.选择同时满足后执行的动作;\n\n" +
                                "6.选择任一不满足后执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        // Two nested posts delay the list dialog by two turns of the looper before
                        // it opens.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {


                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicList(MyApp.getContext(), null, new EditDialogUtil.OnLogicListener() {
                                            @Override
                                            public void result(List<IfBean> list) {
                                                // An empty condition list only warns and saves
                                                // nothing; otherwise the label counts the
                                                // conditions.
                                                if (list.size() == 0) {
                                                    ToastUtil.warning("您还没选择条件");
                                                } else {
                                                    b.setLogicBeanList(list);
                                                    choseIfAndElseAction(b, actionBean, "多条件判断:" + list.size() + "个");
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
            // Each condition arrives paired with its own action from showLogicListSame, so only a
            // fallback is still needed.
            case "if_action_same_time":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择第一个条件+满足后执行的动作;\n\n" +
                                "2.选择第二个条件+满足后执行的动作;\n\n" +
                                "3.选择第n个条件+满足后执行的动作;\n\n" +
                                "6.选择都不满足后执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicListSame(MyApp.getContext(), null, null, new EditDialogUtil.OnLogicListenerSame() {
                                            @Override
                                            public void result(List<IfBean> list, List<ActionBean> actionList) {
                                                if (list.size() == 0) {
                                                    ToastUtil.warning("您还没选择条件");
                                                } else {
                                                    b.setLogicBeanList(list);
                                                    b.setActionBeanList(actionList);
                                                    // choseElseAction asks for that single fallback
                                                    // instead of the met and unmet pair.
                                                    choseElseAction(b, actionBean, "同时判断多个条件:" + list.size() + "个");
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
            // Image present anywhere: the cut image path is stored and also used in the label.
            case "if_action_pic":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请选择要判断的图片;\n\n" +
                                "2.选择条件满足后要执行的动作;\n\n" +
                                "3.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("请选择目标图片！");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean ok, String imgPath) {
                                b.setImgPath(imgPath);
                                choseIfAndElseAction(b, actionBean, "图片：" + imgPath);
                            }
                        });
                    }
                });
                break;
            // Area first, then the image; the cut is posted so the area picker's callback returns
            // before the cutter starts.
            case "if_action_pic_rect":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请选择要判断的区域;\n\n" +
                                "2.请选择要判断的图片;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("请选择要图片所在区域！");
                        //框选范围
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                ToastUtil.info("请选择目标图片！");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean ok, String imgPath) {
                                                b.setImgPath(imgPath);
                                                choseIfAndElseAction(b, actionBean, "图片：" + imgPath + "(区域)");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Number comparison in an area: choseBigger returns a sign code and a value, both
            // stored.
            case "if_big_normal":
            case "if_action_big":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请选择要判断的数字所在区域;\n\n" +
                                "2.确认要判断的大小条件;\n\n" +
                                "3.选择条件满足后要执行的动作;\n\n" +
                                "4.选择条件不满足后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("请选择要判断的数字所在区域！");
                        //框选范围
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                EditDialogUtil.getInstance().choseBigger(MyApp.getContext(), "确认要判断的表达式", new EditDialogUtil.OnBiggerListener() {
                                    @Override
                                    public void result(String sign, int value) {
                                        b.setSign(sign);
                                        b.setValue(value);
                                        // Only builds the symbol for the label: SIGN_BIG_AND_EQUAL
                                        // with 10 gives >=10, and an unknown code leaves the
                                        // symbol empty.
                                        String signs = "";
                                        switch (sign) {
                                            case "SIGN_BIG":
                                                signs = ">";
                                                break;
                                            case "SIGN_BIG_AND_EQUAL":
                                                signs = ">=";
                                                break;
                                            case "SIGN_EQUAL":
                                                signs = "=";
                                                break;
                                            case "SIGN_NOT_EQUAL":
                                                signs = "!=";
                                                break;
                                            case "SIGN_SAMLL":
                                                signs = "<";
                                                break;
                                            case "SIGN_SMAL_AND_EQUAL":
                                                signs = "<=";
                                                break;
                                        }
                                        choseIfAndElseAction(b, actionBean, "条件：目标数字" + signs + value);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // An area, then a range from choseMaxAndMin stored as the min and max numbers, which
            // the help text calls a time range.
            case "judge_screen_time":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择屏幕范围;\n\n" +
                                "2.选择检测时间范围;\n\n" +
                                "3.选择满足后要执行的动作;\n\n" +
                                "4.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        //框选范围
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "时间范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                b.setMinNum(min);
                                                b.setMaxNum(max);
                                                choseIfAndElseAction(b, actionBean, "");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Swipe drawn with the arrow from ParamUtils.
            case "key_swip_plus":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.一会屏幕将出现滑动箭头;\n\n" +
                                "2.请自由移动箭头起始点来确定滑动路径;\n\n" +
                                "3.选择完成后，点击确定保存即可"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                            @Override
                            public void result(boolean ok, int startX, int startY, int endX, int endY) {
                                // On ok the start and end become a two-point list; when ok is
                                // false nothing is saved.
                                if (ok) {
                                    mPointBeanList.clear();
                                    mPointBeanList.add(new PointBean(startX, startY));
                                    mPointBeanList.add(new PointBean(endX, endY));
                                    // The field list itself is stored, but the detail is
                                    // serialized on the next line, so later changes to
                                    // mPointBeanList do not reach the saved JSON.
                                    b.setPointBeanList(mPointBeanList);
                                    actionBean.setDetail(new Gson().toJson(b));
                                    addActionMethod(actionBean);
                                }
                            }
                        });
                    }
                });
                break;

            // Types the entered text at the floating view's position.
            case "key_input":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // input_vibrary falls through to past_text: both store only the floating view's
            // position and save at once.
            case "input_vibrary":
                //给坐标

            case "past_text":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                ///输入给坐标
                actionBean.setDetail(new Gson().toJson(b));
                addActionMethod(actionBean);
                break;
            // Floating position plus a minimum and maximum, both stored as returned.
            case "random_input_text_max_nin":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        b.setMinNum(min);
                        b.setMaxNum(max);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Random delay range; no position is read.
            case "key_random_delay_time":
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        b.setMinNum(min);
                        b.setMaxNum(max);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "key_ipro":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // editCover starts with empty text, the overwrite flag on and a count of 1; its
                // result is stored in text, coverInput and repeat.
                EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                    @Override
                    public void edit(String name, boolean cover, int num) {
                        b.setText(name);
                        b.setRepeat(num);
                        b.setCoverInput(cover);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Percent and absolute coordinates use the same editXY call with different layouts;
            // both store x and y in clickX and clickY, so only the type string decides how those
            // numbers are read.
            case "new_clic_percent":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editpercent_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        b.setClickX(x);
                        b.setClickY(y);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "new_click_xy":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editxy_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        b.setClickX(x);
                        b.setClickY(y);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Text, then an offset picker that starts at 0 and 0, unlike the point offset flow
            // which starts at 5 and 5.
            case "click_text_offset":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要点击的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int x, int y) {
                                b.setOffsetX(x);
                                b.setOffsetY(y);
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });

                    }
                });
                break;
            // Area first, then text and offset.
            case "click_text_offset_rect":
                mDialog.dismiss();
                ToastUtil.info("请选择文字所在区域！");
                //框选范围
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        b.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要点击的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setText(name);
                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        b.setOffsetX(x);
                                        b.setOffsetY(y);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Image cut, then an offset starting at 0 and 0.
            case "click_img_offset":
                mDialog.dismiss();
                ToastUtil.info("请选择要点击的图片！");
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean ok, String imgPath) {
                        b.setImgPath(imgPath);
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int x, int y) {
                                b.setOffsetX(x);
                                b.setOffsetY(y);
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });

                    }
                });
                break;
            // Drag an image: the cut image is the source, and the next long press of the aiming
            // icon is the drop point.
            case "drap_img":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.先选择要拖动的图片;\n\n" +
                                "2.找到如下所示蓝色瞄准图标;\n\n" +
                                "3.将瞄准图标拖动到目的地，然后长按即可！"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        ToastUtil.info("请选择目标图片！");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean ok, String imgPath) {
                                b.setImgPath(imgPath);
                                ToastUtil.info("拖动瞄准图标，然后长按！");
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        // The listener removes itself on the first press, so only
                                        // one drop point is taken.
                                        MyApp.mOnActionViewLongClickListener = null;
                                        b.setPointBean(new PointBean(x, y));
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                };
                            }
                        });
                    }
                });
                break;
            // Long press on a cut image, with the same 59-second limit as the point long press.
            case "long_click_img":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean ok, String imgPath) {
                        b.setImgPath(imgPath);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59秒）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                int d = MathUtils.parseInt(name);
                                if (d > 59) {
                                    ToastUtil.warning("最多59秒！");
                                } else {
                                    b.setDruation(d);
                                    actionBean.setDetail(new Gson().toJson(b));
                                    addActionMethod(actionBean);
                                }
                            }
                        });
                    }
                });
                break;
            // Both shortcut types store only the cut image and save at once.
            case "key_shortcut_all":
            case "key_shortcut":
                //快捷菜单，直接截取区域
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean ok, String imgPath) {
                        b.setImgPath(imgPath);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Cut image plus a click count, where -1 is offered for endless clicking.
            case "key_shortcut_repeat":
                mDialog.dismiss();
                //快捷菜单，直接截取区域
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean ok, String imgPath) {
                        b.setImgPath(imgPath);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setRepeat(MathUtils.parseInt(name));
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // Area, then an image cut posted after the area callback, then a count.
            case "key_shortcut_repeat_rect":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.先拖动选择目标区域;\n\n" +
                                "2.然后拖动选择目标图片;\n\n" +
                                "3.最后输入点击次数！"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        //拖动选择范围，然后截图
                        ToastUtil.info("请拖动选择目标所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                if (mHandler == null) {
                                    mHandler = new Handler();
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean ok, String imgPath) {
                                                b.setImgPath(imgPath);
                                                //输入点击次数
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        b.setRepeat(MathUtils.parseInt(name));
                                                        actionBean.setDetail(new Gson().toJson(b));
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
            // The typed text is stored for copying to the clipboard.
            case "copy_now":
                //复制当前文字到剪切板
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要复制到剪切板的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Both copy-area types store only the rect.
            case "copy_to_vibrary":
            case "copy_rect_text":
                mDialog.dismiss();
                //框选范围
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        b.setRect(rect);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Both types store the floating position, then the HTTP method and URL.
            case "key_input_by_rp":
            case "key_input_by_http":
                //非选择控件，手动坐标一波
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                // The dialog is seeded from the new DetailBean's httpType and httpUrl, which
                // nothing in this flow has set before this call.
                EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), b.getHttpType(), b.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                    @Override
                    public void result(String methodType, String url) {
                        b.setHttpType(methodType);
                        b.setHttpUrl(url);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Text plus an edit-box index, counted from 1 per its prompt, stored in sortNum.
            case "key_input_by_position":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "编辑框序号", "请输入编辑框序号，从1开始", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setSortNum(MathUtils.parseInt(name));
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // Text typed into the edit box found inside a chosen area.
            case "key_input_by_rect":
                mDialog.dismiss();
                //框选范围
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        b.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setText(name);
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            //手机震动
            case "key_phone_vibrate":
                // Vibration length in milliseconds, stored in value.
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "振动时间", "请输入振动时间(毫秒)", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        int numitme = MathUtils.parseInt(name);
                        b.setValue(numitme);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // The text to speak is stored as text.
            case "key_phone_speak":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "手机播报", "请输入播报内容", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Brightness on the prompt's 0 to 100 scale.
            case "setting_set_screen":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "屏幕亮度", "请输入屏幕亮度（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        int value = MathUtils.parseInt(name);
                        // Only values above 100 are refused: 100 is saved, 101 warns and saves
                        // nothing.
                        if (value <= 100) {
                            b.setValue(value);
                            actionBean.setDetail(new Gson().toJson(b));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("不能超过100！");
                        }
                    }
                });
                break;
            // Volume on the same 0 to 100 scale with the same upper check.
            case "setting_set_volume":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "音量大小", "请输入音量大小（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        int value = MathUtils.parseInt(name);
                        if (value <= 100) {
                            b.setValue(value);
                            actionBean.setDetail(new Gson().toJson(b));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("不能超过100！");
                        }
                    }
                });
                break;
            //随机点击
            case "key_clickrandom":
                // An area, then text; the text prompt is posted after the area callback.
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择屏幕范围;\n\n" +
                                "2.输入文字;\n\n"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        //框选范围
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean ok, Rect rect) {
                                b.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String name) {
                                                b.setText(name);
                                                actionBean.setDetail(new Gson().toJson(b));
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
            // Six view actions share one picker flow.
            case "view_uncheck":
            case "view_checked":
            case "view_clickid_normal":
            case "view_clickid_offset":
            case "view_long_click_normal":
            case "view_input":
                // Starting values before the inner switch, which sets a filter and action kind for
                // each type; for example view_uncheck offers CHECKED views and marks the action
                // UNCHECK.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.ALL;
                mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                switch (bean.getActionType()) {
                    case "view_input":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.INPUT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.INPUT;
                        break;
                    case "view_checked":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CHECK;
                        break;
                    case "view_uncheck":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.UNCHECK;
                        break;
                    case "view_clickid_normal":
                    case "view_clickid_offset":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CLICK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                        break;
                    case "view_long_click_normal":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LONGCLICK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.LONG_CLICK;
                        break;
                }
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择一个控件;\n\n" +
                                "2.点击确定;\n\n" +
                                "3.备注控件的名称;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        // NoteInfoViewSDK shows the matching views; a null bean comes with an
                        // error text, which is shown as a warning.
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean bean, String error) {
                                if (bean != null) {
                                    // The chosen ViewBean is tagged with the action kind from the
                                    // shared field; input text or an offset follows as the type
                                    // needs, and the note comes last.
                                    bean.setNowActioType(mNowActioType);
                                    if (actionBean.getActionType().equals("view_input")) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        bean.setStringValue(name);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String name) {
                                                                        bean.setNote(name);
                                                                        // The ViewBean is nested into the detail only after
                                                                        // its note is set, so the saved JSON carries the
                                                                        // note.
                                                                        b.setViewBean(bean);
                                                                        actionBean.setDetail(new Gson().toJson(b));
                                                                        addActionMethod(actionBean);
                                                                    }
                                                                });
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        });
                                    } else if (actionBean.getActionType().equals("view_clickid_offset")) {
                                        // The offset for a view click starts at 5 and 5, like the
                                        // point offset case.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                    @Override
                                                    public void result(int x, int y) {
                                                        b.setOffsetX(x);
                                                        b.setOffsetY(y);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String name) {
                                                                        bean.setNote(name);
                                                                        b.setViewBean(bean);
                                                                        actionBean.setDetail(new Gson().toJson(b));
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
                                        // Every other view type only needs a note before saving.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        bean.setNote(name);
                                                        b.setViewBean(bean);
                                                        actionBean.setDetail(new Gson().toJson(b));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });
                    }
                });
                break;
            // Email fields: sendEmail is seeded from the new DetailBean's text, title and msg, and
            // its result stores the recipient in text.
            case "tool_send_email":
                mDialog.dismiss();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), b.getText(), b.getTitle(), b.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                    @Override
                    public void result(String to, String title, String msg) {
                        b.setText(to);
                        b.setTitle(title);
                        b.setMsg(msg);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // The rect alone is stored for the area text tool.
            case "tool_rect_text":
                mDialog.dismiss();
                //框选范围
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        b.setRect(rect);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // The typed scheme string is stored as text.
            case "tool_url_scheme":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开URL Scheme", "请输入要打开的URL Scheme", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Stores the mini program ID typed after the help dialog.
            case "tool_wx_xiao":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // The type is copied into variableType, which findAllVariable skips since it is
                // not a setter type.
                b.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.先按下面步骤找到微信小程序ID;\n\n" +
                                "2.打开小程序——点击右上角菜单——点击小程序名称——更多资料——账号原始ID——复制该ID;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开微信小程序", "请输入要打开的小程序ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case "tool_call":
                mDialog.dismiss();
                // The phone number prompt uses a number input and stores the digits as text.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "拨打电话", "请输入电话号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // The number is stored as text.
            case "tool_qq_talk":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "指定QQ聊天", "请输入QQ号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Recipient into text and message into msg.
            case "tool_send_msg":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendMsg(MyApp.getContext(), b.getText(), b.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                    @Override
                    public void result(String to, String msg) {
                        b.setText(to);
                        b.setMsg(msg);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Coordinate variable found by text: a name, then the target text. Only the name and
            // text are stored, with no coordinate picked here.
            case "vib_set_text_xy":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                b.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.输入变量名称;\n\n" +
                                "2.请输入目标文字;\n\n" +
                                "3.该文字出现的坐标将作为临时变量;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setVariableName(name);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "目标文字", "请输入目标文字", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        b.setText(name);
                                                        actionBean.setDetail(new Gson().toJson(b));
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
            // Coordinate variable found by image: a name, then the cut image path.
            case "vib_set_img_xy":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                b.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                        "1.输入变量名称;\n\n" +
                                "2.先选择要目标图片;\n\n" +
                                "3.目标图片所在坐标将作为临时变量;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称", "请输入变量名称", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setVariableName(name);
                                        ToastUtil.info("请选择目标图片！");
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean ok, String imgPath) {
                                                b.setImgPath(imgPath);
                                                actionBean.setDetail(new Gson().toJson(b));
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
            // Users of a variable share this block.
            case "vib_use_text_click":
            case "vib_use_text_input":
            case "vib_use_img_click":
            case "vib_use_img_if":
            case "vib_use_xy_click": {
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Collected before any dialog opens; with none, a notice appears and nothing is
                // saved.
                List<VariabelBean> stringList = findAllVariable();
                if (stringList.size() == 0) {
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "请至少设置一个变量再操作！", 0, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean ok) {

                        }
                    });
                } else {
                    // choseVariable receives the action type, so it knows which kind of use is
                    // being configured.
                    EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), stringList, bean.getActionType(), new EditDialogUtil.OnVariableListener() {
                        @Override
                        public void result(VariabelBean bean) {
                            if (bean == null) {
                                ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                            } else {
                                // The image-condition user needs more: a check count, a similarity
                                // from 0 to 100 stored as picLike, then the met and unmet actions.
                                if (actionBean.getActionType().equals("vib_use_img_if")) {
                                    b.setVariableName(bean.getVariableName());
                                    b.setBingVariableActionID(bean.getActionID());
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "您还需设置以下四步：\n\n" +
                                                    "1.输入要检测的次数;\n\n" +
                                                    "2.设置图片相似度;\n\n" +
                                                    "3.满足后执行的动作;\n\n" +
                                                    "4.不满足后执行的动作"
                                                    , 0, new EditDialogUtil.setOnSureListener() {
                                                @Override
                                                public void sureClick(boolean ok) {
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // The count is typed with the decimal flag, and
                                                            // MathUtils.parseInt turns it into the repeat field.
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_DECIMAL, "1.输入要检测的次数", "请输入执行次数（-1表示无限循环）", ""
                                                                    , new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String name) {
                                                                            b.setRepeat(MathUtils.parseInt(name));
                                                                            mHandler.post(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_DECIMAL, "2.设置图片相似度", "请输入相似度（0-100）", "", new EditDialogUtil.EditMethod() {
                                                                                        @Override
                                                                                        public void edit(String name) {
                                                                                            b.setPicLike(MathUtils.parseInt(name));
                                                                                            choseIfAndElseAction(b, actionBean, "操作图片变量(条件)：" + b.getText());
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
                                    // The other users store only the variable name and the
                                    // setter's action ID and save at once.
                                    b.setVariableName(bean.getVariableName());
                                    b.setBingVariableActionID(bean.getActionID());
                                    actionBean.setDetail(new Gson().toJson(b));
                                    addActionMethod(actionBean);
                                }
                            }
                        }
                    });
                }
            }
            break;
            // Waits in milliseconds for a view with text.
            case "view_find_id_text_wms":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();

                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.点击确定后将会显示有文字的控件;\n\n" +
                                "2.请选择其中一个控件作为等待条件;\n\n" +
                                "3.输入您要等待的最长时间(毫秒);\n\n" +
                                "4.选择发现ID后要执行的动作;\n\n" +
                                "5.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {

                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String error) {
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    // The note quotes the view's current text, so the saved
                                    // condition describes which text it waits for.
                                    viewBean.setNote("等待文字为:" + viewBean.getTextValue() + "的控件出现");
                                    b.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String name) {
                                                    int d = MathUtils.parseInt(name);
                                                    b.setDruation(d);
                                                    choseIfAndElseAction(b, actionBean, "");
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });
                    }
                });
                break;

            // A typed view ID instead of one picked on screen, then a wait in seconds and the
            // found and timeout actions.
            case "view_find_id_wait_hand":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请输入要等待的控件ID;\n\n" +
                                "2.输入您要等待的最长时间(秒);\n\n" +
                                "3.选择ID出现后要执行的动作;\n\n" +
                                "4.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入要等待的控件ID", "请输入要等待的控件ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        int d = MathUtils.parseInt(name);
                                                        b.setDruation(d);
                                                        choseIfAndElseAction(b, actionBean, "");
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
            // A typed view ID used as a condition with no wait.
            case "view_find_id_hand":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请输入要判断的控件ID;\n\n" +
                                "2.选择成功后要执行的动作;\n\n" +
                                "3.选择失败后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        choseIfAndElseAction(b, actionBean, "");
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // A picked view with an ID; the note quotes that ID, then the wait in seconds follows.
            case "view_find_id_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.点击确定后将会显示有ID的控件;\n\n" +
                                "2.请选择其中一个控件作为等待条件;\n\n" +
                                "3.输入您要等待的最长时间(秒);\n\n" +
                                "4.选择发现ID后要执行的动作;\n\n" +
                                "5.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {

                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String error) {
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    viewBean.setNote("等待ID为:" + viewBean.getViewID() + "的控件出现");
                                    b.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String name) {
                                                    int d = MathUtils.parseInt(name);
                                                    b.setDruation(d);
                                                    choseIfAndElseAction(b, actionBean, "");
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });
                    }
                });
                break;
            //框选所有控件
            case "view_all":
                // Only shows every visible view for inspection; the callback is empty and no
                // action is saved, so the caller's listener stays set.
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.点击确定后将会显示所有可见控件;\n\n" +
                                "2.点击任一控件可以查看到具体属性;\n\n" +
                                "3.点击手机返回按钮可以退出;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean bean, String errMsg) {

                            }
                        });
                    }
                });
                break;
            //框选文本控件
            case "view_find_id_text":
            // Four find types share this flow.
            case "view_find_id_check":
            case "view_find_id_des":
            case "view_find_id":
                // The first switch picks the view filter and action kind; the second writes a note
                // quoting the tested property, for example the check state true or false.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                switch (actionBean.getActionType()) {
                    case "view_find_id_text":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT;
                        break;
                    case "view_find_id_check":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_CHECKED;
                        break;
                    case "view_find_id_des":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_DES;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_DES;
                        break;
                    case "view_find_id":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                        break;
                }
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.点击确定后将会显示满足属性的控件;\n\n" +
                                "2.请选择其中一个控件的属性作为判断条件;\n\n" +
                                "3.选择满足条件后要执行的动作;\n\n" +
                                "4.选择不满足条件后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String errMsg) {
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    switch (actionBean.getActionType()) {
                                        case "view_find_id_text":
                                            viewBean.setNote("查找目标控件内容是否为:" + viewBean.getTextValue());
                                            break;
                                        case "view_find_id_check":
                                            viewBean.setNote("查找目标控件状态是否为:" + viewBean.isCheckState());
                                            break;
                                        case "view_find_id_des":
                                            viewBean.setNote("查找目标控件描述是否为:" + viewBean.getDesValue());
                                            break;
                                        case "view_find_id":
                                            viewBean.setNote("查找页面是否包含ID为:" + viewBean.getViewID() + "的控件");
                                            break;
                                    }
                                    // The view is nested before the branch chooser opens, so both
                                    // branch actions are added to a detail that already holds the
                                    // condition.
                                    b.setViewBean(viewBean);
                                    choseIfAndElseAction(b, actionBean, "");
                                } else {
                                    ToastUtil.warning("" + errMsg);
                                }
                            }
                        });
                    }
                });
                break;
            // Seconds variant of the text wait above.
            case "view_find_id_text_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.点击确定后将会显示有文字的控件;\n\n" +
                                "2.请选择其中一个控件作为等待条件;\n\n" +
                                "3.输入您要等待的最长时间(秒);\n\n" +
                                "4.选择发现ID后要执行的动作;\n\n" +
                                "5.选择超时后要执行的动作;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String error) {
                                if (viewBean != null) {
                                    viewBean.setNowActioType(mNowActioType);
                                    viewBean.setNote("等待文字为:" + viewBean.getTextValue() + "的控件出现");
                                    b.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String name) {
                                                    int d = MathUtils.parseInt(name);
                                                    b.setDruation(d);
                                                    choseIfAndElseAction(b, actionBean, "");
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });
                    }
                });
                break;
            // Both typed-ID variants store the ID as text and save.
            case "view_clickid_normal_hand_all":
            case "view_clickid_normal_hand":

                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Text library list; an empty list warns and saves nothing.
            case "key_input_list":
                mStringList.clear();
                mDialog.dismiss();
                //输入文本库
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(), "请确认文本库内容", mStringList, new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(List<String> stringList) {
                        if (stringList.size() > 0) {
                            b.setStringList(stringList);
                            actionBean.setDetail(new Gson().toJson(b));
                            addActionMethod(actionBean);
                        } else {
                            ToastUtil.warning("请至少添加一条内容再保存！");
                        }
                    }

                });
                break;
            // Offers views with an ID for the click-all action.
            case "view_clickid_normal_all": {
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.点击确定后将会显示有ID的控件;\n\n" +
                                "2.请选择其中一个作为遍历点击的控件;\n\n"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean, String errMsg) {
                                if (viewBean != null) {
                                    // Only the picked view's ID is stored in text; the filter and
                                    // action kind set above reach the picker but not the detail.
                                    b.setText(viewBean.getViewID());
                                    actionBean.setDetail(new Gson().toJson(b));
                                    addActionMethod(actionBean);
                                } else {
                                    ToastUtil.warning("" + errMsg);
                                }
                            }
                        });
                    }
                });
            }
            break;
            // A typed ID, then which match to click, stored in repeat.
            case "view_clickid_normal_num":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setRepeat(MathUtils.parseInt(name));
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Account list: at least one entry is needed before saving.
            case "list_input_text_library_username":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // The type is copied into variableType, but findAllVariable does not collect it.
                b.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.输入第一组账号;\n\n" +
                                "2.输入第二组账号;\n\n" +
                                "3.输入第n组账号;\n\n\n" +
                                "注意：所有账号和密码只会保存在本地；\n\n" +
                                "卸载重装后需要重新配置;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showUserNameList(MyApp.getContext(), null, new EditDialogUtil.OnTextUserListListener() {
                                    @Override
                                    public void result(List<TextUserName> stringList) {
                                        if (stringList.size() > 0) {
                                            b.setTextUserList(stringList);
                                            actionBean.setDetail(new Gson().toJson(b));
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
            // The typed web address is stored as text.
            case "tool_open_web":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开网页", "请输入要打开的网址", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Click text with a maximum wait in seconds.
            case "key_click_t_wait":
            case "key_click_t_wdb":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.请输入要点击的文字;\n\n" +
                                "2.输入您要等待的最长时间(秒);\n"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        // This branch posts without a null check of its own and relies on the
                        // handler created at the top of clickAction.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        b.setText(name);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        int d = MathUtils.parseInt(name);
                                                        b.setDruation(d);
                                                        actionBean.setDetail(new Gson().toJson(b));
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
            // Area first, then the text to click inside it.
            case "key_click_text_rect":
            case "key_click_text_ocr_rect":
                mDialog.dismiss();
                //框选范围
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        b.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setText(name);
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // The typed text to long-press is stored as text.
            case "key_long_click_text":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Area first, then the text to long-press inside it.
            case "key_long_click_text_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        b.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setText(name);
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // The floating position is read, then an area and a run count are chosen; point and
            // rect both end up in the detail.
            case "key_rect_click":
                b.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean ok, Rect rect) {
                        b.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                b.setRepeat(MathUtils.parseInt(name));
                                actionBean.setDetail(new Gson().toJson(b));
                                addActionMethod(actionBean);
                            }
                        });
                    }
                });
                break;
            // Stores a typed room number as text.
            case "dy_room":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入房间号", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // Condition on the page in front, with a wait.
            case "view_w_activity":
                // Read at the moment the row is tapped, before any dialog opens, so it names
                // whatever page was in front then.
                String name = ActionAsSDK.getInstance().findActivityName();

                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", name, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        b.setActivityName(name);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                int d = MathUtils.parseInt(name);
                                // After the page is confirmed, a wait in seconds is stored before
                                // the branch actions are chosen.
                                b.setDruation(d);
                                choseIfAndElseAction(b, actionBean, "");
                            }
                        });
                    }
                });
                break;
            // Same page capture without a wait.
            case "view_find_activity":
                String activityName = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityName, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        b.setActivityName(activityName);
                        choseIfAndElseAction(b, actionBean, "");
                    }
                });
                break;
            // The current package name is captured the same way and confirmed before use.
            case "view_find_packname":
                String packname = ActionAsSDK.getInstance().findPackName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前包名为判断条件吗？", packname, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        b.setPackName(packname);
                        choseIfAndElseAction(b, actionBean, "");
                    }
                });
                break;
            // Typed view ID with a wait in seconds, saved directly without found or timeout
            // actions.
            case "view_w_a_id":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String name) {
                        b.setText(name);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String name) {
                                        int d = MathUtils.parseInt(name);
                                        b.setDruation(d);
                                        actionBean.setDetail(new Gson().toJson(b));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });

                    }
                });
                break;

            // Cut image with repeat fixed at 60 rather than asked for.
            case "key_img_pick":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean ok, String imgPath) {
                        b.setImgPath(imgPath);
                        b.setRepeat(60);
                        actionBean.setDetail(new Gson().toJson(b));
                        addActionMethod(actionBean);
                    }
                });
                break;
            // The six plain swipe types need nothing else and save at once.
            case "key_swip_left":
            case "key_swip_right":
            case "key_swip_up":
            case "key_swipe_bigger":
            case "key_swip_down":
            case "key_swipe_smaller":
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // Two ranges: the swipe count goes to the min and max numbers, the interval in
            // milliseconds to the min and max times.
            case "key_swip_ding":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                //1.输入随机次数；2.输入时间间隔
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.输入随机次数范围;\n\n" +
                                "2.输入滑动间隔范围;"
                        , R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机滑动次数", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        b.setMinNum(min);
                                        b.setMaxNum(max);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入滑动间隔(毫秒)", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int min, int max) {
                                                        b.setMinTime(min);
                                                        b.setMaxTime(max);
                                                        actionBean.setDetail(new Gson().toJson(b));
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
            //list文字控件
            case "view_list":
                // List traversal: pick the list view, note it, pick a unique child that marks
                // items already visited, then the actions per item and the count, where -1 means
                // keep traversing.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LISTVIEW;
                mNowActioType = NoteInfoViewSDK.NowActioType.LISTVIEW;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明"
                        , "1.选择要遍历的列表控件;\n\n" +
                                "2.选择一个唯一的子控件;\n\n" +
                                "3.添加遍历执行的动作;\n\n" +
                                "4.输入您要遍历的次数;"
                        , 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean ok) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean listviewBaan, String errMsg) {
                                // A null list view stops the flow here with the picker's error.
                                if (listviewBaan == null) {
                                    ToastUtil.warning("" + errMsg);
                                    return;
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String name) {
                                                listviewBaan.setNote(name);
                                                b.setViewBean(listviewBaan);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示"
                                                                , "1.点确定后将显示子控件;\n\n" +
                                                                        "2.选择一个唯一的子控件;\n\n" +
                                                                        "3.该子控件将作为判断是否已经遍历过的条件;\n\n"
                                                                , 0, new EditDialogUtil.setOnSureListener() {
                                                            @Override
                                                            public void sureClick(boolean ok) {
                                                                // A null list view already returned before the
                                                                // note was set, so this check always passes.
                                                                if (listviewBaan != null) {
                                                                    listviewBaan.setNowActioType(mNowActioType);
                                                                    NoteInfoViewSDK.getInstance().showFirstChild(new NoteInfoViewSDK.OnChoseViewListener() {
                                                                        @Override
                                                                        public void result(ViewBean viewBean, String error) {
                                                                            if (viewBean != null) {
                                                                                viewBean.setNowActioType(mNowActioType);
                                                                                // The picked child is stored as listLimitViewBean,
                                                                                // separate from the list's own viewBean.
                                                                                b.setListLimitViewBean(viewBean);
                                                                                mHandler.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        // The per-item actions from showListItemList are
                                                                                        // nested into the detail.
                                                                                        EditDialogUtil.getInstance().showListItemList(MyApp.getContext(), true, null, new EditDialogUtil.OnViewItemListener() {
                                                                                            @Override
                                                                                            public void result(List<ActionBean> list) {
                                                                                                b.setActionBeanList(list);
                                                                                                mHandler.post(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2 | InputType.TYPE_NUMBER_FLAG_SIGNED, "遍历的次数", "请输入次数（-1表示一直遍历）", "", new EditDialogUtil.EditMethod() {
                                                                                                            @Override
                                                                                                            public void edit(String name) {
                                                                                                                b.setRepeat(MathUtils.parseInt(name));
                                                                                                                actionBean.setDetail(new Gson().toJson(b));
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
                                                                                ToastUtil.warning("" + error);
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastUtil.warning("" + errMsg);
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
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Callback taken by choseIfAction. Unlike OnChoseActionListener it is passed as an argument
     * rather than kept in a field, so addActionMethod never clears it.
     */
    public interface OnActionListener {
        void result(ActionBean actionBean);
    }

    /**
     * Adapter over the rows of one tab; each row view gets its own click listener, so getItem and
     * getItemId only return placeholders.
     */
    private class ActionAdapter extends BaseAdapter {

        /**
         * The list object handed in, not a copy; setData swaps it for a filtered list.
         */
        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list is shown as zero rows.
            return list == null ? 0 : list.size();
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
            // A new row view is inflated on every call and convertView is not reused, so each bind
            // also creates a fresh click listener.
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView mID_Icon = view.findViewById(R.id.id_icon);
            ImageView mID_Img = view.findViewById(R.id.id_img);
            TextView mID_Name = view.findViewById(R.id.id_name);
            TextView mID_Detail = view.findViewById(R.id.id_detail);
            ItemActionBean itemActionBean = list.get(position);
            // App rows bring a Drawable; enum and automation rows have none, so Glide loads their
            // resource image instead.
            Drawable drawable = itemActionBean.getAppIcon();
            if (drawable == null) {
                mID_Icon.setVisibility(View.GONE);
                mID_Img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(mID_Img);
            } else {
                mID_Icon.setVisibility(View.VISIBLE);
                mID_Img.setVisibility(View.GONE);
                mID_Icon.setImageDrawable(drawable);
            }
            // Without a search key the name is shown as it is.
            if (TextUtils.isEmpty(mSearchName)) {
                mID_Name.setText(itemActionBean.getActionName());
            } else {
                // With a key, every occurrence of it in the name is wrapped in a red font tag and
                // rendered through Html.fromHtml; key Map in Maps shows Map in red followed by s.
                mID_Name.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            // The detail line shows only when present, such as an app's package name or an
            // automation's ID.
            if (!TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                mID_Detail.setVisibility(View.VISIBLE);
                mID_Detail.setText(itemActionBean.getActionDetail());
            } else {
                mID_Detail.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // VIP rows need DataUtil.getVip; without it the chooser closes, the VIP prompt
                    // opens and the caller's listener receives nothing.
                    if (itemActionBean.isVip() && !DataUtil.getVip(MyApp.getContext())) {
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                        return;
                    }
                    // Every other row goes through clickAction with the row's captured bean.
                    clickAction(itemActionBean);
                }
            });

            return view;
        }


        /**
         * Swaps the shown list and the highlight key together; a null key turns highlighting off.
         */
        public void setData(List<ItemActionBean> list, String searchKey) {
            this.list = list;
            mSearchName = searchKey;
            notifyDataSetChanged();
        }
    }

    /**
     * Scales a delay by 1000 when FloatUtil.getAutoMs is true and by 1 otherwise, so
     * getDelayTime(1) is 1000 or 1.
     */
    private int getDelayTime(int delay) {
        int flag = 1;
        if (FloatUtil.getAutoMs(MyApp.getContext())) {
            flag = 1000;
        }
        return delay * flag;
    }

    /**
     * Asks for one fallback action with this chooser and saves the main action with it as
     * elseActionBean. The caller is captured before the nested chooser overwrites the field.
     */
    private void choseElseAction(DetailBean beans, ActionBean actionBean, String name) {
        final DetailBean detailBean = beans;
        final ActionBean mainActionBean = actionBean;
        final OnChoseActionListener callerListener = mOnChoseActionListener;
        // The title string goes to choseSecondActon as is; the result callback below finishes the
        // outer action.
        getInstance().choseSecondActon("\u9009\u62e9\u6761\u4ef6\u90fd\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean elseActionBean) {
                // A failure while setting or serializing is printed and swallowed, so the main
                // action is not delivered in that case.
                try {
                    detailBean.setElseActionBean(elseActionBean);
                    mainActionBean.setDetail(new Gson().toJson(detailBean));
                    mOnChoseActionListener = callerListener;
                    addActionMethod(mainActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Public helper that opens the chooser for a single action and forwards it to the given
     * OnActionListener; nothing is saved or restored because the outer caller is reached through
     * the argument.
     */
    public void choseIfAction(final OnActionListener ifOnChoseActionListener) {
        choseSecondActon("\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ifActionBean) {
                // Exceptions from the caller's callback are printed and swallowed, so they do not
                // reach addActionMethod.
                try {
                    ifOnChoseActionListener.result(ifActionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Collects the action for the met case and then for the unmet case, both with this chooser,
     * and saves the main action with both. The caller is captured first because each nested
     * choseSecondActon overwrites the field.
     */
    private void choseIfAndElseAction(DetailBean bean, ActionBean actionBean, String name) {
        final DetailBean detailBean = bean;
        final ActionBean mainActionBean = actionBean;
        final OnChoseActionListener callerListener = mOnChoseActionListener;
        choseSecondActon("\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ifActionBean) {

                // The met action is stored at once; the detail is only serialized after the unmet
                // action arrives.
                detailBean.setIFActionBean(ifActionBean);
                // Created if missing, since this helper can run before any branch of clickAction
                // made one.
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posted because this callback runs inside addActionMethod, which clears the
                // listener field right after result returns; opening the second chooser directly
                // would have its new listener cleared at once and the unmet pick would be lost.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        choseSecondActon("\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean elseActionBean) {
                                try {
                                    detailBean.setElseActionBean(elseActionBean);
                                    mainActionBean.setDetail(new Gson().toJson(detailBean));
                                    // Restores the original caller just before delivery, so
                                    // addActionMethod hands the finished action to it rather than
                                    // to the inner listener already used.
                                    mOnChoseActionListener = callerListener;
                                    addActionMethod(mainActionBean);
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


    /**
     * Ends every flow: dismisses the chooser, delivers the action to the current listener once,
     * then clears the field.
     */
    private void addActionMethod(ActionBean actionBean) {
        mDialog.dismiss();
        // With no listener set, for example after an earlier delivery already cleared it, the
        // built action is dropped.
        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            // Cleared after the call, so a listener set during result, such as one from a nested
            // choseSecondActon, is cleared too; that is why nested choosers are posted instead.
            mOnChoseActionListener = null;
        }
    }

    /**
     * Scans the actions of the automation being edited for variable setters and returns one entry
     * per setter found, in list order.
     */
    private List<VariabelBean> findAllVariable() {
        List<VariabelBean> list = new ArrayList<>();
        for (ActionBean actionBean : AutoUtils.mActionBeanList) {
            String detail = actionBean.getDetail();
            // Gson returns null for a null or empty detail, so actions saved with no detail are
            // skipped.
            DetailBean detailBean = new Gson().fromJson(detail, DetailBean.class);
            if (detailBean == null) {
                continue;
            }
            String variableName = detailBean.getVariableName();
            String variabletype = detailBean.getVariableType();
            // Actions without a variable name or type cannot be offered and are skipped.
            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variabletype)) {
                continue;
            }
            /** 只收集以下类型的变量 */
            switch (variabletype) {
                // Only the six setter types count: a vib_set_text_int action naming n yields an
                // entry for n with that type and the action's ID, while remote and list actions
                // that also write variableType are left out.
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
        // An empty list tells callers there is no variable to offer; the variable-user branch
        // shows a notice in that case.
        return list;
    }
}
