package com.alnonix.autotool.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.InitFloatBean;
import com.alnonix.autotool.Bean.NoticChangeBean;
import com.alnonix.autotool.Bean.ResumeActivityBean;
import com.alnonix.autotool.Bean.SQL.ActionBean;
import com.alnonix.autotool.Bean.SQL.ActionBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.GroupBean;
import com.alnonix.autotool.Bean.SQL.GroupBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.NoticBean;
import com.alnonix.autotool.Bean.SQL.NoticBeanSqlUtil;
import com.alnonix.autotool.Bean.TimerBean;
import com.alnonix.autotool.Method.ChoseActionUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.AlarmUtil;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.DebugUtli;
import com.alnonix.autotool.Util.DpUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.FloatManager;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.StateBarUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.alnonix.autotool.Util.CheckUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.alnonix.autotool.Util.MathUtils;
import com.xiaoyi.jni.JNITest;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.yhao.floatwindow.FloatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for creating or editing one automation: its name, repeat count, trigger type and group,
 * plus the ordered list of actions. Action rows are shared with the floating window through
 * AutoUtils.mActionBeanList. Nothing reaches the automation tables until saveData() runs.
 */
public class ActionActivity extends BaseActivity {
    private static final float ALPHA_LEVEL = 0.5f;
    private static final String TAG = "ActionActivity";
    @Bind(R.id.id_edit_name)
    EditText mIdEditName;
    @Bind(R.id.id_edit_time)
    EditText mIdEditTime;
    @Bind(R.id.id_bt01)
    RadioButton mIdBt01;
    @Bind(R.id.id_bt02)
    RadioButton mIdBt02;
    @Bind(R.id.id_bt03)
    RadioButton mIdBt03;
    @Bind(R.id.id_listview)
    SwipeMenuRecyclerView mRecyclerView;
    @Bind(R.id.id_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.id_switch)
    SwitchCompat mIdSwitch;
    @Bind(R.id.id_switch_layout)
    LinearLayout mIdSwitchLayout;
    @Bind(R.id.id_top_layout)
    LinearLayout mIdTopLayout;
    @Bind(R.id.id_shouqi_layout)
    LinearLayout mIdShouqiLayout;
    @Bind(R.id.id_shouqi)
    ImageView mIdShouqi;
    private ActionAdapter mActionAdapter;
    /**
     * 双击退出
     */
    private long exitTime = 0;
    @Bind(R.id.id_auto_type_text)
    TextView mIdAutoTypeText;
    @Bind(R.id.id_switch_text)
    TextView mIdSwitchText;
    @Bind(R.id.id_group)
    TextView mIdGroup;
    @Bind(R.id.id_edit_group)
    ImageView mIdEditGroup;
    private String mFlag;
    private Dialog mDialog;
    private List<ActionBean> mActionBeanList;
    private String mImgPathChose;
    private String mAutoName;
    private String mAutoID;
    private String mAutoType = "click";
    private String mAutoTypeDetail = "";
    private Dialog mDialogChose;
    private String mTimer;
    private String mNoSaveActionList;
    private String mGroupID;
    @Bind(R.id.id_group_layout)
    LinearLayout mIdGroupLayout;
    @Bind(R.id.id_random_check)
    CheckBox mIdRandomCheck;
    @Bind(R.id.id_random_min)
    EditText mIdRandomMin;
    @Bind(R.id.id_random_max)
    EditText mIdRandomMax;
    @Bind(R.id.id_random_layout)
    LinearLayout mIdRandomLayout;
    @Bind(R.id.id_level)
    TextView mIdLevel;
    @Bind(R.id.id_level_layout)
    LinearLayout mIdLevelLayout;
    private Intent mIntent;
    private String mRepeatNum;

    @OnClick({R.id.id_switch, R.id.id_switch_layout, R.id.id_shouqi_layout,
            R.id.id_bt01, R.id.id_bt02, R.id.id_bt03, R.id.id_edit_group,
            R.id.id_random_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the row around the switch toggles the switch.
            case R.id.id_switch_layout:
                if (mIdSwitch.isChecked()) {
                    mIdSwitch.setChecked(false);
                } else {
                    mIdSwitch.setChecked(true);
                }
                break;
            // Collapses or expands the top settings area and turns the arrow 180 degrees to match.
            case R.id.id_shouqi_layout:
                if (mIdTopLayout.getVisibility() == View.VISIBLE) {
                    mIdTopLayout.setVisibility(View.GONE);
                    mIdShouqi.setRotation(180);
                } else {
                    mIdTopLayout.setVisibility(View.VISIBLE);
                    mIdShouqi.setRotation(0);
                }
                break;
            case R.id.id_edit_group:
                chosGroudDialog();
                break;

            // Coordinate-click mode carries no detail, so both the detail and its label are
            // cleared.
            case R.id.id_bt01:
                //坐标点击
                mAutoType = "click";
                mAutoTypeDetail = "";
                mIdAutoTypeText.setText(mAutoTypeDetail);
                mIdSwitchText.setText(R.string.tip_s);
                break;

            // Switching to timer mode clears the detail only when coming from another type.
            // Reopening keeps the previous timers, and the dialog starts from them. The switch is
            // forced on.
            case R.id.id_bt02:
                if (!mAutoType.equals("time")) {
                    mAutoType = "time";
                    mAutoTypeDetail = "";
                }
                mIdSwitchText.setText(R.string.op_t);
                mIdSwitch.setChecked(true);
                EditDialogUtil.getInstance().showTimeList(this,
                        mAutoTypeDetail, new EditDialogUtil.OnTimeListListener() {
                            @Override
                            public void result(List<TimerBean> timerBeanList) {
                                // A null result becomes an empty list. The detail is then stored
                                // as an empty JSON array and the label shows zero timer groups.
                                if (timerBeanList == null) {
                                    timerBeanList = new ArrayList<>();
                                }
                                mAutoTypeDetail = new ArrayGson().toJson(timerBeanList);
                                mIdAutoTypeText.setText(timerBeanList.size() + "组定时");
                            }
                        }, false);
                break;
            case R.id.id_bt03:
                // Detail from timer or click mode is timer JSON or empty, not notification text,
                // so it is dropped. Notification and screen types keep their text so the dialog
                // can prefill it.
                if (mAutoType.equals("time") || mAutoType.equals("click")) {
                    mAutoTypeDetail = "";
                }
                mIdSwitchText.setText("开启该触发任务");
                mIdSwitch.setChecked(true);
                choseAutoType();
                break;
            // Random repeat replaces the fixed repeat count field. Only one of the two inputs is
            // visible at a time.
            case R.id.id_random_check:
                if (mIdRandomCheck.isChecked()) {
                    mIdRandomLayout.setVisibility(View.VISIBLE);
                    mIdEditTime.setVisibility(View.GONE);
                } else {
                    mIdRandomLayout.setVisibility(View.GONE);
                    mIdEditTime.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Dialog for notification and screen triggers. Group bt01 offers notification options and bt02
     * offers screen options, each with two sub-choices. Any previous copy of the dialog is
     * dismissed before a new one is built.
     */
    private void choseAutoType() {
        if (mDialogChose != null) {
            mDialogChose.dismiss();
        }
        mDialogChose = LayoutDialogUtil.createDailog(this, R.layout.dialog_chose_auto_type);
        final RadioGroup mIdBt01Layout = (RadioGroup) mDialogChose.findViewById(R.id.id_bt01_layout);
        final RadioGroup mIdBt02Layout = (RadioGroup) mDialogChose.findViewById(R.id.id_bt02_layout);
        final RadioButton bt01 = (RadioButton) mDialogChose.findViewById(R.id.id_bt01);
        final RadioButton bt01_1 = (RadioButton) mDialogChose.findViewById(R.id.id_bt01_1);
        final RadioButton bt01_2 = (RadioButton) mDialogChose.findViewById(R.id.id_bt01_2);
        final RadioButton bt02 = (RadioButton) mDialogChose.findViewById(R.id.id_bt02);
        final RadioButton bt02_1 = (RadioButton) mDialogChose.findViewById(R.id.id_bt02_1);
        final RadioButton bt02_2 = (RadioButton) mDialogChose.findViewById(R.id.id_bt02_2);
        //通知栏内容事件
        final EditText editText = (EditText) mDialogChose.findViewById(R.id.id_edit_text);
        if (!TextUtils.isEmpty(mAutoTypeDetail)) {
            editText.setText(mAutoTypeDetail);
            editText.setSelection(mAutoTypeDetail.length());
        }
        if (!TextUtils.isEmpty(mAutoType)) {
            // A type ending in "notic_now" preselects bt01_1. Any other non-empty type, including
            // the screen types, preselects bt01_2.
            if (mAutoType.endsWith("notic_now")) {
                bt01_1.setChecked(true);
            } else {
                bt01_2.setChecked(true);
            }
        }
        //BV5 当天剩余次数
        LinearLayout levelLayout = (LinearLayout) mDialogChose.findViewById(R.id.id_bv_layout);
        final EditText bvNumEdit = (EditText) mDialogChose.findViewById(R.id.id_bv_num);
        // Only on builds whose version starts with "BV5": shows a per-day remaining count, keyed
        // by automation ID and the current alarm day.
        if (PhoneUtil.getAPPVersion().startsWith("BV5")) {
            levelLayout.setVisibility(View.VISIBLE);
            int bvNumByAutoID = DataUtil.getBvNumByAutoID(MyApp.getContext(), mAutoID, TimeUtils.getAlarmTimeDay());
            bvNumEdit.setText("" + bvNumByAutoID);
        } else {
            levelLayout.setVisibility(View.GONE);
        }
        bt01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIdBt01Layout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        bt02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIdBt02Layout.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        // Not cancelable, so only the cancel and sure buttons close it.
        mDialogChose.setCancelable(false);
        TextView mIdCancel = (TextView) mDialogChose.findViewById(R.id.id_cancel);
        TextView mIdSure = (TextView) mDialogChose.findViewById(R.id.id_sure);
        mIdCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogChose.dismiss();
            }
        });
        mIdSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The BV5 count is stored before the content check below. It is saved even if the
                // dialog then stays open because of a validation warning. Text that does not parse
                // is ignored.
                if (PhoneUtil.getAPPVersion().startsWith("BV5")) {
                    String levelText = bvNumEdit.getText().toString();
                    if (!TextUtils.isEmpty(levelText)) {
                        try {
                            DataUtil.setBvNumByAutoID(MyApp.getContext(), mAutoID, TimeUtils.getAlarmTimeDay(), MathUtils.parseInt(levelText));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.warning(getString(R.string.input_tt));
                    return;
                }
                // A sub-choice is required in whichever group is active; with bt01 unchecked, bt02
                // must be checked.
                if (bt01.isChecked()) {
                    if (!bt01_1.isChecked() && !bt01_2.isChecked()) {
                        ToastUtil.warning(getString(R.string.chose_one));
                        return;
                    }
                } else {
                    if (!bt02.isChecked()) {
                        ToastUtil.warning(getString(R.string.chose_ww));
                        return;
                    }
                    if (!bt02_1.isChecked() && !bt02_2.isChecked()) {
                        ToastUtil.warning(getString(R.string.chose_one));
                        return;
                    }
                }
                // Checked in this order, so when both groups hold a checked sub-choice, the later
                // (screen) one decides the type.
                if (bt01_1.isChecked()) {
                    mAutoType = "notic_now";
                }
                if (bt01_2.isChecked()) {
                    mAutoType = "notic";
                }
                if (bt02_1.isChecked()) {
                    mAutoType = "screen_now";
                }
                if (bt02_2.isChecked()) {
                    mAutoType = "screen";
                }
                mAutoTypeDetail = content;
                if (PhoneUtil.getAPPVersion().startsWith("BV5")) {
                    int bvNumByAutoID = DataUtil.getBvNumByAutoID(MyApp.getContext(), mAutoID, TimeUtils.getAlarmTimeDay());
                    mIdAutoTypeText.setText((bt01.isChecked() ?
                            (getString(R.string.tip_k) + content + "(当天剩余:" + bvNumByAutoID + "次)")
                            : (getString(R.string.screen_k) + content + "(当天剩余:" + bvNumByAutoID + "次)")));
                } else {
                    mIdAutoTypeText.setText((bt01.isChecked() ? getString(R.string.tip_k) + content : getString(R.string.screen_k) + content));
                }
                mDialogChose.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action);
        ButterKnife.bind(this);
        StateBarUtil.immersive(this, getResources().getColor(R.color.colorAccent));
        StateBarUtil.setPadding(this, mIdTitleBar);
        // Registered for ResumeActivityBean events and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        setRecycleView();
        // The native init is skipped on debug builds.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            JNITest.xyInit(MyApp.getContext());
        }
    }

    @Override
    public void onResume() {
        // Returning to this screen re-sorts and refreshes the list, which picks up rows added from
        // the floating window.
        super.onResume();
        showListview();
    }

    private void setRecycleView() {
        // Gray one-pixel dividers between rows.
        DefaultItemDecoration mItemDecoration = new DefaultItemDecoration(this.getResources().getColor(R.color.gray),
                -1, 1, 99);
        mRecyclerView.addItemDecoration(mItemDecoration);
        //创建拖动事件.
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                mActionAdapter.sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // The removed position is read but never used, so a swipe-dismiss changes no data.
                int position = srcHolder.getAdapterPosition();  //当item移除时，获取移除item的位置
            }
        };
        mRecyclerView.setLongPressDragEnabled(true);
        //设置拖动事件.
        mRecyclerView.setOnItemMoveListener(mItemMoveListener);
        //产生和释放效果的监听
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder currentHolder, int actionState) {
                //拖动结束，恢复样式
                if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                    try {
                        currentHolder.itemView.setAlpha(1);
                        if (currentHolder.itemView.findViewById(R.id.id_main) != null) {
                            currentHolder.itemView.findViewById(R.id.id_main).setBackgroundColor(Color.WHITE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        showListview();
                    }
                }
                //拖动中，半透明红色背景
                else if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                    try {
                        currentHolder.itemView.setAlpha(ALPHA_LEVEL);
                        if (currentHolder.itemView.findViewById(R.id.id_main) != null) {
                            currentHolder.itemView.findViewById(R.id.id_main).setBackgroundColor(Color.RED);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showListview() {
        // Sorting is skipped when the list is null or empty.
        if (mActionBeanList != null && mActionBeanList.size() > 0) {
            sortData();
        }
        // The adapter and the footer view are created only once. Later calls just notify, so the
        // footer is never added twice.
        if (mActionAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mActionAdapter = new ActionAdapter();
            mRecyclerView.setAdapter(mActionAdapter);
            View view = View.inflate(this, R.layout.item_footview, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //首先检测是不是打开了悬浮窗权限，没打开权限，先打开权限
                    if (!CheckUtil.checkOp(ActionActivity.this)) {
                        ToastUtil.warning("请先打开悬浮窗权限！");
                        ActionNormalSDK.getInstance().gotoFloatPermissionSetting(ActionActivity.this);
                        return;
                    } else {
                        ClickUtils.onlyVibrate(ActionActivity.this);
                    }
                    // The help dialog appears until the user confirms it. Cancel leaves the
                    // first-show flag set, so the help returns on the next tap.
                    boolean isFirst = FloatUtil.getFirstShow(ActionActivity.this);
                    if (isFirst) {
                        mDialog = LayoutDialogUtil.createDailog(ActionActivity.this, R.layout.dialog_help_text);
                        TextView sureText = (TextView) mDialog.findViewById(R.id.tv_sure);
                        TextView cancelText = (TextView) mDialog.findViewById(R.id.tv_cancel);
                        cancelText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        sureText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FloatUtil.setFirstShow(ActionActivity.this, false);
                                DataUtil.mInsertNum = -1;
                                FloatManager.show(InitFloatBean.FloatType.action);
                                DataUtil.setAutoID(mAutoID);
                                mDialog.dismiss();
                            }
                        });
                    } else {
                        try {
                            DataUtil.mInsertNum = -1;
                            ToastUtil.warning(getString(R.string.drag_tip));
                            DataUtil.setAutoID(mAutoID);
                            FloatManager.show(InitFloatBean.FloatType.action);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            mRecyclerView.addFooterView(view);
        } else {
            mActionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sorts ascending by sortNum. Collections.sort is stable, so rows with equal sortNum keep
     * their current relative order. Call it before notifying the adapter so that row positions
     * match the sorted order.
     */
    private void sortData() {
        //按照sortNum进行排序
        Collections.sort(mActionBeanList, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean o1, ActionBean o2) {
                if (o1.getSortNum() > o2.getSortNum()) {
                    return 1;
                } else if (o1.getSortNum() == o2.getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        //设置标题栏功能
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                exit();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                saveData();
            }
        });
        // A missing flag means "new". A missing group ID falls back to "666".
        mFlag = getIntent().getStringExtra("flag");
        mGroupID = getIntent().getStringExtra("groupID");
        if (TextUtils.isEmpty(mGroupID)) {
            mGroupID = "666";
        }
        if (TextUtils.isEmpty(mFlag)) {
            mFlag = "new";
        }
        // If the group ID matches no stored group, a fixed default label is shown.
        GroupBean groupBean = GroupBeanSqlUtil.getInstance().searchByID(mGroupID);
        if (groupBean != null) {
            mIdGroup.setText(groupBean.getGroupName());
        } else {
            mIdGroup.setText("默认分组");
        }
        if (!TextUtils.isEmpty(mFlag)) {
            switch (mFlag) {
                case "new":
                    String autoName = getIntent().getStringExtra("autoName");
                    if (!TextUtils.isEmpty(autoName)) {
                        mAutoName = autoName;
                        mIdEditName.setText(mAutoName);
                        mIdEditName.setSelection(mAutoName.length());
                    }
                    mActionBeanList = new ArrayList<>();
                    AutoUtils.clearData();
                    AutoUtils.mActionBeanList = mActionBeanList;
                    mIdTitleBar.setTitle(getString(R.string.add_auto));
                    // A new automation gets a fresh ID and creation day. clearData resets the
                    // state shared with the floating window.
                    mAutoID = TimeUtils.createAutoID();
                    mTimer = TimeUtils.createDay();
                    mAutoType = "click";
                    mAutoTypeDetail = "";
                    mIdAutoTypeText.setText(mAutoTypeDetail);
                    break;
                case "edit":
                    // In edit mode, an unknown or missing ID leaves the fields empty and the
                    // action list null.
                    mAutoID = getIntent().getStringExtra("autoID");
                    if (!TextUtils.isEmpty(mAutoID)) {
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
                        if (autoBean != null) {
                            mAutoID = autoBean.getAutoID();
                            int repeatNum = autoBean.getRepeatNum();
                            mRepeatNum = "";
                            // A stored repeat count of 0 is shown as 1.
                            mRepeatNum = mRepeatNum + (repeatNum == 0 ? 1 : repeatNum);
                            mAutoName = autoBean.getAutoName();
                            mIdEditName.setText(mAutoName);
                            mIdEditName.setSelection(mAutoName.length());
                            mIdEditTime.setText(mRepeatNum);
                            mIdEditTime.setSelection(mRepeatNum.length());
                            mActionBeanList = ActionBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
                            // JSON snapshot of the actions as they were loaded. exit() writes it
                            // back when leaving without saving. It is set only in edit mode, so a
                            // new automation has nothing to restore.
                            mNoSaveActionList = new Gson().toJson(mActionBeanList);
                            // Shares the same list object with AutoUtils. Changes made
                            // through the floating window and changes made here therefore act on
                            // one list.
                            AutoUtils.mActionBeanList = mActionBeanList;
                            mIdTitleBar.setTitle(getString(R.string.edit_auto));
                            mTimer = autoBean.getCreateTime();
                            mAutoType = autoBean.getAutoType();
                            mAutoTypeDetail = autoBean.getAutoTypeDetail();
                            //坐标点击
                            if (mAutoType.equals("click")) {
                                mIdBt01.setChecked(true);
                                mIdSwitchText.setText(R.string.t_x);
                                NoticBean noticBean = NoticBeanSqlUtil.getInstance().searchByID(mAutoID);
                                mIdSwitch.setChecked(noticBean != null);
                                mIdAutoTypeText.setText(mAutoTypeDetail);

                            }
                            //定时
                            else if (mAutoType.equals("time")) {
                                mIdBt02.setChecked(true);
                                mIdSwitchText.setText(R.string.k_d);
                                mIdSwitch.setChecked(autoBean.getIsEnable());
                                List<TimerBean> timerBeanList = AlarmUtil.normalTimeToTimeList(mAutoTypeDetail);
                                int size = timerBeanList.size();
                                mIdAutoTypeText.setText(size + "组定时");
                            }
                            //条件通知栏
                            else if (mAutoType.equals("notic") || mAutoType.equals("screen") || mAutoType.equals("notic_now") || mAutoType.equals("screen_now")) {
                                mIdBt03.setChecked(true);
                                mIdSwitchText.setText(R.string.open_t);
                                mIdSwitch.setChecked(autoBean.getIsEnable());
                                if (PhoneUtil.getAPPVersion().startsWith("BV5")) {
                                    int bvNumByAutoID = DataUtil.getBvNumByAutoID(MyApp.getContext(), mAutoID, TimeUtils.getAlarmTimeDay());
                                    mIdAutoTypeText.setText(getString(R.string.active_text) + mAutoTypeDetail + "(当天剩余:" + bvNumByAutoID + "次)");
                                } else {
                                    mIdAutoTypeText.setText(getString(R.string.active_text) + mAutoTypeDetail);
                                }
                            }
                            //判断是否为随即重复
                            boolean isRandomRepeat = autoBean.getIsRandomRepeat();
                            if (isRandomRepeat) {
                                mIdRandomLayout.setVisibility(View.VISIBLE);
                                mIdRandomCheck.setChecked(true);
                                mIdEditTime.setVisibility(View.GONE);
                                mIdRandomMin.setText("" + autoBean.getRandomMin());
                                mIdRandomMax.setText("" + autoBean.getRandomMax());
                            } else {
                                mIdRandomCheck.setChecked(false);
                                mIdRandomLayout.setVisibility(View.GONE);
                                mIdEditTime.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
            }
        }
        //DT5 等级
        if (PhoneUtil.getAPPVersion().startsWith("DT5")) {
            try {
                mIdLevelLayout.setVisibility(View.VISIBLE);
                int autoLevel = DataUtil.getAutoLevel(MyApp.getContext(), mAutoID);
                mIdLevel.setText("" + autoLevel);
                mIdLevelLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditDialogUtil.getInstance().edit(MyApp.getContext(),
                                2,
                                "请输入等级",
                                "请输入（数字越大，等级越高）",
                                DataUtil.getAutoLevel(MyApp.getContext(), mAutoID) + "",
                                new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String content) {
                                        int num = MathUtils.parseInt(content);
                                        DataUtil.setAutoLevel(MyApp.getContext(), mAutoID, num);
                                        mIdLevel.setText(DataUtil.getAutoLevel(MyApp.getContext(), mAutoID) + "");
                                    }
                                }, true);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mIdLevelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 保存数据
     */
    private void saveData() {
        // The insert position is reset and the floating window hidden before any validation. This
        // happens even when the checks below return early.
        try {
            DataUtil.mInsertNum = -1;
            FloatManager.hide(InitFloatBean.FloatType.action);
            mAutoName = mIdEditName.getText().toString().trim();
            if (TextUtils.isEmpty(mAutoName)) {
                ToastUtil.warning(getString(R.string.not_empty0));
                return;
            }
            // An empty repeat count is treated as 1 and written back into the field. Empty random
            // bounds likewise become 1.
            mRepeatNum = mIdEditTime.getText().toString().trim();
            if (TextUtils.isEmpty(mRepeatNum)) {
                mIdEditTime.setText("1");
                mRepeatNum = "1";
            }
            if (TextUtils.isEmpty(mIdRandomMin.getText().toString())) {
                mIdRandomMin.setText("1");
            }
            if (TextUtils.isEmpty(mIdRandomMax.getText().toString())) {
                mIdRandomMax.setText("1");
            }
            // Only the exact text "0" is rejected here.
            if (mRepeatNum.equals("0")) {
                ToastUtil.err("执行次数不能为0");
                return;
            }
            // Allows at most 5 characters, so "99999" passes and "100000" is refused. This keeps
            // the parsed count well inside int range.
            if (mRepeatNum.length() > 5) {
                ToastUtil.err(getString(R.string.more_6));
                return;
            }
            // Actions are written before the automation row. If parsing below fails, repeatNum and
            // the random bounds stay 0.
            ActionBeanSqlUtil.getInstance().addList(mAutoID, mActionBeanList);
            int repeatNum = 0;
            try {
                repeatNum = MathUtils.parseInt(mRepeatNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //随机重复
            int randomMin = 0, randomMax = 0;
            try {
                randomMin = MathUtils.parseInt(mIdRandomMin.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                randomMax = MathUtils.parseInt(mIdRandomMax.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The automation's order number is the count of all stored automations plus one; for
            // example, 4 stored gives 5. The screen size from MyApp is stored with it.
            AutoBean autoBean = new AutoBean(null, mAutoID, mAutoType, mAutoName, repeatNum, mAutoTypeDetail,
                    mIdSwitch.isChecked(), mTimer, mGroupID, MyApp.mWidth, MyApp.mHeight, "", "",
                    "", "", false, "", false, "",
                    AutoBeanSqlUtil.getInstance().searchAll().size() + 1,
                    mIdRandomCheck.isChecked(), randomMin, randomMax);
            AutoBeanSqlUtil.getInstance().add(autoBean);
            //定时执行则设置闹钟，其他执行方式取消该自动化的闹钟
            AlarmUtil.setAlarm(MyApp.getContext(), mAutoID, mAutoType.equals("time") ? mAutoTypeDetail : "");
            // The switch controls whether a notification row exists for this automation: it is
            // added when checked and removed otherwise. Timer triggers are tagged "time"; every
            // other trigger type is tagged "auto".
            if (mAutoType.equals("time")) {
                if (mIdSwitch.isChecked()) {
                    NoticBean noticBean = new NoticBean(null, mAutoID, TimeUtils.getNoticID(mAutoID), "", "time", "", true);
                    NoticBeanSqlUtil.getInstance().add(noticBean);
                } else {
                    NoticBeanSqlUtil.getInstance().delByID(mAutoID);
                }
            } else {
                if (mIdSwitch.isChecked()) {
                    NoticBean noticBean = new NoticBean(null, mAutoID, TimeUtils.getNoticID(mAutoID), "", "auto", "", true);
                    NoticBeanSqlUtil.getInstance().add(noticBean);
                } else {
                    NoticBeanSqlUtil.getInstance().delByID(mAutoID);
                }
            }
            // Tells subscribers that notification rows changed so they can refresh.
            NoticChangeBean noticChangeBean = new NoticChangeBean("");
            EventBus.getDefault().post(noticChangeBean);
            ToastUtil.success(getString(R.string.auto_save));
            // After a successful save the screen goes to MainActivity with flag "auto" and
            // finishes. Any exception above is only printed, and the screen stays open.
            mIntent = new Intent(this, MainActivity.class);
            mIntent.putExtra("flag", "auto");
            startActivity(mIntent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread when another part posts ResumeActivityBean. It reloads the shared
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResumeActivityBean bean) {
        freshActionData();
    }

    /**
     * Replaces the local list with the shared one, so edits made elsewhere become the list this
     * screen saves.
     */
    private void freshActionData() {
        try {
            //刷新列表
            mActionBeanList = AutoUtils.mActionBeanList;
            if (mActionBeanList != null && mActionBeanList.size() > 0) {
                sortData();
            }
            if (mActionAdapter != null) {
                mActionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Returning false without calling super means the back key never closes the screen on
            // its own; only exit() does.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        try {
            // Back has to be pressed twice within 2000 ms. exitTime starts at 0, so the first
            // press always shows the hint. Example: press at 10000 ms, then again at 11500 ms; the
            // gap is 1500, so the screen exits. A second press at 12500 ms instead only re-arms
            // the hint.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.info(getString(R.string.c_more));
                exitTime = System.currentTimeMillis();
            } else {
                DataUtil.mInsertNum = -1;
                FloatManager.hide(InitFloatBean.FloatType.action);
                //退出如果数据不保存,，则把原来的数据重新插入
                if (!TextUtils.isEmpty(mNoSaveActionList)) {
                    ArrayGson arrayGson = new ArrayGson();
                    ArrayList<ActionBean> actionBeans = arrayGson.fromJsonList(mNoSaveActionList, ActionBean.class);
                    ActionBeanSqlUtil.getInstance().delByID(mAutoID);
                    ActionBeanSqlUtil.getInstance().addList01(actionBeans);
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 找出实例枚举
     */
    private Constants.ActionEnum findEnum(String type) {
        for (Constants.ActionEnum actionEnum : Constants.ActionEnum.values()) {
            if (actionEnum.getType().equals(type)) {
                return actionEnum;
            }
        }
        return null;
    }

    /**
     * Group picker rows. A tapped group (mGroupBeanChose) overrides the current mGroupID for the
     * check mark. Rows are inflated fresh on every call.
     */
    private class GroupAdapter extends BaseAdapter {

        List<GroupBean> list;

        public GroupAdapter(List<GroupBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            View itemView = View.inflate(ActionActivity.this, R.layout.item_chose_group, null);
            TextView name = (TextView) itemView.findViewById(R.id.id_name);
            ImageView checked = (ImageView) itemView.findViewById(R.id.id_checked);
            ImageView unchecked = (ImageView) itemView.findViewById(R.id.id_unchecked);
            name.setText(list.get(position).getGroupName());
            if (mGroupBeanChose == null) {
                if (mGroupID.equals(list.get(position).getGroupID())) {
                    checked.setVisibility(View.VISIBLE);
                    unchecked.setVisibility(View.GONE);
                } else {
                    checked.setVisibility(View.GONE);
                    unchecked.setVisibility(View.VISIBLE);
                }
            } else {
                if (mGroupBeanChose.getGroupID().equals(list.get(position).getGroupID())) {
                    checked.setVisibility(View.VISIBLE);
                    unchecked.setVisibility(View.GONE);
                } else {
                    checked.setVisibility(View.GONE);
                    unchecked.setVisibility(View.VISIBLE);
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mGroupBeanChose = list.get(position);
                    notifyDataSetChanged();
                }
            });
            return itemView;
        }
    }

    /**
     * Survives between openings of the group dialog and is never cleared.
     */
    private GroupBean mGroupBeanChose;

    private void chosGroudDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createDailog(ActionActivity.this, R.layout.dialog_chose_group);
        ListView listView = (ListView) mDialog.findViewById(R.id.id_listivew);
        List<GroupBean> groupBeanList = GroupBeanSqlUtil.getInstance().searchAll();
        // More than 5 groups caps the list at 300 dp; otherwise it wraps its content.
        if (groupBeanList.size() > 5) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DpUtil.dip2px(ActionActivity.this, 300));
            listView.setLayoutParams(params);
        }
        else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(params);
        }
        TextView sureText = (TextView) mDialog.findViewById(R.id.tv_sure);
        TextView cancelText = (TextView) mDialog.findViewById(R.id.tv_cancel);
        GroupAdapter groupAdapter = new GroupAdapter(groupBeanList);
        listView.setAdapter(groupAdapter);
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no row tapped, the current group is kept. The label updates only if the
                // group still exists.
                if (mGroupBeanChose != null) {
                    mGroupID = mGroupBeanChose.getGroupID();
                }
                GroupBean groupBean = GroupBeanSqlUtil.getInstance().searchByID(mGroupID);
                if (groupBean != null) {
                    mIdGroup.setText(groupBean.getGroupName());
                }
                mDialog.dismiss();
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Remembers where the cropped image should be written, then opens the content picker. The
     * result arrives in onActivityResult with code 1001.
     */
    public void choseImg(String path) {
        mImgPathChose = path;
        mIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mIntent.setType("image/*");//"image/*"表示选择的是图片，"video/*"表示选择的视频
        startActivityForResult(mIntent, 1001);
    }

    /**
     * 选择图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is RESULT_CANCELED, so a backed-out picker does nothing.
        if (resultCode == 0) return;
        if (requestCode == 1001) {
            try {
                // Crops the picked image into the path stored by choseImg. A failure, such as
                // missing data, is only printed.
                UCrop uCrop = UCrop.of(data.getData(), Uri.fromFile(new File(mImgPathChose)));
                UCrop.Options options = new UCrop.Options();
                options.setAllowedGestures(1, 2, 3);
                options.setToolbarColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
                options.setStatusBarColor(MyApp.getContext().getResources().getColor(R.color.colorAccent));
                options.setFreeStyleCropEnabled(true);
                uCrop.withOptions(options);
                uCrop.start(ActionActivity.this);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public class ActionAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(ActionActivity.this, R.layout.item_action, null);
            ActionViewHolder holder = new ActionViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bingView(holder, position);
        }

        /**
         * The row label is prefixed with the adapter position. The delay unit (ms or s) follows
         * the global setting from FloatUtil.getAutoMs. A non-empty mark replaces the generated
         * description.
         */
        private void bingView(RecyclerView.ViewHolder holder, final int position) {
            final ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            final ActionBean actionBean = mActionBeanList.get(position);
            boolean enable = actionBean.getEnable();
            actionViewHolder.onBg.setVisibility(enable ? View.VISIBLE : View.GONE);
            actionViewHolder.offBg.setVisibility(enable ? View.GONE : View.VISIBLE);
            if (FloatUtil.getAutoMs(ActionActivity.this)) {
                actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.ms_));
            } else {
                actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.s_));
            }
            actionViewHolder.actionDetail.setText(actionBean.getActionName());
            actionViewHolder.name.setText(position + ":" + actionBean.getActionName());
            String mark = actionBean.getMark();
            if (TextUtils.isEmpty(mark)) {
                actionViewHolder.actionDetail.setText(AutoUtils.getInstance().getMarkString(actionBean));
            } else {
                actionViewHolder.actionDetail.setText(mark);
            }
            String detail = actionBean.getDetail();
            final String type = actionBean.getActionType();
            ArrayGson arrayGson = new ArrayGson();
            DetailBean detailBean = arrayGson.fromJson(detail, DetailBean.class);
            Constants.ActionEnum actionEnum = findEnum(type);
            if (actionEnum != null) {
                // Image-based actions show their captured image. Memory and disk caching are off,
                // so an image rewritten at the same path appears fresh.
                switch (type) {
                    case "key_img_pick":
                    case "key_shortcut":
                    case "key_shortcut_all":
                    case "key_shortcut_repeat":
                    case "key_shortcut_repeat_rect":
                    case "long_click_img":
                    case "drap_img":
                    case "click_img_offset":
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(ActionActivity.this).load(detailBean.getImgPath()).skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(actionViewHolder.imgShort);
                        break;
                    // App actions show the icon of the stored package. An uninstalled package only
                    // prints the error.
                    case "key_app":
                    case "key_closeapp":
                    case "app_manager":
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                        try {
                            String packName = detailBean.getPackName();
                            Drawable drawable = getPackageManager().getApplicationIcon(packName);
                            actionViewHolder.imgShort.setImageDrawable(drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "key_auto":
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(ActionActivity.this).load(R.drawable.play_auto).into(actionViewHolder.img);
                        break;
                    default:
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(ActionActivity.this).load(actionEnum.getImg()).into(actionViewHolder.img);
                        break;
                }
            } else {
                // Unknown types keep the large image view visible without loading anything into
                // it.
                actionViewHolder.img.setVisibility(View.VISIBLE);
                actionViewHolder.imgShort.setVisibility(View.GONE);
            }
            actionViewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMoreDialog(position);
                }
            });
            actionViewHolder.sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.warning(getString(R.string.l_p_d));
                }
            });
            actionViewHolder.timeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //弹出时间修改的弹窗
                    EditDialogUtil.getInstance().edit(ActionActivity.this, 2,
                            getString(R.string.delay_time),
                            FloatUtil.getAutoMs(ActionActivity.this) ? getString(R.string.input_t1) : getString(R.string.input_t),
                            "", new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String content) {
                                    try {
                                        actionBean.setDelay(MathUtils.parseInt(content));
                                        if (FloatUtil.getAutoMs(ActionActivity.this)) {
                                            actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.mh0));
                                        } else {
                                            actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.sh0));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, false);
                }
            });
            actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //弹出备注修改的弹窗
                    EditDialogUtil.getInstance().edit(ActionActivity.this,
                            1, getString(R.string.note),
                            getString(R.string.i_order),
                            actionBean.getMark(), new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String content) {
                                    actionBean.setMark(content);
                                    actionViewHolder.actionDetail.setText(content);
                                }
                            }, false);
                }
            });
            actionViewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edited bean replaces the row at the position bound for this holder.
                    EditDialogUtil.getInstance().detail(ActionActivity.this, actionBean, new EditDialogUtil.OnDetailListener() {
                        @Override
                        public void result(ActionBean actionBean) {
                            mActionBeanList.set(position, actionBean);
                            if (mActionAdapter != null)
                                mActionAdapter.notifyDataSetChanged();
                            freshActionData();
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return mActionBeanList == null ? 0 : mActionBeanList.size();
        }

        /**
         * Called once for each step of a long-press drag, so it swaps neighbouring rows rather
         * than moving a block. After the swap every row's sortNum is renumbered to its index
         * (0..n-1). Later calls to sortData() sort by sortNum, so this renumbering is what keeps
         * the dragged order. The list is then handed back to AutoUtils.mActionBeanList for the
         * floating window.
         */
        public void sortData(int fromPosition, int toPosition) {
            //在位置之间交换mDatas
            try {
                Collections.swap(mActionBeanList, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
                for (int i = 0; i < mActionBeanList.size(); i++) {
                    mActionBeanList.get(i).setSortNum(i);
                }
                AutoUtils.mActionBeanList = mActionBeanList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Holds the views of one action row, looked up once per holder.
         */
        private class ActionViewHolder extends RecyclerView.ViewHolder {
            ImageView onBg;
            ImageView offBg;
            ImageView img;
            ImageView imgShort;
            ImageView more;
            ImageView sort;
            TextView name;
            TextView actionDetail;
            LinearLayout detailLayout;
            LinearLayout timeLayout;
            TextView time;
            ImageView edit;

            public ActionViewHolder(View view) {
                super(view);
                onBg = (ImageView) view.findViewById(R.id.cb_bg);
                offBg = (ImageView) view.findViewById(R.id.cb_bg_gray);
                img = (ImageView) view.findViewById(R.id.id_img);
                imgShort = (ImageView) view.findViewById(R.id.id_img_short);
                more = (ImageView) view.findViewById(R.id.id_more);
                sort = (ImageView) view.findViewById(R.id.id_sort);
                name = (TextView) view.findViewById(R.id.id_name);
                actionDetail = (TextView) view.findViewById(R.id.id_detail_text);
                detailLayout = (LinearLayout) view.findViewById(R.id.id_detail_layout);
                timeLayout = (LinearLayout) view.findViewById(R.id.id_time_layout);
                time = (TextView) view.findViewById(R.id.id_time);
                edit = (ImageView) view.findViewById(R.id.id_edit);
            }
        }
    }

    // 弹窗操作
    private void showMoreDialog(final int position) {
        final ActionBean bean = mActionBeanList.get(position);
        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
        final boolean enable = bean.getEnable();
        list.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改属性",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.insert, "插入动作",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.no_use, enable ? "屏蔽动作" : "取消屏蔽",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除该动作",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到最后",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.no_use_up, "屏蔽前面所有动作",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.no_use_down, "屏蔽后面所有动作",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.no_use_done, "取消屏蔽所有动作",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到剪切板",
                null));
        list.add(new EditDialogUtil.MenuBean(R.drawable.past, "粘贴动作到此处",
                null));
        EditDialogUtil.getInstance().buttomMenuDialog(ActionActivity.this, 8, list, new EditDialogUtil.OnMenuClickListener() {

            @Override
            public void click(int position1) {
                // The cases follow the order of the items added to the menu list above. Reordering
                // or inserting a menu item changes which case runs.
                switch (position1) {
                    case 0:
                        //详情
                        EditDialogUtil.getInstance().detail(ActionActivity.this, bean, new EditDialogUtil.OnDetailListener() {
                            @Override
                            public void result(ActionBean actionBean) {
                                try {
                                    mActionBeanList.set(position, actionBean);
                                    if (mActionAdapter != null)
                                        mActionAdapter.notifyDataSetChanged();
                                    freshActionData();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;
                    //插入动作
                    case 1:
                        DataUtil.mInsertNum = position;
                        ToastUtil.warning(getString(R.string.d_t_o));
                        FloatManager.show(InitFloatBean.FloatType.action);
                        DataUtil.setAutoID(mAutoID);
                        break;
                    //屏蔽动作
                    case 2:
                        // Flips the enable state captured when the menu opened. The menu label was
                        // chosen from that same value.
                        bean.setEnable(!enable);
                        AutoUtils.mActionBeanList = mActionBeanList;
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    // The row is removed without renumbering sortNum. The remaining numbers keep
                    // their order, just with a gap.
                    case 3:
                        mActionBeanList.remove(position);
                        AutoUtils.mActionBeanList = mActionBeanList;
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    // Copy to end. The new sortNum and the actionID suffix are both the current
                    // size. With 3 rows the copy gets sortNum 3 and ID "<actionID>_3", so it sorts
                    // last as long as the existing sortNums are below the size.
                    case 4:
                        int num = mActionBeanList.size();
                        ActionBean actionBean = new ActionBean(null, bean.getActionID() + "_" + num, bean.getActionName(),
                                bean.getActionType(), bean.getDelay(), num, bean.getDetail(),
                                bean.getCreateTime(), bean.getAutoID(),
                                bean.getUseTime(), bean.getIcon(), bean.getColor(),
                                bean.getEnable(), bean.getUnit(), bean.getUuid(), bean.getMark());
                        mActionBeanList.add(actionBean);
                        AutoUtils.mActionBeanList = mActionBeanList;
                        sortData();
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    //屏蔽前面所有动作
                    case 5:
                        for (int i = 0; i < mActionBeanList.size(); i++) {
                            if (i < position) {
                                mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        AutoUtils.mActionBeanList = mActionBeanList;
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    //屏蔽后面所有动作
                    case 6:
                        for (int i = 0; i < mActionBeanList.size(); i++) {
                            if (i > position) {
                                mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        AutoUtils.mActionBeanList = mActionBeanList;
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    //取消屏蔽所有动作
                    case 7:
                        for (int i = 0; i < mActionBeanList.size(); i++) {
                            mActionBeanList.get(i).setEnable(true);
                        }
                        AutoUtils.mActionBeanList = mActionBeanList;
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    // Remembers the copied actionID in DataUtil and stores the row in the action
                    // table if it is not there yet. That lets the paste item find it by ID later,
                    // even after switching to another automation.
                    case 8:
                        DataUtil.mCopyActionID = bean.getActionID();
                        ActionBean actionBean1 = ActionBeanSqlUtil.getInstance().searchByActionID(bean.getActionID());
                        if (actionBean1 == null) {
                            ActionBeanSqlUtil.getInstance().add(bean);
                        }
                        ToastUtil.success("动作复制成功");
                        break;
                    // The pasted copy gets a fresh actionID and takes the tapped row's position as
                    // its sortNum, then is appended and sorted. When sortNums match positions,
                    // pasting at position 2 into rows numbered 0..4 gives two rows with sortNum 2.
                    // Because the sort is stable, the copy lands at index 3, just after the tapped
                    // row. The duplicate number remains until the next drag renumbers everything.
                    case 9:
                        if (!TextUtils.isEmpty(DataUtil.mCopyActionID)) {
                            ActionBean beanCopy = ActionBeanSqlUtil.getInstance().searchByActionID(DataUtil.mCopyActionID);
                            if (beanCopy == null) {
                                ToastUtil.err("动作不存在！");
                                return;
                            }
                            if (beanCopy != null) {
                                ActionBean newBean = new ActionBean(null, TimeUtils.createActionID(),
                                        beanCopy.getActionName(), beanCopy.getActionType(), beanCopy.getDelay(),
                                        position, beanCopy.getDetail(), beanCopy.getCreateTime(),
                                        mAutoID,
                                        beanCopy.getUseTime(), beanCopy.getIcon(), beanCopy.getColor(),
                                        beanCopy.getEnable(), beanCopy.getUnit(), beanCopy.getUuid(),
                                        beanCopy.getMark());
                                mActionBeanList.add(newBean);
                                AutoUtils.mActionBeanList = mActionBeanList;
                                sortData();
                                mActionAdapter.notifyDataSetChanged();
                                ToastUtil.success("动作粘贴成功！");
                            }
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                }
            }
        }, false, false);
    }
}
