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

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that builds the action-picker bottom dialog. Each showChoseDialog call replaces
 * mDialog, while mTypeGroupChose stays on the instance and decides which category radio starts
 * checked.
 */
public class ChoseActionUtil {

    //单例方法
    private static final ChoseActionUtil ourInstance = new ChoseActionUtil();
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
    private String mSearchName;
    private LinearLayout searchLayout;
    Handler postHandler = new Handler();
    private List<AppBean> mAppList;
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    private Handler mHandler;
    private Intent mIntent;
    private NoteInfoViewSDK.NowActioType mNowActioType;
    private PointBean mPointBean;
    private List<String> mStringList;
    private List<PointBean> mPointBeanList = new ArrayList<>();

    private ChoseActionUtil() {
    }

    public void showChoseDialog(){
        //如果dialog不为空，则消失
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        //创建一个选择dialog
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action, true);
        //自动返回开关
        CheckBox id_auto_back = (CheckBox) mDialog.findViewById(R.id.id_auto_back);
        id_auto_back.setVisibility(View.VISIBLE);
        // The checkbox starts from the stored value, and every toggle writes it straight back.
        // There is no separate save step.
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
        // This local RelativeLayout hides the LinearLayout field of the same name. The listeners
        // below use this local view, and the field is not touched here.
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
                // Swaps the title bar for the search bar. Clearing the text fires onTextChanged
                // with an empty string, which restores mItemActionBeanList and hides the clear
                // button.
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
                // Only the bars are swapped back. The search text and any filtered list stay as
                // they are.
                topLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text goes through onTextChanged, which restores the unfiltered
                // list.
                actionEdit.setText("");
            }
        });
        actionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty string shows the current mItemActionBeanList again. Any other text
                // re-runs the name filter over all actions and saved autos.
                mSearchName = s.toString();
                if(TextUtils.isEmpty(mSearchName)){
                    searchClear.setVisibility(View.GONE);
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
        // This layout and edit field are passed through to showListView for each category. They
        // are separate from the action search views above.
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
                // The add screen is resumed first, then the dialog is closed if it is still
                // showing.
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
            switch (ae){
                // These four actions never appear in search results, even when their names match.
                case Auto_open:
                case APP_OPEN:
                case APP_CLOSE:
                case APP_MANAGER:
                    break;
                default:
                    if(ae.getName().toLowerCase().contains(mSearchName.toLowerCase()) || ae.getName().toLowerCase().equals(mSearchName.toLowerCase())){
                        // Every matched built-in action is tagged OTHER, whatever group it
                        // normally belongs to.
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
                    // Saved autos are added as AUTO items under the key "key_auto", carrying the
                    // auto's name and ID.
                    actionBeanList.add(new ItemActionBean(Constants.TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, bean.getAutoName(), bean.getAutoID(), true));
                }
            }
        }
        // An empty result is still passed on, so the view shows no matches instead of keeping the
        // previous rows.
        showListView(actionBeanList, listView, emptyTv);
    }
    //获取选择的ItemAction类型
    private void setRadioMethod(final ListView listView, final TextView emptyTv, final LinearLayout searchLayout, final EditText searchEdit, RadioButton radio, final Constants.TypeGroup typeGroup) {
        radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSearchName = "";
                if(isChecked) {
                    switch (typeGroup){
                        // The list for VARIABLE is shown only from the tip's sureClick the first
                        // time. If that dialog is closed another way, the list is not refreshed
                        // and the flag stays unset, so the tip appears again next time.
                        case VARIABLE:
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
                                        // The flag is set whatever isSure carries, so any
                                        // sureClick callback stops the tip from showing again.
                                        DataUtil.setShowXTip(MyApp.getContext(), true);
                                        showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                                    }
                                });
                            }else{
                                showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                            }
                            break;
                        case VIEW:
                            // This runs every time VIEW is checked, before the tip. With hasOp the
                            // ActionAsSDK is initialised, otherwise the floating permission
                            // settings are opened and the list still follows.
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
                        default:
                            showListView(listView, emptyTv, searchLayout, searchEdit, typeGroup);
                            break;
                    }
                }
            }
        });
    }
}
