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

public class ChoseActionThreeUtil {

    /**
     * This is kept across calls on the singleton, so each new dialog opens on the tab the user
     * last picked. CLICK is used only until a tab is first chosen.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;
    private ActionAdapter mActionAdapter;
    private Dialog mDialog;
    private List<ItemActionBean> mItemActionBeanList;
    private List<AppBean> mAppList;
    private String mSearchName;
    private LinearLayout searchLayout; //搜索layout
    /**
     * This is an eager singleton. The dialog, the current list, the adapter and the chosen tab are
     * shared by every caller, and each call to choseSecondActon replaces them.
     */
    private static final ChoseActionThreeUtil ourInstance = new ChoseActionThreeUtil();
    private OnChoseActionListener mOnChoseActionListener;
    private Handler mHandler;
    private List<PointBean> mPointBeanList;
    private List<String> mStringList;
    private PointBean mPointBean;
    private NoteInfoViewSDK.NowActioType mNowActioType;
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    private Intent mIntent;

    public static ChoseActionThreeUtil getInstance() {
        return ourInstance;
    }

    private ChoseActionThreeUtil() {
    }

    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

    /**
     * The title is the only text set by the caller. The back, close and search icons are hidden
     * for this dialog.
     */
    public void choseSecondActon(String title, final OnChoseActionListener mOnChoseActionListener) {
        // The listener is stored in a field, so a later call replaces the listener of an earlier
        // dialog.
        this.mOnChoseActionListener = mOnChoseActionListener;
        // Only one dialog reference is held. An open dialog is dismissed before the field is
        // overwritten, so it is not left on screen with no handle.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action, true);
        View v = mDialog.findViewById(R.id.id_auto_back);
        v.setVisibility(View.GONE);
        ImageView cannelView = (ImageView) mDialog.findViewById(R.id.id_cancel);
        ImageView searchImg = (ImageView) mDialog.findViewById(R.id.id_search);
        cannelView.setVisibility(View.GONE);
        searchImg.setVisibility(View.GONE);
        TextView titleView = (TextView) mDialog.findViewById(R.id.id_title);
        titleView.setText(title);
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
        // The IF button and its divider are hidden, but a listener is still attached below. If the
        // remembered group is IF, the IF list is still built and the hidden button is checked.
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
        // The list is built for the remembered tab before any radio is checked. Checking the
        // matching button below fires its listener, so that tab's list is built a second time. For
        // VIEW, this also runs the permission step in setRadioMethod.
        showListView(listView, empty, searchLayout, searchEdit, mTypeGroupChose);
        // Only a change to checked fires onCheckedChanged. If the button is already checked, no
        // second build happens.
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
        // The id_save button is relabelled as cancel here. It only dismisses the dialog and never
        // reports a result to the listener.
        TextView cancel = (TextView) mDialog.findViewById(R.id.id_save);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Each radio button gets its own listener bound to one group. The shared views are passed in
     * because they belong to the current dialog.
     */
    private void setRadioMethod(final ListView listView, final TextView empty, final LinearLayout searchLayout, final EditText searchEdit, RadioButton radioButton, final Constants.TypeGroup typeGroup) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking one radio unchecks the previous one, and both fire this callback.
                // Acting only on isChecked avoids rebuilding the list for the tab being left.
                if (isChecked) {
                    switch (typeGroup) {

                        case VIEW:
                            // The VIEW list is shown whatever the outcome. Without the op, the
                            // user is sent to the overlay permission settings, and the list still
                            // appears behind.
                            if (YYPerUtils.hasOp()) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            showListView(listView, empty, searchLayout, searchEdit, typeGroup);
                            break;
                        default:
                            showListView(listView, empty, searchLayout, searchEdit, typeGroup);
                            break;
                    }
                }
            }
        });
    }

    /**
     * This rebuilds everything shown for one tab: the search bar state, the list contents and the
     * adapter.
     */
    private void showListView(ListView listView, TextView empty, LinearLayout searchLayout, EditText searchEdit, Constants.TypeGroup typeGroup) {
        // The selection is written before the list is built, so setFind's filter and the next
        // dialog both see the new tab.
        this.mTypeGroupChose = typeGroup;
        // A fresh list is used for every switch. The previous adapter keeps its own list, and the
        // new adapter is bound in showListView(listView, empty).
        mItemActionBeanList = new ArrayList<>();
        // Only APP and AUTO show the search bar. The text is cleared on each switch so an old
        // query does not carry over to the new list.
        if (mTypeGroupChose == Constants.TypeGroup.APP || mTypeGroupChose == Constants.TypeGroup.AUTO) {
            searchLayout.setVisibility(View.VISIBLE);
            // This clear runs before this call's setFind. Only watchers attached by earlier
            // switches see the reset.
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
                // The empty text is set before the list is built. It shows only if the AUTO list
                // stays empty.
                empty.setText("请先添加一个自动化！");
                setFind(searchEdit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
                break;
            case APP:
                // For APP, appActionList gets the views directly. The text set here is what shows
                // while its list is still empty.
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
        // This binds whatever the group builder added. It must run after the switch, or the
        // adapter would get an unfilled list.
        showListView(listView, empty);
    }

    private void groupActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_UnLock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Video));
    }

    private void viewActonList() {
        // VIEW_FIND_CHANGE is listed only when the version string starts with "WT". It then sits
        // first, ahead of VIEW_ALL.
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
     * This sets visibility from the list size at the moment of the call and binds a new adapter
     * each time. Any filter from setFind then works on that new adapter.
     */
    private void showListView(ListView listView, TextView empty) {
        // An empty list shows the empty text and hides the list, but the adapter is still set. A
        // later setData can fill the list while it stays hidden.
        if (mItemActionBeanList.size() == 0) {
            empty.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        listView.setAdapter(mActionAdapter);
    }

    private void setFind(EditText editText) {
        // Each call attaches another watcher, and earlier ones stay on the same EditText. After
        // switching to APP and AUTO twice, three watchers run the same filter on every keystroke.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is kept in a field so it is still present after the watcher returns.
                ChoseActionThreeUtil.this.mSearchName = s.toString();
                // Any non-empty text filters the list. Clearing the box restores the full list
                // with a null highlight.
                if (!TextUtils.isEmpty(mSearchName)) {
                    List<ItemActionBean> is = new ArrayList<>();
                    // With an empty list, typing leaves the adapter unchanged, so nothing is
                    // filtered or highlighted.
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean i : mItemActionBeanList) {
                            // The match is a case-sensitive substring test on the action name. For
                            // example, "Wx" matches "Group_Wx_Msg" style names only with the same
                            // case.
                            if (i.getActionName().contains(mSearchName))
                                is.add(i);
                        }
                        // Filtering swaps the data inside the current adapter. The empty text and
                        // list visibility are not recomputed, so a query with no matches shows an
                        // empty list with no empty text.
                        if (mActionAdapter != null)
                            mActionAdapter.setData(is, mSearchName);
                    }
                } else {
                    if (mActionAdapter != null)
                        mActionAdapter.setData(mItemActionBeanList, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
