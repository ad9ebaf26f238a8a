/*
 * Shows a bottom dialog of automation actions grouped into tabs, and turns the tapped entry into
 * an ActionBean for a caller. choseSecondActon builds the dialog and ties each tab's radio button
 * to showListView, which refills mItemActionBeanList and binds a new ActionAdapter. Tapping a row
 * runs clickAction, which gathers parameters through a chain of follow-up dialogs into a
 * DetailBean. It stores that bean as JSON and calls addActionMethod, which gives the ActionBean to
 * the stored listener once and clears it. All state sits on one shared instance: the last tab, the
 * current list, an app list loaded on a worker thread, and a Handler that opens each next dialog.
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
import com.alnonix.autotool.Util.MathUtils;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.xiaoyi.intentsdklibrary.Bean.VariabelBean;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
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
 * Only one instance exists: the constructor is private and getInstance returns the eagerly built
 * ourInstance. All dialog state therefore lives in instance fields, and only one picker dialog and
 * one pending listener exist at a time. Calling choseSecondActon again dismisses the dialog that
 * is showing and replaces the listener, so an earlier caller never receives a result.
 */
public class ChoseActionThreeUtil {

    /**
     * This is kept across calls on the singleton, so each new dialog opens on the tab the user
     * last picked. CLICK is used only until a tab is first chosen.
     * Starts as CLICK. The app loader's handler acts only while this equals APP.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;  //选中的类型
    /**
     * Rebuilt by the two-argument showListView on every tab switch. The search watcher in setFind
     * pushes filtered lists into whichever adapter is current, which is why those calls check it
     * for null before the first list has been bound.
     */
    private ActionAdapter mActionAdapter;
    /**
     * The picker dialog currently on screen, replaced by each choseSecondActon. Most clickAction
     * branches dismiss it before their follow-up dialogs, and addActionMethod dismisses it again.
     * A second dismiss of a dialog that is already gone has no further effect.
     */
    private Dialog mDialog;
    /**
     * Entries of the tab on screen. showListView assigns a new list on each switch, so the app
     * loader's handler and the search filter always work on the list that belongs to the visible
     * tab at the moment they run.
     */
    private List<ItemActionBean> mItemActionBeanList;
    /**
     * Written by the loader thread in appActionList in one assignment, after the whole list is
     * built. The handler reading it therefore sees either the empty placeholder set before the
     * thread started or the complete list.
     */
    private List<AppBean> mAppList;                                 //APP列表
    /**
     * Current search text. ActionAdapter rows read it to highlight matches. Null or empty means no
     * highlight, and setData sets it to null when the search box is cleared.
     */
    private String mSearchName;
    private LinearLayout searchLayout; //搜索layout
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final ChoseActionThreeUtil ourInstance = new ChoseActionThreeUtil();
    /**
     * Caller waiting for a result. choseSecondActon sets it, addActionMethod calls it once and
     * sets it back to null, and isChosing reports whether a result is still pending.
     */
    private OnChoseActionListener mOnChoseActionListener;
    /**
     * Created without arguments, so it posts to the Looper of the thread that creates it.
     * appActionList swaps in a subclass that also handles message 5253. Runnables posted later
     * still run normally, because a Handler runs a message's callback before handleMessage is
     * considered.
     */
    private Handler mHandler;
    /**
     * Points gathered by long-press chains such as key_click_points and key_path_list. clickAction
     * gives it a new list on each tap. The same list object is shown in showPointList and can end
     * up stored in the DetailBean.
     */
    private List<PointBean> mPointBeanList;
    //通用字符串
    private List<String> mStringList;
    //通用点
    private PointBean mPointBean;
    //选择的控件动作类型
    private NoteInfoViewSDK.NowActioType mNowActioType;
    /**
     * Filter passed to NoteInfoViewSDK.chose by the view branches. It is paired with
     * mNowActioType, which is stamped onto the ViewBean the user picks.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    private Intent mIntent;

    /**
     * Shared entry point. Every caller gets the same object and so shares the tab memory and
     * pending listener.
     */
    public static ChoseActionThreeUtil getInstance() {
        return ourInstance;
    }

    /**
     * Private, so ourInstance is the only object ever built.
     */
    private ChoseActionThreeUtil() {
    }

    /**
     * Called with the finished ActionBean. addActionMethod calls it at most once per
     * choseSecondActon.
     */
    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

    /**
     * Opens the picker with the given title and remembers the listener. The dialog is built first,
     * then every tab button gets its listener, then the list of the remembered tab is shown and
     * its button checked. The method returns right away; the result arrives later through the
     * listener, or never if the user cancels.
     */
    public void choseSecondActon(String title, final OnChoseActionListener mOnChoseActionListener) {
        this.mOnChoseActionListener = mOnChoseActionListener;
        // Only one picker may be open; a leftover dialog from an earlier call is closed before the
        // new one replaces mDialog.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        // Built on the application context from MyApp rather than an Activity, so the dialog does
        // not depend on any screen being in front.
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action, true);
        View v = mDialog.findViewById(R.id.id_auto_back);
        // The back arrow, close icon and search icon are hidden, so only the title, the tabs, the
        // list and the bottom button remain.
        v.setVisibility(View.GONE);
        ImageView cannelView = (ImageView) mDialog.findViewById(R.id.id_cancel);
        ImageView searchImg = (ImageView) mDialog.findViewById(R.id.id_search);
        cannelView.setVisibility(View.GONE);
        searchImg.setVisibility(View.GONE);
        TextView titleView = (TextView) mDialog.findViewById(R.id.id_title);
        titleView.setText(title);
        // Declared final because the tab listeners and the app loader capture these views and use
        // them after this method returns.
        final TextView empty = (TextView) mDialog.findViewById(R.id.id_empty);
        final ListView listView = (ListView) mDialog.findViewById(R.id.id_listview);
        final LinearLayout searchLayout = (LinearLayout) mDialog.findViewById(R.id.id_search_layout);
        final EditText searchEdit = (EditText) mDialog.findViewById(R.id.id_search_edit);
        final RadioButton click = (RadioButton) mDialog.findViewById(R.id.radio_click);
        final RadioButton swipe = (RadioButton) mDialog.findViewById(R.id.radio_swipe);
        final RadioButton text = (RadioButton) mDialog.findViewById(R.id.radio_text);
        final RadioButton img = (RadioButton) mDialog.findViewById(R.id.radio_img);
        RadioButton action = (RadioButton) mDialog.findViewById(R.id.radio_action);
        RadioButton group = (RadioButton) mDialog.findViewById(R.id.radio_group);
        RadioButton ifView = (RadioButton) mDialog.findViewById(R.id.radio_if);
        final View ifViewLine = (View) mDialog.findViewById(R.id.radio_if_line);
        final RadioButton auto = (RadioButton) mDialog.findViewById(R.id.radio_auto);
        final RadioButton system = (RadioButton) mDialog.findViewById(R.id.radio_system);
        final RadioButton app = (RadioButton) mDialog.findViewById(R.id.radio_app);
        final RadioButton tool = (RadioButton) mDialog.findViewById(R.id.radio_tool);
        final RadioButton other = (RadioButton) mDialog.findViewById(R.id.radio_other);
        final RadioButton variable = (RadioButton) mDialog.findViewById(R.id.radio_variable);
        final RadioButton view = (RadioButton) mDialog.findViewById(R.id.radio_view);
        // The IF tab and its divider are hidden in this picker. Its listener is still attached
        // below, but the user cannot reach it.
        ifView.setVisibility(View.GONE);
        ifViewLine.setVisibility(View.GONE);
        //切换CLICK
        setRadioMethod(listView, empty, searchLayout, searchEdit, click, Constants.TypeGroup.CLICK);
        //swipe滑动
        setRadioMethod(listView, empty, searchLayout, searchEdit, swipe, Constants.TypeGroup.SWIPE);
        //设置文字
        setRadioMethod(listView, empty, searchLayout, searchEdit, text, Constants.TypeGroup.TEXT);
        //图片
        setRadioMethod(listView, empty, searchLayout, searchEdit, img, Constants.TypeGroup.IMG);
        //动作
        setRadioMethod(listView, empty, searchLayout, searchEdit, action, Constants.TypeGroup.Action);
        //辅助
        setRadioMethod(listView, empty, searchLayout, searchEdit, group, Constants.TypeGroup.Group);
        //if
        setRadioMethod(listView, empty, searchLayout, searchEdit, ifView, Constants.TypeGroup.IF);
        //自动化
        setRadioMethod(listView, empty, searchLayout, searchEdit, auto, Constants.TypeGroup.AUTO);
        //系统
        setRadioMethod(listView, empty, searchLayout, searchEdit, system, Constants.TypeGroup.SYSTEM);
        //app
        setRadioMethod(listView, empty, searchLayout, searchEdit, app, Constants.TypeGroup.APP);
        //工具
        setRadioMethod(listView, empty, searchLayout, searchEdit, tool, Constants.TypeGroup.TOOL);
        //其他
        setRadioMethod(listView, empty, searchLayout, searchEdit, other, Constants.TypeGroup.OTHER);
        //变量
        setRadioMethod(listView, empty, searchLayout, searchEdit, variable, Constants.TypeGroup.VARIABLE);
        //控件的事件
        setRadioMethod(listView, empty, searchLayout, searchEdit, view, Constants.TypeGroup.VIEW);
        // Shows the tab chosen the last time this singleton was used, or CLICK on first use,
        // before any button is checked.
        showListView(listView, empty, searchLayout, searchEdit, mTypeGroupChose);
        // Marks the matching tab as checked. The listeners are already attached, so if that button
        // was not checked yet its listener fires and showListView runs again for the same tab. For
        // VIEW this also repeats the SDK init or permission step.
        switch (mTypeGroupChose) {
            case CLICK:
                click.setChecked(true);
                break;
            case SWIPE:
                swipe.setChecked(true);
                break;
            case TEXT:
                text.setChecked(true);
                break;
            case IMG:
                img.setChecked(true);
                break;
            case Action:
                action.setChecked(true);
                break;
            case Group:
                group.setChecked(true);
                break;
            case IF:
                ifView.setChecked(true);
                break;
            case AUTO:
                auto.setChecked(true);
                break;
            case SYSTEM:
                system.setChecked(true);
                break;
            case APP:
                app.setChecked(true);
                break;
            case TOOL:
                tool.setChecked(true);
                break;
            case OTHER:
                other.setChecked(true);
                break;
            case VARIABLE:
                variable.setChecked(true);
                break;
            case VIEW:
                view.setChecked(true);
                break;
        }
        // The layout's save button is reused as a cancel button. It only dismisses the dialog and
        // delivers no result.
        TextView cancel = (TextView) mDialog.findViewById(R.id.id_save);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here leaves mOnChoseActionListener as it was; only addActionMethod
                // clears it.
                mDialog.dismiss();
            }
        });
    }

    /**
     * Ties one tab button to its group. Only the checked transition acts, so when the user moves
     * between tabs the button being unchecked does nothing and the list is rebuilt once.
     */
    private void setRadioMethod(final ListView listView, final TextView empty, final LinearLayout searchLayout, final EditText searchEdit, RadioButton radioButton, final Constants.TypeGroup typeGroup) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch (typeGroup) {

                        case VIEW:
                            // The VIEW tab needs what YYPerUtils.hasOp() checks for. If it passes,
                            // ActionAsSDK is initialised; otherwise the float-permission settings
                            // screen is opened. The list is shown in both cases.
                            if (YYPerUtils.hasOp()) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            // Runs after the SDK step, so the VIEW entries appear even when the
                            // user is sent to the settings screen.
                            showListView(listView, empty, searchLayout, searchEdit, typeGroup);
                            break;
                        default:
                            // Every other group only needs its list rebuilt.
                            showListView(listView, empty, searchLayout, searchEdit, typeGroup);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the list for one tab. It remembers the group, starts a new entry list, shows or
     * hides the search row, asks the matching builder to fill the list, then binds it through the
     * two-argument overload. APP is filled later by a worker thread, so it starts empty.
     */
    private void showListView(ListView listView, TextView empty, LinearLayout searchLayout, EditText searchEdit, Constants.TypeGroup typeGroup) {
        // Saved before anything else, so the app loader's handler can tell whether APP is still
        // the visible tab and the next choseSecondActon opens here.
        this.mTypeGroupChose = typeGroup;
        // A new list, not a cleared one, so the loader handler and search watcher, which read the
        // field, act on this tab's list.
        mItemActionBeanList = new ArrayList<>();
        // Only APP and AUTO have searchable lists, since both are built from data at runtime.
        if (mTypeGroupChose == Constants.TypeGroup.APP || mTypeGroupChose == Constants.TypeGroup.AUTO) {
            searchLayout.setVisibility(View.VISIBLE);
            // Clears search text left from an earlier visit, so rows are not filtered or
            // highlighted with an old term.
            searchEdit.setText("");
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        switch (typeGroup) {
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
            case Action:
                actionActionList();
                break;
            case Group:
                groupActionList();
                break;
            case IF:
                ifActionList();
                break;
            case AUTO:
                // Shown through the empty view when no automation exists in the database.
                empty.setText("请先添加一个自动化！");
                // Adds a TextWatcher to the search box each time this tab is shown.
                setFind(searchEdit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
                break;
            case APP:
                // The list is empty until the loader thread finishes, so this message fills the
                // empty view meanwhile.
                empty.setText("应用加载中,请稍候……");
                setFind(searchEdit);
                appActionList(listView, empty);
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
        }
        // Binds what the builder produced. For APP this first binding is empty and the loader's
        // handler rebinds later.
        showListView(listView, empty);
    }

    /**
     * Fixed four-entry list for the Group tab. Entries appear in the order they are added.
     */
    private void groupActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_UnLock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Video));
    }

    /**
     * Builds the VIEW tab. VIEW_FIND_CHANGE is added first, and only when
     * PhoneUtil.getAPPVersion() starts with "WT"; the other entries are added for every version.
     * Their types are the keys handled by the view branches of clickAction.
     */
    private void viewActonList() {
        if (PhoneUtil.getAPPVersion().startsWith("WT")) {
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
     * Entries that create variables come first, then entries that use them. The use entries look
     * variables up through findAllVariable, which only finds variables made by the set entries.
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
     * Fixed list for the OTHER tab, in display order.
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
     * Fixed list for the TOOL tab, in display order.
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
     * Shows the empty view when there are no entries and the list otherwise. Example: opening APP
     * gives size 0, so the loading message shows until the loader refills and calls this again.
     */
    private void showListView(ListView listView, TextView empty) {
        if (mItemActionBeanList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // The adapter is built even for an empty list, so the search watcher finds a non-null
        // adapter. It keeps a reference to the current list object.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        listView.setAdapter(mActionAdapter);
    }

    /**
     * Adds a watcher that filters the current list as the user types. Matching is a case-sensitive
     * substring test on the action name. Example: typing "设置" keeps every entry whose name
     * contains "设置".
     */
    private void setFind(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored on the outer instance, where ActionAdapter rows read it for highlighting.
                ChoseActionThreeUtil.this.mSearchName = s.toString();
                if (!TextUtils.isEmpty(mSearchName)) {
                    // Filtering builds a separate list and leaves mItemActionBeanList untouched,
                    // so clearing the search restores every entry.
                    List<ItemActionBean> is = new ArrayList<>();
                    // With nothing loaded yet, for example APP before its loader finishes, typing
                    // changes nothing.
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean i : mItemActionBeanList) {
                            if (i.getActionName().contains(mSearchName))
                                is.add(i);
                        }
                        if (mActionAdapter != null)
                            mActionAdapter.setData(is, mSearchName);
                    }
                } else {
                    // Empty text brings back the full list; the null search name turns
                    // highlighting off.
                    if (mActionAdapter != null)
                        mActionAdapter.setData(mItemActionBeanList, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    //应用列表：后台线程读取已安装应用，读完后通过Handler刷新列表
    private void appActionList(ListView listView, TextView empty) {
        // Loads installed apps for the APP tab off the main thread. The new Handler is created on
        // the calling thread; the worker thread fills mAppList and sends message 5253;
        // handleMessage turns each app into a list entry and rebinds the list.
        mAppList = new ArrayList<>();
        // Replaces mHandler for the rest of the singleton's life. Later clickAction calls post
        // their runnables to this same handler.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Acts only on the loader's message id and only while APP is still the chosen tab.
                // A result that arrives after the user moved on does not overwrite the other tab's
                // list.
                if (message.what == 5253 && mTypeGroupChose == Constants.TypeGroup.APP) {
                    // Clears the list bound when the tab opened, which is the same object
                    // mItemActionBeanList still points to.
                    mItemActionBeanList.clear();
                    if (mAppList.size() > 0) {
                        for (AppBean appBean : mAppList) {
                            // Each app becomes a "key_app" entry with its icon drawable, resource
                            // 0, its name, its package name in the detail slot, and no VIP flag.
                            // clickAction's key_app branch reads the package back from that detail
                            // slot.
                            mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.APP, "key_app", appBean.getAppIcon(), 0, appBean.getAppName(), appBean.getPackageName(), false));
                            // Runs once per app and binds a new adapter each time; the last call
                            // leaves the adapter holding every app.
                            showListView(listView, empty);
                        }
                    }
                }
            }
        };
        // The app scan runs here, off the main thread, so the dialog stays responsive while it
        // runs.
        new Thread() {
            @Override
            public void run() {
                List<AppBean> appList = new ArrayList<>();
                // Converts each library AppBean into the app's own AppBean, keeping name, package,
                // version name, version code and icon.
                for (com.brabevel.yyviewsdklibrary.Bean.AppBean sdkAppBean : YYSDK.getAllApp(MyApp.getContext())) {
                    appList.add(new AppBean(sdkAppBean.getAppName(), sdkAppBean.getPackageName(), sdkAppBean.getVersionName(), sdkAppBean.getVersionCode(), sdkAppBean.getAppIcon()));
                }
                // Assigned only after the loop, so the field never holds a half-built list.
                mAppList = appList;
                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());
                // Hands control back to the handler's thread, where the list views are updated.
                mHandler.sendEmptyMessage(5253);
            }
        }.start();
    }

    /**
     * Fixed list for the SYSTEM tab, in display order.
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
     * Reads every AutoBean from the database on the calling thread. Each becomes a "key_auto"
     * entry with the blue play icon, its name, its ID in the detail slot and the VIP flag set.
     * With no automations the list stays empty and the AUTO message shows.
     */
    private void autoActonList() {
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                // The ID in the detail slot is what clickAction's key_auto branch stores as the
                // action's target automation.
                mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, autoBean.getAutoName(), autoBean.getAutoID(), true));
            }
        }
    }

    //条件动作列表
    private void ifActionList() {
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

        //找图
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_rect));

        //逻辑

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num_android));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_time));


        //颜色
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_point));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_more));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_rect));

        //字符串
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

    //基本动作列表
    private void actionActionList() {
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

    //图像action列表
    private void imgActionList() {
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
     * Builds the TEXT tab. Versions starting with "YT" get three extra entries at the top, those
     * starting with "QT" get the 9999 library entry, and those starting with "T" get both list_two
     * entries. One version cannot pass both the "QT" and "T" tests, since the first letters
     * differ.
     */
    private void textActionList() {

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
     * Builds the SWIPE tab. Swipe_ding comes first only for versions starting with "VJ".
     */
    private void swipeActionList() {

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
     * Fixed list for the CLICK tab. Each entry carries the group passed here beside its enum
     * values.
     */
    private void clickActionList() {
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
     * Turns an enum constant into a list entry: its type string, which clickAction switches on,
     * image resource, name, detail text and VIP flag. The app icon is null, so ActionAdapter loads
     * the image resource through Glide.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup typeGroup, Constants.ActionEnum actionEnum) {
        ItemActionBean itemActionBean = new ItemActionBean(typeGroup, actionEnum.getType(), null, actionEnum.getImg(), actionEnum.getName(), actionEnum.getDetail(), actionEnum.isVip());
        return itemActionBean;
    }

    /**
     * Turns one entry picked from the action menu into an ActionBean and hands it on. Each action type
     * runs its own chain of dialogs and fills a DetailBean with the answers. The bean is then written
     * to JSON as the action's detail and passed to addActionMethod, or for a few types to
     * choseIfAndElseAction. Nothing is handed on until the last callback of a
     * chain runs, so a chain left part-way stores no action.
     * Builds a new action for the chosen menu item. Each call makes its own ActionBean and
     * DetailBean, and the anonymous callbacks capture those two objects. Answers from one chain
     * therefore never land in another chain's action. The shared fields (lists, handler, find
     * types) are the exception.
     */
    private void clickAction(final ItemActionBean actionBean) {
        // A new bean for every tap: fresh action ID, name and type copied from the entry, the
        // current time, the automation being edited from AutoUtils.mAutoID, and enabled.
        final ActionBean mActionBean=new ActionBean();
        mActionBean.setActionID(TimeUtils.createActionID());
        mActionBean.setActionName(actionBean.getActionName());
        mActionBean.setActionType(actionBean.getActionType());
        mActionBean.setCreateTime(TimeUtils.getCurrentTime());
        mActionBean.setAutoID(AutoUtils.mAutoID);
        mActionBean.setEnable(true);
        // Default delay from getDelayTime(1): 1000 when FloatUtil.getAutoMs is on, otherwise 1.
        mActionBean.setDelay(getDelayTime(1));
        final DetailBean detailBean=new DetailBean();
        // Fresh shared lists for this tap. Callbacks that read them later see this tap's lists
        // unless another tap replaces them first.
        mPointBeanList=new ArrayList<>();
        mStringList=new ArrayList<>();
        // The action type is copied into the detail, so the stored JSON names its own type.
        detailBean.setType(actionBean.getActionType());
        // From here on mHandler is never null, so every mHandler.post later in this call has a
        // handler, even in branches without their own check.
        if(mHandler==null){
            mHandler=new Handler();
        }

        // Each case is an action type string from a list entry. Most cases dismiss the picker,
        // collect parameters through dialogs, and finish with addActionMethod or, for conditions,
        // with choseIfAndElseAction.
        switch (actionBean.getActionType()){
            // Types that need no parameters. They share the return path at the end of this group.
            case "tool_wx_sao":
            case "tool_zfb_shou":
            case "tool_zfb_sao":
            case "tool_zfb_fu":
            case "tool_zxing":
            case "tool_full_text":
            case "tool_ocr":
            case "copy_screen_text":
            case "key_home":
            case "key_back":
            case "key_recent":
            case "tool_volume_up":
            case "tool_volume_down":
            case "tool_media_play":
            case "tool_media_next":
            case "tool_media_pre":
            case "tool_media_pause":
            case "judge_break":
            case "key_long_power":
            case "tool_open_plus_hand":
            case "tool_open_hand":
            case "tool_open_track":
            case "sys_shortcut":
            case "tool_shortcut":
            case "sys_lock":
            case "list_input_text_library_two":
            case "list_input_text_library_9999":
            case "list_input_text_library_two_next":
            case "setting_standard":
            case "setting_vibrate":
            case "setting_queit":
            case "setting_save":
            case "view_find_id_change":
            case "setting_wifi_on":
            case "setting_wifi_off":
            case "setting_blue_on":
            case "setting_blue_off":
            case "setting_fly_open":
            case "setting_fly_close":
            case "setting_led_on":
            case "setting_led_off":
            case "setting_gps_open":
            case "setting_gps_close":
            case "setting_notic_open":
            case "setting_notic_close":
            case "setting_set_screen_off":
            case "setting_app_as":
            case "setting_app_fly":
            case "setting_app_devlop":
            case "setting_app":
            case "setting_system":
            case "setting_set_wifi":
            case "setting_gprs_open":
            case "setting_gprs_close":
            case "setting_nfc_open":
            case "setting_nfc_close":
            case "key_input_sms_phone":
            case "key_phone_ring":
            case "key_phone_light_shake":
            case "key_phone_alarm":
            case "key_empty_action":
            case "key_screen_on":
            case "key_res_show_notic":
            case "key_resume_now_auto":
            case "key_pause_now_auto":
            case "key_stop_now_auto":
                // The bean goes back with no detail JSON set, and addActionMethod already
                // dismisses the picker, so the next dismiss does nothing more.
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // key_input stores where the floating "actionView" window sits now, then asks for the
            // text to type there.
            case "key_input":
                // The float coordinates are cast to int, which drops the fraction: 120.7 becomes
                // 120. mPointBean keeps the same point.
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字",
                        "请输入文字", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                // The text is saved only when the dialog returns it; closing the
                                // dialog any other way stores nothing.
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // key_remote_run shows instructions, then a device picker, then an automation picker.
            // Each next dialog is posted to mHandler so it opens after the previous callback has
            // returned. The stored detail holds the chosen device set and the automation ID.
            case "key_remote_run":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                // The action type is copied into variableType so the JSON records which kind of
                // remote action it is.
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择您要控制的设备ID;\n\n2.选择要控制执行的动作;\n\n3.保存即可;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(),null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> value) {
                                        detailBean.setRemoteDevList(value);

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // 选择自动化
                                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean isOk, String msg) {
                                                        // msg from the automation picker is taken as the ID
                                                        // of the automation to run remotely.
                                                        detailBean.setRemoteAutoID(msg);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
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
            // key_remote_stop follows the same path as key_remote_run but ends after the device
            // picker, since no automation is needed to stop one.
            case "key_remote_stop":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择您要控制的设备ID;\n\n2.保存即可;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(),null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> value) {
                                        detailBean.setRemoteDevList(value);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // new_clic_percent and new_click_xy differ only in the layout passed to editXY. Both
            // store the two returned integers as clickX and clickY.
            case "new_clic_percent":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editpercent_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        detailBean.setClickX(x);
                        detailBean.setClickY(y);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // Same flow as new_clic_percent, with the plain x/y layout.
            case "new_click_xy":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editxy_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        detailBean.setClickX(x);
                        detailBean.setClickY(y);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // Text library inputs record the floating view's position, then open an empty list
            // editor. Saving needs at least one line; an empty list shows a warning, and that
            // callback ends without storing anything.
            case "random_input_text_library":
            case "list_input_text_library":
            case "list_input_del_text_library":
            case "random_input_text_lib_xy":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                // mStringList was renewed at the start of this call; clearing it makes the editor
                // start empty in any case.
                mStringList.clear();
                mDialog.dismiss();
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(),"请确认文本库内容", mStringList,new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(List<String> editList) {
                        if(editList.size()>0){
                            detailBean.setStringList(editList);
                            mActionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(mActionBean);
                        }else{
                            ToastUtil.warning("请至少添加一条内容再保存！");
                        }
                    }
                });
                break;
            // Records the floating view's position, then stores a min/max range. The range is
            // saved as the dialog gives it.
            case "random_input_text_max_nin":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        detailBean.setMinNum(min);
                        detailBean.setMaxNum(max);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // Both types only need the target position, so they save at once without another
            // dialog.
            case "past_text":
            case "input_vibrary":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                mActionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(mActionBean);
                break;
            // key_input_by_position asks for the text first, then for the number of the input box,
            // counted from 1 as the hint says. That number is stored as sortNum.
            case "key_input_by_position":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字",
                        "请输入文字", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "编辑框序号",
                                        "请输入编辑框序号，从1开始", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setSortNum(MathUtils.parseInt(content));
                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        });
                            }
                        });
                break;
            // Shows notes on account storage, then an editor for TextUserName pairs. At least one
            // pair is needed to save; an empty list shows a warning.
            case "list_input_text_library_username":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入第一组账号;\n\n2.输入第二组账号;\n\n3.输入第n组账号;\n\n\n注意：所有账号和密码只会保存在本地；\n\n卸载重装后需要重新配置;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showUserNameList(MyApp.getContext(),null,new EditDialogUtil.OnTextUserListListener() {
                                    @Override
                                    public void result(List<TextUserName> editList) {
                                        if(editList.size()>0){
                                            detailBean.setTextUserList(editList);
                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(mActionBean);
                                        }else{
                                            ToastUtil.warning("请至少添加一组账号再保存！");
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // key_click_points: after the instructions, every long press on the floating view adds
            // a point and reopens the point list. The listener stays registered until the user
            // confirms two or more points, so more presses keep adding. Then the repeat count is
            // asked. Example: presses at (100,200) and (300,400), then 5, give two points and
            // repeat 5.
            case "key_click_points":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x,y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,"请确认同时点击的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        // With fewer than two points the warning shows and the
                                        // long-press listener stays active, so the user can add
                                        // more.
                                        if(pointBeanList.size()>=2){
                                            // Unregistered only after a valid list, so later long
                                            // presses stop feeding this chain.
                                            MyApp.mOnActionViewLongClickListener=null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "执行次数",
                                                    "请输入执行次数（-1表示无限循环）", "",
                                                    new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String content) {
                                                            detailBean.setRepeat(MathUtils.parseInt(content));
                                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                                            addActionMethod(mActionBean);
                                                        }
                                                    });
                                        }else{
                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // Fixed-direction and zoom swipes need no parameters and are returned at once.
            case "key_swip_left":
            case "key_swipe_smaller":
            case "key_swip_right":
            case "key_swip_up":
            case "key_swipe_bigger":
            case "key_swip_down":
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // key_swip_plus shows an on-screen arrow through ParamUtils.addSwipeView. Only a
            // confirmed result is stored, as two points in order, start then end. Example: start
            // (100,800), end (100,200) gives [(100,800),(100,200)].
            case "key_swip_plus":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.一会屏幕将出现滑动箭头;\n\n2.请自由移动箭头起始点来确定滑动路径;\n\n3.选择完成后，点击确定保存即可",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                            @Override
                            public void result(boolean clickOK, int startX, int startY, int endX, int endY) {
                                if(clickOK){
                                    // Cleared again in case the callback fires more than once, so
                                    // the list always ends with exactly these two points.
                                    mPointBeanList.clear();
                                    mPointBeanList.add(new PointBean(startX,startY));
                                    mPointBeanList.add(new PointBean(endX, endY));
                                    detailBean.setPointBeanList(mPointBeanList);
                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mActionBean);
                                }
                            }
                        });
                    }
                });
                break;
            // key_long_click_points collects points the same way as key_click_points, then asks
            // for a hold time in seconds. Values above 59 show a warning and store nothing.
            // Example: 60 is rejected, 59 is saved as druation 59.
            case "key_long_click_points":
                mActionBean.setDelay(getDelayTime(1));
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x,y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,"请确认同时按住的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if(pointBeanList.size()>=2){
                                            detailBean.setPointBeanList(pointBeanList);
                                            MyApp.mOnActionViewLongClickListener=null;
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间",
                                                    "请输入长按时间（最大59秒）", "",
                                                    new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String content) {
                                                            int time=MathUtils.parseInt(content);
                                                            // The check runs only on the upper end; the callback
                                                            // just stops after the warning and does not reopen
                                                            // the input.
                                                            if(time>59){
                                                                ToastUtil.warning("最大59秒！");
                                                            }else{
                                                                detailBean.setDruation(time);
                                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(mActionBean);
                                                            }
                                                        }
                                                    });
                                        }else{
                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // key_clickrandom asks for a screen rectangle, then the text to click inside it. The
            // text dialog is posted so it opens after the rectangle callback returns.
            case "key_clickrandom":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择屏幕范围;\n\n2.输入文字;\n\n",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字",
                                                "请输入要点击的文字", "",
                                                new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String content) {
                                                        detailBean.setText(content);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // key_phone_speak stores the entered text to be spoken.
            case "key_phone_speak":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "手机播报",
                        "请输入播报内容", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // key_phone_vibrate parses the entered duration, which the hint gives in milliseconds,
            // into value.
            case "key_phone_vibrate":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "振动时间",
                        "请输入振动时间(毫秒)", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                int time=MathUtils.parseInt(content);
                                detailBean.setValue(time);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // Both shortcut types capture a screen region as an image and store its path as
            // imgPath.
            case "key_shortcut":
            case "key_shortcut_all":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isOk, String path) {
                        detailBean.setImgPath(path);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // key_shortcut_repeat captures the image, then asks how many times to click it; the
            // hint gives -1 for endless.
            case "key_shortcut_repeat":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isOk, String path) {
                        detailBean.setImgPath(path);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数",
                                "请输入点击次数（-1表示无限循环）", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        detailBean.setRepeat(MathUtils.parseInt(content));
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });

                    }
                });
                break;
            // key_shortcut_repeat_rect asks in order for the search area, the target image, then
            // the click count. The image capture is posted so it starts after the area callback
            // has returned.
            case "key_shortcut_repeat_rect":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.先拖动选择目标区域;\n\n2.然后拖动选择目标图片;\n\n3.最后输入点击次数！",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("请拖动选择目标所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                if(mHandler==null){
                                    mHandler=new Handler();
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                                @Override
                                                public void result(boolean isOk, String path) {
                                                    detailBean.setImgPath(path);
                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数",
                                                            "请输入点击次数（-1表示无限循环）", "",
                                                            new EditDialogUtil.EditMethod() {
                                                                @Override
                                                                public void edit(String content) {
                                                                    detailBean.setRepeat(MathUtils.parseInt(content));
                                                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                    addActionMethod(mActionBean);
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
            // The package name is read once, at tap time, and shown for confirmation. On confirm
            // it becomes the condition and the then/else actions are chosen next.
            case "view_find_packname":
                final String packName=ActionAsSDK.getInstance().findPackName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"您确定选择当前包名为判断条件吗？",packName,0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        detailBean.setPackName(packName);
                        choseIfAndElseAction(detailBean,mActionBean,"");
                    }
                });
                break;
            // The email dialog is prefilled from a new DetailBean. The three returned values are
            // stored as text, title and msg.
            case "tool_send_email":
                mDialog.dismiss();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), detailBean.getText(),detailBean.getTitle(),detailBean.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                    @Override
                    public void result(String packname,String emailtitle, String emailcontent) {
                        detailBean.setText(packname);
                        detailBean.setTitle(emailtitle);
                        detailBean.setMsg(emailcontent);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // view_w_activity reads the current activity name at tap time, asks for confirmation,
            // then for a maximum wait in seconds stored as druation, and then for the then/else
            // actions.
            case "view_w_activity":
                final String activityNameSS=ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"您确定选择当前页面为判断条件吗？",activityNameSS,0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        detailBean.setActivityName(activityNameSS);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(),2,"最长等待时间","请输入时间（秒）","",new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                int max=MathUtils.parseInt(content);
                                detailBean.setDruation(max);
                                choseIfAndElseAction(detailBean,mActionBean,"");
                            }
                        });

                    }
                });
                break;
            // Like view_w_activity but with no wait time: the activity name alone is the
            // condition.
            case "view_find_activity":
                final String activityName=ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"您确定选择当前页面为判断条件吗？",activityName,0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        detailBean.setActivityName(activityName);
                        choseIfAndElseAction(detailBean,mActionBean,"");
                    }
                });
                break;
            // Types that use a variable made by an earlier action. If none exists, an information
            // dialog shows and nothing else happens. Otherwise the variable picker opens, filtered
            // by this action type; a null pick shows a warning.
            case "vib_use_text_click":
            case "vib_use_text_input":
            case "vib_use_img_if":
            case "vib_use_img_click":
            case "vib_use_xy_click":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                // Read before any dialog opens, from the actions of the automation being edited.
                List<VariabelBean> variabelBeanList=findAllVariable();
                if(variabelBeanList.size()==0){
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"温馨提示","请至少设置一个变量再操作！",0, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean clickSure) {

                        }
                    });
                }else {
                    EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), variabelBeanList,actionBean.getActionType(), new EditDialogUtil.OnVariableListener() {
                        @Override
                        public void result(VariabelBean variabelBean) {
                            if (variabelBean == null) {
                                ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                            } else if (mActionBean.getActionType().equals("vib_use_img_if")) {
                                detailBean.setVariableName(variabelBean.getVariableName());
                                detailBean.setBingVariableActionID(variabelBean.getActionID());

                                // Four further steps follow, each posted so it opens after the
                                // previous callback returns: instructions, check count,
                                // similarity, then the then/else actions.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示",
                                                "您还需设置以下四步：\n\n1.输入要检测的次数;\n\n2.设置图片相似度;\n\n3.满足后执行的动作;\n\n4.不满足后执行的动作",0,
                                                new EditDialogUtil.setOnSureListener() {
                                                    @Override
                                                    public void sureClick(boolean clickSure) {
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 8194, "1.输入要检测的次数",
                                                                        "请输入执行次数（-1表示无限循环）", "",
                                                                        new EditDialogUtil.EditMethod() {
                                                                            @Override
                                                                            public void edit(String content) {
                                                                                detailBean.setRepeat(MathUtils.parseInt(content));
                                                                                mHandler.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 8194, "2.设置图片相似度",
                                                                                                "请输入相似度（0-100）", "",
                                                                                                new EditDialogUtil.EditMethod() {
                                                                                                    @Override
                                                                                                    public void edit(String content) {
                                                                                                        // The similarity is stored as entered; the hint
                                                                                                        // gives a range of 0 to 100.
                                                                                                        detailBean.setPicLike(MathUtils.parseInt(content));
                                                                                                        choseIfAndElseAction(detailBean,mActionBean,"操作图片变量(条件)："+detailBean.getText());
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
                                detailBean.setVariableName(variabelBean.getVariableName());
                                detailBean.setBingVariableActionID(variabelBean.getActionID());
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        }
                    });
                }
                break;
            // Both string-variable types store their own type as variableType, so findAllVariable
            // later lists this action as a variable source. Then a name and an area are asked for.
            case "vib_set_text_str_android":
            case "vib_set_text_str":
                mDialog.dismiss();
                detailBean.setVariableType(actionBean.getActionType());
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入变量名称;\n\n2.请选择一个区域;\n\n3.该区域内的字符串将作为临时变量;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称",
                                        "请输入变量名称", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setVariableName(content);
                                                // The toast is shown before the area selection
                                                // starts, so the user knows what to drag.
                                                ToastUtil.info("请选择一个区域！");
                                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                                    @Override
                                                    public void result(boolean isOk, Rect rect) {
                                                        detailBean.setRect(rect);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // vib_set_img uses the same name-then-area steps as the string variables; only the
            // stored variableType differs.
            case "vib_set_img":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入变量名称;\n\n2.请选择一个区域;\n\n3.该区域内的图片将作为临时变量;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称",
                                        "请输入变量名称", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setVariableName(content);
                                                ToastUtil.info("请选择一个区域！");
                                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                                    @Override
                                                    public void result(boolean isOk, Rect rect) {
                                                        detailBean.setRect(rect);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });

                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // vib_set_img_xy asks for a name, then captures a target image whose path is stored.
            // The variable it defines is a position.
            case "vib_set_img_xy":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入变量名称;\n\n2.先选择要目标图片;\n\n3.目标图片所在坐标将作为临时变量;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称",
                                        "请输入变量名称", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setVariableName(content);
                                                ToastUtil.info("请选择目标图片！");
                                                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                                    @Override
                                                    public void result(boolean isOk, String path) {
                                                        detailBean.setImgPath(path);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // vib_set_text_xy asks for a name, then for a target text, each in a posted dialog. No
            // area is chosen.
            case "vib_set_text_xy":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入变量名称;\n\n2.请输入目标文字;\n\n3.该文字出现的坐标将作为临时变量;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称",
                                        "请输入变量名称", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setVariableName(content);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "目标文字",
                                                                "请输入目标文字", "",
                                                                new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String content1) {
                                                                        detailBean.setText(content1);
                                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                        addActionMethod(mActionBean);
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
            // vib_set_text_int uses the same name-then-area steps with its own variableType.
            case "vib_set_text_int":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入变量名称;\n\n2.请选择一个区域;\n\n3.该区域内的数字将作为临时变量;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "变量名称",
                                        "请输入变量名称", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setVariableName(content);
                                                ToastUtil.info("请选择一个区域！");
                                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                                    @Override
                                                    public void result(boolean isOk, Rect rect) {
                                                        detailBean.setRect(rect);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // vib_use_int_time first picks the action to repeat through ChoseActionFourUtil, then
            // a variable to serve as the repeat count. The variable list is read when the second
            // step opens. The action being built is not in AutoUtils.mActionBeanList yet, so it
            // cannot pick itself.
            case "vib_use_int_time":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择一个您要执行的动作;\n\n2.选择一个数字变量作为执行次数;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                detailBean.setDoActonBean(actionBean);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<VariabelBean> variabelBeanList=findAllVariable();
                                        EditDialogUtil.getInstance().choseVariable(MyApp.getContext(),variabelBeanList,"vib_use_int_time", new EditDialogUtil.OnVariableListener() {
                                            @Override
                                            public void result(VariabelBean variable) {
                                                // A null variable stops the chain with a warning;
                                                // the chosen action stays only in this DetailBean
                                                // and is not returned.
                                                if(variable==null){
                                                    ToastUtil.warning("您还没选择变量或当前没有适用变量！");
                                                }else {
                                                    detailBean.setVariableName(variable.getVariableName());
                                                    detailBean.setBingVariableActionID(variable.getActionID());
                                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(mActionBean);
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
            // tool_call stores the entered number as text.
            case "tool_call":
                mDialog.dismiss();
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "拨打电话",
                            "请输入电话号码", "",
                            new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String content) {
                                    detailBean.setText(content);
                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mActionBean);
                                }
                            });
                break;
            // tool_open_web stores the address exactly as typed.
            case "tool_open_web":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开网页",
                        "请输入要打开的网址", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // tool_url_scheme stores the scheme string exactly as typed.
            case "tool_url_scheme":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开URL Scheme",
                        "请输入要打开的URL Scheme", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // tool_rect_text stores only the dragged area.
            case "tool_rect_text":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isok, Rect rect) {
                        detailBean.setRect(rect);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // dy_room stores the entered room number as text.
            case "dy_room":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入房间号",
                        "请输入", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // tool_qq_talk stores the entered number as text.
            case "tool_qq_talk":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "指定QQ聊天",
                        "请输入QQ号码", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // key_ipro uses editCover, which returns text, a flag and an integer, stored as text,
            // coverInput and repeat.
            case "key_ipro":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                    @Override
                    public void edit(String content,boolean inputBefore,int dertime) {
                        detailBean.setText(content);
                        detailBean.setRepeat(dertime);
                        detailBean.setCoverInput(inputBefore);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // g_unlock stores the password as text. The hint asks for six digits, but nothing here
            // checks the length.
            case "g_unlock":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "解锁密码",
                        "请输入6位解锁密码", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // The three g_wx types share one flow: a name is entered and stored as text.
            case "g_wx_msg":
            case "g_wx_voice":
            case "g_wx_video":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "好友名称",
                        "请输入好友名称名称", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // Both copy types store only the dragged area.
            case "copy_rect_text":
            case "copy_to_vibrary":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOk, Rect rect) {
                        detailBean.setRect(rect);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // Manual ID entry for clicking one view or every match; the ID is stored as text.
            case "view_clickid_normal_hand":
            case "view_clickid_normal_hand_all":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID",
                        "请输入控件ID", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // view_clickid_normal_num asks for an ID, then which match to click; that index is
            // stored as repeat.
            case "view_clickid_normal_num":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID",
                        "请输入控件ID", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(final String content) {
                                detailBean.setText(content);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个",
                                                "请输入第几个", "",
                                                new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String content1) {
                                                        detailBean.setRepeat(MathUtils.parseInt(content1));
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                break;
            // Shows only views that have an ID and stores the picked view's ID as text. Nothing is
            // stored if the picker returns null.
            case "view_clickid_normal_all":
                mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID;
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个作为遍历点击的控件;\n\n",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(),mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean,String msg) {
                                if(viewBean!=null){
                                    detailBean.setText(viewBean.getViewID());
                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mActionBean);
                                }else{
                                    ToastUtil.warning(msg+"");
                                }
                            }
                        });
                    }
                });
                break;
            // Four view checks share one flow. Each sets its filter and action type, shows views
            // matching that filter, notes the picked value, then asks for the then/else actions.
            case "view_find_id_text":
            case "view_find_id_des":
            case "view_find_id_check":
            case "view_find_id":
                // These defaults are overwritten by the switch below; view_find_id also lands in
                // its default case.
                mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID;
                // Mapping: text gives HAS_TEXT/FIND_TEXT, check gives HAS_CHECK/FIND_CHECKED, des
                // gives HAS_DES/FIND_DES, id gives HAS_ID/FIND_ID.
                switch (actionBean.getActionType()){
                    case "view_find_id_text":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_TEXT;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_TEXT;
                        break;
                    case "view_find_id_check":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_CHECKED;
                        break;
                    case "view_find_id_des":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_DES;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_DES;
                        break;
                    case "view_find_id":
                    default:
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_ID;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID;
                        break;
                }
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.点击确定后将会显示满足属性的控件;\n\n2.请选择其中一个控件的属性作为判断条件;\n\n3.选择满足条件后要执行的动作;\n\n4.选择不满足条件后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(),mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean,String msg) {
                                if(viewBean!=null){
                                    // The fields are read inside the callback, so they hold
                                    // whatever the most recent view branch set.
                                    viewBean.setNowActioType(mNowActioType);
                                    switch (actionBean.getActionType()){
                                        case "view_find_id_text":
                                            // The note is built from the value the view had when
                                            // picked. Example: text "登录" gives "查找目标控件内容是否为:登录".
                                            viewBean.setNote("查找目标控件内容是否为:"+viewBean.getTextValue());
                                            break;
                                        case "view_find_id_des":
                                            viewBean.setNote("查找目标控件描述是否为:"+viewBean.getDesValue());
                                            break;
                                        case "view_find_id_check":
                                            viewBean.setNote("查找目标控件状态是否为:"+viewBean.isCheckState());
                                            break;
                                        case "view_find_id":
                                            viewBean.setNote("查找页面是否包含ID为:"+viewBean.getViewID()+"的控件");
                                            break;
                                        default:
                                            break;
                                    }
                                    detailBean.setViewBean(viewBean);
                                    choseIfAndElseAction(detailBean,mActionBean,"");
                                }else{
                                    ToastUtil.warning(msg+"");
                                }
                            }
                        });
                    }
                });
                break;
            // view_find_id_hand takes the ID from typed input instead of the picker, then goes to
            // the then/else actions.
            case "view_find_id_hand":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请输入要判断的控件ID;\n\n2.选择成功后要执行的动作;\n\n3.选择失败后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID",
                                        "请输入控件ID", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                choseIfAndElseAction(detailBean,mActionBean,"");
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // view_find_id_wait_hand asks for an ID, then a maximum wait in seconds stored as
            // druation, then the then/else actions.
            case "view_find_id_wait_hand":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请输入要等待的控件ID;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择ID出现后要执行的动作;\n\n4.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入要等待的控件ID",
                                        "请输入要等待的控件ID", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(final String content) {
                                                detailBean.setText(content);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                                "请输入时间（秒）", "",
                                                                new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String content1) {
                                                                        int max=MathUtils.parseInt(content1);
                                                                        detailBean.setDruation(max);
                                                                        choseIfAndElseAction(detailBean,mActionBean,"");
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
            // view_find_id_wait picks a view with an ID, notes that the wait is for it, asks for a
            // maximum wait in seconds, then the then/else actions.
            case "view_find_id_wait":
                mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;
                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(),mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean,String msg) {
                                if(viewBean!=null){
                                    viewBean.setNowActioType(mNowActioType);
                                    viewBean.setNote("等待ID为:"+viewBean.getViewID()+"的控件出现");
                                    detailBean.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                    "请输入时间（秒）", "",
                                                    new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String content1) {
                                                            int max=MathUtils.parseInt(content1);
                                                            detailBean.setDruation(max);
                                                            choseIfAndElseAction(detailBean,mActionBean,"");
                                                        }
                                                    });
                                        }
                                    });

                                }else{
                                    ToastUtil.warning(msg+"");
                                }
                            }
                        });
                    }
                });
                break;
            // Same flow as view_find_id_wait, but the picker shows views that have text and the
            // note names the text.
            case "view_find_id_text_wait":
                mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(),mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean,String msg) {
                                if(viewBean!=null){
                                    viewBean.setNowActioType(mNowActioType);
                                    viewBean.setNote("等待文字为:"+viewBean.getTextValue()+"的控件出现");
                                    detailBean.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                    "请输入时间（秒）", "",
                                                    new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String content1) {
                                                            int max=MathUtils.parseInt(content1);
                                                            detailBean.setDruation(max);
                                                            choseIfAndElseAction(detailBean,mActionBean,"");
                                                        }
                                                    });
                                        }
                                    });

                                }else{
                                    ToastUtil.warning(msg+"");
                                }
                            }
                        });
                    }
                });
                break;
            // view_find_id_text_wms matches view_find_id_text_wait, except its prompts give the
            // wait in milliseconds. The value goes into the same druation field.
            case "view_find_id_text_wms":
                mFindViewTypeNow= NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(毫秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(),mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean,String msg) {
                                if(viewBean!=null){
                                    viewBean.setNowActioType(mNowActioType);
                                    viewBean.setNote("等待文字为:"+viewBean.getTextValue()+"的控件出现");
                                    detailBean.setViewBean(viewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                    "请输入时间（毫秒）", "",
                                                    new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String content1) {
                                                            int max=MathUtils.parseInt(content1);
                                                            detailBean.setDruation(max);
                                                            choseIfAndElseAction(detailBean,mActionBean,"");
                                                        }
                                                    });
                                        }
                                    });

                                }else{
                                    ToastUtil.warning(msg+"");
                                }
                            }
                        });
                    }
                });
                break;
            // Six view operations share one flow: set the filter and action type, pick a view,
            // then collect extra input by type and a note name. The note is written onto the
            // ViewBean before it is stored.
            case "view_checked":
            case "view_uncheck":
            case "view_input":
            case "view_clickid_normal":
            case "view_clickid_offset":
            case "view_long_click_normal":
                mFindViewTypeNow= NoteInfoViewSDK.FindViewType.ALL;
                mNowActioType= NoteInfoViewSDK.NowActioType.CLICK;
                // Mapping: checked and uncheck use the CHECKED filter with CHECK or UNCHECK; both
                // click types use CLICK; long click uses LONGCLICK; input uses INPUT.
                switch (actionBean.getActionType()){
                    case "view_checked":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType= NoteInfoViewSDK.NowActioType.CHECK;
                        break;
                    case "view_uncheck":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType= NoteInfoViewSDK.NowActioType.UNCHECK;
                        break;
                    case "view_clickid_offset":
                    case "view_clickid_normal":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.CLICK;
                        mNowActioType= NoteInfoViewSDK.NowActioType.CLICK;
                        break;
                    case "view_long_click_normal":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.LONGCLICK;
                        mNowActioType= NoteInfoViewSDK.NowActioType.LONG_CLICK;
                        break;
                    case "view_input":
                        mFindViewTypeNow= NoteInfoViewSDK.FindViewType.INPUT;
                        mNowActioType= NoteInfoViewSDK.NowActioType.INPUT;
                        break;
                    default:
                        break;
                }
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择一个控件;\n\n2.点击确定;\n\n3.备注控件的名称;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(),mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(final ViewBean viewBaan,String msg) {
                                if(viewBaan!=null){
                                    viewBaan.setNowActioType(mNowActioType);
                                    // view_input asks for the text to type first, then the note
                                    // name.
                                    if(actionBean.getActionType().equals("view_input")){
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入的内容",
                                                        "请输入", "",
                                                        new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String content) {
                                                                viewBaan.setStringValue(content);
                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称",
                                                                                "请输入一个备注名称", "",
                                                                                new EditDialogUtil.EditMethod() {
                                                                                    @Override
                                                                                    public void edit(String value) {
                                                                                        viewBaan.setNote(value);
                                                                                        detailBean.setViewBean(viewBaan);
                                                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                                        addActionMethod(mActionBean);
                                                                                    }
                                                                                });
                                                                    }
                                                                });
                                                            }
                                                        });
                                            }
                                        });
                                    }else if(actionBean.getActionType().equals("view_clickid_offset")){
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                    @Override
                                                    public void result(int x, int y) {
                                                        detailBean.setOffsetX(x);
                                                        detailBean.setOffsetY(y);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称",
                                                                        "请输入一个备注名称", "",
                                                                        new EditDialogUtil.EditMethod() {
                                                                            @Override
                                                                            public void edit(String value) {
                                                                                viewBaan.setNote(value);
                                                                                detailBean.setViewBean(viewBaan);
                                                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                                addActionMethod(mActionBean);
                                                                            }
                                                                        });
                                                            }
                                                        });

                                                    }
                                                });

                                            }
                                        });
                                    }else{
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称",
                                                        "请输入一个备注名称", "",
                                                        new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String value) {
                                                                viewBaan.setNote(value);
                                                                detailBean.setViewBean(viewBaan);
                                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(mActionBean);
                                                            }
                                                        });
                                            }
                                        });
                                    }

                                }else{
                                    ToastUtil.warning(msg+"");
                                }
                            }
                        });
                    }
                });
                break;
            // view_all only lets the user browse views and their properties. Its callback stores
            // nothing, so no action is returned and the pending listener stays set.
            case "view_all":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.点击确定后将会显示所有可见控件;\n\n2.点击任一控件可以查看到具体属性;\n\n3.点击手机返回按钮可以退出;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBean,String msg) {
                                // 仅用于查看控件属性，不保存动作
                            }
                        });
                    }
                });
                break;
            // view_list picks a list view, asks for a note name, picks a child view that marks
            // items already visited, gathers the actions to run per item, then the number of
            // passes. The hint gives -1 for no limit.
            case "view_list":
                mFindViewTypeNow= NoteInfoViewSDK.FindViewType.LISTVIEW;
                mNowActioType= NoteInfoViewSDK.NowActioType.LISTVIEW;
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择要遍历的列表控件;\n\n2.选择一个唯一的子控件;\n\n3.添加遍历执行的动作;\n\n4.输入您要遍历的次数;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(),mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(final ViewBean listviewBaan,final String msg) {
                                // A null pick shows the message and stops the chain.
                                if(listviewBaan==null){
                                    ToastUtil.warning(msg+"");
                                    return;
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称",
                                                "请输入一个备注名称", "",
                                                new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String value) {
                                                        listviewBaan.setNote(value);
                                                        detailBean.setViewBean(listviewBaan);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"温馨提示","1.点确定后将显示子控件;\n\n2.选择一个唯一的子控件;\n\n3.该子控件将作为判断是否已经遍历过的条件;\n\n",0, new EditDialogUtil.setOnSureListener() {
                                                                    @Override
                                                                    public void sureClick(boolean clickSure) {
                                                                        if(listviewBaan!=null){
                                                                            listviewBaan.setNowActioType(mNowActioType);
                                                                            // The child picker returns the limiting view, stored
                                                                            // separately from the list view as
                                                                            // listLimitViewBean.
                                                                            NoteInfoViewSDK.getInstance().showFirstChild(new NoteInfoViewSDK.OnChoseViewListener() {
                                                                                @Override
                                                                                public void result(final ViewBean viewBean,String msg) {
                                                                                    if(viewBean!=null){
                                                                                        viewBean.setNowActioType(mNowActioType);
                                                                                        detailBean.setListLimitViewBean(viewBean);
                                                                                        mHandler.post(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                EditDialogUtil.getInstance().showListItemList(MyApp.getContext(),true, null,new EditDialogUtil.OnViewItemListener() {
                                                                                                    @Override
                                                                                                    public void result(List<ActionBean> actionList) {
                                                                                                        detailBean.setActionBeanList(actionList);
                                                                                                        mHandler.post(new Runnable() {
                                                                                                            @Override
                                                                                                            public void run() {
                                                                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "遍历的次数",
                                                                                                                        "请输入次数（-1表示一直遍历）", "",
                                                                                                                        new EditDialogUtil.EditMethod() {
                                                                                                                            @Override
                                                                                                                            public void edit(String content) {
                                                                                                                                detailBean.setRepeat(MathUtils.parseInt(content));
                                                                                                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                                                                                addActionMethod(mActionBean);
                                                                                                                            }
                                                                                                                        });
                                                                                                            }
                                                                                                        });
                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        });

                                                                                    }else{
                                                                                        ToastUtil.warning(msg+"");
                                                                                    }
                                                                                }
                                                                            });
                                                                        }else{
                                                                            ToastUtil.warning(msg+"");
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
            // if_action_for_break picks an action, a repeat count, then a break condition from
            // ChoseActionIFUtil. All three are stored before the bean is returned.
            case "if_action_for_break":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择要执行的动作;\n\n2.输入要for循环的次数;\n\n3.选择中断的条件;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                detailBean.setDoActonBean(actionBean);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数",
                                        "请输入执行次数（-1表示无限循环）", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setRepeat(MathUtils.parseInt(content));
                                                ChoseActionIFUtil.getInstance().showChoseDialog("选择中断的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                                    @Override
                                                    public void result(IfBean ifBean) {
                                                        detailBean.setBreakIfBean(ifBean);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // if_action_logic opens a condition list after two posted hops. An empty list warns
            // and stops; otherwise the then/else actions are chosen. Example: three conditions
            // give the title "多条件判断:3个".
            case "if_action_logic":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择第一个条件;\n\n2.选择第二个条件;\n\n3.选择第n个条件;\n\n4.选择每个条件的逻辑符号;\n\n5.选择同时满足后执行的动作;\n\n6.选择任一不满足后执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicList(MyApp.getContext(), null, new EditDialogUtil.OnLogicListener() {
                                            @Override
                                            public void result(List<IfBean> ifBeanList) {
                                                if(ifBeanList.size()==0){
                                                    ToastUtil.warning("您还没选择条件");
                                                }else{
                                                    detailBean.setLogicBeanList(ifBeanList);
                                                    choseIfAndElseAction(detailBean,mActionBean,"多条件判断:"+ifBeanList.size()+"个");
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
            // if_action_same_time collects conditions with paired actions, then asks only for the
            // else action through choseElseAction, since each condition brings its own action.
            case "if_action_same_time":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择第一个条件+满足后执行的动作;\n\n2.选择第二个条件+满足后执行的动作;\n\n3.选择第n个条件+满足后执行的动作;\n\n6.选择都不满足后执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicListSame(MyApp.getContext(), null, null, new EditDialogUtil.OnLogicListenerSame() {
                                            @Override
                                            public void result(List<IfBean> ifBeanList, List<ActionBean> actionList) {
                                                if(ifBeanList.size()==0){
                                                    ToastUtil.warning("您还没选择条件");
                                                }else{
                                                    detailBean.setLogicBeanList(ifBeanList);
                                                    detailBean.setActionBeanList(actionList);
                                                    choseElseAction(detailBean,mActionBean,"同时判断多个条件:"+ifBeanList.size()+"个");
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
            // if_action_for_random picks an action, then a min/max range for the number of runs.
            case "if_action_for_random":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择要执行的动作;\n\n2.输入随机执行次数范围;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                detailBean.setDoActonBean(actionBean);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机执行次数范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        detailBean.setMinNum(min);
                                        detailBean.setMaxNum(max);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_pic_rect asks for the area, then the image, then the then/else actions.
            // The image capture is posted after the area callback.
            case  "if_action_pic_rect":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请选择要判断的区域;\n\n2.请选择要判断的图片;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("请选择要图片所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                ToastUtil.info("请选择目标图片！");
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean isOk, String path) {
                                                detailBean.setImgPath(path);
                                                // The image path is part of the title text passed
                                                // on.
                                                choseIfAndElseAction(detailBean,mActionBean,"图片："+path+"(区域)");
                                            }
                                        });
                                    }
                                });

                            }
                        });
                    }
                });
                break;
            // if_action_pic skips the area step; the whole screen is meant by leaving rect unset.
            case "if_action_pic":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请选择要判断的图片;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("请选择目标图片！");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isOk, String path) {
                                detailBean.setImgPath(path);
                                choseIfAndElseAction(detailBean,mActionBean,"图片："+path);
                            }
                        });
                    }
                });
                break;
            // if_action_plus_goto uses gotoAction with its flag set to true and stores the chosen
            // ActionBean; a null choice warns and stores nothing.
            case "if_action_plus_goto":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择您要跳转到的动作;\n\n2.如果跳转动作序号不存在,则直接跳过该动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), true, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int actionSortNum, ActionBean actionBean) {
                                        if(actionBean==null){
                                            ToastUtil.warning("您没选择任何动作！");
                                        }else{
                                            detailBean.setGotoAction(actionBean);
                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(mActionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_goto calls gotoAction with its flag set to false and keeps only the sort
            // number. -1 means no choice and stores nothing.
            case "if_action_goto":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择您要跳转到的动作;\n\n2.往后面跳转则直接输入动作序号;\n\n3.如果跳转动作序号不存在,则直接跳过该动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int actionSortNum, ActionBean actionBean) {
                                        if(actionSortNum==-1){
                                            ToastUtil.warning("您没选择任何动作！");
                                        }else{
                                            detailBean.setGotoNum(actionSortNum);
                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(mActionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_while picks the action to run, then the condition under which it keeps
            // running, stored as ifBean.
            case "if_action_while":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择要执行的动作;\n\n2.选择while循环的满足条件;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                detailBean.setDoActonBean(actionBean);
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择满足执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifBean) {
                                        detailBean.setIfBean(ifBean);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_wait has the same structure as if_action_while; only the dialog titles
            // differ.
            case "if_action_wait":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择要执行的动作;\n\n2.选择wait等待的条件;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                detailBean.setDoActonBean(actionBean);
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择等待执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifBean) {
                                        detailBean.setIfBean(ifBean);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_for_plus gathers an ordered list of actions, then a repeat count; the hint
            // gives -1 for endless.
            case "if_action_for_plus":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……;\n" +
                        "4.输入要for循环的次数;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> list) {
                                        detailBean.setActionBeanList(list);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数",
                                                        "请输入执行次数（-1表示无限循环）", "",
                                                        new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String content) {
                                                                detailBean.setRepeat(MathUtils.parseInt(content));
                                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(mActionBean);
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
            // do_action_list stores the gathered action list with no repeat count.
            case "do_action_list":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> list) {
                                        detailBean.setActionBeanList(list);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_str_contain asks for the area, then the substring, then the then/else
            // actions. The substring appears in the title.
            case "if_action_str_contain":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.拖动选择字符串所在范围;\n\n2.输入被包含的字符串;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "包含的字符串",
                                        "请输入包含的字符串", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                choseIfAndElseAction(detailBean,mActionBean,"条件：字符串包含("+content+")");
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // if_action_for picks one action, then a repeat count; the hint gives -1 for endless.
            case "if_action_for":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择要执行的动作;\n\n2.输入要for循环的次数;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                detailBean.setDoActonBean(actionBean);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数",
                                        "请输入执行次数（-1表示无限循环）", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setRepeat(MathUtils.parseInt(content));
                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // Same as if_action_str_contain, but the text is the required start of the string.
            case "if_action_str_start":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.拖动选择字符串所在范围;\n\n2.输入字符串开头的字符;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "开头字符串",
                                        "请输入开头字符串", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                choseIfAndElseAction(detailBean,mActionBean,"条件：字符串以("+content+")开头");
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // Same as if_action_str_contain, but the text is the required end of the string.
            case "if_action_str_end":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.拖动选择字符串所在范围;\n\n2.输入字符串结尾的字符;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "结尾字符串",
                                        "请输入结尾字符串", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                choseIfAndElseAction(detailBean,mActionBean,"条件：字符串以("+content+")结尾");
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // if_action_str_length asks for the area, then a length range. Example: min 2 and max
            // 8 give the title "长度:2～8".
            case "if_action_str_length":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择字符串所区域;\n\n2.确认字符串的长度范围;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("选择字符串所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "字符串长度范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        detailBean.setMinNum(min);
                                        detailBean.setMaxNum(max);
                                        choseIfAndElseAction(detailBean,mActionBean,"长度:"+min+"～"+max);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Both number-compare types ask for the area, then a sign key and value from
            // choseBigger. The raw key is stored; the switch only builds a symbol for the title.
            case "if_action_big":
            case "if_big_normal":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请选择要判断的数字所在区域;\n\n2.确认要判断的大小条件;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("请选择要判断的数字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().choseBigger(MyApp.getContext(), "确认要判断的表达式", new EditDialogUtil.OnBiggerListener() {
                                    @Override
                                    public void result(String sign, int value) {
                                        detailBean.setSign(sign);
                                        detailBean.setValue(value);
                                        String signText;
                                        // Example: "SIGN_BIG_AND_EQUAL" with 10 gives
                                        // "条件：目标数字>=10". An unknown key gives an empty symbol, so
                                        // "条件：目标数字10".
                                        switch (sign){
                                            case "SIGN_NOT_EQUAL":
                                                signText="!=";
                                                break;
                                            case "SIGN_SMAL_AND_EQUAL":
                                                signText="<=";
                                                break;
                                            case "SIGN_EQUAL":
                                                signText="=";
                                                break;
                                            case "SIGN_SAMLL":
                                                signText="<";
                                                break;
                                            case "SIGN_BIG_AND_EQUAL":
                                                signText=">=";
                                                break;
                                            case "SIGN_BIG":
                                                signText=">";
                                                break;
                                            default:
                                                signText="";
                                                break;
                                        }
                                        choseIfAndElseAction(detailBean,mActionBean,"条件：目标数字"+signText+value);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // Both text types ask only for the text, then the then/else actions. Which recognition
            // is used is not decided here.
            case "if_action_text":
            case "if_action_text_ocr":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入要判断的目标文字;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "检测的文字",
                                "请输入文字", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        detailBean.setText(content);
                                        choseIfAndElseAction(detailBean,mActionBean,"文字："+detailBean.getText());
                                    }
                                });
                    }
                });
                break;
            // Adds an area step before the text; the title ends with "(区域)".
            case "if_action_text_rect":
            case "if_action_text_rect_ocr":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请选择文字所在区域;\n\n2.输入要判断的文字;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("请选择文字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字",
                                        "请输入文字", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                choseIfAndElseAction(detailBean,mActionBean,"文字："+detailBean.getText()+"(区域)");
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // if_action_text_num adds a third input after area and text: how many times the text
            // must appear, stored as repeat.
            case "if_action_text_num":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请选择文字所在区域;\n\n2.输入要判断的文字;\n\n4.判断文字出现的次数\n\n4.选择条件满足后要执行的动作;\n\n5.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("请选择文字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字",
                                        "请输入文字", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "出行次数",
                                                        "请输入判断文字出现的次数", "",
                                                        new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String content1) {
                                                                detailBean.setRepeat(MathUtils.parseInt(content1));
                                                                choseIfAndElseAction(detailBean,mActionBean,"文字："+detailBean.getText()+"(区域)");
                                                            }
                                                        });
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // if_action_time stores the start and end times as the strings the picker returns and
            // puts both in the title.
            case "if_action_time":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择判断的时间范围;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        EditDialogUtil.getInstance().choseTimer(MyApp.getContext(), "选择判断的时间范围", new EditDialogUtil.OnTimerListener() {
                            @Override
                            public void result(String startTime, String endTime) {
                                detailBean.setStartTime(startTime);
                                detailBean.setEndTime(endTime);
                                choseIfAndElseAction(detailBean,mActionBean,"条件："+startTime+"～"+endTime);
                            }
                        });
                    }
                });
                break;
            // if_action_wait_img captures the image, then asks for a maximum wait in seconds, then
            // the then/else actions.
            case "if_action_wait_img":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.截取要等待出现的图片;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isOk, String path) {
                                detailBean.setImgPath(path);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                "请输入时间（秒）", "",
                                                new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String content) {
                                                        int max=MathUtils.parseInt(content);
                                                        detailBean.setDruation(max);
                                                        choseIfAndElseAction(detailBean,mActionBean,"");
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_wait_tms asks for text, then a maximum wait in milliseconds stored as
            // druation.
            case "if_action_wait_tms":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(毫秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字",
                                        "请输入等待的文字", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                                "请输入时间（毫秒）", "",
                                                                new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String content1) {
                                                                        int max=MathUtils.parseInt(content1);
                                                                        detailBean.setDruation(max);
                                                                        choseIfAndElseAction(detailBean,mActionBean,"");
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
            // if_action_wait_text has the same steps as if_action_wait_tms, with the wait given in
            // seconds.
            case "if_action_wait_text":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字",
                                        "请输入等待的文字", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                                "请输入时间（秒）", "",
                                                                new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String content1) {
                                                                        int max=MathUtils.parseInt(content1);
                                                                        detailBean.setDruation(max);
                                                                        choseIfAndElseAction(detailBean,mActionBean,"");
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
            // if_action_color waits for a long press on the floating view, takes a full
            // screenshot, reads the color at that point, and confirms it in choseColor with mode
            // "xy". The then/else actions follow.
            case "if_action_color":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.拖动以下蓝色图标到要取颜色的地方;\n\n2.长按瞄准图标选择颜色和位置;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(final int x, final int y) {
                                // Unregistered at once, so one long press starts exactly one
                                // capture.
                                MyApp.mOnActionViewLongClickListener=null;
                                // The floating view is hidden before the screenshot so it does not
                                // cover the sampled pixel, and shown again in the callback.
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isOk, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        // If the screenshot fails the chain ends here, and the
                                        // long-press listener is already gone.
                                        if(isOk){
                                            String colorByXY=YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "xy", "请确认位置和颜色", x, y, null, colorByXY, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor color) {
                                                    detailBean.setIfBeanColor(color);
                                                    choseIfAndElseAction(detailBean,mActionBean,"颜色:"+color.getName());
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
            // Same as if_action_color, but choseColor runs in mode "full".
            case "if_action_color_screen":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.拖动以下蓝色图标到要取颜色的地方;\n\n2.长按瞄准图标选择目标颜色;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(final int x, final int y) {
                                MyApp.mOnActionViewLongClickListener=null;
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isOk, Bitmap bitmap) {
                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        if(isOk){
                                            String colorByXY=YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "full", "请确认位置和颜色", x, y, null, colorByXY, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor color) {
                                                    detailBean.setIfBeanColor(color);
                                                    choseIfAndElseAction(detailBean,mActionBean,"颜色:"+color.getName());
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
            // if_action_color_more asks for an area and hands it straight to choseColorList; no
            // long press or screenshot happens here.
            case "if_action_color_more":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.拖动选择判断的目标区域;\n\n2.拖动以下蓝色图标到要取颜色的地方;\n\n3.长按瞄准图标选择目标颜色;\n\n4.选择条件满足后要执行的动作;\n\n5.选择条件不满足后要执行的动作;",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                EditDialogUtil.getInstance().choseColorList(MyApp.getContext(), rect, null, new EditDialogUtil.OnColorListener() {
                                    @Override
                                    public void result(IfBeanColor color) {
                                        detailBean.setIfBeanColor(color);
                                        choseIfAndElseAction(detailBean,mActionBean,"颜色:"+color.getName());
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // if_action_color_rect asks for an area, then a long press, then takes a screenshot.
            // The area and sampled color go to choseColor in mode "rect".
            case "if_action_color_rect":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.拖动选择判断的目标区域;\n\n2.拖动以下蓝色图标到要取颜色的地方;\n\n3.长按瞄准图标选择目标颜色;\n\n4.选择条件满足后要执行的动作;\n\n5.选择条件不满足后要执行的动作;",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("拖动选择判断的目标区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, final Rect rect) {
                                ToastUtil.info("拖动瞄准图标，然后长按！");
                                MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(final int x, final int y) {
                                        MyApp.mOnActionViewLongClickListener=null;
                                        FloatManager.hide(InitFloatBean.FloatType.action);
                                        YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                            @Override
                                            public void result(boolean isCut, Bitmap bitmap) {
                                                FloatManager.show(InitFloatBean.FloatType.action);
                                                if(isCut){
                                                    String colorByXY=YYScreenCutSDK.getColorByXY(bitmap, x, y, true);
                                                    EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "rect", "请确认位置和颜色", x, y, rect, colorByXY, new EditDialogUtil.OnColorListener() {
                                                        @Override
                                                        public void result(IfBeanColor color) {
                                                            detailBean.setIfBeanColor(color);
                                                            choseIfAndElseAction(detailBean,mActionBean,"颜色:"+color.getName());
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
            // judge_screen_time asks for an area, then a min/max range, then the then/else
            // actions.
            case "judge_screen_time":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择屏幕范围;\n\n2.选择检测时间范围;\n\n3.选择满足后要执行的动作;\n\n4.选择超时后要执行的动作;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOk, Rect rect) {
                                detailBean.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "时间范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                detailBean.setMinNum(min);
                                                detailBean.setMaxNum(max);
                                                choseIfAndElseAction(detailBean,mActionBean,"");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // The plain click-text types store only the text to click.
            case "key_click_text_double":
            case "key_click_text":
            case "key_click_text_all":
            case "key_click_text_ocr":
            case "key_click_t_last":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字",
                        "请输入要点击的文字", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // key_click_text_num asks for the text, then which match to click; the index is stored
            // as repeat.
            case "key_click_text_num":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字",
                        "请输入要点击的文字", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个",
                                                "请输入第几个", "",
                                                new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String content1) {
                                                        detailBean.setRepeat(MathUtils.parseInt(content1));
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                break;
            // Both rect variants ask for the area first, then the text.
            case "key_click_text_rect":
            case "key_click_text_ocr_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOk, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字",
                                "请输入要点击的文字", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        detailBean.setText(content);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                    }
                });
                break;
            // key_long_click_text stores only the text to hold.
            case "key_long_click_text":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字",
                        "请输入要长按的文字", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // Adds an area step before the text to hold.
            case "key_long_click_text_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOk, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字",
                                "请输入要长按的文字", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        detailBean.setText(content);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                    }
                });
                break;
            // key_press_text_num asks for the text, the match index, then a hold time in
            // milliseconds up to 59000. Example: 60000 shows a warning and stores nothing.
            case "key_press_text_num":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字",
                        "请输入要点击的文字", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个",
                                                "请输入第几个", "",
                                                new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String content1) {
                                                        detailBean.setRepeat(MathUtils.parseInt(content1));
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间",
                                                                        "请输入长按时间（最大59000毫秒）", "",
                                                                        new EditDialogUtil.EditMethod() {
                                                                            @Override
                                                                            public void edit(String content2) {
                                                                                int time=MathUtils.parseInt(content2);
                                                                                if(time>59000){
                                                                                    ToastUtil.warning("最大59000毫秒！");
                                                                                }else{
                                                                                    detailBean.setDruation(time);
                                                                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                                    addActionMethod(mActionBean);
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
            // Both types ask for the text, then a maximum wait in seconds. The result is stored
            // directly, with no then/else step.
            case "key_click_t_wdb":
            case "key_click_t_wait":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.请输入要点击的文字;\n\n2.输入您要等待的最长时间(秒);\n",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字",
                                        "请输入要点击的文字", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                                "请输入时间（秒）", "",
                                                                new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String content1) {
                                                                        int max=MathUtils.parseInt(content1);
                                                                        detailBean.setDruation(max);
                                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                                        addActionMethod(mActionBean);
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
            // click_text_offset asks for the text, then an offset that starts at 0,0.
            case "click_text_offset":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要点击的文字",
                        "请输入文字", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        detailBean.setOffsetX(x);
                                        detailBean.setOffsetY(y);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                break;
            // Adds an area step before the text and offset.
            case "click_text_offset_rect":
                mDialog.dismiss();
                ToastUtil.info("请选择文字所在区域！");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOk, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要点击的文字",
                                "请输入文字", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        detailBean.setText(content);
                                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                                            @Override
                                            public void result(int x, int y) {
                                                detailBean.setOffsetX(x);
                                                detailBean.setOffsetY(y);
                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        });
                                    }
                                });
                    }
                });
                break;
            // click_img_offset captures the image, then an offset that starts at 0,0.
            case "click_img_offset":
                mDialog.dismiss();
                ToastUtil.info("请选择要点击的图片！");
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isOk, final String path) {
                        detailBean.setImgPath(path);
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 0, 0, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int x, int y) {
                                detailBean.setOffsetX(x);
                                detailBean.setOffsetY(y);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                    }
                });
                break;
            // long_click_img captures the image, then a hold time in seconds up to 59; 60 is
            // rejected.
            case "long_click_img":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isOk, String path) {
                        detailBean.setImgPath(path);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间",
                                "请输入长按时间（最大59秒）", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        int time=MathUtils.parseInt(content);
                                        if(time>59){
                                            ToastUtil.warning("最大59秒！");
                                        }else{
                                            detailBean.setDruation(time);
                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(mActionBean);
                                        }
                                    }
                                });
                    }
                });
                break;
            // key_img_pick captures the image and stores a fixed repeat of 60 without asking.
            case "key_img_pick":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isOk, String path) {
                        detailBean.setImgPath(path);
                        detailBean.setRepeat(60);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // key_path_list adds one point per long press and reopens the list. At least two
            // points are needed, and the listener stays active until then.
            case "key_path_list":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到点B，然后长按;\n\n4.拖动该图标到点C，然后长按;\n\n5.……（重复）",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x,y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,"请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if(pointBeanList.size()>=2){
                                            MyApp.mOnActionViewLongClickListener=null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(mActionBean);
                                        }else{
                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // key_drap_to accepts at most two long presses; a third shows a warning and adds
            // nothing. Saving needs exactly two points, start then end.
            case "key_drap_to":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A(需要拖动的点），然后长按;\n\n3.拖动该图标到终点B(最终拖动到的位置)，然后长按",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                // Adds while the list holds zero or one point; with two it only
                                // warns, but the list dialog opens again.
                                if(mPointBeanList.size()<=1){
                                    mPointBeanList.add(new PointBean(x,y));
                                }else{
                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                }
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,"请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if(pointBeanList.size()==2){
                                            MyApp.mOnActionViewLongClickListener=null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(mActionBean);
                                        }else{
                                            ToastUtil.warning("请选择两个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // key_swip_to follows the same two-point rules as key_drap_to.
            case "key_swip_to":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到终点B，然后长按",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                if(mPointBeanList.size()<=1){
                                    mPointBeanList.add(new PointBean(x,y));
                                }else{
                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                }
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,"请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if(pointBeanList.size()==2){
                                            MyApp.mOnActionViewLongClickListener=null;
                                            detailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(mActionBean);
                                        }else{
                                            ToastUtil.warning("请选择两个点后再保存！");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;
            // drap_img captures the image to drag, then one long press gives the destination
            // point. The listener is removed on that first press.
            case "drap_img":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.先选择要拖动的图片;\n\n2.找到如下所示蓝色瞄准图标;\n\n3.将瞄准图标拖动到目的地，然后长按即可！",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        ToastUtil.info("请选择目标图片！");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isOk, String path) {
                                detailBean.setImgPath(path);
                                ToastUtil.info("拖动瞄准图标，然后长按！");
                                MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        MyApp.mOnActionViewLongClickListener=null;
                                        detailBean.setPointBean(new PointBean(x,y));
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                };
                            }
                        });
                    }
                });
                break;
            // key_swip_ding asks for two ranges in turn: the number of swipes, stored as
            // min/maxNum, and the gap between them in milliseconds, stored as min/maxTime.
            case "key_swip_ding":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.输入随机次数范围;\n\n2.输入滑动间隔范围;",R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机滑动次数", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(final int min, final int max) {
                                        detailBean.setMinNum(min);
                                        detailBean.setMaxNum(max);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入滑动间隔(毫秒)", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(final int min, final int max) {
                                                        detailBean.setMinTime(min);
                                                        detailBean.setMaxTime(max);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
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
            // key_input_list stores a list of text lines like the library types, but records no
            // screen position.
            case "key_input_list":
                mStringList.clear();
                mDialog.dismiss();
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(), "请确认文本库内容",mStringList, new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(final List<String> editList) {
                        if(editList.size()>0){
                            detailBean.setStringList(editList);
                            mActionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(mActionBean);
                        }else{
                            ToastUtil.warning("请至少添加一条内容再保存！");
                        }
                    }
                });
                break;
            // Both HTTP input types record the floating view's position, then the request type and
            // URL. The dialog is prefilled from the still-empty DetailBean.
            case "key_input_by_rp":
            case "key_input_by_http":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));

                mDialog.dismiss();
                EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), detailBean.getHttpType(), detailBean.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                    @Override
                    public void result(final String httpType, final String httpUrl) {
                        detailBean.setHttpType(httpType);
                        detailBean.setHttpUrl(httpUrl);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // key_input_by_rect asks for the area, then the text to type into it.
            case "key_input_by_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOk, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字",
                                "请输入文字", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        detailBean.setText(content);
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                    }
                });
                break;
            // Single, double and long click at the floating view's current position need no more
            // input and are returned at once.
            case "key_location":
            case "key_double_location":
            case "key_long_click":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mActionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // key_location_time adds a click count after recording the position; the hint gives -1
            // for endless.
            case "key_location_time":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数",
                        "请输入点击次数（-1表示无限循环）", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setRepeat(MathUtils.parseInt(content));
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // The offset dialog is posted while the picker stays open. The picker is dismissed
            // only after an offset is chosen, unlike most branches.
            case "key_location_offset":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int x, int y) {
                                detailBean.setOffsetX(x);
                                detailBean.setOffsetY(y);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                                mDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            // key_long_click_user records the position, then a hold time in seconds up to 59.
            case "key_long_click_user":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间",
                        "请输入长按时间（最大59秒）", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                int time=MathUtils.parseInt(content);
                                if(time>59){
                                    ToastUtil.warning("最大59秒！");
                                }else{
                                    detailBean.setDruation(time);
                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mActionBean);
                                }
                            }
                        });
                break;
            // The millisecond variant allows up to 59000 in the same druation field.
            case "key_long_click_user_ms":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间",
                        "请输入长按时间（最大59000毫秒）", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                int time=MathUtils.parseInt(content);
                                if(time>59000){
                                    ToastUtil.warning("最大59000毫秒！");
                                }else{
                                    detailBean.setDruation(time);
                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mActionBean);
                                }
                            }
                        });
                break;
            // key_rect_click stores the floating view's position, the dragged area and a repeat
            // count.
            case "key_rect_click":
                detailBean.setPointBean(mPointBean=new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOk, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数",
                                "请输入执行次数（-1表示无限循环）", "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        detailBean.setRepeat(MathUtils.parseInt(content));
                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                    }
                });
                break;
            // key_random_delay_time stores the min/max range as given.
            case "key_random_delay_time":
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        detailBean.setMinNum(min);
                        detailBean.setMaxNum(max);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // The remote command is turned into JSON and kept in text. The whole detail is then
            // serialized, so the stored JSON holds that JSON as a string.
            case "key_phone_remote":
                mDialog.dismiss();
                EditDialogUtil.getInstance().controlGetSave(MyApp.getContext(), new EditDialogUtil.RemoteSaveEditMethod() {
                    @Override
                    public void edit(RmoteBeanSend send) {
                        detailBean.setText(new Gson().toJson(send));
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // copy_now stores the text to put on the clipboard.
            case "copy_now":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要复制到剪切板的内容",
                        "请输入", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                detailBean.setText(content);
                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // tool_wx_xiao shows where to find the ID, then stores the entered ID as text.
            case "tool_wx_xiao":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.先按下面步骤找到微信小程序ID;\n\n2.打开小程序——点击右上角菜单——点击小程序名称——更多资料——账号原始ID——复制该ID;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开微信小程序",
                                        "请输入要打开的小程序ID", "",
                                        new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String content) {
                                                detailBean.setText(content);
                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        });
                            }
                        });
                    }
                });
                break;
            // The brightness is stored as value when it is 100 or less. Example: 80 is saved; 101
            // shows a warning and nothing is stored.
            case "setting_set_screen":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "屏幕亮度",
                        "请输入屏幕亮度（0-100）", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                int max=MathUtils.parseInt(content);
                                if(max<=100){
                                    detailBean.setValue(max);
                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mActionBean);
                                }else{
                                    ToastUtil.warning("不能超过100！");
                                }
                            }
                        });
                break;
            // The volume uses the same limit as the brightness.
            case "setting_set_volume":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "音量大小",
                        "请输入音量大小（0-100）", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String content) {
                                int max=MathUtils.parseInt(content);
                                if(max<=100){
                                    detailBean.setValue(max);
                                    mActionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(mActionBean);
                                }else{
                                    ToastUtil.warning("不能超过100！");
                                }
                            }
                        });
                break;
            // tool_send_msg stores the returned phone number as text and the message as msg.
            case "tool_send_msg":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendMsg(MyApp.getContext(), detailBean.getText(),detailBean.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                    @Override
                    public void result(String phone, String msg) {
                        detailBean.setText(phone);
                        detailBean.setMsg(msg);
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // key_app takes the package from the entry's detail slot and asks what to do with the
            // app. 2 becomes "app_manager", 1 "key_closeapp", 0 "key_app"; any other value keeps
            // the menu entry's type.
            case "key_app":
                detailBean.setPackName(actionBean.getActionDetail());
                EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {
                    @Override
                    public void result(int type) {
                        switch (type){
                            case 2:
                                mActionBean.setActionType("app_manager");
                                break;
                            case 1:
                                mActionBean.setActionType("key_closeapp");
                                break;
                            case 0:
                                mActionBean.setActionType("key_app");
                                break;
                        }
                        mActionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(mActionBean);
                        // The picker stays open until this choice is made, then closes.
                        mDialog.dismiss();
                    }
                });
                break;
            // view_w_a_id asks for a view ID, then a maximum wait in seconds, and stores both
            // directly.
            case "view_w_a_id":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID",
                        "请输入控件ID", "",
                        new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(final String content) {
                                detailBean.setText(content);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间",
                                                "请输入时间（秒）", "",
                                                new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String content) {
                                                        int max=MathUtils.parseInt(content);
                                                        detailBean.setDruation(max);
                                                        mActionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                break;
            // if_action_random picks an automation, loads its actions from the database, then asks
            // how many to run, from 1 up to their count plus one. Example: 4 actions allow 1 to 5.
            case "if_action_random":
                mDialog.dismiss();
                if(mHandler==null){
                    mHandler=new Handler();
                }
                detailBean.setVariableType(actionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),"操作说明","1.选择一个自动化;\n\n2.选择随机执行的动作范围;\n\n3.保存即可;",0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean clickSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isOk, String msg) {
                                        detailBean.setAutoID(msg);
                                        List<ActionBean> actionBeanList=ActionBeanSqlUtil.getInstance().searchByID(msg);
                                        // The upper limit is one more than the number of actions
                                        // loaded.
                                        int maxnum=actionBeanList.size()+1;
                                        EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(), 1, maxnum, "执行的动作数量范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                detailBean.setMinNum(min);
                                                detailBean.setMaxNum(max);
                                                mActionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            // key_auto links to the automation whose ID sits in the entry's detail slot and
            // returns at once.
            case "key_auto":
                detailBean.setAutoID(actionBean.getActionDetail());
                mActionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // An unknown type does nothing: the picker stays open and no action is returned.
            default:
                break;
        }

    }

    //查找所有变量
    private List<VariabelBean> findAllVariable() {

        // Lists the variables defined in the automation being edited. Each action's detail JSON is
        // parsed, and only actions with a name and one of the six variable-defining types are
        // kept, together with the ID of the action that defines them.
        List<VariabelBean> mVariableList = new ArrayList<>();
        for (ActionBean actionBean : AutoUtils.mActionBeanList) {
            String detail = actionBean.getDetail();
            // Gson returns null for a null detail string, which the next check skips. The local
            // variable shares the DetailBean class name.
            DetailBean DetailBean = new Gson().fromJson(detail, DetailBean.class);
            if (DetailBean == null) {
                continue;
            }

            String variableName = DetailBean.getVariableName();
            String variableType = DetailBean.getVariableType();

            // Use-type actions store a variable name but no variableType, so this test drops them.
            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variableType)) {
                continue;
            }

            // Only the set types create variables; any other type falls through without adding.
            switch (variableType) {
                case "vib_set_text_str_android":
                case "vib_set_text_str":
                case "vib_set_text_int":

                case "vib_set_img":

                case "vib_set_text_xy":
                case "vib_set_img_xy":
                    mVariableList.add(new VariabelBean(variableName, DetailBean.getVariableType(), actionBean.getActionID()));
                    break;
            }
        }

        return mVariableList;
    }


    //获取延时时间
    private int getDelayTime(int delay) {

        // Example: with FloatUtil.getAutoMs on, 1 becomes 1000; with it off, 1 stays 1.
        return FloatUtil.getAutoMs(MyApp.getContext()) ? delay * 1000 : delay;

    }

    //提供选择ELSE时候的动作
    private void choseElseAction(final DetailBean detailBean, final ActionBean actionBean, final String dialogTitle) {

        // Used by if_action_same_time: asks only for the action run when no condition holds,
        // stores it, and returns the bean. An exception while storing is printed and nothing is
        // returned.
        ChoseActionFourUtil.getInstance().choseSecondActon("选择条件都不满足后要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBeanFile) {
                try {
                    detailBean.setElseActionBean(actionBeanFile);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    //提供选择IF动作
    public void choseIfAction(final ChoseActionThreeUtil.OnActionListener listener) {

        // Opens this same picker to choose the then-action and forwards the result to listener. It
        // replaces any pending listener and open dialog on this singleton.
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBeanFile) {
                try {
                    listener.result(actionBeanFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //提供选择IF和Else动作
    private void choseIfAndElseAction(final DetailBean detailBean, final ActionBean actionBean, final String dialogTitle) {

        // Two steps: the then-action is chosen and stored, then the else-action dialog is posted
        // so it opens after the first callback returns. The detail is then serialized and the bean
        // returned through addActionMethod.
        ChoseActionFourUtil.getInstance().choseSecondActon("选择条件满足后要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBeanFile) {
                detailBean.setIFActionBean(actionBeanFile);
                if (mHandler == null) mHandler = new Handler();
                // Posting lets ChoseActionFourUtil finish handling the first result before its
                // picker is used again.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择条件不满足后要执行的动作", new ChoseActionFourUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeanFile) {
                                try {
                                    detailBean.setElseActionBean(actionBeanFile);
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
        // True from choseSecondActon until addActionMethod delivers a result.
        return mOnChoseActionListener != null;
    }

    //关闭对话框并回调选中的动作
    private void addActionMethod(ActionBean actionBean) {

        // Dismissed first, so the caller's listener runs with the picker already closed.
        mDialog.dismiss();

        if (mOnChoseActionListener != null) {
            mOnChoseActionListener.result(actionBean);
            // Cleared after the call, so a second addActionMethod for the same chain delivers
            // nothing.
            mOnChoseActionListener = null;
        }
    }

    //动作适配器
    private class ActionAdapter extends BaseAdapter {

        /**
         * The list shown. setData swaps it for a filtered or full list without building a new
         * adapter.
         */
        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty rather than throwing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {

            // Rows are built from list directly, so getItem and getItemId are not needed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call, so each row gets its own views and click
            // listener.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);

            ImageView idIcon = convertView.findViewById(R.id.id_icon);
            ImageView idImg = convertView.findViewById(R.id.id_img);
            TextView idName = convertView.findViewById(R.id.id_name);
            TextView idDetail = convertView.findViewById(R.id.id_detail);

            final ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // App entries carry an icon drawable; built-in entries have none and load their image
            // resource through Glide.
            if (appIcon == null) {
                idIcon.setVisibility(View.GONE);
                idImg.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(idImg);
            } else {
                idIcon.setVisibility(View.VISIBLE);
                idImg.setVisibility(View.GONE);
                idIcon.setImageDrawable(appIcon);
            }

            // Example: with the name "打开应用" and search "应用", the row shows "打开" then "应用" in red.
            // Every occurrence is wrapped.
            if (TextUtils.isEmpty(mSearchName)) {
                idName.setText(itemActionBean.getActionName());
            } else {
                idName.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }

            // The detail line is hidden when empty. For app entries it shows the package name.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                idDetail.setVisibility(View.GONE);
            } else {
                idDetail.setVisibility(View.VISIBLE);
                idDetail.setText(itemActionBean.getActionDetail());
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-VIP entries run at once; VIP entries run only when DataUtil.getVip is
                    // true. Otherwise the picker closes and the VIP dialog shows.
                    if ((!itemActionBean.isVip() || (itemActionBean.isVip() && DataUtil.getVip(MyApp.getContext())))) {
                        clickAction(itemActionBean);
                    } else {
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                    }
                }
            });

            return convertView;
        }

        public void setData(List<ItemActionBean> list, String searchName) {

            // mSearchName belongs to the outer instance, so the highlight term changes together
            // with the list.
            this.list = list;
            mSearchName = searchName;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Callback used by choseIfAction to hand over the chosen then-action.
     */
    public interface OnActionListener {
        void result(ActionBean actionBean);
    }
}
