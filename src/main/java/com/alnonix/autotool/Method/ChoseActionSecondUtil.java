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

import java.util.ArrayList;
import java.util.List;

public class ChoseActionSecondUtil {

    /**
     * Single shared instance, so fields such as mTypeGroupChose and mOnChoseActionListener persist
     * between openings, and the dialog reopens on the tab chosen last time.
     */
    private static final ChoseActionSecondUtil ourInstance = new ChoseActionSecondUtil();
    private Dialog mDialog;
    private LinearLayout searchLayout;
    private Handler mHandler;
    private Intent mIntent;
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    private NoteInfoViewSDK.NowActioType mNowActioType;
    private List<ItemActionBean> mItemActionBeanList;
    private ActionAdapter mActionAdapter;
    private OnChoseActionListener mOnChoseActionListener;
    private List<AppBean> mAppList;
    private PointBean mPointBean;
    private List<PointBean> mPointBeanList;
    private List<String> mStringList;
    // 默认选中点击事件
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;

    // app搜索内容
    private String mSearchName;

    private ChoseActionSecondUtil() {
    }

    public static ChoseActionSecondUtil getInstance() {
        return ourInstance;
    }

    /**
     * Opens the bottom sheet of action groups titled TagName. Any dialog still showing from an
     * earlier call is closed first, and the listener replaces the previous one.
     */
    public void choseSecondActon(String TagName, final OnChoseActionListener onChoseActionListener) {

        this.mOnChoseActionListener = onChoseActionListener;
        // mDialog is reassigned just below, so the old dialog has to be dismissed now or it could
        // no longer be reached.
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createBottomDailogNew(
                MyApp.getContext(),
                R.layout.dialog_chose_action, true
        );

        // The back, close and search icons are hidden. The bottom button below is the only way out
        // offered here.
        mDialog.findViewById(R.id.id_auto_back).setVisibility(View.GONE);
        ImageView imgclose = (ImageView) mDialog.findViewById(R.id.id_cancel);
        ImageView imgadd = (ImageView) mDialog.findViewById(R.id.id_search);
        imgclose.setVisibility(View.GONE);
        imgadd.setVisibility(View.GONE);
        // 初始化控件
        TextView textView = (TextView) mDialog.findViewById(R.id.id_title);
        // 设置标题
        textView.setText(TagName);

        TextView emptyTv = (TextView) mDialog.findViewById(R.id.id_empty);
        ListView listview = (ListView) mDialog.findViewById(R.id.id_listview);

        // 搜索
        LinearLayout searchLayout = (LinearLayout) mDialog.findViewById(R.id.id_search_layout);
        EditText idSearchEdit = (EditText) mDialog.findViewById(R.id.id_search_edit);

        // 点击事件
        RadioButton clickRadio = (RadioButton) mDialog.findViewById(R.id.radio_click);
        RadioButton swipeRadio = (RadioButton) mDialog.findViewById(R.id.radio_swipe);
        RadioButton textRadio = (RadioButton) mDialog.findViewById(R.id.radio_text);
        RadioButton imgRadio = (RadioButton) mDialog.findViewById(R.id.radio_img);

        //动作处理
        RadioButton actionRadio = (RadioButton) mDialog.findViewById(R.id.radio_action);
        // 分组
        RadioButton groupRadio = (RadioButton) mDialog.findViewById(R.id.radio_group);
        RadioButton ifRadio = (RadioButton) mDialog.findViewById(R.id.radio_if);
        View idIfLine = mDialog.findViewById(R.id.radio_if_line);

        RadioButton autoRadio = (RadioButton) mDialog.findViewById(R.id.radio_auto);
        RadioButton systeRadio = (RadioButton) mDialog.findViewById(R.id.radio_system);
        RadioButton appRadio = (RadioButton) mDialog.findViewById(R.id.radio_app);
        RadioButton toolRadio = (RadioButton) mDialog.findViewById(R.id.radio_tool);
        RadioButton otherRadio = (RadioButton) mDialog.findViewById(R.id.radio_other);
        // 变量
        RadioButton variableRadio = (RadioButton) mDialog.findViewById(R.id.radio_variable);
        // View
        RadioButton viewRadio = (RadioButton) mDialog.findViewById(R.id.radio_view);

        // 设置点击事件监听
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, clickRadio, Constants.TypeGroup.CLICK);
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
        setRadioMethod(listview, emptyTv, searchLayout, idSearchEdit, viewRadio, Constants.TypeGroup.VIEW);

        // 默认视图
        showListView(listview, emptyTv, searchLayout, idSearchEdit, mTypeGroupChose);
        // Checks the radio that matches the saved group so the selected tab agrees with the list
        // already shown. The default branch leaves every radio unchecked.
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
            default: {
                break;
            }
        }

        // 取消按钮
        TextView cancelTv = (TextView) mDialog.findViewById(R.id.id_save);
        cancelTv.setText("取消");
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

    }


    /**
     * 设置转组监听
     */
    private void setRadioMethod(final ListView mListview, final TextView mTextView,
                                final LinearLayout searchLayout, final EditText mEditText, RadioButton mRadioButton, final Constants.TypeGroup typeGroup) {
        // Switching tabs fires this once with false for the radio being unchecked and once with
        // true for the new one. Only the true call rebuilds the list, so each switch rebuilds
        // once.
        mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switch (typeGroup) {
                        // 需要权限的这样设置
                        case VIEW: {
                            // The VIEW list is shown in both branches. Without the op permission
                            // the user is only sent to the floating-window permission settings,
                            // and ActionAsSDK is not initialised.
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
        // Stored on the singleton so the next choseSecondActon opens on this group. The list is
        // replaced rather than cleared, so an adapter built earlier keeps its old list.
        mTypeGroupChose = typeGroup;
        mItemActionBeanList = new ArrayList<>();
        // Only APP and AUTO offer search. Clearing the box keeps an earlier search term from
        // carrying over to the new group.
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
                // This text is only visible if the AUTO list stays empty, as decided in
                // showListView(ListView, TextView).
                mTextView.setText("请先添加一个自动化！");
                // Each selection of APP or AUTO adds another watcher to the same EditText. Every
                // watcher reads the current mItemActionBeanList and mActionAdapter fields, so they
                // all filter the same list.
                setFind(mEditText);
                autoActonList();
                break;
            }
            case SYSTEM: {
                systemActionList();
                break;
            }
            case APP: {
                // Placeholder for the APP list. appActionList receives the list view and this text
                // view itself, rather than relying only on the refresh below.
                mTextView.setText("应用加载中,请稍候……");
                setFind(mEditText);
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
        // Runs for every group, including the default branch that adds nothing. In that case the
        // empty view is shown.
        showListView(mListview, mTextView);
    }

    // 分组
    private void groupActionList() {
        // 解锁
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_UnLock));
        // 微信分组
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Video));
    }

    // View 相关
    private void viewActonList() {
        // 仅 WT 版本提供
        if (PhoneUtil.getAPPVersion().startsWith("WT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHANGE));
        }
        // 查找
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_ALL));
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

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_speak));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_shake));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_empty_action));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_alarm));
    }

    // 工具
    private void toolActionList() {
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
     * Switches between the empty text and the list, then binds a fresh adapter to the current
     * mItemActionBeanList.
     */
    private void showListView(ListView mListview, TextView mTextView) {
        // An empty list shows the id_empty text instead of the list. For AUTO and APP that text
        // was set by the caller. For other groups it keeps whatever the view held before.
        if (mItemActionBeanList.size() == 0) {
            mTextView.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
        } else {
            mTextView.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);
        }
        // A new adapter is made on every group change. The search watchers go through the
        // mActionAdapter field, so they always act on the adapter now shown.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        mListview.setAdapter(mActionAdapter);
    }

    /**
     * 搜索功能
     */
    private void setFind(final EditText mEditText) {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Kept in a field so the latest search term outlives this callback.
                mSearchName = s.toString();
                // An empty box restores the full list of the current group, passing null as the
                // search term.
                if (TextUtils.isEmpty(mSearchName)) {
                    // 显示不过滤内容
                    if (null != mActionAdapter) {
                        mActionAdapter.setData(mItemActionBeanList, null);
                    }
                } else {
                    // 进行列表筛选
                    List<ItemActionBean> searchList = new ArrayList<>();
                    // If the current group has no items, the adapter is left untouched and keeps
                    // showing what it had.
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
     */
    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }
}
