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

import java.util.ArrayList;
import java.util.List;

/**
 * 显示操作类型 四级菜单
 */
public class ChoseActionFourUtil {
    /**
     * A single instance is shared by every caller, so the chosen tab, the list and the dialog
     * fields carry over from one call to the next. Reopening the dialog starts on the tab that was
     * last picked, which is CLICK on first use.
     */
    private static final ChoseActionFourUtil ourInstance = new ChoseActionFourUtil();
    private OnChoseActionListener mOnChoseActionListener;
    private List<AppBean> mAppList;
    private LinearLayout searchLayout;
    private String mSearchName;
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;

    public static ChoseActionFourUtil getInstance() {
        return ourInstance;
    }

    private ChoseActionFourUtil() {
    }

    private List<ItemActionBean> mItemActionBeanList;
    private ActionAdapter mActionAdapter;
    private Intent mIntent;
    private Dialog mDialog;

    //view等相关操作参数
    private NoteInfoViewSDK.NowActioType mNowActioType;//当前操作的类型
    private PointBean mPointBean;//存放临时的点击，滚动坐标数据
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;//查找view，查找类型
    private List<PointBean> mPointBeanList;//长按坐标连接
    private List<String> mStringList;//输入文本连接
    private Handler mHandler;

    /**
     * 显示列表
     */

    public void choseSecondActon(String title, OnChoseActionListener onChoseActionListener) {
        // Each call replaces the previous listener. Only the most recent caller receives the
        // chosen action.
        mOnChoseActionListener = onChoseActionListener;
        // mDialog holds only one dialog, so any one still showing is closed before its reference
        // is overwritten.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action, true);
        CheckBox idBack = mDialog.findViewById(R.id.id_auto_back);
        idBack.setVisibility(View.GONE);
        ImageView idCancel = mDialog.findViewById(R.id.id_cancel);
        ImageView idSearch = mDialog.findViewById(R.id.id_search);
        idCancel.setVisibility(View.GONE);
        idSearch.setVisibility(View.GONE);
        TextView mainTitle = mDialog.findViewById(R.id.id_title);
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
        // The IF tab and its divider are hidden, so IF cannot be picked from this dialog. Its
        // listener is still attached below.
        idRadioIf.setVisibility(View.GONE);
        idRadioIfLine.setVisibility(View.GONE);
        // Listeners are attached before the remembered tab is checked. When that setChecked
        // changes the radio's state, it fires the listener, which rebuilds the list and runs the
        // VIEW permission branch if VIEW is the tab.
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
        // Builds the list for the remembered tab directly. This does not depend on setChecked
        // below firing a listener, which happens only if the radio's state actually changes.
        showListView(idListview, idEmpty, idSearchLayout, idSearchEdit, mTypeGroupChose);
        // Marks the radio that matches the remembered tab. When a group has no case here, no radio
        // is marked, but its list is still shown.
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
        // The layout's save button is reused as a cancel button. It only closes the dialog and
        // never calls the listener.
        TextView idSave = mDialog.findViewById(R.id.id_save);
        idSave.setText("取消");
        idSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Binds one radio to its group. Every radio shares the same list, empty view and search views,
     * so switching tabs redraws the one list in place.
     */
    private void setRadioMethod(final ListView idListview, final TextView idEmpty, final LinearLayout idSearchLayout, final EditText idSearchEdit, RadioButton idRadio, final Constants.TypeGroup typeGroup) {
        idRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The event for the radio being unchecked is ignored. Each tab switch therefore
                // builds the list only once, for the radio that became checked.
                if (b) {
                    switch (typeGroup) {
                        case VIEW:
                            // VIEW actions need the overlay permission. With it, the ActionAsSDK
                            // service is initialised. Without it, the user is sent to the
                            // permission settings. In both cases the list is still shown.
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
        // The chosen group is saved in the field so the next call to choseSecondActon reopens on
        // this tab.
        this.mTypeGroupChose = mTypeGroupChose;
        // A new list is created rather than the old one being cleared. An adapter built earlier
        // keeps the rows it was given until a new adapter is set at the end of this method.
        mItemActionBeanList = new ArrayList<>();
        // Only APP and AUTO show the search bar. Clearing the text here happens before the new
        // list is filled and before the new adapter is set.
        if (mTypeGroupChose == Constants.TypeGroup.APP || mTypeGroupChose == Constants.TypeGroup.AUTO) {
            idSearchLayout.setVisibility(View.VISIBLE);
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
                // When no automation is listed, this text appears in the empty view.
                idEmpty.setText("请先添加一个自动化！");
                // Each call adds a watcher to the same EditText. The watchers read the current
                // list and adapter fields, so they filter whatever the latest tab put in the list.
                setFind(idSearchEdit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
                break;
            case APP:
                // This text appears in the empty view only if the app list is still empty when the
                // list is shown at the end of this method.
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
        // This runs for every group, including ones with no case above. In that case the empty
        // list makes the empty view show.
        showListView(idListview, idEmpty);
    }

    /**
     * The order of the adds is the order of the rows on screen. This applies to all of the list
     * builders below.
     */
    private void groupActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_UnLock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Group, Constants.ActionEnum.Group_Wx_Video));
    }

    private void viewActonList() {
        // VIEW_FIND_CHANGE is offered only when the app version string starts with "WT". When it
        // is present, it is the first row.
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
     * Shows the empty text when the list has no entries and shows the list otherwise. A new
     * adapter is set in both cases, so rows from the previous tab never stay on screen.
     */
    private void showListView(ListView idListview, TextView idEmpty) {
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
     * Filters the current list as the user types. The match is String.contains on the action name,
     * so it is case-sensitive. For example, with the query "点击", only names containing "点击" are
     * kept.
     */
    private void setFind(EditText idFind) {
        idFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is stored in a field as well, so it outlives this callback.
                mSearchName = s.toString();
                // An empty query restores the full list and passes null as the query.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mActionAdapter != null) {
                        mActionAdapter.setData(mItemActionBeanList, null);
                    }
                } else {
                    List<ItemActionBean> itemActionBeans = new ArrayList<>();
                    // With an empty source list, the adapter is left unchanged instead of being
                    // handed an empty result.
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean itemActionBean : mItemActionBeanList) {
                            if (itemActionBean.getActionName().contains(mSearchName)) {
                                itemActionBeans.add(itemActionBean);
                            }
                        }
                        if (mActionAdapter != null) {
                            // The filtered rows are a new list, so mItemActionBeanList stays whole
                            // for when the query is cleared.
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
     */
    public interface OnChoseActionListener {
        /**
         * Receives the ActionBean for the item the user picked. The callback is kept in
         * mOnChoseActionListener until the next call to choseSecondActon replaces it.
         */
        void result(ActionBean actionBean);
    }
}
