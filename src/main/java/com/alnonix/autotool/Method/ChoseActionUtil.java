/*
 * Builds a bottom-sheet picker of automation action types, walks the user through whatever input a
 * picked type needs, and appends the finished ActionBean to the automation being edited through
 * AutoUtils.addAction. showChoseDialog lays out the dialog and wires one radio button per
 * TypeGroup. Each radio calls showListView, which refills the shared mItemActionBeanList through a
 * per-group builder and binds it to a new ActionAdapter. Tapping a row goes through the VIP gate
 * in ActionAdapter.getView to clickAction, which creates the ActionBean and a DetailBean, then
 * chains dialogs whose last callback writes the DetailBean to the action's detail as Gson JSON.
 * The singleton keeps per-pick state in fields (mDialog, mHandler, mPointBeanList, mStringList and
 * the view-finder types), so a later pick replaces values that callbacks of an earlier, unfinished
 * chain still read.
 */
package com.alnonix.autotool.Method;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.AppBean;
import com.alnonix.autotool.Bean.ItemActionBean;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import android.os.Message;
import com.alnonix.autotool.Util.PhoneUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.InputType;
import com.google.gson.Gson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.Bean.IfBean;
import com.alnonix.autotool.Bean.IfBeanColor;
import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.Bean.RmoteBeanSend;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.ActionBeanSqlUtil;
import com.alnonix.autotool.Bean.TextUserName;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Eager singleton that holds the picker's state between openings. Because the one instance
 * outlives each dialog, mTypeGroupChose survives a close, and the next showChoseDialog reopens on
 * the group last shown. Dialogs and inflation all use MyApp.getContext(), the application context,
 * never an activity, so no screen ties this object's lifetime to its own.
 */
public class ChoseActionUtil {

    //单例方法
    private static final ChoseActionUtil ourInstance = new ChoseActionUtil();
    /**
     * Returns the one shared instance. There is no reset method, so fields set during an earlier
     * pick, such as mPointBean or the view-finder types, keep their values until a later branch
     * overwrites them.
     */
    public static ChoseActionUtil getInstance() {
        return ourInstance;
    }
    //当前action列表
    private List<ItemActionBean> mItemActionBeanList;
    //选择dialog
    private Dialog mDialog;
    //适配器
    private ActionAdapter mActionAdapter;
    //动作类型选择分类
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;
    /**
     * Search query shared by both text watchers and the adapter's highlight code. setRadioMethod
     * resets it to an empty string on every radio change, and ActionAdapter.setData overwrites it,
     * with null when the in-group search box is cleared.
     */
    private String mSearchName;
    private LinearLayout searchLayout;
    /**
     * Plain Handler created with the singleton, so it binds to the looper of the thread that first
     * loads this class. Only the if_action_pic_rect branch posts through it, to open the image cut
     * after the rectangle callback has returned.
     */
    Handler postHandler = new Handler();
    /**
     * Installed apps for the APP group. The worker thread in appActionList builds a private list
     * and assigns it here in one step once complete, and the handler reads it only after the
     * message the worker sends after that assignment.
     */
    private List<AppBean> mAppList;
    /**
     * Filter passed to NoteInfoViewSDK.chose by the view-finding branches. It is a field rather
     * than a local, so its value is the one set when the branch ran unless another pick changes it
     * before the user confirms the explanation dialog.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    /**
     * Handler used to post the next dialog of a chain so it opens after the current callback
     * returns. appActionList replaces it with a subclass that also handles the app-list message,
     * and clickAction creates a plain one when it is still null.
     */
    private Handler mHandler;
    private Intent mIntent;
    /**
     * Action kind stamped onto the picked ViewBean with setNowActioType. It is paired with
     * mFindViewTypeNow, and each view branch sets both before opening its explanation dialog.
     */
    private NoteInfoViewSDK.NowActioType mNowActioType;
    /**
     * Last on-screen point read from the floating view named "actionView" through FloatUtil.
     * Branches that click or type at a fixed spot capture it when the type is picked, before any
     * dialog opens, and copy it into the DetailBean.
     */
    private PointBean mPointBean;
    /**
     * Strings shown in the text library editor. clickAction replaces it with an empty list on
     * every pick, and the two library branches clear it again before passing it to showTextList,
     * so the editor starts empty.
     */
    private List<String> mStringList;
    /**
     * Points collected from long presses on the floating view. clickAction replaces it on every
     * pick and the point branches clear it, so each multi-point action starts from zero points;
     * the long-press listeners add to it one point per press.
     */
    private List<PointBean> mPointBeanList = new ArrayList<>();

    private ChoseActionUtil() {
    }

    /**
     * Opens a fresh picker and wires its controls. Order matters: every listener is installed
     * before the initial list is filled and before the saved group's radio is checked, so checking
     * that radio goes through the same path a user's tap would.
     */
    public void showChoseDialog(){
        //如果dialog不为空，则消失
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        //创建一个选择dialog
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action, true);
        //自动返回开关
        CheckBox id_auto_back = (CheckBox) mDialog.findViewById(R.id.id_auto_back);
        // The auto-back switch is forced visible and shows the stored setting, and every toggle is
        // written straight to DataUtil with no save step, so closing the picker with cancel still
        // keeps the change.
        id_auto_back.setVisibility(View.VISIBLE);
        id_auto_back.setChecked(DataUtil.getAutoBack(MyApp.getContext()));
        id_auto_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DataUtil.setAutoBack(MyApp.getContext(), isChecked);
            }
        });
        ListView listView = (ListView) mDialog.findViewById(R.id.id_listview);
        TextView emptyTv = (TextView) mDialog.findViewById(R.id.id_empty);
        final TextView title = (TextView) mDialog.findViewById(R.id.id_title);
        final RelativeLayout topLayout = (RelativeLayout) mDialog.findViewById(R.id.id_top_layout);
        ImageView cancel = (ImageView) mDialog.findViewById(R.id.id_cancel);
        ImageView search = (ImageView) mDialog.findViewById(R.id.id_search);
        cancel.setVisibility(View.VISIBLE);
        search.setVisibility(View.VISIBLE);
        // Local views of the cross-group search bar. This local searchLayout is a RelativeLayout
        // and hides the LinearLayout field of the same name; the in-group search bar used by
        // showListView is looked up separately further down as searchLayout1.
        final RelativeLayout searchLayout = (RelativeLayout) mDialog.findViewById(R.id.id_search_action_layout);
        final EditText actionEdit = (EditText) mDialog.findViewById(R.id.id_search_edit_action);
        final ImageView searchBack = (ImageView) mDialog.findViewById(R.id.id_search_back);
        final ImageView searchClear = (ImageView) mDialog.findViewById(R.id.id_search_clear);
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        //搜索操作按钮
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                actionEdit.setText("");
                //0.5秒后弹出软键盘
                actionEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        actionEdit.setFocusable(true);
                        actionEdit.setFocusableInTouchMode(true);
                        actionEdit.requestFocus();
                        InputMethodManager imm = (InputMethodManager) actionEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(actionEdit, 0);
                    }
                }, 500);
            }
        });
        //搜索返回按钮
        searchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
            }
        });
        // Clearing the text runs the watcher below with an empty string, which hides this button
        // and restores the current group's list.
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionEdit.setText("");
            }
        });
        // Cross-group search. Unlike setFind, which narrows the current group's rows, a non-empty
        // query here goes to filterActionName, which matches against every ActionEnum name and
        // every saved automation. An empty query puts mItemActionBeanList back through a new
        // adapter.
        actionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is stored in the shared field before filtering because
                // filterActionName reads it from there, not from a parameter.
                mSearchName = s.toString();
                if(TextUtils.isEmpty(mSearchName)){
                    searchClear.setVisibility(View.GONE);
                    // The three-argument showListView binds mItemActionBeanList to a new adapter;
                    // this is the list of the group last shown, so it can be an APP list still
                    // loading, which then shows the empty text.
                    showListView(mItemActionBeanList, listView, emptyTv);
                }else{
                    searchClear.setVisibility(View.VISIBLE);
                    filterActionName(listView, emptyTv);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The in-group search bar and its edit text are passed to every radio handler;
        // showListView shows this bar only for the APP and AUTO groups.
        final LinearLayout searchLayout1 = (LinearLayout) mDialog.findViewById(R.id.id_search_layout);
        final EditText searchEdit = (EditText) mDialog.findViewById(R.id.id_search_edit);
        //设置点击、滑动、图文等操作
        RadioButton radio_click = (RadioButton) mDialog.findViewById(R.id.radio_click);
        RadioButton radio_swipe = (RadioButton) mDialog.findViewById(R.id.radio_swipe);
        RadioButton radio_text = (RadioButton) mDialog.findViewById(R.id.radio_text);
        RadioButton radio_img = (RadioButton) mDialog.findViewById(R.id.radio_img);
        RadioButton radio_action = (RadioButton) mDialog.findViewById(R.id.radio_action);
        RadioButton radio_group = (RadioButton) mDialog.findViewById(R.id.radio_group);
        RadioButton radio_if = (RadioButton) mDialog.findViewById(R.id.radio_if);
        RadioButton radio_auto = (RadioButton) mDialog.findViewById(R.id.radio_auto);
        RadioButton radio_system = (RadioButton) mDialog.findViewById(R.id.radio_system);
        RadioButton radio_app = (RadioButton) mDialog.findViewById(R.id.radio_app);
        RadioButton radio_tool = (RadioButton) mDialog.findViewById(R.id.radio_tool);
        RadioButton radio_other = (RadioButton) mDialog.findViewById(R.id.radio_other);
        RadioButton radio_variable = (RadioButton) mDialog.findViewById(R.id.radio_variable);
        RadioButton radio_view = (RadioButton) mDialog.findViewById(R.id.radio_view);
        //设置radioButton的点击事件
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_click, Constants.TypeGroup.CLICK);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_swipe, Constants.TypeGroup.SWIPE);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_text, Constants.TypeGroup.TEXT);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_img, Constants.TypeGroup.IMG);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_action, Constants.TypeGroup.Action);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_group, Constants.TypeGroup.Group);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_if, Constants.TypeGroup.IF);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_auto, Constants.TypeGroup.AUTO);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_system, Constants.TypeGroup.SYSTEM);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_app, Constants.TypeGroup.APP);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_tool, Constants.TypeGroup.TOOL);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_other, Constants.TypeGroup.OTHER);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_variable, Constants.TypeGroup.VARIABLE);
        setRadioMethod(listView, emptyTv, searchLayout1, searchEdit, radio_view, Constants.TypeGroup.VIEW);
        //展示listview
        showListView(listView, emptyTv, searchLayout1, searchEdit, mTypeGroupChose);
        LogUtil.d("ChoseActionUtil", "mTypeGroupChose:" + mTypeGroupChose);
        //设置默认选择的Radio
        switch (mTypeGroupChose){
            case CLICK:
                radio_click.setChecked(true);
                break;
            case SWIPE:
                radio_swipe.setChecked(true);
                break;
            case TEXT:
                radio_text.setChecked(true);
                break;
            case IMG:
                radio_img.setChecked(true);
                break;
            case Action:
                radio_action.setChecked(true);
                break;
            case Group:
                radio_group.setChecked(true);
                break;
            case IF:
                radio_if.setChecked(true);
                break;
            case AUTO:
                radio_auto.setChecked(true);
                break;
            case SYSTEM:
                radio_system.setChecked(true);
                break;
            case APP:
                radio_app.setChecked(true);
                break;
            case TOOL:
                radio_tool.setChecked(true);
                break;
            case OTHER:
                radio_other.setChecked(true);
                break;
            case VARIABLE:
                radio_variable.setChecked(true);
                break;
            case VIEW:
                radio_view.setChecked(true);
                break;
        }
        //保存按钮
        TextView id_save = (TextView) mDialog.findViewById(R.id.id_save);
        id_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AutoUtils.resumeAddActivity(MyApp.getContext());
                if(mDialog != null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
            }
        });
    }
    //根据名称过滤列表
    private void filterActionName(ListView listView, TextView emptyTv){
        List<ItemActionBean> actionBeanList = new ArrayList<>();
        //按名称匹配动作
        for (Constants.ActionEnum ae : Constants.ActionEnum.values()) {
            // These four enum values are skipped, so they never show up in search results; every
            // other value whose name matches is listed.
            switch (ae){
                case Auto_open:
                case APP_OPEN:
                case APP_CLOSE:
                case APP_MANAGER:
                    break;
                default:
                    if(ae.getName().toLowerCase().contains(mSearchName.toLowerCase()) || ae.getName().toLowerCase().equals(mSearchName.toLowerCase())){
                        // Matches are built with TypeGroup.OTHER whatever their real group.
                        // clickAction switches on the action type string alone, so the group tag
                        // has no effect on what a tap does.
                        actionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, ae));
                    }
                    break;
            }
        }
        //按名称匹配已保存的自动化
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if(autoList.size()>0){
            for (AutoBean bean: autoList) {
                if(bean.getAutoName().toLowerCase().contains(mSearchName.toLowerCase()) || bean.getAutoName().toLowerCase().equals(mSearchName.toLowerCase())){
                    actionBeanList.add(new ItemActionBean(Constants.TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, bean.getAutoName(), bean.getAutoID(), true));
                }
            }
        }
        // Shows the combined result list. An empty result hides the list view and shows the empty
        // text, which still reads whatever the last group set, for example the AUTO or APP prompt.
        showListView(actionBeanList, listView, emptyTv);
    }
    //获取选择的ItemAction类型
    private void setRadioMethod(final ListView listView, final TextView emptyTv, final LinearLayout searchLayout, final EditText searchEdit, RadioButton radio, final Constants.TypeGroup typeGroup) {
        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reset on every change, checked or not, so highlighting from a previous query
                // does not carry into the new group's rows.
                mSearchName = "";
                if(isChecked) {
                    switch (typeGroup){
                        case VARIABLE:
                            // The first time VARIABLE is picked, a tip dialog opens and the list
                            // is rebuilt only from its callback, which also records that the tip
                            // was seen. Until that callback runs, the rows of the previous group
                            // stay on screen.
                            if(!DataUtil.getShowXTip(MyApp.getContext())) {
                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "变量操作分为两个部分：\n\n" +
                                        "第一部分：设置变量(设置xx变量)\n\n" +
                                        "第二部分：操作变量(操作xx变量)\n\n\n" +
                                        "注意：\n\n" +
                                        "1.两部分缺一不可\n\n" +
                                        "2.变量类型必须保存一致\n\n" +
                                        "3.必须先设置变量，然后再操作\n\n" +
                                        "4.示例：先添加一个数字变量，则后面可以使用该变量作为动作的执行次数\n", 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean isSure) {
                                        DataUtil.setShowXTip(MyApp.getContext(), true);
                                        showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                                    }
                                });
                            }else{
                                showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                            }
                            break;
                        case VIEW:
                            // Picking VIEW first readies view access: ActionAsSDK is initialised
                            // when YYPerUtils.hasOp() is true, otherwise a call named for the
                            // floating-window permission setting runs. The list then follows the
                            // same once-only tip pattern as VARIABLE.
                            if (YYPerUtils.hasOp()) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            if(!DataUtil.getShowViewTip(MyApp.getContext())) {
                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "控件操作说明", "原理：直接拿到软件的控件ID，然后进行模拟操作。" +
                                        "举个简单例子：之前的点击是直接拿到x和y坐标，然后点击。而使用控件操作，则是直接点击目标控件。\n\n" +
                                        "\n" +
                                        "优点：\n\n" +
                                        "1.编辑和执行时不再受手机分辨率影响；\n\n" +
                                        "2.完美解决自动化分享时的适配性问题；\n\n" +
                                        "3.可以直接挑选不同属性的控件进行操作；\n\n" +
                                        "4.目标软件升级导致ID改变的需要重新编辑下；\n", 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean isSure) {
                                        DataUtil.setShowViewTip(MyApp.getContext(), true);
                                        showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                                    }
                                });
                            }else{
                                showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                            }
                            break;
                        // All other groups rebuild the list right away, with no tip or permission
                        // step.
                        default:
                            showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Fills the action picker: switches on the chosen action group, builds the
     * matching list of action items, filters them by the search box text, and loads
     * the installed applications on a background thread.
	 * 显示操作ListView
	 */
	private void showListView(ListView mActionLv, TextView mEmptyTv, LinearLayout mSearch, EditText mSearchEt, Constants.TypeGroup nTypeGroup)
	{
		// The group is recorded before any rows are built, so the APP loader's handler can tell
		// whether its results still belong to the group on screen when they arrive.
		mTypeGroupChose = nTypeGroup;
		// A new list rather than a cleared one, so the adapter bound to the previous list is left
		// untouched until it is replaced at the end of this method.
		mItemActionBeanList = new ArrayList<ItemActionBean>();

		// Only APP and AUTO show the in-group search bar. Its text is cleared, which runs any
		// watchers setFind added earlier against the new, still empty list.
		if (nTypeGroup == Constants.TypeGroup.APP || nTypeGroup == Constants.TypeGroup.AUTO)
		{
			mSearch.setVisibility(View.VISIBLE);
			mSearchEt.setText("");
		} else mSearch.setVisibility(View.GONE);

		switch (nTypeGroup)
		{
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
				// The empty text is set before the rows are built, so it shows only when there are
				// no saved automations.
				mEmptyTv.setText("请先添加一个自动化！");
                // addTextChangedListener adds rather than replaces, so each time AUTO or APP is
                // shown in the same dialog another watcher goes on this edit text. All of them
                // read the same fields, so they set the same filtered list on the same adapter.
                setFind(mSearchEt);
                autoActonList();
				break;
			case APP:
				mEmptyTv.setText("应用加载中,请稍候……");
                setFind(mSearchEt);
                appActionList(mActionLv, mEmptyTv);
				break;
			case SYSTEM:
                systemActionList();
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

		// Binds the group's rows to a new adapter and switches between the list and the empty text
		// based on whether any rows were built.
		showListView(mItemActionBeanList, mActionLv, mEmptyTv);
	}

    /**
     * VIEW group rows in display order. The version-gated entry goes first only when
     * PhoneUtil.getAPPVersion() starts with "WT"; every other entry is added unconditionally.
     */
    private void viewActonList()
    {
        //WT 版本额外提供该选项
        if(PhoneUtil.getAPPVersion().startsWith("WT"))
        {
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
     * VARIABLE group rows: five entries that define a variable, then five that use one. Only the
     * first kind, once saved, is found by findAllVariable, which the use entries need in order to
     * finish.
     */
    private void variableActonList()
    {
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
     * OTHER group rows in display order, every entry unconditional and tagged with
     * TypeGroup.OTHER.
     */
    private void otherActonList()
    {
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
	 * TOOL group rows in display order, every entry unconditional. Each row's type string decides
	 * which clickAction case runs when it is tapped.
	 */
	private void toolActionList()
	{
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
	 * Shows a list through a new adapter. An empty list hides the list view and shows the empty
	 * text; otherwise the reverse. The adapter keeps the list reference it is given, so later
	 * changes to that same list show up once the adapter redraws.
	 */
	private void showListView(List<ItemActionBean> nList, ListView mActionLv, TextView mEmptyTv)
	{
		if (nList.size() == 0)
		{
			mEmptyTv.setVisibility(View.VISIBLE);
			mActionLv.setVisibility(View.GONE);
		} else
		{
			mEmptyTv.setVisibility(View.GONE);
			mActionLv.setVisibility(View.VISIBLE);
		}

		// Replacing mActionAdapter here is what setFind's watcher relies on: it filters through
		// whichever adapter was installed last.
		mActionAdapter = new ActionAdapter(nList);
		mActionLv.setAdapter(mActionAdapter);
	}

    /**
     * In-group filter for the APP and AUTO bars, case-insensitive substring match over the current
     * rows. With rows "Alpha" and "Beta", query "al" keeps "Alpha". Filtering swaps the adapter's
     * data without rebuilding mItemActionBeanList, so clearing the query restores every row.
     */
    private void setFind(EditText mSearchEt)
    {
        mSearchEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                mSearchName = s.toString();

                if (TextUtils.isEmpty(mSearchName))
                {
                    // An empty query restores the full list and passes null as the search name,
                    // which turns the highlight off in getView.
                    if (mActionAdapter != null) mActionAdapter.setData(mItemActionBeanList, null);
                } else
                {
                    List<ItemActionBean> actionBeanList = new ArrayList<ItemActionBean>();

                    // With no rows yet, as while apps are still loading, a non-empty query changes
                    // nothing, and the adapter keeps showing what it had.
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0)
                    {
                        for (ItemActionBean data : mItemActionBeanList)
                        {
                            if (data.getActionName().toLowerCase().contains(mSearchName.toLowerCase())) {
                                actionBeanList.add(data);
                            }
                        }

                        // setData also stores the query for highlighting, but getView's highlight
                        // uses case-sensitive String.replace. Query "al" keeps "Alpha" here, yet
                        // no text in the row turns red, because "al" does not occur in "Alpha"
                        // with that case.
                        if (mActionAdapter != null) mActionAdapter.setData(actionBeanList, mSearchName);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
    }

    /**
     * Loads installed apps off the main thread and fills the APP list when done. Replaces mHandler
     * with a subclass that handles the finished message; posts from clickAction then go through
     * this same handler, which ignores messages with other codes.
     */
    private void appActionList(final ListView mActionLv, final TextView mEmptyTv)
    {
        mAppList = new ArrayList<AppBean>();
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                // Acts only on the code the worker sends, and only while APP is still the shown
                // group. If the user switched groups during loading, the result is dropped so the
                // other group's rows are not overwritten.
                if (msg.what == 5253 && mTypeGroupChose == Constants.TypeGroup.APP)
                {
                    // Clears the list showListView created for APP, then refills it with one row
                    // per app.
                    mItemActionBeanList.clear();
                    // With no apps found nothing is rebound, so the loading text stays on screen.
                    if (mAppList.size() > 0)
                    {
                        for (AppBean data : mAppList)
                        {
                            // App rows carry the app's drawable icon, which makes getView show it
                            // instead of a resource image, and the package name as detail. The
                            // "key_app" case in clickAction reads that detail as the package to
                            // act on.
                            mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.APP, "key_app", data.getAppIcon(), 0, data.getAppName(), data.getPackageName(), false));
                        }

                        // Rebinds through a new adapter so the list view reflects the refilled
                        // rows and hides the loading text.
                        showListView(mItemActionBeanList, mActionLv, mEmptyTv);
                    }
                }
            }
        };

        // Background worker. It reads the app list from YYSDK, converts each entry to this
        // package's AppBean, publishes the finished list, then signals the handler.
        new Thread()
        {
            @Override
            public void run()
            {
                // Built here in a list of this worker's own and handed to the field only when
                // complete, so a second loader cannot mix into it and the handler sees the full list.
                List<AppBean> appBeanList = new ArrayList<AppBean>();

                List<com.brabevel.yyviewsdklibrary.Bean.AppBean> appList = YYSDK.getAllApp(MyApp.getContext());

                for (com.brabevel.yyviewsdklibrary.Bean.AppBean data : appList)
                {
                    appBeanList.add(new AppBean(data.getAppName(), data.getPackageName(), data.getVersionName(), data.getVersionCode(), data.getAppIcon()));
                }
                // Published in one assignment after the loop ends, so the handler never sees a
                // partly built list.
                mAppList = appBeanList;

                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());

                // Reads mHandler when sending. If appActionList ran again in the meantime, the
                // message goes to the newest handler, which still checks the shown group before
                // using the list.
                mHandler.sendEmptyMessage(5253);
            }
        }.start();
    }

	/**
	 * SYSTEM group rows in display order, every entry unconditional.
	 */
	private void systemActionList()
	{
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
     * Builds the pickable action items. There is one private method per group, and each appends to the
     * single shared list. Nothing here clears or deduplicates that list, so running a method twice
     * lists its entries twice.
     */
    //获取自动动作列表
    private void autoActonList() {
        // Reads every saved automation and adds one row per automation in the order returned. Rows
        // are VIP-flagged, so users without VIP are sent to checkVIP instead of clickAction, and
        // the detail line shows the automation ID.
        List<AutoBean> mAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (mAutoBeanList.size() > 0) {
            for (AutoBean mAutoBean : mAutoBeanList) {
                mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.AUTO, "key_auto", null,
                        R.drawable.play_auto_blue, mAutoBean.getAutoName(), mAutoBean.getAutoID(), true));
            }
        }
    }


    //添加IF条件指令
    private void ifActionList() {
        //时间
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

        //图片找图
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_img_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num_android));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_time));

        //颜色找色
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_point));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_more));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_color_rect));

        //字符串逻辑
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_length));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_contain));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_start));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_str_end));

        //循环
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_break));

        //循环
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_while));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_plus_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_logic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_random_action));

        // The last entry depends on another version prefix. When shown it maps to
        // "if_action_same_time", the only case that finishes through choseElseAction alone.
        if (PhoneUtil.getAPPVersion().startsWith("FT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_same_time));
        }

    }


    //添加Group动作指令


    private void groupActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_UnLock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Video));
    }

    //添加Action动作指令
    private void actionActionList() {

        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.If_screen_break));
        }
        //系统按键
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

    //添加Img动作指令
    private void imgActionList() {
        //图片操作
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_pick));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_n));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_n_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_drap));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IMG, Constants.ActionEnum.Img_click_offset));
    }

    //添加Text文本指令
    private void textActionList() {
        //抖音房间
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_dy_room));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_now));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_clickrandom));
        }
        //文本操作
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_double));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_twait));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_twdb));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_one_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_press_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_last));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_ocr));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_pro));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy_by_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy_by_http));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_ocr_rect));

        //文本复制
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_rect_to_vibrary));

        //文本输入
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_vibrary));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_form));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_libxy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_library_list_del));

        // Each version prefix is tested separately. Version "QT1" gets the 9999 entry only; "T1"
        // gets the two-column pair only, since "QT1" does not start with "T".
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
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_offset));
    }



    //添加Action滑动指令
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

    //添加Action点击指令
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


    //公共方法 获取Item对象
    public ItemActionBean getItemByEume(Constants.TypeGroup types, Constants.ActionEnum mActionEnum) {
        // Maps one ActionEnum onto a row: group, type key, no app icon, image resource, name,
        // detail and VIP flag, in the constructor's positional order. Public so other pickers can
        // build rows in the same shape.
        return new ItemActionBean(types, mActionEnum.getType(), null, mActionEnum.getImg(), mActionEnum.getName(), mActionEnum.getDetail(), mActionEnum.isVip());
    }

    /**
     * Turns a picked ItemActionBean into a new ActionBean and hands it to AutoUtils.addAction. Each
     * action type gets its own dialog sequence, which fills the DetailBean before the bean is
     * serialized into the action's detail.
     * Handles one pick from the chooser. mDialog must be non-null here, because every branch
     * dismisses it without a check. Most branches add the action only from the last callback of a
     * dialog chain. If any step of that chain never calls back, nothing is added, and returning
     * from this method says nothing about whether an action was saved.
     */
    private void clickAction(ItemActionBean bean) {

        // Fields every action shares. The ID comes from TimeUtils and the sort number equals the
        // current count, so with three actions already in AutoUtils.mActionBeanList the new one
        // gets 3 and sorts last.
        ActionBean mActionBean = new ActionBean();
        mActionBean.setActionID(TimeUtils.createActionID());
        mActionBean.setActionName(bean.getActionName());
        mActionBean.setActionType(bean.getActionType());
        mActionBean.setSortNum(AutoUtils.mActionBeanList.size());
        mActionBean.setCreateTime(TimeUtils.getCurrentTime());
        mActionBean.setAutoID(AutoUtils.mAutoID);
        mActionBean.setEnable(true);
        // Default delay of one unit: 1000 when FloatUtil.getAutoMs says times are in milliseconds,
        // otherwise 1.
        mActionBean.setDelay(getDelayTime(1));
        //动作详情
        DetailBean mDetailBean = new DetailBean();
        // Point and string buffers are replaced on every pick, so a multi-step branch never starts
        // with entries left over from an earlier pick.
        mPointBeanList = new ArrayList<>();
        mStringList = new ArrayList<>();
        // The detail records the same type string as the action, so the JSON saved as detail
        // carries its type as well.
        mDetailBean.setType(bean.getActionType());
        // Ensures a handler exists for the branches below that post without a null check of their
        // own, such as "key_location_offset" and "key_click_t_wait".
        if (mHandler == null)
            mHandler = new Handler();
        // Dispatch on the row's type string: an ActionEnum type, "key_auto" for a saved automation
        // or "key_app" for an installed app. A type with no case falls to default, which does
        // nothing.
        switch (bean.getActionType()) {

            // actions that need no configuration
            case "setting_gps_close":
            case "sys_shortcut":
            case "tool_open_plus_hand":
            case "setting_app_as":
            case "setting_blue_off":
            case "judge_break":
            case "setting_fly_close":
            case "tool_media_pause":
            case "setting_led_on":
            case "setting_wifi_on":
            case "list_input_text_library_two_next":
            case "key_res_show_notic":
            case "setting_system":
            case "setting_app_devlop":
            case "tool_open_track":
            case "setting_queit":
            case "tool_ocr":
            case "key_screen_on":
            case "key_empty_action":
            case "tool_open_hand":
            case "setting_standard":
            case "tool_wx_sao":
            case "tool_zfb_fu":
            case "key_phone_ring":
            case "tool_shortcut":
            case "setting_app":
            case "setting_set_wifi":
            case "tool_zfb_sao":
            case "tool_zxing":
            case "tool_media_next":
            case "tool_media_play":
            case "setting_nfc_open":
            case "tool_media_pre":
            case "tool_volume_up":
            case "key_now_auto_list":
            case "key_phone_alarm":
            case "view_find_id_change":
            case "setting_app_fly":
            case "key_recent":
            case "key_back":
            case "key_home":
            case "setting_save":
            case "setting_set_screen_off":
            case "tool_full_text":
            case "setting_fly_open":
            case "setting_nfc_close":
            case "key_phone_light_shake":
            case "list_input_text_library_9999":
            case "setting_notic_close":
            case "setting_notic_open":
            case "setting_blue_on":
            case "setting_led_off":
            case "list_input_text_library_two":
            case "tool_zfb_shou":
            case "key_resume_now_auto":
            case "key_long_power":
            case "key_pause_now_auto":
            case "setting_wifi_off":
            case "setting_gprs_close":
            case "setting_gps_open":
            case "tool_volume_down":
            case "setting_vibrate":
            case "setting_gprs_open":
            case "sys_lock":
            case "key_stop_now_auto":
            case "key_input_sms_phone":
                // These types are added with no detail set; the DetailBean built above is never
                // written to them. The action is added before the picker is dismissed.
                AutoUtils.addAction(mActionBean);
                mDialog.dismiss();
                break;

            // One text prompt; its callback stores the text and saves. The picker is dismissed
            // first, so the prompt is the only dialog left on screen.
            case "key_click_text_all":
            case "key_click_text_ocr":
            case "key_click_text_double":
            case "key_click_t_last":
            case "key_click_text":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u70b9\u51fb\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u70b9\u51fb\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Text, then a signed number prompt. The second prompt is posted so it opens after the
            // first prompt's callback has returned; the number goes into the repeat field.
            case "key_click_text_num":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u70b9\u51fb\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u70b9\u51fb\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u70b9\u51fb\u7b2c\u51e0\u4e2a", "\u8bf7\u8f93\u5165\u7b2c\u51e0\u4e2a", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String numTxt) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(numTxt));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Types that use a variable need one defined earlier in the current automation. With
            // none, only a notice is shown and nothing is added.
            case "vib_use_text_click":
            case "vib_use_text_input":
            case "vib_use_img_if":
            case "vib_use_img_click":
            case "vib_use_xy_click": {
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                List<VariabelBean> list = findAllVariable();
                if (list.size() == 0) {

                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u6e29\u99a8\u63d0\u793a", "\u8bf7\u81f3\u5c11\u8bbe\u7f6e\u4e00\u4e2a\u53d8\u91cf\u518d\u64cd\u4f5c\uff01", 0, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean isSure) {

                        }
                    });
                } else {

                    // The action type is passed along with the variable list. A null selection in
                    // the callback only warns, and nothing is saved.
                    EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), list, bean.getActionType(), new EditDialogUtil.OnVariableListener() {
                        @Override
                        public void result(VariabelBean modeBean) {

                            if (modeBean == null) {
                                ToastUtil.warning("\u60a8\u8fd8\u6ca1\u9009\u62e9\u53d8\u91cf\u6216\u5f53\u524d\u6ca1\u6709\u9002\u7528\u53d8\u91cf\uff01");
                            } else if (mActionBean.getActionType().equals("vib_use_img_if")) {
                                mDetailBean.setVariableName(modeBean.getVariableName());
                                mDetailBean.setBingVariableActionID(modeBean.getActionID());

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u6e29\u99a8\u63d0\u793a", "\u60a8\u8fd8\u9700\u8bbe\u7f6e\u4ee5\u4e0b\u56db\u6b65\uff1a\n\n1.\u8f93\u5165\u8981\u68c0\u6d4b\u7684\u6b21\u6570;\n\n2.\u8bbe\u7f6e\u56fe\u7247\u76f8\u4f3c\u5ea6;\n\n3.\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u4e0d\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c", 0, new EditDialogUtil.setOnSureListener() {
                                            @Override
                                            public void sureClick(boolean sure) {

                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "1.\u8f93\u5165\u8981\u68c0\u6d4b\u7684\u6b21\u6570", "\u8bf7\u8f93\u5165\u6267\u884c\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String txt) {

                                                                mDetailBean.setRepeat(MathUtils.parseInt(txt));

                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "2.\u8bbe\u7f6e\u56fe\u7247\u76f8\u4f3c\u5ea6", "\u8bf7\u8f93\u5165\u76f8\u4f3c\u5ea6\uff080-100\uff09", "", new EditDialogUtil.EditMethod() {
                                                                            @Override
                                                                            public void edit(String likeTxt) {

                                                                                mDetailBean.setPicLike(MathUtils.parseInt(likeTxt));

                                                                                // The last step hands off to choseIfAndElseAction,
                                                                                // which saves the action only after both the true
                                                                                // and false branch actions have been picked.
                                                                                choseIfAndElseAction(mDetailBean, mActionBean, "\u64cd\u4f5c\u56fe\u7247\u53d8\u91cf(\u6761\u4ef6)\uff1a" + mDetailBean.getText());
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
                                // The other variable types are saved at once with the variable's
                                // name and the ID of the action that defines it.
                                mDetailBean.setVariableName(modeBean.getVariableName());
                                mDetailBean.setBingVariableActionID(modeBean.getActionID());

                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        }
                    });
                }

                break;
            }

            // A screen rectangle picked through LoopUtils is stored and the action saved from that
            // callback; nothing further is asked.
            case "copy_to_vibrary":
            case "copy_rect_text":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {
                        mDetailBean.setRect(rect);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Number condition: an explanation, a rectangle, then an operator and value from
            // choseBigger. The switch only builds the label: "SIGN_BIG_AND_EQUAL" with 5 gives
            // ">=5". An unknown operator key leaves the symbol empty, and the stored sign is
            // unchanged either way.
            case "if_action_big":
            case "if_big_normal":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u9009\u62e9\u8981\u5224\u65ad\u7684\u6570\u5b57\u6240\u5728\u533a\u57df;\n\n2.\u786e\u8ba4\u8981\u5224\u65ad\u7684\u5927\u5c0f\u6761\u4ef6;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ToastUtil.info("\u8bf7\u9009\u62e9\u8981\u5224\u65ad\u7684\u6570\u5b57\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);

                                EditDialogUtil.getInstance().choseBigger(MyApp.getContext(), "\u786e\u8ba4\u8981\u5224\u65ad\u7684\u8868\u8fbe\u5f0f", new EditDialogUtil.OnBiggerListener() {
                                    @Override
                                    public void result(String how, int num) {

                                        mDetailBean.setSign(how);
                                        mDetailBean.setValue(num);

                                        String s = "";
                                        switch (how) {
                                            case "SIGN_NOT_EQUAL":
                                                s = "!=";
                                                break;
                                            case "SIGN_SMAL_AND_EQUAL":
                                                s = "<=";
                                                break;
                                            case "SIGN_EQUAL":
                                                s = "=";
                                                break;
                                            case "SIGN_SAMLL":
                                                s = "<";
                                                break;
                                            case "SIGN_BIG_AND_EQUAL":
                                                s = ">=";
                                                break;
                                            case "SIGN_BIG":
                                                s = ">";
                                                break;
                                        }

                                        choseIfAndElseAction(mDetailBean, mActionBean, "\u6761\u4ef6\uff1a\u76ee\u6807\u6570\u5b57" + s + num);

                                    }
                                });

                            }
                        });

                    }
                });
                break;

            // For loop: pick one action through ChoseActionSecondUtil, then a signed repeat count;
            // the action is saved from the count callback.
            case "if_action_for":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n2.\u8f93\u5165\u8981for\u5faa\u73af\u7684\u6b21\u6570;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ChoseActionSecondUtil.getInstance().choseSecondActon("\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionSecondUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean doActionBean) {
                                mDetailBean.setDoActonBean(doActionBean);

                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u6267\u884c\u6b21\u6570", "\u8bf7\u8f93\u5165\u6267\u884c\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(txt));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Image condition: the cut image's file path is stored, then both branch actions are
            // asked for before saving.
            case "if_action_pic":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u9009\u62e9\u8981\u5224\u65ad\u7684\u56fe\u7247;\n\n2.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n3.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u8bf7\u9009\u62e9\u76ee\u6807\u56fe\u7247\uff01");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isSuccess, String path) {
                                mDetailBean.setImgPath(path);
                                choseIfAndElseAction(mDetailBean, mActionBean, "\u56fe\u7247\uff1a" + path);
                            }
                        });
                    }
                });
                break;

            // String length condition: a rectangle, then a min and max from choseMaxAndMin stored
            // as-is, then both branches.
            case "if_action_str_length":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u533a\u57df;\n\n2.\u786e\u8ba4\u5b57\u7b26\u4e32\u7684\u957f\u5ea6\u8303\u56f4;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);

                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "\u5b57\u7b26\u4e32\u957f\u5ea6\u8303\u56f4", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {

                                        mDetailBean.setMinNum(min);
                                        mDetailBean.setMaxNum(max);

                                        choseIfAndElseAction(mDetailBean, mActionBean, "\u957f\u5ea6:" + min + "\uff5e" + max);

                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // The floating view's position is read when the type is picked, before the dialog
            // closes, so the saved point is wherever that view sat at that moment.
            case "key_location_time":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u70b9\u51fb\u6b21\u6570", "\u8bf7\u8f93\u5165\u70b9\u51fb\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setRepeat(MathUtils.parseInt(txt));
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Saved at once with no detail, like the no-configuration group above.
            case "copy_screen_text":
                AutoUtils.addAction(mActionBean);
                mDialog.dismiss();
                break;

            // Text library types: the point is captured, the just-cleared string list is handed to
            // showTextList, and the action is saved only if the returned list has at least one
            // entry; an empty list warns and adds nothing.
            case "random_input_text_library":
            case "list_input_text_library":
            case "list_input_del_text_library":
            case "random_input_text_lib_xy":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);

                mStringList.clear();
                mDialog.dismiss();
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(), "\u8bf7\u786e\u8ba4\u6587\u672c\u5e93\u5185\u5bb9", mStringList, new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(List<String> list) {
                        if (list.size() > 0) {
                            mDetailBean.setStringList(list);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            AutoUtils.addAction(mActionBean);
                        } else {
                            ToastUtil.warning("\u8bf7\u81f3\u5c11\u6dfb\u52a0\u4e00\u6761\u5185\u5bb9\u518d\u4fdd\u5b58\uff01");
                        }
                    }
                });
                break;

            // Coordinates typed into the percent layout are stored as click X and Y;
            // "new_click_xy" further down uses the same call with a different layout.
            case "new_clic_percent":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editpercent_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        mDetailBean.setClickX(x);
                        mDetailBean.setClickY(y);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Defines an image variable. Storing the variable type is what lets findAllVariable
            // list this action later; the name prompt is posted after the explanation, then a
            // rectangle completes it.
            case "vib_set_img":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u53d8\u91cf\u540d\u79f0;\n\n2.\u8bf7\u9009\u62e9\u4e00\u4e2a\u533a\u57df;\n\n3.\u8be5\u533a\u57df\u5185\u7684\u56fe\u7247\u5c06\u4f5c\u4e3a\u4e34\u65f6\u53d8\u91cf;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u53d8\u91cf\u540d\u79f0", "\u8bf7\u8f93\u5165\u53d8\u91cf\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setVariableName(txt);

                                        ToastUtil.info("\u8bf7\u9009\u62e9\u4e00\u4e2a\u533a\u57df\uff01");
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean isSuccess, Rect rect) {
                                                mDetailBean.setRect(rect);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                AutoUtils.addAction(mActionBean);

                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Random delay: min and max stored as returned, then saved.
            case "key_random_delay_time":
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "\u8f93\u5165\u8303\u56f4", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        mDetailBean.setMinNum(min);
                        mDetailBean.setMaxNum(max);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Control-ID condition typed by hand: the ID is stored as text, then both branch
            // actions are asked for.
            case "view_find_id_hand":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u8f93\u5165\u8981\u5224\u65ad\u7684\u63a7\u4ef6ID;\n\n2.\u9009\u62e9\u6210\u529f\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n3.\u9009\u62e9\u5931\u8d25\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setText(txt);
                                        choseIfAndElseAction(mDetailBean, mActionBean, "");
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Find-by-attribute conditions. Defaults are set first, then the inner switch
            // overwrites them for each listed type; the pair is kept in fields that the picker
            // callback reads later.
            case "view_find_id_text":
            case "view_find_id_check":
            case "view_find_id_des":
            case "view_find_id":

                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;

                switch (mActionBean.getActionType()) {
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
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u70b9\u51fb\u786e\u5b9a\u540e\u5c06\u4f1a\u663e\u793a\u6ee1\u8db3\u5c5e\u6027\u7684\u63a7\u4ef6;\n\n2.\u8bf7\u9009\u62e9\u5176\u4e2d\u4e00\u4e2a\u63a7\u4ef6\u7684\u5c5e\u6027\u4f5c\u4e3a\u5224\u65ad\u6761\u4ef6;\n\n3.\u9009\u62e9\u6ee1\u8db3\u6761\u4ef6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u4e0d\u6ee1\u8db3\u6761\u4ef6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        // Shows controls matching mFindViewTypeNow. A picked view gets the action
                        // kind and a note built from its own value for the type, then both
                        // branches are asked for; no view means a warning and no action.
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean mViewBean, String errMsg) {

                                if (mViewBean != null) {

                                    mViewBean.setNowActioType(mNowActioType);

                                    switch (mActionBean.getActionType()) {
                                        case "view_find_id_text":
                                            mViewBean.setNote("\u67e5\u627e\u76ee\u6807\u63a7\u4ef6\u5185\u5bb9\u662f\u5426\u4e3a:" + mViewBean.getTextValue());
                                            break;
                                        case "view_find_id_check":
                                            mViewBean.setNote("\u67e5\u627e\u76ee\u6807\u63a7\u4ef6\u72b6\u6001\u662f\u5426\u4e3a:" + mViewBean.isCheckState());
                                            break;
                                        case "view_find_id_des":
                                            mViewBean.setNote("\u67e5\u627e\u76ee\u6807\u63a7\u4ef6\u63cf\u8ff0\u662f\u5426\u4e3a:" + mViewBean.getDesValue());
                                            break;
                                        case "view_find_id":
                                            mViewBean.setNote("\u67e5\u627e\u9875\u9762\u662f\u5426\u5305\u542bID\u4e3a:" + mViewBean.getViewID() + "\u7684\u63a7\u4ef6");
                                            break;
                                    }

                                    mDetailBean.setViewBean(mViewBean);
                                    choseIfAndElseAction(mDetailBean, mActionBean, "");
                                } else {
                                    // Appending "" turns a null error message into the text "null"
                                    // before it reaches the toast.
                                    ToastUtil.warning(errMsg + "");
                                }
                            }
                        });
                    }
                });
                break;

            // Wait-for-ID condition: a view with an ID is picked and noted, then a wait length
            // from a number-only field, then both branches.
            case "view_find_id_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;

                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u70b9\u51fb\u786e\u5b9a\u540e\u5c06\u4f1a\u663e\u793a\u6709ID\u7684\u63a7\u4ef6;\n\n2.\u8bf7\u9009\u62e9\u5176\u4e2d\u4e00\u4e2a\u63a7\u4ef6\u4f5c\u4e3a\u7b49\u5f85\u6761\u4ef6;\n\n3.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u79d2);\n\n4.\u9009\u62e9\u53d1\u73b0ID\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n5.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean mViewBean, String errMsg) {

                                if (mViewBean != null) {
                                    mViewBean.setNowActioType(mNowActioType);
                                    mViewBean.setNote("\u7b49\u5f85ID\u4e3a:" + mViewBean.getViewID() + "\u7684\u63a7\u4ef6\u51fa\u73b0");
                                    mDetailBean.setViewBean(mViewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String txt) {

                                                    mDetailBean.setDruation(MathUtils.parseInt(txt));
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "");

                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.warning(errMsg + "");
                                }
                            }
                        });
                    }
                });
                break;

            // Typed input at a fixed point: the floating view's position is captured at pick time,
            // then the text prompt's callback saves.
            case "key_input":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);

                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8f93\u5165\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Jump to an action: gotoAction gets the current action list with flag true; the whole
            // chosen ActionBean is stored. "if_action_goto" below stores only a number instead.
            case "if_action_plus_goto":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u60a8\u8981\u8df3\u8f6c\u5230\u7684\u52a8\u4f5c;\n\n2.\u5982\u679c\u8df3\u8f6c\u52a8\u4f5c\u5e8f\u53f7\u4e0d\u5b58\u5728,\u5219\u76f4\u63a5\u8df3\u8fc7\u8be5\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), true, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int num, ActionBean itemActionBean) {

                                        if (itemActionBean == null) {
                                            ToastUtil.warning("\u60a8\u6ca1\u9009\u62e9\u4efb\u4f55\u52a8\u4f5c\uff01");
                                        } else {
                                            mDetailBean.setGotoAction(itemActionBean);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            AutoUtils.addAction(mActionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // List traversal, the longest chain here: pick a list control, name it, confirm, pick
            // its first unique child through showFirstChild, build the list of actions to run,
            // then enter a signed repeat count. Each step is posted so it opens after the previous
            // callback returns.
            case "view_list":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LISTVIEW;
                mNowActioType = NoteInfoViewSDK.NowActioType.LISTVIEW;
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u8981\u904d\u5386\u7684\u5217\u8868\u63a7\u4ef6;\n\n2.\u9009\u62e9\u4e00\u4e2a\u552f\u4e00\u7684\u5b50\u63a7\u4ef6;\n\n3.\u6dfb\u52a0\u904d\u5386\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u8f93\u5165\u60a8\u8981\u904d\u5386\u7684\u6b21\u6570;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean listViewBean, String errMsg) {

                                // A null list view ends the chain with a fixed warning rather than
                                // the SDK's error message.
                                if (listViewBean != null) {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u5907\u6ce8\u63a7\u4ef6\u540d\u79f0", "\u8bf7\u8f93\u5165\u4e00\u4e2a\u5907\u6ce8\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String txt) {

                                                    listViewBean.setNote(txt);
                                                    mDetailBean.setViewBean(listViewBean);

                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u6e29\u99a8\u63d0\u793a", "1.\u70b9\u786e\u5b9a\u540e\u5c06\u663e\u793a\u5b50\u63a7\u4ef6;\n\n2.\u9009\u62e9\u4e00\u4e2a\u552f\u4e00\u7684\u5b50\u63a7\u4ef6;\n\n3.\u8be5\u5b50\u63a7\u4ef6\u5185\u5bb9\u5c06\u4f5c\u4e3a\u5224\u65ad\u662f\u5426\u5df2\u7ecf\u904d\u5386\u8fc7\u7684\u6807\u51c6;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                                                                @Override
                                                                public void sureClick(boolean isSure) {

                                                                    if (listViewBean != null) {

                                                                        listViewBean.setNowActioType(mNowActioType);
                                                                        NoteInfoViewSDK.getInstance().showFirstChild(new NoteInfoViewSDK.OnChoseViewListener() {
                                                                            @Override
                                                                            public void result(ViewBean childViewBean, String childErrMsg) {

                                                                                // The child view becomes the limit view, the element
                                                                                // whose content marks an item as already visited, as
                                                                                // the explanation dialog describes; a null child
                                                                                // ends the chain with the child's error message.
                                                                                if (childViewBean != null) {

                                                                                    childViewBean.setNowActioType(mNowActioType);

                                                                                    mDetailBean.setListLimitViewBean(childViewBean);

                                                                                    mHandler.post(new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            EditDialogUtil.getInstance().showListItemList(MyApp.getContext(), true, null, new EditDialogUtil.OnViewItemListener() {
                                                                                                @Override
                                                                                                public void result(List<ActionBean> list) {

                                                                                                    mDetailBean.setActionBeanList(list);

                                                                                                    LogUtil.d("actionBeanListdd", "actionBeanList:" + new Gson().toJson(list));

                                                                                                    mHandler.post(new Runnable() {
                                                                                                        @Override
                                                                                                        public void run() {
                                                                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u904d\u5386\u7684\u6b21\u6570", "\u8bf7\u8f93\u5165\u6b21\u6570\uff08-1\u8868\u793a\u4e00\u76f4\u904d\u5386\uff09", "", new EditDialogUtil.EditMethod() {
                                                                                                                @Override
                                                                                                                public void edit(String numTxt) {
                                                                                                                    mDetailBean.setRepeat(MathUtils.parseInt(numTxt));
                                                                                                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                                                                                    AutoUtils.addAction(mActionBean);
                                                                                                                }
                                                                                                            });
                                                                                                        }
                                                                                                    });

                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    });

                                                                                } else {
                                                                                    ToastUtil.warning(childErrMsg + "");
                                                                                }
                                                                            }
                                                                        });

                                                                    } else {
                                                                        ToastUtil.warning(errMsg + "");
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });

                                                }
                                            });
                                        }
                                    });

                                } else {
                                    ToastUtil.warning("\u76ee\u6807\u63a7\u4ef6\u6570\u91cf\u4e3a0\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                                }
                            }
                        });

                    }
                });
                break;

            // View operations. Defaults ALL and CLICK are overwritten for every listed type; note
            // "view_uncheck" shares the CHECKED filter with "view_checked" but records UNCHECK as
            // its kind.
            case "view_checked":
            case "view_input":
            case "view_clickid_normal":
            case "view_clickid_offset":
            case "view_long_click_normal":
            case "view_uncheck":

                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.ALL;
                mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;

                switch (mActionBean.getActionType()) {
                    case "view_checked":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CHECK;
                        break;
                    case "view_input":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.INPUT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.INPUT;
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
                    case "view_uncheck":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.UNCHECK;
                        break;
                }

                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u4e00\u4e2a\u63a7\u4ef6;\n\n2.\u70b9\u51fb\u786e\u5b9a;\n\n3.\u5907\u6ce8\u63a7\u4ef6\u7684\u540d\u79f0;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean mViewBean, String errMsg) {

                                if (mViewBean != null) {
                                    mViewBean.setNowActioType(mNowActioType);

                                    // Input needs the text to type before the note; the offset
                                    // click needs offsets before the note; the rest go straight to
                                    // the note. Each path saves from the note prompt's callback.
                                    if (mActionBean.getActionType().equals("view_input")) {

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8f93\u5165\u7684\u5185\u5bb9", "\u8bf7\u8f93\u5165", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String txt) {

                                                        mViewBean.setStringValue(txt);

                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u5907\u6ce8\u63a7\u4ef6\u540d\u79f0", "\u8bf7\u8f93\u5165\u4e00\u4e2a\u5907\u6ce8\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String name) {
                                                                        mViewBean.setNote(name);
                                                                        mDetailBean.setViewBean(mViewBean);
                                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                                        AutoUtils.addAction(mActionBean);
                                                                        ToastUtil.warning(errMsg + "");
                                                                    }
                                                                });
                                                            }
                                                        });

                                                    }
                                                });
                                            }
                                        });

                                    } else if (mActionBean.getActionType().equals("view_clickid_offset")) {

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {

                                                // Offset dialog starts with 5 and 5 as its initial
                                                // values; "click_text_offset" and "click_img_offset"
                                                // start from 0 and 0 instead.
                                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "\u8bf7\u786e\u8ba4\u70b9\u51fb\u504f\u79fb\u91cf", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                    @Override
                                                    public void result(int offsetX, int offsetY) {

                                                        mDetailBean.setOffsetX(offsetX);
                                                        mDetailBean.setOffsetY(offsetY);

                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u5907\u6ce8\u63a7\u4ef6\u540d\u79f0", "\u8bf7\u8f93\u5165\u4e00\u4e2a\u5907\u6ce8\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String name) {
                                                                        mViewBean.setNote(name);
                                                                        mDetailBean.setViewBean(mViewBean);
                                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                                        AutoUtils.addAction(mActionBean);
                                                                        ToastUtil.warning(errMsg + "");
                                                                    }
                                                                });
                                                            }
                                                        });

                                                    }
                                                });
                                            }
                                        });

                                    } else {

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u5907\u6ce8\u63a7\u4ef6\u540d\u79f0", "\u8bf7\u8f93\u5165\u4e00\u4e2a\u5907\u6ce8\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String name) {
                                                        mViewBean.setNote(name);
                                                        mDetailBean.setViewBean(mViewBean);
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
                                                        ToastUtil.warning(errMsg + "");
                                                    }
                                                });
                                            }
                                        });

                                    }
                                } else {
                                    ToastUtil.warning(errMsg + "");
                                }
                            }
                        });
                    }
                });
                break;

            // Remote run: pick target devices, then an automation through choseRemoteAuto; both
            // are stored, then the action is saved.
            case "key_remote_run":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u60a8\u8981\u63a7\u5236\u7684\u8bbe\u5907ID;\n\n2.\u9009\u62e9\u8981\u63a7\u5236\u6267\u884c\u7684\u52a8\u4f5c;\n\n3.\u4fdd\u5b58\u5373\u53ef;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(), null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> devSet) {
                                        mDetailBean.setRemoteDevList(devSet);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean isSuccess, String autoID) {
                                                        mDetailBean.setRemoteAutoID(autoID);
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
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

            // Tap text with a wait limit: text, then a number-only duration, each prompt posted
            // after the previous one returns.
            case "key_click_t_wdb":
            case "key_click_t_wait":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u8f93\u5165\u8981\u70b9\u51fb\u7684\u6587\u5b57;\n\n2.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u79d2);\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u70b9\u51fb\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u70b9\u51fb\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {

                                        mDetailBean.setText(txt);

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String timeTxt) {
                                                        mDetailBean.setDruation(MathUtils.parseInt(timeTxt));
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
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

            // Path of points: each long press on the floating view adds a point and reopens the
            // point list. Saving needs at least two points; the global listener is cleared only
            // when saving succeeds, so each further long press adds another point.
            case "key_path_list":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u627e\u5230\u5982\u4e0b\u6240\u793a\u7684\u84dd\u8272\u7784\u51c6\u56fe\u6807;\n\n2.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u8d77\u70b9A\uff0c\u7136\u540e\u957f\u6309;\n\n3.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u70b9B\uff0c\u7136\u540e\u957f\u6309;\n\n4.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u70b9C\uff0c\u7136\u540e\u957f\u6309;\n\n5.\u2026\u2026\uff08\u91cd\u590d\uff09", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int pointX, int pointY) {
                                mPointBeanList.add(new PointBean(pointX, pointY));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "\u8bf7\u786e\u8ba4\u6ed1\u52a8\u7684\u5750\u6807", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() >= 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            AutoUtils.addAction(mActionBean);
                                        } else {
                                            ToastUtil.warning("\u8bf7\u81f3\u5c11\u9009\u62e92\u4e2a\u70b9\u540e\u518d\u4fdd\u5b58\uff01");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;

            // Drag from A to B: a third long press is refused with a warning, and saving needs
            // exactly two points. With A and B set, confirming saves them in press order.
            case "key_drap_to":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u627e\u5230\u5982\u4e0b\u6240\u793a\u7684\u84dd\u8272\u7784\u51c6\u56fe\u6807;\n\n2.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u8d77\u70b9A(\u9700\u8981\u62d6\u52a8\u7684\u70b9\uff09\uff0c\u7136\u540e\u957f\u6309;\n\n3.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u7ec8\u70b9B(\u6700\u7ec8\u62d6\u52a8\u5230\u7684\u4f4d\u7f6e)\uff0c\u7136\u540e\u957f\u6309", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int pointX, int pointY) {
                                if (mPointBeanList.size() <= 1) {
                                    mPointBeanList.add(new PointBean(pointX, pointY));
                                } else {
                                    ToastUtil.warning("\u5df2\u7ecf\u5305\u542b\u4e24\u4e2a\u70b9\uff0c\u8bf7\u8fd4\u56de\u4fdd\u5b58");
                                }
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "\u8bf7\u786e\u8ba4\u62d6\u52a8\u7684\u5750\u6807", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            AutoUtils.addAction(mActionBean);
                                        } else {
                                            ToastUtil.warning("\u8bf7\u9009\u62e9\u4e24\u4e2a\u70b9\u540e\u518d\u4fdd\u5b58\uff01");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;

            // Wait-for-image condition: cut image path, then a number-only wait length, then both
            // branches.
            case "if_action_wait_img":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u622a\u53d6\u8981\u7b49\u5f85\u51fa\u73b0\u7684\u56fe\u7247;\n\n2.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u79d2);\n\n3.\u9009\u62e9\u6587\u5b57\u51fa\u73b0\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isSuccess, String path) {
                                mDetailBean.setImgPath(path);

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String txt) {

                                                mDetailBean.setDruation(MathUtils.parseInt(txt));
                                                choseIfAndElseAction(mDetailBean, mActionBean, "");

                                            }
                                        });
                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Wait-for-text condition: text, then a number-only wait length, then both branches.
            case "if_action_wait_tms":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u8f93\u5165\u8981\u7b49\u5f85\u51fa\u73b0\u7684\u6587\u5b57;\n\n2.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u6beb\u79d2);\n\n3.\u9009\u62e9\u6587\u5b57\u51fa\u73b0\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u7b49\u5f85\u7684\u6587\u5b57", "\u8bf7\u8f93\u5165\u7b49\u5f85\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {

                                        mDetailBean.setText(txt);

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u6beb\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String timeTxt) {
                                                        mDetailBean.setDruation(MathUtils.parseInt(timeTxt));
                                                        choseIfAndElseAction(mDetailBean, mActionBean, "");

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

            // Plain text list without a captured point; like the library types, an empty result
            // warns and adds nothing.
            case "key_input_list":
                mStringList.clear();
                mDialog.dismiss();
                EditDialogUtil.getInstance().showTextList(MyApp.getContext(), "\u8bf7\u786e\u8ba4\u6587\u672c\u5e93\u5185\u5bb9", mStringList, new EditDialogUtil.OnTextListListener() {
                    @Override
                    public void result(List<String> list) {
                        if (list.size() > 0) {
                            mDetailBean.setStringList(list);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            AutoUtils.addAction(mActionBean);
                        } else {
                            ToastUtil.warning("\u8bf7\u81f3\u5c11\u6dfb\u52a0\u4e00\u6761\u5185\u5bb9\u518d\u4fdd\u5b58\uff01");
                        }
                    }
                });
                break;

            // Control ID typed by hand and saved as text, no view picking.
            case "view_clickid_normal_hand_all":
            case "view_clickid_normal_hand":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Text-in-region condition: rectangle, text, then both branches.
            case "if_action_text_rect":
            case "if_action_text_rect_ocr":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u9009\u62e9\u6587\u5b57\u6240\u5728\u533a\u57df;\n\n2.\u8f93\u5165\u8981\u5224\u65ad\u7684\u6587\u5b57;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u8bf7\u9009\u62e9\u6587\u5b57\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8981\u68c0\u6d4b\u7684\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setText(txt);
                                        choseIfAndElseAction(mDetailBean, mActionBean, "\u6587\u5b57\uff1a" + mDetailBean.getText() + "(\u533a\u57df)");
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Input from a request: the point is captured and stored in one expression.
            // httpMethodInput is seeded with the type and URL of the new, unset DetailBean.
            case "key_input_by_http":
            case "key_input_by_rp":
                mDetailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), mDetailBean.getHttpType(), mDetailBean.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                    @Override
                    public void result(String type, String url) {
                        mDetailBean.setHttpType(type);
                        mDetailBean.setHttpUrl(url);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Input in a region: rectangle first, then the text; saved from the text callback.
            case "key_input_by_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8f93\u5165\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setText(txt);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // Tap text in a region with an offset: rectangle, text, then offsets starting at 0 and
            // 0.
            case "click_text_offset_rect":
                mDialog.dismiss();
                ToastUtil.warning("\u8bf7\u9009\u62e9\u6587\u5b57\u6240\u5728\u533a\u57df\uff01");
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8981\u70b9\u51fb\u7684\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setText(txt);
                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "\u8bf7\u786e\u8ba4\u70b9\u51fb\u504f\u79fb\u91cf", 0, 0, new EditDialogUtil.OnOffetListener() {
                                    @Override
                                    public void result(int offsetX, int offsetY) {
                                        mDetailBean.setOffsetX(offsetX);
                                        mDetailBean.setOffsetY(offsetY);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Repeat an action a variable number of times: the action is picked first, then a
            // numeric variable; a null selection warns and nothing is saved.
            case "vib_use_int_time":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u4e00\u4e2a\u60a8\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n2.\u9009\u62e9\u4e00\u4e2a\u6570\u5b57\u53d8\u91cf\u4f5c\u4e3a\u6267\u884c\u6b21\u6570;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ChoseActionSecondUtil.getInstance().choseSecondActon("\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionSecondUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean doActionBean) {

                                mDetailBean.setDoActonBean(doActionBean);

                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The variable list is rebuilt inside the posted step,
                                        // from the actions present when the user reaches it.
                                        List<VariabelBean> list = findAllVariable();
                                        EditDialogUtil.getInstance().choseVariable(MyApp.getContext(), list, "vib_use_int_time", new EditDialogUtil.OnVariableListener() {
                                            @Override
                                            public void result(VariabelBean modeBean) {
                                                if (modeBean == null) {
                                                    ToastUtil.warning("\u60a8\u8fd8\u6ca1\u9009\u62e9\u53d8\u91cf\u6216\u5f53\u524d\u6ca1\u6709\u9002\u7528\u53d8\u91cf\uff01");
                                                } else {
                                                    mDetailBean.setVariableName(modeBean.getVariableName());
                                                    mDetailBean.setBingVariableActionID(modeBean.getActionID());

                                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                    AutoUtils.addAction(mActionBean);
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

            // Wait-for-text condition: text, then a number-only wait length, then both branches.
            case "if_action_wait_text":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u8f93\u5165\u8981\u7b49\u5f85\u51fa\u73b0\u7684\u6587\u5b57;\n\n2.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u79d2);\n\n3.\u9009\u62e9\u6587\u5b57\u51fa\u73b0\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u7b49\u5f85\u7684\u6587\u5b57", "\u8bf7\u8f93\u5165\u7b49\u5f85\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {

                                        mDetailBean.setText(txt);

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String timeTxt) {

                                                        mDetailBean.setDruation(MathUtils.parseInt(timeTxt));
                                                        choseIfAndElseAction(mDetailBean, mActionBean, "");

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

            // Random typed number: the point is captured, then the range is stored as returned and
            // the action saved.
            case "random_input_text_max_nin":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);

                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "\u8f93\u5165\u8303\u56f4", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {

                        mDetailBean.setMinNum(min);
                        mDetailBean.setMaxNum(max);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // For loop over several actions: showForPlusList returns the list, then a signed
            // repeat count saves.
            case "if_action_for_plus":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u6dfb\u52a0\u7b2c1\u4e2a\u52a8\u4f5c;\n2.\u6dfb\u52a0\u7b2c2\u4e2a\u52a8\u4f5c;\n3.\u6dfb\u52a0\u7b2cn\u4e2a\u52a8\u4f5c\u2026\u2026;\n4.\u8f93\u5165\u8981for\u5faa\u73af\u7684\u6b21\u6570;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> actionBeanList) {
                                        mDetailBean.setActionBeanList(actionBeanList);

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u6267\u884c\u6b21\u6570", "\u8bf7\u8f93\u5165\u6267\u884c\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String txt) {
                                                        mDetailBean.setRepeat(MathUtils.parseInt(txt));
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);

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

            // Email: sendEmail is seeded from the new DetailBean's empty fields, and the address,
            // subject and body it returns are stored.
            case "tool_send_email":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), mDetailBean.getText(), mDetailBean.getTitle(), mDetailBean.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                    @Override
                    public void result(String email, String title, String msg) {
                        mDetailBean.setText(email);
                        mDetailBean.setTitle(title);
                        mDetailBean.setMsg(msg);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Types that act at the captured point only: stored and saved at once, with no dialog.
            case "input_vibrary":
            case "past_text":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                AutoUtils.addAction(mActionBean);
                break;

            // Random tap inside a region: rectangle, then the text prompt posted after it.
            case "key_clickrandom":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u5c4f\u5e55\u8303\u56f4;\n\n2.\u8f93\u5165\u6587\u5b57;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u70b9\u51fb\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u70b9\u51fb\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String txt) {
                                                mDetailBean.setText(txt);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                AutoUtils.addAction(mActionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Remote stop: only the device set is asked for.
            case "key_remote_stop":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u60a8\u8981\u63a7\u5236\u7684\u8bbe\u5907ID;\n\n2.\u4fdd\u5b58\u5373\u53ef;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteDev(MyApp.getContext(), null, new EditDialogUtil.ShareEditMethod() {
                                    @Override
                                    public void edit(Set<String> devSet) {
                                        mDetailBean.setRemoteDevList(devSet);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Press several points at once: two or more points, then a hold time. A value above 59
            // only warns; the long-press listener is already cleared at that point, so the type
            // must be picked again to retry.
            case "key_long_click_points":
                mActionBean.setDelay(getDelayTime(1));
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u627e\u5230\u5982\u4e0b\u6240\u793a\u7684\u84dd\u8272\u7784\u51c6\u56fe\u6807;\n\n2.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u9700\u8981\u70b9\u51fb\u7684\u5730\u65b9;\n\n3.\u7136\u540e\u957f\u6309\u8be5\u56fe\u6807\u5373\u53ef\u9009\u62e9;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int pointX, int pointY) {
                                mPointBeanList.add(new PointBean(pointX, pointY));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "\u8bf7\u786e\u8ba4\u540c\u65f6\u6309\u4f4f\u7684\u5750\u6807", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() >= 2) {
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            MyApp.mOnActionViewLongClickListener = null;
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6a21\u62df\u957f\u6309\u65f6\u95f4", "\u8bf7\u8f93\u5165\u957f\u6309\u65f6\u95f4\uff08\u6700\u592759\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String txt) {
                                                    int druationTime = MathUtils.parseInt(txt);
                                                    if (druationTime > 59) {
                                                        ToastUtil.warning("\u6700\u592759\u79d2\uff01");
                                                    } else {
                                                        mDetailBean.setDruation(druationTime);
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
                                                    }
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("\u8bf7\u81f3\u5c11\u9009\u62e92\u4e2a\u70b9\u540e\u518d\u4fdd\u5b58\uff01");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;

            // Colour at a point: the long press gives the position, the floating action view is
            // hidden while the full screen capture runs so it is not in the image, then shown
            // again in the callback. A failed capture ends the chain.
            case "if_action_color":
                mDialog.dismiss();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u62d6\u52a8\u4ee5\u4e0b\u84dd\u8272\u56fe\u6807\u5230\u8981\u53d6\u989c\u8272\u7684\u5730\u65b9;\n\n2.\u957f\u6309\u7784\u51c6\u56fe\u6807\u9009\u62e9\u989c\u8272\u548c\u4f4d\u7f6e;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(final int moveX, final int moveY) {
                                MyApp.mOnActionViewLongClickListener = null;
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isSuccess, Bitmap bitmap) {

                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        if (isSuccess) {
                                            // The colour is read from the captured bitmap at the
                                            // pressed point, then choseColor in "xy" mode confirms
                                            // position and colour before both branches.
                                            String colorValue = YYScreenCutSDK.getColorByXY(bitmap, moveX, moveY, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "xy", "\u8bf7\u786e\u8ba4\u4f4d\u7f6e\u548c\u989c\u8272", moveX, moveY, null, colorValue, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor ifBeanColor) {

                                                    mDetailBean.setIfBeanColor(ifBeanColor);

                                                    choseIfAndElseAction(mDetailBean, mActionBean, "\u989c\u8272:" + ifBeanColor.getName());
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

            // Multi-condition logic: showLogicList is reached after two nested posts; an empty
            // condition list warns, otherwise both branches are asked for.
            case "if_action_logic":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u7b2c\u4e00\u4e2a\u6761\u4ef6;\n\n2.\u9009\u62e9\u7b2c\u4e8c\u4e2a\u6761\u4ef6;\n\n3.\u9009\u62e9\u7b2cn\u4e2a\u6761\u4ef6;\n\n4.\u9009\u62e9\u6bcf\u4e2a\u6761\u4ef6\u7684\u903b\u8f91\u7b26\u53f7;\n\n5.\u9009\u62e9\u540c\u65f6\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c;\n\n6.\u9009\u62e9\u4efb\u4e00\u4e0d\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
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
                                            public void result(List<IfBean> list) {
                                                if (list.size() == 0) {
                                                    ToastUtil.warning("\u60a8\u8fd8\u6ca1\u9009\u62e9\u6761\u4ef6");
                                                } else {
                                                    mDetailBean.setLogicBeanList(list);
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "\u591a\u6761\u4ef6\u5224\u65ad:" + list.size() + "\u4e2a");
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

            // While loop: one action from ChoseActionSecondUtil, then a condition from
            // ChoseActionIFUtil; saved from the condition callback.
            case "if_action_while":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n2.\u9009\u62e9while\u5faa\u73af\u7684\u6ee1\u8db3\u6761\u4ef6;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ChoseActionSecondUtil.getInstance().choseSecondActon("\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionSecondUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean doActionBean) {
                                mDetailBean.setDoActonBean(doActionBean);

                                ChoseActionIFUtil.getInstance().showChoseDialog("\u9009\u62e9\u6ee1\u8db3\u6267\u884c\u7684\u6761\u4ef6", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifBean) {
                                        mDetailBean.setIfBean(ifBean);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Image-position variable: name, then an image cut whose path is stored.
            case "vib_set_img_xy":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u53d8\u91cf\u540d\u79f0;\n\n2.\u5148\u9009\u62e9\u8981\u76ee\u6807\u56fe\u7247;\n\n3.\u76ee\u6807\u56fe\u7247\u6240\u5728\u5750\u6807\u5c06\u4f5c\u4e3a\u4e34\u65f6\u53d8\u91cf;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u53d8\u91cf\u540d\u79f0", "\u8bf7\u8f93\u5165\u53d8\u91cf\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setVariableName(txt);

                                        ToastUtil.info("\u8bf7\u9009\u62e9\u76ee\u6807\u56fe\u7247\uff01");
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean isSuccess, String path) {
                                                mDetailBean.setImgPath(path);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                AutoUtils.addAction(mActionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Drag an image: the image is cut first, then a second explanation arms the long-press
            // listener, which clears itself and saves the pressed point as the destination.
            case "drap_img":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u5148\u9009\u62e9\u8981\u62d6\u52a8\u7684\u56fe\u7247;\n\n2.\u627e\u5230\u5982\u4e0b\u6240\u793a\u84dd\u8272\u7784\u51c6\u56fe\u6807;\n\n3.\u5c06\u7784\u51c6\u56fe\u6807\u62d6\u52a8\u5230\u76ee\u7684\u5730\uff0c\u7136\u540e\u957f\u6309\u5373\u53ef;\n\n4.\u6ce8\u610f\uff1aAndroid 13\u4ee5\u4e0a\u7248\u672c\u9700\u8981\u60a8\u624b\u52a8\u4fee\u6539\u7784\u51c6\u4f4d\u7f6e;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u8bf7\u9009\u62e9\u76ee\u6807\u56fe\u7247\uff01");
                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                            @Override
                            public void result(boolean isSuccess, String path) {
                                mDetailBean.setImgPath(path);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u622a\u56fe\u6210\u529f", "\u8bf7\u5c06\u7784\u51c6\u56fe\u6807\u62d6\u52a8\u5230\u76ee\u7684\u5730\uff0c\u7136\u540e\u957f\u6309\u5373\u53ef;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                            @Override
                                            public void sureClick(boolean sure) {
                                                ToastUtil.info("\u62d6\u52a8\u7784\u51c6\u56fe\u6807\uff0c\u7136\u540e\u957f\u6309\uff01");
                                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                                    @Override
                                                    public void result(int pointX, int pointY) {
                                                        MyApp.mOnActionViewLongClickListener = null;
                                                        mDetailBean.setPointBean(new PointBean(pointX, pointY));
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
                                                    }
                                                };
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Installed app: the package name comes from the row's detail. The choice index
            // rewrites the type: 0 opens, 1 closes, 2 opens the manager; any other index keeps
            // "key_app". The picker is dismissed only from this callback, so it stays open behind
            // the app dialog.
            case "key_app":
                mDetailBean.setPackName(bean.getActionDetail());
                EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {
                    @Override
                    public void result(int which) {

                        switch (which) {
                            case 0:
                                mActionBean.setActionType("key_app");
                                break;
                            case 1:
                                mActionBean.setActionType("key_closeapp");
                                break;
                            case 2:
                                mActionBean.setActionType("app_manager");
                                break;
                        }

                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                        mDialog.dismiss();
                    }
                });
                break;

            // Swipe from A to B, with the same two-point rules as the drag case above.
            case "key_swip_to":
                mDialog.dismiss();
                mPointBeanList.clear();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u627e\u5230\u5982\u4e0b\u6240\u793a\u7684\u84dd\u8272\u7784\u51c6\u56fe\u6807;\n\n2.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u8d77\u70b9A\uff0c\u7136\u540e\u957f\u6309;\n\n3.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u7ec8\u70b9B\uff0c\u7136\u540e\u957f\u6309", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int pointX, int pointY) {
                                if (mPointBeanList.size() <= 1) {
                                    mPointBeanList.add(new PointBean(pointX, pointY));
                                } else {
                                    ToastUtil.warning("\u5df2\u7ecf\u5305\u542b\u4e24\u4e2a\u70b9\uff0c\u8bf7\u8fd4\u56de\u4fdd\u5b58");
                                }
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "\u8bf7\u786e\u8ba4\u6ed1\u52a8\u7684\u5750\u6807", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            AutoUtils.addAction(mActionBean);
                                        } else {
                                            ToastUtil.warning("\u8bf7\u9009\u62e9\u4e24\u4e2a\u70b9\u540e\u518d\u4fdd\u5b58\uff01");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;

            // Directional and pinch swipes need no input and are saved at once, without a detail.
            case "key_swip_up":
            case "key_swipe_bigger":
            case "key_swip_down":
            case "key_swip_left":
            case "key_swipe_smaller":
            case "key_swip_right":
                AutoUtils.addAction(mActionBean);
                mDialog.dismiss();
                break;

            // Text in a region: the rectangle alone is stored.
            case "tool_rect_text":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {
                        mDetailBean.setRect(rect);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Tap text within a region: rectangle, then the text to tap.
            case "key_click_text_rect":
            case "key_click_text_ocr_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u70b9\u51fb\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u70b9\u51fb\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setText(txt);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // Fixed coordinates typed into the XY layout.
            case "new_click_xy":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dialog_editxy_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        mDetailBean.setClickX(x);
                        mDetailBean.setClickY(y);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Wait for a control showing text: the view is picked with its text value in the note,
            // then a number-only wait, then both branches.
            case "view_find_id_text_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;

                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u70b9\u51fb\u786e\u5b9a\u540e\u5c06\u4f1a\u663e\u793a\u6709\u6587\u5b57\u7684\u63a7\u4ef6;\n\n2.\u8bf7\u9009\u62e9\u5176\u4e2d\u4e00\u4e2a\u63a7\u4ef6\u4f5c\u4e3a\u7b49\u5f85\u6761\u4ef6;\n\n3.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u79d2);\n\n4.\u9009\u62e9\u53d1\u73b0ID\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n5.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean mViewBean, String errMsg) {

                                if (mViewBean != null) {
                                    mViewBean.setNowActioType(mNowActioType);
                                    mViewBean.setNote("\u7b49\u5f85\u6587\u5b57\u4e3a:" + mViewBean.getTextValue() + "\u7684\u63a7\u4ef6\u51fa\u73b0");
                                    mDetailBean.setViewBean(mViewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String txt) {

                                                    mDetailBean.setDruation(MathUtils.parseInt(txt));
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "");

                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.warning(errMsg + "");
                                }
                            }
                        });
                    }
                });
                break;

            // Long press on text: text prompt, then save.
            case "key_long_click_text":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u957f\u6309\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u957f\u6309\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Long press at the captured point for a typed number of seconds; values above 59 warn
            // and nothing is saved, so 60 is refused and 59 is kept.
            case "key_long_click_user":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();

                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6a21\u62df\u957f\u6309\u65f6\u95f4", "\u8bf7\u8f93\u5165\u957f\u6309\u65f6\u95f4\uff08\u6700\u592759\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        int druationTime = MathUtils.parseInt(txt);
                        if (druationTime > 59) {
                            ToastUtil.warning("\u6700\u592759\u79d2\uff01");
                        } else {
                            mDetailBean.setDruation(druationTime);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            AutoUtils.addAction(mActionBean);
                        }
                    }
                });
                break;

            // Tap every instance of a control: the picked view's ID is stored as text; a null view
            // warns.
            case "view_clickid_normal_all":

                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;

                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u70b9\u51fb\u786e\u5b9a\u540e\u5c06\u4f1a\u663e\u793a\u6709ID\u7684\u63a7\u4ef6;\n\n2.\u8bf7\u9009\u62e9\u5176\u4e2d\u4e00\u4e2a\u4f5c\u4e3a\u904d\u5386\u70b9\u51fb\u7684\u63a7\u4ef6;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean mViewBean, String errMsg) {

                                if (mViewBean != null) {
                                    mDetailBean.setText(mViewBean.getViewID());
                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                    AutoUtils.addAction(mActionBean);
                                } else {
                                    ToastUtil.warning(errMsg + "");
                                }
                            }
                        });
                    }
                });
                break;

            // Tap the nth control with a given ID: ID, then signed index stored as repeat.
            case "view_clickid_normal_num":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u70b9\u51fb\u7b2c\u51e0\u4e2a", "\u8bf7\u8f93\u5165\u7b2c\u51e0\u4e2a", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String numTxt) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(numTxt));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // String-prefix condition: region, prefix text, then both branches.
            case "if_action_str_start":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u62d6\u52a8\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u5728\u8303\u56f4;\n\n2.\u8f93\u5165\u5b57\u7b26\u4e32\u5f00\u5934\u7684\u5b57\u7b26;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);

                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u5f00\u5934\u5b57\u7b26\u4e32", "\u8bf7\u8f93\u5165\u5f00\u5934\u5b57\u7b26\u4e32", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {

                                        mDetailBean.setText(txt);
                                        choseIfAndElseAction(mDetailBean, mActionBean, "\u6761\u4ef6\uff1a\u5b57\u7b26\u4e32\u4ee5(" + txt + ")\u5f00\u5934");

                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Wait for a typed control ID: ID, then a wait length, then both branches.
            case "view_find_id_wait_hand":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u8f93\u5165\u8981\u7b49\u5f85\u7684\u63a7\u4ef6ID;\n\n2.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u79d2);\n\n3.\u9009\u62e9ID\u51fa\u73b0\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u8981\u7b49\u5f85\u7684\u63a7\u4ef6ID", "\u8bf7\u8f93\u5165\u8981\u7b49\u5f85\u7684\u63a7\u4ef6ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {

                                        mDetailBean.setText(txt);

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String timeTxt) {

                                                        mDetailBean.setDruation(MathUtils.parseInt(timeTxt));
                                                        choseIfAndElseAction(mDetailBean, mActionBean, "");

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

            // Long press on text within a region: rectangle, then text.
            case "key_long_click_text_rect":
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u957f\u6309\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u957f\u6309\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setText(txt);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // Run a list of actions: showForPlusList's result is stored and saved with no count.
            case "do_action_list":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u6dfb\u52a0\u7b2c1\u4e2a\u52a8\u4f5c;\n2.\u6dfb\u52a0\u7b2c2\u4e2a\u52a8\u4f5c;\n3.\u6dfb\u52a0\u7b2cn\u4e2a\u52a8\u4f5c\u2026\u2026", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> actionBeanList) {
                                        mDetailBean.setActionBeanList(actionBeanList);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Remote control settings: the RmoteBeanSend is serialised to JSON and stored as text,
            // so the saved detail holds JSON nested inside a JSON string.
            case "key_phone_remote":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EditDialogUtil.getInstance().controlGetSave(MyApp.getContext(), new EditDialogUtil.RemoteSaveEditMethod() {
                            @Override
                            public void edit(RmoteBeanSend send) {
                                mDetailBean.setText(new Gson().toJson(send));
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // Text prompt whose value is stored and saved.
            case "copy_now":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8981\u590d\u5236\u5230\u526a\u5207\u677f\u7684\u5185\u5bb9", "\u8bf7\u8f93\u5165", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Tap, double tap or long press at the captured point: stored and saved at once, then
            // the picker closes.
            case "key_location":
            case "key_double_location":
            case "key_long_click":

                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                AutoUtils.addAction(mActionBean);

                mDialog.dismiss();
                break;

            // Text-position variable: name, then target text, each posted after the last.
            case "vib_set_text_xy":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u53d8\u91cf\u540d\u79f0;\n\n2.\u8bf7\u8f93\u5165\u76ee\u6807\u6587\u5b57;\n\n3.\u8be5\u6587\u5b57\u51fa\u73b0\u7684\u5750\u6807\u5c06\u4f5c\u4e3a\u4e34\u65f6\u53d8\u91cf;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u53d8\u91cf\u540d\u79f0", "\u8bf7\u8f93\u5165\u53d8\u91cf\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setVariableName(txt);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u76ee\u6807\u6587\u5b57", "\u8bf7\u8f93\u5165\u76ee\u6807\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String targetTxt) {
                                                        mDetailBean.setText(targetTxt);
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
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

            // Jump by number: gotoAction with flag false; -1 means nothing was chosen and only
            // warns, any other number is stored as the jump target.
            case "if_action_goto":
                mDialog.dismiss();

                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u60a8\u8981\u8df3\u8f6c\u5230\u7684\u52a8\u4f5c;\n\n2.\u5f80\u540e\u9762\u8df3\u8f6c\u5219\u76f4\u63a5\u8f93\u5165\u52a8\u4f5c\u5e8f\u53f7;\n\n3.\u5982\u679c\u8df3\u8f6c\u52a8\u4f5c\u5e8f\u53f7\u4e0d\u5b58\u5728,\u5219\u76f4\u63a5\u8df3\u8fc7\u8be5\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1, null, AutoUtils.mActionBeanList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int num, ActionBean itemActionBean) {

                                        if (num == -1) {
                                            ToastUtil.warning("\u60a8\u6ca1\u9009\u62e9\u4efb\u4f55\u52a8\u4f5c\uff01");
                                        } else {
                                            mDetailBean.setGotoNum(num);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            AutoUtils.addAction(mActionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Text condition on the whole screen: text, then both branches.
            case "if_action_text":
            case "if_action_text_ocr":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u8981\u5224\u65ad\u7684\u76ee\u6807\u6587\u5b57;\n\n2.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n3.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u68c0\u6d4b\u7684\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setText(txt);
                                choseIfAndElseAction(mDetailBean, mActionBean, "\u6587\u5b57\uff1a" + mDetailBean.getText());
                            }
                        });
                    }
                });
                break;

            // Time window condition: start and end strings from choseTimer, then both branches.
            case "if_action_time":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u5224\u65ad\u7684\u65f6\u95f4\u8303\u56f4;\n\n2.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n3.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        EditDialogUtil.getInstance().choseTimer(MyApp.getContext(), "\u9009\u62e9\u5224\u65ad\u7684\u65f6\u95f4\u8303\u56f4", new EditDialogUtil.OnTimerListener() {
                            @Override
                            public void result(String startTime, String endTime) {

                                mDetailBean.setStartTime(startTime);
                                mDetailBean.setEndTime(endTime);

                                choseIfAndElseAction(mDetailBean, mActionBean, "\u6761\u4ef6\uff1a" + startTime + "\uff5e" + endTime);

                            }
                        });
                    }
                });
                break;

            // Wait: one action from ChoseActionSecondUtil, then a condition from
            // ChoseActionIFUtil.
            case "if_action_wait":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n2.\u9009\u62e9wait\u7b49\u5f85\u7684\u6761\u4ef6;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ChoseActionSecondUtil.getInstance().choseSecondActon("\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionSecondUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean doActionBean) {
                                mDetailBean.setDoActonBean(doActionBean);

                                ChoseActionIFUtil.getInstance().showChoseDialog("\u9009\u62e9\u7b49\u5f85\u6267\u884c\u7684\u6761\u4ef6", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifBean) {
                                        mDetailBean.setIfBean(ifBean);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Number-only prompt whose value is stored as text.
            case "tool_call":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u62e8\u6253\u7535\u8bdd", "\u8bf7\u8f93\u5165\u7535\u8bdd\u53f7\u7801", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Tap text with an offset: text, then offsets starting at 0 and 0.
            case "click_text_offset":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8981\u70b9\u51fb\u7684\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "\u8bf7\u786e\u8ba4\u70b9\u51fb\u504f\u79fb\u91cf", 0, 0, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int offsetX, int offsetY) {
                                mDetailBean.setOffsetX(offsetX);
                                mDetailBean.setOffsetY(offsetY);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // Address prompt whose text is stored and saved.
            case "tool_open_web":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u6253\u5f00\u7f51\u9875", "\u8bf7\u8f93\u5165\u8981\u6253\u5f00\u7684\u7f51\u5740", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Type into the nth edit box: text, then a signed index stored as the detail's sort
            // number.
            case "key_input_by_position":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8f93\u5165\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u7f16\u8f91\u6846\u5e8f\u53f7", "\u8bf7\u8f93\u5165\u7f16\u8f91\u6846\u5e8f\u53f7\uff0c\u4ece1\u5f00\u59cb", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String sortTxt) {
                                mDetailBean.setSortNum(MathUtils.parseInt(sortTxt));
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // Tap an image with an offset: the cut image path, then offsets starting at 0 and 0.
            case "click_img_offset":
                mDialog.dismiss();
                ToastUtil.info("\u8bf7\u9009\u62e9\u8981\u70b9\u51fb\u7684\u56fe\u7247\uff01");
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, String path) {
                        mDetailBean.setImgPath(path);
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "\u8bf7\u786e\u8ba4\u70b9\u51fb\u504f\u79fb\u91cf", 0, 0, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int offsetX, int offsetY) {
                                mDetailBean.setOffsetX(offsetX);
                                mDetailBean.setOffsetY(offsetY);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // One name prompt shared by three types; the type string already tells them apart.
            case "g_wx_video":
            case "g_wx_voice":
            case "g_wx_msg":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u597d\u53cb\u540d\u79f0", "\u8bf7\u8f93\u5165\u597d\u53cb\u540d\u79f0\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Wait for a typed control ID with a limit: ID, then number-only duration, saved
            // directly without branches.
            case "view_w_a_id":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "\u8bf7\u8f93\u5165\u63a7\u4ef6ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String timeTxt) {
                                        mDetailBean.setDruation(MathUtils.parseInt(timeTxt));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // The foreground package name is read when the type is picked, shown as the dialog's
            // message and stored on confirmation, then both branches are asked for.
            case "view_find_packname": {

                String packNameNow = ActionAsSDK.getInstance().findPackName();

                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u60a8\u786e\u5b9a\u9009\u62e9\u5f53\u524d\u5305\u540d\u4e3a\u5224\u65ad\u6761\u4ef6\u5417\uff1f", packNameNow, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mDetailBean.setPackName(packNameNow);
                        choseIfAndElseAction(mDetailBean, mActionBean, "");
                    }
                });
                break;
            }

            // Spoken text prompt.
            case "key_phone_speak":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u624b\u673a\u64ad\u62a5", "\u8bf7\u8f93\u5165\u64ad\u62a5\u5185\u5bb9", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Repeat tapping an image in a region: rectangle, then a posted image cut, then a
            // signed count.
            case "key_shortcut_repeat_rect":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u5148\u62d6\u52a8\u9009\u62e9\u76ee\u6807\u533a\u57df;\n\n2.\u7136\u540e\u62d6\u52a8\u9009\u62e9\u76ee\u6807\u56fe\u7247;\n\n3.\u6700\u540e\u8f93\u5165\u70b9\u51fb\u6b21\u6570;\n\n4.\u6ce8\u610f\uff1aAndroid 13\u4ee5\u4e0a\u7248\u672c\u9700\u8981\u60a8\u624b\u52a8\u622a\u56fe\u533a\u57df;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u8bf7\u62d6\u52a8\u9009\u62e9\u76ee\u6807\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);
                                if (mHandler == null)
                                    mHandler = new Handler();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean isCutSuccess, String path) {
                                                mDetailBean.setImgPath(path);
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u70b9\u51fb\u6b21\u6570", "\u8bf7\u8f93\u5165\u70b9\u51fb\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String txt) {
                                                        mDetailBean.setRepeat(MathUtils.parseInt(txt));
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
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

            // Account list: saved only when showUserNameList returns at least one entry, otherwise
            // a warning.
            case "list_input_text_library_username":

                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u7b2c\u4e00\u7ec4\u8d26\u53f7;\n\n2.\u8f93\u5165\u7b2c\u4e8c\u7ec4\u8d26\u53f7;\n\n3.\u8f93\u5165\u7b2cn\u7ec4\u8d26\u53f7;\n\n\n\u6ce8\u610f\uff1a\u6240\u6709\u8d26\u53f7\u548c\u5bc6\u7801\u53ea\u4f1a\u4fdd\u5b58\u5728\u672c\u5730\uff1b\n\n\u5378\u8f7d\u91cd\u88c5\u540e\u9700\u8981\u91cd\u65b0\u914d\u7f6e;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showUserNameList(MyApp.getContext(), null, new EditDialogUtil.OnTextUserListListener() {
                                    @Override
                                    public void result(List<TextUserName> list) {
                                        if (list.size() > 0) {
                                            mDetailBean.setTextUserList(list);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            AutoUtils.addAction(mActionBean);
                                        } else {
                                            ToastUtil.warning("\u8bf7\u81f3\u5c11\u6dfb\u52a0\u4e00\u7ec4\u8d26\u53f7\u518d\u4fdd\u5b58\uff01");
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Random swipe count and interval: two min/max ranges, the second posted after the
            // first is stored.
            case "key_swip_ding":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u968f\u673a\u6b21\u6570\u8303\u56f4;\n\n2.\u8f93\u5165\u6ed1\u52a8\u95f4\u9694\u8303\u56f4;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "\u968f\u673a\u6ed1\u52a8\u6b21\u6570", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        mDetailBean.setMinNum(min);
                                        mDetailBean.setMaxNum(max);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "\u8f93\u5165\u6ed1\u52a8\u95f4\u9694(\u6beb\u79d2)", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int minTime, int maxTime) {
                                                        mDetailBean.setMinTime(minTime);
                                                        mDetailBean.setMaxTime(maxTime);
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        AutoUtils.addAction(mActionBean);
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

            // Swipe path drawn with ParamUtils: on success the list is cleared and refilled with
            // exactly the start and end points; a cancelled result saves nothing.
            case "key_swip_plus":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u4e00\u4f1a\u5c4f\u5e55\u5c06\u51fa\u73b0\u6ed1\u52a8\u7bad\u5934;\n\n2.\u8bf7\u81ea\u7531\u79fb\u52a8\u7bad\u5934\u8d77\u59cb\u70b9\u6765\u786e\u5b9a\u6ed1\u52a8\u8def\u5f84;\n\n3.\u9009\u62e9\u5b8c\u6210\u540e\uff0c\u70b9\u51fb\u786e\u5b9a\u4fdd\u5b58\u5373\u53ef", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                            @Override
                            public void result(boolean isOK, int x1, int y1, int x2, int y2) {
                                if (isOK) {
                                    mPointBeanList.clear();
                                    mPointBeanList.add(new PointBean(x1, y1));
                                    mPointBeanList.add(new PointBean(x2, y2));
                                    mDetailBean.setPointBeanList(mPointBeanList);
                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                    AutoUtils.addAction(mActionBean);
                                }
                            }
                        });

                    }
                });
                break;

            // Long press on an image: cut path, then a hold time of at most 59; larger values
            // warn.
            case "long_click_img":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, String path) {
                        mDetailBean.setImgPath(path);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6a21\u62df\u957f\u6309\u65f6\u95f4", "\u8bf7\u8f93\u5165\u957f\u6309\u65f6\u95f4\uff08\u6700\u592759\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                int druationTime = MathUtils.parseInt(txt);
                                if (druationTime > 59) {
                                    ToastUtil.warning("\u6700\u592759\u79d2\uff01");
                                } else {
                                    mDetailBean.setDruation(druationTime);
                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                    AutoUtils.addAction(mActionBean);
                                }
                            }
                        });
                    }
                });
                break;

            // Saved automation: the ID from the row's detail becomes the detail's automation ID,
            // saved at once.
            case "key_auto":
                mDetailBean.setAutoID(bean.getActionDetail());
                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                AutoUtils.addAction(mActionBean);
                mDialog.dismiss();
                break;

            // Text input with cover option: editCover starts with empty text, true and 1, and its
            // three results are stored.
            case "key_ipro":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                    @Override
                    public void edit(String txt, boolean isCover, int inputTms) {

                        mDetailBean.setText(txt);
                        mDetailBean.setRepeat(inputTms);
                        mDetailBean.setCoverInput(isCover);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Tap several points at once: two or more points, then a repeat count.
            case "key_click_points":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u627e\u5230\u5982\u4e0b\u6240\u793a\u7684\u84dd\u8272\u7784\u51c6\u56fe\u6807;\n\n2.\u62d6\u52a8\u8be5\u56fe\u6807\u5230\u9700\u8981\u70b9\u51fb\u7684\u5730\u65b9;\n\n3.\u7136\u540e\u957f\u6309\u8be5\u56fe\u6807\u5373\u53ef\u9009\u62e9;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int pointX, int pointY) {
                                mPointBeanList.add(new PointBean(pointX, pointY));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "\u8bf7\u786e\u8ba4\u540c\u65f6\u70b9\u51fb\u7684\u5750\u6807", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        if (pointBeanList.size() >= 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6267\u884c\u6b21\u6570", "\u8bf7\u8f93\u5165\u6267\u884c\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String txt) {
                                                    mDetailBean.setRepeat(MathUtils.parseInt(txt));
                                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                    AutoUtils.addAction(mActionBean);
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("\u8bf7\u81f3\u5c11\u9009\u62e92\u4e2a\u70b9\u540e\u518d\u4fdd\u5b58\uff01");
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                break;

            // Vibration length: the parsed number is stored as value.
            case "key_phone_vibrate":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u632f\u52a8\u65f6\u95f4", "\u8bf7\u8f93\u5165\u632f\u52a8\u65f6\u95f4(\u6beb\u79d2)", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        int num = MathUtils.parseInt(txt);
                        mDetailBean.setValue(num);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Several conditions, each with its own action: both lists are stored, then only the
            // action for when none match is asked for, through choseElseAction.
            case "if_action_same_time":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u7b2c\u4e00\u4e2a\u6761\u4ef6+\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c;\n\n2.\u9009\u62e9\u7b2c\u4e8c\u4e2a\u6761\u4ef6+\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c;\n\n3.\u9009\u62e9\u7b2cn\u4e2a\u6761\u4ef6+\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c;\n\n6.\u9009\u62e9\u90fd\u4e0d\u6ee1\u8db3\u540e\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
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
                                            public void result(List<IfBean> list, List<ActionBean> actionBeanList) {
                                                if (list.size() == 0) {
                                                    ToastUtil.warning("\u60a8\u8fd8\u6ca1\u9009\u62e9\u6761\u4ef6");
                                                } else {
                                                    mDetailBean.setLogicBeanList(list);
                                                    mDetailBean.setActionBeanList(actionBeanList);

                                                    choseElseAction(mDetailBean, mActionBean, "\u540c\u65f6\u5224\u65ad\u591a\u4e2a\u6761\u4ef6:" + list.size() + "\u4e2a");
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

            // String-contains condition: region, text, then both branches.
            case "if_action_str_contain":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u62d6\u52a8\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u5728\u8303\u56f4;\n\n2.\u8f93\u5165\u88ab\u5305\u542b\u7684\u5b57\u7b26\u4e32;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);

                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u5305\u542b\u7684\u5b57\u7b26\u4e32", "\u8bf7\u8f93\u5165\u5305\u542b\u7684\u5b57\u7b26\u4e32", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {

                                        mDetailBean.setText(txt);
                                        choseIfAndElseAction(mDetailBean, mActionBean, "\u6761\u4ef6\uff1a\u5b57\u7b26\u4e32\u5305\u542b(" + txt + ")");

                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // The foreground activity name is read at pick time and shown; on confirmation it is
            // stored, then a wait length, then both branches.
            case "view_w_activity": {

                String activityNameNow = ActionAsSDK.getInstance().findActivityName();

                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u60a8\u786e\u5b9a\u9009\u62e9\u5f53\u524d\u9875\u9762\u4e3a\u5224\u65ad\u6761\u4ef6\u5417\uff1f", activityNameNow, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mDetailBean.setActivityName(activityNameNow);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setDruation(MathUtils.parseInt(txt));
                                choseIfAndElseAction(mDetailBean, mActionBean, "");
                            }
                        });
                    }
                });
                break;
            }

            // Number-only prompt stored as text.
            case "tool_qq_talk":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6307\u5b9aQQ\u804a\u5929", "\u8bf7\u8f93\u5165QQ\u53f7\u7801", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Tap the image once or at every match: the cut path is stored.
            case "key_shortcut_all":
            case "key_shortcut":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, String path) {
                        mDetailBean.setImgPath(path);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Unlock code prompt stored as text.
            case "g_unlock":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u89e3\u9501\u5bc6\u7801", "\u8bf7\u8f93\u51656\u4f4d\u89e3\u9501\u5bc6\u7801", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Screen-wide colour condition: same capture steps as "if_action_color" but choseColor
            // runs in "full" mode.
            case "if_action_color_screen":
                mDialog.dismiss();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u62d6\u52a8\u4ee5\u4e0b\u84dd\u8272\u56fe\u6807\u5230\u8981\u53d6\u989c\u8272\u7684\u5730\u65b9;\n\n2.\u957f\u6309\u7784\u51c6\u56fe\u6807\u9009\u62e9\u76ee\u6807\u989c\u8272;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(final int moveX, final int moveY) {
                                MyApp.mOnActionViewLongClickListener = null;
                                FloatManager.hide(InitFloatBean.FloatType.action);
                                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                    @Override
                                    public void result(boolean isSuccess, Bitmap bitmap) {

                                        FloatManager.show(InitFloatBean.FloatType.action);
                                        if (isSuccess) {

                                            String colorValue = YYScreenCutSDK.getColorByXY(bitmap, moveX, moveY, true);
                                            EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "full", "\u8bf7\u786e\u8ba4\u4f4d\u7f6e\u548c\u989c\u8272", moveX, moveY, null, colorValue, new EditDialogUtil.OnColorListener() {
                                                @Override
                                                public void result(IfBeanColor ifBeanColor) {

                                                    mDetailBean.setIfBeanColor(ifBeanColor);

                                                    choseIfAndElseAction(mDetailBean, mActionBean, "\u989c\u8272:" + ifBeanColor.getName());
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

            // Brightness value: anything above 100 warns and saves nothing, so 150 is refused and
            // 80 is kept.
            case "setting_set_screen":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u5c4f\u5e55\u4eae\u5ea6", "\u8bf7\u8f93\u5165\u5c4f\u5e55\u4eae\u5ea6\uff080-100\uff09", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        int num = MathUtils.parseInt(txt);
                        if (num > 100) {
                            ToastUtil.warning("\u4e0d\u80fd\u8d85\u8fc7100\uff01");
                        } else {
                            mDetailBean.setValue(num);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            AutoUtils.addAction(mActionBean);
                        }
                    }
                });
                break;

            // Volume value with the same limit: above 100 warns, otherwise stored as value.
            case "setting_set_volume":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u97f3\u91cf\u5927\u5c0f", "\u8bf7\u8f93\u5165\u97f3\u91cf\u5927\u5c0f\uff080-100\uff09", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        int num = MathUtils.parseInt(txt);
                        if (num > 100) {
                            ToastUtil.warning("\u4e0d\u80fd\u8d85\u8fc7100\uff01");
                        } else {
                            mDetailBean.setValue(num);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            AutoUtils.addAction(mActionBean);
                        }
                    }
                });
                break;

            // Browse only: it shows every control, and its callback does nothing, so this branch
            // never adds an action.
            case "view_all":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u70b9\u51fb\u786e\u5b9a\u540e\u5c06\u4f1a\u663e\u793a\u6240\u6709\u53ef\u89c1\u63a7\u4ef6;\n\n2.\u70b9\u51fb\u4efb\u4e00\u63a7\u4ef6\u53ef\u4ee5\u67e5\u770b\u5230\u5177\u4f53\u5c5e\u6027;\n\n3.\u70b9\u51fb\u624b\u673a\u8fd4\u56de\u6309\u94ae\u53ef\u4ee5\u9000\u51fa;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean mViewBean, String errMsg) {

                            }
                        });
                    }
                });
                break;

            // Wait for an image: the cut path is stored with a fixed repeat of 60.
            case "key_img_pick":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, String path) {
                        mDetailBean.setImgPath(path);
                        mDetailBean.setRepeat(60);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // For loop with a break: action, signed count, then the break condition, saved from
            // the last callback.
            case "if_action_for_break":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n2.\u8f93\u5165\u8981for\u5faa\u73af\u7684\u6b21\u6570;\n\n3.\u9009\u62e9\u4e2d\u65ad\u7684\u6761\u4ef6;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ChoseActionSecondUtil.getInstance().choseSecondActon("\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionSecondUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean doActionBean) {
                                mDetailBean.setDoActonBean(doActionBean);

                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u6267\u884c\u6b21\u6570", "\u8bf7\u8f93\u5165\u6267\u884c\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(txt));

                                        ChoseActionIFUtil.getInstance().showChoseDialog("\u9009\u62e9\u4e2d\u65ad\u7684\u6761\u4ef6", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                            @Override
                                            public void result(IfBean ifBean) {
                                                mDetailBean.setBreakIfBean(ifBean);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                AutoUtils.addAction(mActionBean);
                                            }
                                        });
                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Millisecond long press at the captured point: values above 59000 warn and save
            // nothing.
            case "key_long_click_user_ms":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();

                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6a21\u62df\u957f\u6309\u65f6\u95f4", "\u8bf7\u8f93\u5165\u957f\u6309\u65f6\u95f4\uff08\u6700\u592759000\u6beb\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        int druationTime = MathUtils.parseInt(txt);
                        if (druationTime > 59000) {
                            ToastUtil.warning("\u6700\u592759000\u6beb\u79d2\uff01");
                        } else {
                            mDetailBean.setDruation(druationTime);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            AutoUtils.addAction(mActionBean);
                        }
                    }
                });
                break;

            // Random repeat count: the action comes from ChoseActionThreeUtil, not the
            // second-level picker used elsewhere, then a min and max.
            case "if_action_for_random":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n2.\u8f93\u5165\u968f\u673a\u6267\u884c\u6b21\u6570\u8303\u56f4;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ChoseActionThreeUtil.getInstance().choseSecondActon("\u9009\u62e9\u8981\u6267\u884c\u7684\u52a8\u4f5c", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean doActionBean) {
                                mDetailBean.setDoActonBean(doActionBean);

                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "\u968f\u673a\u6267\u884c\u6b21\u6570\u8303\u56f4", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        mDetailBean.setMinNum(min);
                                        mDetailBean.setMaxNum(max);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Offset tap at the captured point: the handler is non-null thanks to the check at the
            // top, and the picker is dismissed only after the offsets are confirmed, starting from
            // 5 and 5.
            case "key_location_offset":
                mDetailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "\u8bf7\u786e\u8ba4\u70b9\u51fb\u504f\u79fb\u91cf", 5, 5, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int offsetX, int offsetY) {
                                mDetailBean.setOffsetX(offsetX);
                                mDetailBean.setOffsetY(offsetY);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                                mDialog.dismiss();
                            }
                        });
                    }
                });
                break;

            // Colour list in a region: the rectangle goes to choseColorList, whose result is the
            // condition.
            case "if_action_color_more":
                mDialog.dismiss();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u62d6\u52a8\u9009\u62e9\u5224\u65ad\u7684\u76ee\u6807\u533a\u57df;\n\n2.\u62d6\u52a8\u4ee5\u4e0b\u84dd\u8272\u56fe\u6807\u5230\u8981\u53d6\u989c\u8272\u7684\u5730\u65b9;\n\n3.\u957f\u6309\u7784\u51c6\u56fe\u6807\u9009\u62e9\u76ee\u6807\u989c\u8272;\n\n4.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n5.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u62d6\u52a8\u9009\u62e9\u5224\u65ad\u7684\u76ee\u6807\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                EditDialogUtil.getInstance().choseColorList(MyApp.getContext(), rect, null, new EditDialogUtil.OnColorListener() {
                                    @Override
                                    public void result(IfBeanColor ifBeanColor) {
                                        mDetailBean.setIfBeanColor(ifBeanColor);

                                        choseIfAndElseAction(mDetailBean, mActionBean, "\u989c\u8272:" + ifBeanColor.getName());

                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Colour at a point within a region: the rectangle is picked, then the long press,
            // then the capture; the rectangle is passed to choseColor in "rect" mode.
            case "if_action_color_rect":
                mDialog.dismiss();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u62d6\u52a8\u9009\u62e9\u5224\u65ad\u7684\u76ee\u6807\u533a\u57df;\n\n2.\u62d6\u52a8\u4ee5\u4e0b\u84dd\u8272\u56fe\u6807\u5230\u8981\u53d6\u989c\u8272\u7684\u5730\u65b9;\n\n3.\u957f\u6309\u7784\u51c6\u56fe\u6807\u9009\u62e9\u76ee\u6807\u989c\u8272;\n\n4.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n5.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        ToastUtil.info("\u62d6\u52a8\u9009\u62e9\u5224\u65ad\u7684\u76ee\u6807\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {

                                ToastUtil.info("\u62d6\u52a8\u7784\u51c6\u56fe\u6807\uff0c\u7136\u540e\u957f\u6309\uff01");

                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(final int moveX, final int moveY) {

                                        MyApp.mOnActionViewLongClickListener = null;
                                        FloatManager.hide(InitFloatBean.FloatType.action);
                                        YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                                            @Override
                                            public void result(boolean isCutSuccess, Bitmap bitmap) {

                                                FloatManager.show(InitFloatBean.FloatType.action);

                                                if (isCutSuccess) {
                                                    String colorValue = YYScreenCutSDK.getColorByXY(bitmap, moveX, moveY, true);
                                                    EditDialogUtil.getInstance().choseColor(MyApp.getContext(), "rect", "\u8bf7\u786e\u8ba4\u4f4d\u7f6e\u548c\u989c\u8272", moveX, moveY, rect, colorValue, new EditDialogUtil.OnColorListener() {
                                                        @Override
                                                        public void result(IfBeanColor ifBeanColor) {
                                                            mDetailBean.setIfBeanColor(ifBeanColor);

                                                            choseIfAndElseAction(mDetailBean, mActionBean, "\u989c\u8272:" + ifBeanColor.getName());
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

            // Message: sendMsg is seeded from the empty detail and returns the number and text.
            case "tool_send_msg":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendMsg(MyApp.getContext(), mDetailBean.getText(), mDetailBean.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                    @Override
                    public void result(String phoneNum, String msg) {
                        mDetailBean.setText(phoneNum);
                        mDetailBean.setMsg(msg);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Wait for a control's text, with the wait entered in a number-only field, then both
            // branches.
            case "view_find_id_text_wms":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;

                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();

                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u70b9\u51fb\u786e\u5b9a\u540e\u5c06\u4f1a\u663e\u793a\u6709\u6587\u5b57\u7684\u63a7\u4ef6;\n\n2.\u8bf7\u9009\u62e9\u5176\u4e2d\u4e00\u4e2a\u63a7\u4ef6\u4f5c\u4e3a\u7b49\u5f85\u6761\u4ef6;\n\n3.\u8f93\u5165\u60a8\u8981\u7b49\u5f85\u7684\u6700\u957f\u65f6\u95f4(\u6beb\u79d2);\n\n4.\u9009\u62e9\u53d1\u73b0ID\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n5.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean mViewBean, String errMsg) {

                                if (mViewBean != null) {
                                    mViewBean.setNowActioType(mNowActioType);
                                    mViewBean.setNote("\u7b49\u5f85\u6587\u5b57\u4e3a:" + mViewBean.getTextValue() + "\u7684\u63a7\u4ef6\u51fa\u73b0");
                                    mDetailBean.setViewBean(mViewBean);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6700\u957f\u7b49\u5f85\u65f6\u95f4", "\u8bf7\u8f93\u5165\u65f6\u95f4\uff08\u6beb\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String txt) {

                                                    mDetailBean.setDruation(MathUtils.parseInt(txt));
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "");

                                                }
                                            });
                                        }
                                    });
                                } else {
                                    ToastUtil.warning(errMsg + "");
                                }
                            }
                        });
                    }
                });
                break;

            // String variable from a region: the variable type is recorded so findAllVariable
            // lists it, then name and rectangle.
            case "vib_set_text_str_android":
            case "vib_set_text_str":

                mDialog.dismiss();
                mDetailBean.setVariableType(bean.getActionType());
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u53d8\u91cf\u540d\u79f0;\n\n2.\u8bf7\u9009\u62e9\u4e00\u4e2a\u533a\u57df;\n\n3.\u8be5\u533a\u57df\u5185\u7684\u5b57\u7b26\u4e32\u5c06\u4f5c\u4e3a\u4e34\u65f6\u53d8\u91cf;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u53d8\u91cf\u540d\u79f0", "\u8bf7\u8f93\u5165\u53d8\u91cf\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setVariableName(txt);
                                        ToastUtil.info("\u8bf7\u9009\u62e9\u4e00\u4e2a\u533a\u57df\uff01");
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean isSuccess, Rect rect) {
                                                mDetailBean.setRect(rect);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                AutoUtils.addAction(mActionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Count of a text in a region: rectangle, text, signed count stored as repeat, then
            // both branches.
            case "if_action_text_num":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u9009\u62e9\u6587\u5b57\u6240\u5728\u533a\u57df;\n\n2.\u8f93\u5165\u8981\u5224\u65ad\u7684\u6587\u5b57;\n\n4.\u5224\u65ad\u6587\u5b57\u51fa\u73b0\u7684\u6b21\u6570\n\n4.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n5.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u8bf7\u9009\u62e9\u6587\u5b57\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8981\u68c0\u6d4b\u7684\u6587\u5b57", "\u8bf7\u8f93\u5165\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setText(txt);
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u51fa\u884c\u6b21\u6570", "\u8bf7\u8f93\u5165\u5224\u65ad\u6587\u5b57\u51fa\u73b0\u7684\u6b21\u6570", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String numTxt) {
                                                mDetailBean.setRepeat(MathUtils.parseInt(numTxt));
                                                choseIfAndElseAction(mDetailBean, mActionBean, "\u6587\u5b57\uff1a" + mDetailBean.getText() + "(\u533a\u57df)");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Region and numeric range: the rectangle, then min and max, then both branches.
            case "judge_screen_time":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u5c4f\u5e55\u8303\u56f4;\n\n2.\u9009\u62e9\u68c0\u6d4b\u65f6\u95f4\u8303\u56f4;\n\n3.\u9009\u62e9\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u8d85\u65f6\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "\u65f6\u95f4\u8303\u56f4", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                mDetailBean.setMinNum(min);
                                                mDetailBean.setMaxNum(max);
                                                choseIfAndElseAction(mDetailBean, mActionBean, "");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // String-suffix condition: region, suffix text, then both branches.
            case "if_action_str_end":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u62d6\u52a8\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u5728\u8303\u56f4;\n\n2.\u8f93\u5165\u5b57\u7b26\u4e32\u7ed3\u5c3e\u7684\u5b57\u7b26;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u9009\u62e9\u5b57\u7b26\u4e32\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);

                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u7ed3\u5c3e\u5b57\u7b26\u4e32", "\u8bf7\u8f93\u5165\u7ed3\u5c3e\u5b57\u7b26\u4e32", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {

                                        mDetailBean.setText(txt);
                                        choseIfAndElseAction(mDetailBean, mActionBean, "\u6761\u4ef6\uff1a\u5b57\u7b26\u4e32\u4ee5(" + txt + ")\u7ed3\u5c3e");

                                    }
                                });

                            }
                        });
                    }
                });
                break;

            // Long press the nth text match: text, index, then a hold time of at most 59000.
            case "key_press_text_num":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u70b9\u51fb\u6587\u5b57", "\u8bf7\u8f93\u5165\u8981\u70b9\u51fb\u7684\u6587\u5b57", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u70b9\u51fb\u7b2c\u51e0\u4e2a", "\u8bf7\u8f93\u5165\u7b2c\u51e0\u4e2a", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String numTxt) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(numTxt));
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "\u6a21\u62df\u957f\u6309\u65f6\u95f4", "\u8bf7\u8f93\u5165\u957f\u6309\u65f6\u95f4\uff08\u6700\u592759000\u6beb\u79d2\uff09", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String timeTxt) {
                                                        int druationTime = MathUtils.parseInt(timeTxt);
                                                        if (druationTime > 59000) {
                                                            ToastUtil.warning("\u6700\u592759000\u6beb\u79d2\uff01");
                                                        } else {
                                                            mDetailBean.setDruation(druationTime);
                                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                            AutoUtils.addAction(mActionBean);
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

            // Image-in-region condition: the rectangle, then the image cut posted through
            // postHandler rather than mHandler, then both branches.
            case "if_action_pic_rect":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8bf7\u9009\u62e9\u8981\u5224\u65ad\u7684\u533a\u57df;\n\n2.\u8bf7\u9009\u62e9\u8981\u5224\u65ad\u7684\u56fe\u7247;\n\n3.\u9009\u62e9\u6761\u4ef6\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;\n\n4.\u9009\u62e9\u6761\u4ef6\u4e0d\u6ee1\u8db3\u540e\u8981\u6267\u884c\u7684\u52a8\u4f5c;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        ToastUtil.info("\u8bf7\u9009\u62e9\u8981\u56fe\u7247\u6240\u5728\u533a\u57df\uff01");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isSuccess, Rect rect) {
                                mDetailBean.setRect(rect);

                                ToastUtil.info("\u8bf7\u9009\u62e9\u76ee\u6807\u56fe\u7247\uff01");
                                postHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                                            @Override
                                            public void result(boolean isCutSuccess, String path) {
                                                mDetailBean.setImgPath(path);
                                                choseIfAndElseAction(mDetailBean, mActionBean, "\u56fe\u7247\uff1a" + path + "(\u533a\u57df)");
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Repeat taps in a region: the point is captured, a rectangle picked, then a signed
            // count.
            case "key_rect_click":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isSuccess, Rect rect) {

                        mDetailBean.setRect(rect);

                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u6267\u884c\u6b21\u6570", "\u8bf7\u8f93\u5165\u6267\u884c\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setRepeat(MathUtils.parseInt(txt));
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // The variable type is set here, but findAllVariable lists only the six set types, so
            // this action is never offered as a variable.
            case "tool_wx_xiao":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u5148\u6309\u4e0b\u9762\u6b65\u9aa4\u627e\u5230\u5fae\u4fe1\u5c0f\u7a0b\u5e8fID;\n\n2.\u6253\u5f00\u5c0f\u7a0b\u5e8f\u2014\u2014\u70b9\u51fb\u53f3\u4e0a\u89d2\u83dc\u5355\u2014\u2014\u70b9\u51fb\u5c0f\u7a0b\u5e8f\u540d\u79f0\u2014\u2014\u66f4\u591a\u8d44\u6599\u2014\u2014\u8d26\u53f7\u539f\u59cbID\u2014\u2014\u590d\u5236\u8be5ID;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u6253\u5f00\u5fae\u4fe1\u5c0f\u7a0b\u5e8f", "\u8bf7\u8f93\u5165\u8981\u6253\u5f00\u7684\u5c0f\u7a0b\u5e8fID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setText(txt);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        AutoUtils.addAction(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Scheme text prompt stored as text.
            case "tool_url_scheme":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u6253\u5f00URL Scheme", "\u8bf7\u8f93\u5165\u8981\u6253\u5f00\u7684URL Scheme", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Number variable from a region: name, then rectangle.
            case "vib_set_text_int":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u8f93\u5165\u53d8\u91cf\u540d\u79f0;\n\n2.\u8bf7\u9009\u62e9\u4e00\u4e2a\u533a\u57df;\n\n3.\u8be5\u533a\u57df\u5185\u7684\u6570\u5b57\u5c06\u4f5c\u4e3a\u4e34\u65f6\u53d8\u91cf;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u53d8\u91cf\u540d\u79f0", "\u8bf7\u8f93\u5165\u53d8\u91cf\u540d\u79f0", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String txt) {
                                        mDetailBean.setVariableName(txt);
                                        ToastUtil.info("\u8bf7\u9009\u62e9\u4e00\u4e2a\u533a\u57df\uff01");
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean isSuccess, Rect rect) {
                                                mDetailBean.setRect(rect);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                AutoUtils.addAction(mActionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
                break;

            // Random slice of another automation: after it is chosen, its action count from
            // ActionBeanSqlUtil sets the range bounds. With 4 actions the range dialog gets 1 and
            // 5.
            case "if_action_random":
                mDialog.dismiss();
                if (mHandler == null)
                    mHandler = new Handler();
                mDetailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u64cd\u4f5c\u8bf4\u660e", "1.\u9009\u62e9\u4e00\u4e2a\u81ea\u52a8\u5316;\n\n2.\u9009\u62e9\u968f\u673a\u6267\u884c\u7684\u52a8\u4f5c\u8303\u56f4;\n\n3.\u4fdd\u5b58\u5373\u53ef;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg) {

                                        mDetailBean.setAutoID(msg);
                                        int size = ActionBeanSqlUtil.getInstance().searchByID(msg).size();
                                        EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(), 1, size + 1, "\u6267\u884c\u7684\u52a8\u4f5c\u6570\u91cf\u8303\u56f4", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                mDetailBean.setMinNum(min);
                                                mDetailBean.setMaxNum(max);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                AutoUtils.addAction(mActionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        });

                    }
                });
                break;

            // Room prompt stored as text.
            case "dy_room":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "\u8bf7\u8f93\u5165\u623f\u95f4\u53f7", "\u8bf7\u8f93\u5165", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String txt) {
                        mDetailBean.setText(txt);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        AutoUtils.addAction(mActionBean);
                    }
                });
                break;

            // Current activity condition: name read at pick time, stored on confirmation, then
            // both branches, with no wait length.
            case "view_find_activity": {

                String activityName = ActionAsSDK.getInstance().findActivityName();

                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "\u60a8\u786e\u5b9a\u9009\u62e9\u5f53\u524d\u9875\u9762\u4e3a\u5224\u65ad\u6761\u4ef6\u5417\uff1f", activityName, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {
                        mDetailBean.setActivityName(activityName);
                        choseIfAndElseAction(mDetailBean, mActionBean, "");
                    }
                });
                break;
            }

            // Repeat tapping an image: cut path, then a signed count.
            case "key_shortcut_repeat":
                mDialog.dismiss();
                LoopUtils.AllcutByRect(new LoopUtils.OnCutListener() {
                    @Override
                    public void result(boolean isSuccess, String path) {
                        mDetailBean.setImgPath(path);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "\u70b9\u51fb\u6b21\u6570", "\u8bf7\u8f93\u5165\u70b9\u51fb\u6b21\u6570\uff08-1\u8868\u793a\u65e0\u9650\u5faa\u73af\uff09", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String txt) {
                                mDetailBean.setRepeat(MathUtils.parseInt(txt));
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                AutoUtils.addAction(mActionBean);
                            }
                        });
                    }
                });
                break;

            // Unknown types do nothing and leave the picker open.
            default:
                break;
        }
    }

    /**
     * Lists the variables defined in the automation being edited. Each action's detail is parsed
     * with Gson; an action with no detail parses to null and is skipped, as is one missing a name
     * or type. Only the six set types count, so a "vib_set_text_int" action named "n" yields one
     * entry.
     */
    private List<VariabelBean> findAllVariable() {
        List<VariabelBean> list = new ArrayList<>();
        for (ActionBean bean : AutoUtils.mActionBeanList) {
            String detail = bean.getDetail();
            DetailBean detailBean = new Gson().fromJson(detail, DetailBean.class);
            if (detailBean == null) continue;
            String variableName = detailBean.getVariableName();
            String variableType = detailBean.getVariableType();
            if (TextUtils.isEmpty(variableName) || TextUtils.isEmpty(variableType))
                continue;

            switch (variableType) {
                case "vib_set_img":
                case "vib_set_img_xy":
                case "vib_set_text_xy":
                case "vib_set_text_str_android":
                case "vib_set_text_int":
                case "vib_set_text_str":
                    list.add(new VariabelBean(variableName, detailBean.getVariableType(), bean.getActionID()));
                    break;
            }
        }
        return list;
    }
    /**
     * Asks for the action that runs when the condition fails, stores it as the else action and
     * saves. Used alone by "if_action_same_time" and as the second step of choseIfAndElseAction.
     */
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件不满足后要执行的动作"
                , new ChoseActionSecondUtil.OnChoseActionListener() {
                    @Override
                    public void result(ActionBean actionBean1) {
                        //把结果添加至actionBean
                        detailBean.setElseActionBean(actionBean1);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        AutoUtils.addAction(actionBean);
                    }
                });
    }

    /**
     * Asks for the action that runs when the condition holds, then, posted on mHandler so it opens
     * after this callback returns, the else action. Nothing is saved until that second pick
     * finishes.
     */
    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件满足后要执行的动作"
                , new ChoseActionSecondUtil.OnChoseActionListener() {
                    @Override
                    public void result(ActionBean actionBean1) {
                        //把结果添加至actionBean
                        detailBean.setIFActionBean(actionBean1);

                        if (mHandler == null) {
                            mHandler = new Handler();
                        }
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                choseElseAction(detailBean, actionBean, null);
                            }
                        });
                    }
                });

    }

    /***
     * 得到录制延时单位
     *
     */
    private int getDelayTime(int delay) {
        boolean isMs = FloatUtil.getAutoMs(MyApp.getContext());
        return delay * (isMs ? 1000 : 1);
    }

    /**
     * Row adapter for the picker. It holds the list it is given rather than a copy, and each tap
     * goes through the VIP gate before clickAction.
     */
    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list view shows no rows instead of failing.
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

        /**
         * Swaps the rows and the highlight query together and redraws. Passing null as the query
         * turns the highlight off.
         */
        public void setData(List<ItemActionBean> list, String mSearchName) {
            this.list = list;
            ChoseActionUtil.this.mSearchName = mSearchName;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so each row gets new views and a new click
            // listener for its item.
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView idIcon = view.findViewById(R.id.id_icon);
            ImageView idImg = view.findViewById(R.id.id_img);
            TextView idName = view.findViewById(R.id.id_name);
            TextView idDetail = view.findViewById(R.id.id_detail);
            final ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // Rows without an app icon show the item's image resource through Glide; app rows show
            // the drawable from the loader.
            if (appIcon == null) {
                idIcon.setVisibility(View.GONE);
                idImg.setVisibility(View.VISIBLE);
                // 代表是图标
                Glide.with(MyApp.getContext()).load(Integer.valueOf(itemActionBean.getActionImg())).into(idImg);
            } else {
                idIcon.setVisibility(View.VISIBLE);
                idImg.setVisibility(View.GONE);
                idIcon.setImageDrawable(appIcon);
            }

            if (TextUtils.isEmpty(mSearchName)) {
                idName.setText(itemActionBean.getActionName());
            } else {
                // Highlights exact, case-sensitive matches. Name "Click one" with query "one"
                // becomes "Click <font color='#FF0000'>one</font>", rendered red through
                // Html.fromHtml.
                idName.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }

            // The detail line is hidden when empty; app rows show the package name and automation
            // rows the automation ID.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                idDetail.setVisibility(View.GONE);
            } else {
                idDetail.setVisibility(View.VISIBLE);
                idDetail.setText(itemActionBean.getActionDetail());
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // VIP rows for users without VIP close the picker and open the VIP check
                    // instead of adding anything.
                    if (itemActionBean.isVip() &&
                            !DataUtil.getVip(MyApp.getContext())) {
                        // 非VIP，并且，需要VIP的功能
                        mDialog.dismiss();
                        LayoutDialogUtil.checkVIP(MyApp.getContext());
                        return;
                    }
                    // Every other tap goes straight to clickAction, which decides from the row's
                    // type string which dialogs to show.
                    clickAction(itemActionBean);

                }
            });


            return view;
        }
    }
}
