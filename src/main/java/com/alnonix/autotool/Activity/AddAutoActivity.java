/*
 * Edits one automation whose working state lives in static fields of AutoUtils: its name, group,
 * repeat setting, trigger type with its detail, and the ordered action list shown in a draggable
 * RecyclerView. init and showListview read those fields, and the dialogs opened from onClick,
 * showExecute and the row menu write their results straight back into them. Nothing reaches
 * storage until saveData writes, in order, the action list, the AutoBean, the alarm and the
 * notification entry. The list order comes from each ActionBean's sortNum: sortData orders by it,
 * and the end of a drag rewrites it from list position. The activity stays registered on EventBus
 * between onCreate and onDestroy, so a ResumeActivityBean posted elsewhere re-sorts the list and
 * shows the window again.
 */
package com.alnonix.autotool.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.limot.mylibrary.ArrayGson;
import com.alnonix.autotool.AD.ADSDK;
import com.alnonix.autotool.ActionDetailBean.DetailBean;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Auto.ExecuteSDK;
import com.alnonix.autotool.Auto.ExecuteTypeEnum;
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
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.AlarmUtil;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.Constants;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.DebugUtli;
import com.alnonix.autotool.Util.DpUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.FloatManager;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.RandomUtil;
import com.alnonix.autotool.Util.StateBarUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.jni.JNITest;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.yhao.floatwindow.FloatUtil;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.alnonix.autotool.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @name 新增或编辑自动化
 */
public class AddAutoActivity extends BaseActivity implements View.OnClickListener {


    private static final String TAG = "AddAutoActivity" ;
    private LinearLayout mIdTopRemain;
    private ImageView mBtBack;
    private TextView mTvTitle;
    private ImageView mBtDel;
    private ImageView mBtSave;
    private TextView mTvActionName;
    private LinearLayout mIdNameLayout;
    private TextView mTvActionGroup;
    private LinearLayout mIdGroupLayout;
    private TextView mTvRepeat;
    private LinearLayout mIdRepeatLayout;
    private SwitchCompat mIdNoticSwitch;
    private LinearLayout mIdNoticLayout;
    private RoundedImageView mIdExecuteImg;
    private TextView mIdExecuteName;
    private TextView mIdExecuteDetail;
    private ImageView mIdExecuteEdit;
    private LinearLayout mIdExecuteLayout;
    private LinearLayout mIdTopLayout;
    private ImageView mIdShouqi;
    private LinearLayout mIdShouqiLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private TextView mBtAddAction;

    /**
     * Created on the first showListview call, which runs from onResume, and null before that;
     * freshActionData and the detail callbacks check for null because an event can arrive before
     * the first resume.
     */
    private ActionAdapter mActionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto);
        // initView must run first, because every later step, including the status bar padding and
        // init, uses the view fields it assigns.
        initView();

        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTopRemain);
        // The light status bar flag exists from API 23 (M) onward, so on older versions this call
        // is skipped and the status bar icons keep their default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The isRegistered guard prevents a second registration, and onDestroy undoes it with the
        // matching guarded unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init();
        // This only attaches the divider and the drag listeners. The adapter itself is created
        // later by showListview in onResume.
        setRecycleView();

        // The native init call is made only when DebugUtli reports that this is not a debug build.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            JNITest.xyInit(MyApp.getContext());
        }

        // A long press on the delete icon deletes at once. A normal click on the same icon goes
        // through onClick, which asks for confirmation first.
        mBtDel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                delAuto();
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, so any change made to AutoUtils.mActionBeanList
        // while the activity was in the background is re-sorted and shown.
        showListview();
    }

    /**
     * Sets up manual drag reordering. Long-press drag is turned off, so a drag starts only from
     * the sort handle's touch listener in bingView. During the drag, moves swap the shared list
     * entries through ActionAdapter.sortData, and on release sortNum is renumbered from list
     * position.
     */
    private void setRecycleView(){
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.gray), -1, 1, 99);
        mRecyclerView.addItemDecoration(decoration);

        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 当Item被拖拽的时候。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // This swaps entries in AutoUtils.mActionBeanList itself, so the new order is
                // already in the shared list when the drag ends. Returning true tells the touch
                // helper that the move was accepted.
                mActionAdapter.sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                srcHolder.getAdapterPosition();
            }
        };
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setOnItemMoveListener(mItemMoveListener);
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            // Holds the holder picked up when the drag started, because the idle callback that
            // ends the drag can arrive with a null holder.
            private RecyclerView.ViewHolder mDragHolder;

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // The idle state means the dragged row was released. This branch undoes the drag
                // look and then persists the new order.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    try {
                        // If the idle callback passes null, the code falls back to the holder
                        // saved when dragging began. If both are null, the exception is printed
                        // and the finally block still runs.
                        if (viewHolder == null) {
                            viewHolder = mDragHolder;
                        }
                        mDragHolder = null;
                        viewHolder.itemView.setAlpha(1f);
                        if (viewHolder.itemView.findViewById(R.id.id_main) != null) {
                            viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable._white_5dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }finally {
                        //重新保存顺序
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            // This runs inside finally, so the order is written into sortNum even
                            // if restoring the row's look failed. For example, if a drag leaves
                            // rows A,C,B, they get 0,1,2 in that order, and the sort inside
                            // showListview then keeps that order. Skipping this step would let the
                            // next sort put back the old sortNum order.
                            AutoUtils.mActionBeanList.get(i).setSortNum(i);
                        }
                        //刷新列表
                        showListview();
                    }
                } else if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // While a row is held it is drawn at half alpha with a red background. The
                    // idle branch restores alpha 1 and the white background.
                    mDragHolder = viewHolder;
                    try {
                        viewHolder.itemView.setAlpha(0.5f);
                        if (viewHolder.itemView.findViewById(R.id.id_main) != null) {
                            viewHolder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.red5dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 刷新动作列表
     */
    private void showListview() {
        //排序
        sortData();
        // The adapter is built only once. Later calls only notify it, after sortData has reordered
        // the shared list by sortNum.
        if(mActionAdapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);// 布局管理器。
            mActionAdapter = new ActionAdapter();
            mRecyclerView.setAdapter(mActionAdapter);
        }else{
            mActionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加动作
     */
    private void addActionMethod(){
        // Actions are picked in a floating window, so without overlay permission this shows a
        // warning, opens the permission settings and returns without doing anything else.
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮窗权限！");
            ActionNormalSDK.getInstance().gotoFloatPermissionSetting(this);
            return;
        }
        ClickUtils.onlyVibrate(this);
        // FloatUtil.getFirstShow stays true until the user confirms the help dialog. Cancelling
        // only closes the dialog, so the help appears again next time and no floating window
        // opens.
        if (FloatUtil.getFirstShow(this)) {
            //第一次进入
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_help_text);
            TextView mTvSure = (TextView)mDialog.findViewById(R.id.tv_sure);
            TextView mTvCancel = (TextView)mDialog.findViewById(R.id.tv_cancel);

            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });
            mTvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first-show flag is cleared before the floating window opens, so every
                    // later add takes the direct else branch.
                    FloatUtil.setFirstShow(AddAutoActivity.this, false);//更改状态
                    mDialog.dismiss();
                    FloatManager.show(InitFloatBean.FloatType.action);
                    MyApp.getInstance().showChosDialog();
                }
            });
        } else {
            // Later adds show the drag hint and then open the floating window and the choose
            // dialog. A failure there is only printed.
            try {
                ToastUtil.warning(getString(R.string.drag_tip));
                FloatManager.show(InitFloatBean.FloatType.action);
                MyApp.getInstance().showChosDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sorts the shared list in ascending order of sortNum. Collections.sort is stable, so entries
     * with equal numbers keep their current list order. The paste menu item relies on this to stay
     * before the row that already has the same number.
     */
    private void sortData(){
        //按排序号升序排列
        Collections.sort(AutoUtils.mActionBeanList, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean x, ActionBean y) {
                // The larger sortNum sorts later, equal values compare as 0, and anything else
                // returns -1.
                if (x.getSortNum() > y.getSortNum()) {
                    return 1;
                }
                if (x.getSortNum() == y.getSortNum()) {
                    return 0;
                }
                return -1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreate, so an activity that never registered is not
        // unregistered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fills the header fields from the AutoUtils state and then draws the repeat label and the
     * trigger section.
     */
    private void init(){
        //显示头部
        GroupBean groupBean = GroupBeanSqlUtil.getInstance().searchByID(AutoUtils.mGroupID);
        // A group ID that has no stored group shows the default group label instead of an empty
        // field.
        if(groupBean!=null){
            mTvActionGroup.setText(groupBean.getGroupName());
        }else{
            mTvActionGroup.setText("默认分组");
        }
        mTvTitle.setText(AutoUtils.mTitle);
        mTvActionName.setText(AutoUtils.mAutoName);
        //显示次数
        showTime();
        //显示执行方式
        showExecute();

        // The switch takes AutoUtils.mShowNotic only here at start. saveData later reads the
        // switch's checked state, not that field.
        mIdNoticSwitch.setChecked(AutoUtils.mShowNotic);

    }

    /**
     * Draws the trigger held in AutoUtils.mExecuteTypeEnum and rebinds the edit icon for that
     * type. choseAutoType calls it again after each change, and for the timed and notification
     * types the listener set here replaces the one initView attached.
     */
    private void showExecute(){
        Glide.with(this).load(AutoUtils.mExecuteTypeEnum.getImg()).into(mIdExecuteImg);
        mIdExecuteName.setText(AutoUtils.mExecuteTypeEnum.getName());
        switch (AutoUtils.mExecuteTypeEnum){
            // The tap-to-run type has no detail, so both the detail text and the edit icon are
            // hidden.
            case click:
                mIdExecuteDetail.setVisibility(View.GONE);
                mIdExecuteEdit.setVisibility(View.GONE);
                break;
            case time:
                mIdExecuteDetail.setVisibility(View.VISIBLE);
                mIdExecuteEdit.setVisibility(View.VISIBLE);
                // For timed triggers mAutoTypeDetail holds the timer list in the form AlarmUtil
                // parses, and the label shows only the count. For example, three timers show as
                // "3组定时".
                List<TimerBean> timerBeanList = AlarmUtil.normalTimeToTimeList(AutoUtils.mAutoTypeDetail);
                mIdExecuteDetail.setText(timerBeanList.size()+"组定时");
                mIdExecuteEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditDialogUtil.getInstance().showTimeList(AddAutoActivity.this, AutoUtils.mAutoTypeDetail, new EditDialogUtil.OnTimeListListener() {
                            @Override
                            public void result(List<TimerBean> timerBeanList) {
                                // A null result is treated as an empty list, so the detail becomes
                                // the JSON of an empty list and the label shows 0.
                                if(timerBeanList == null){
                                    timerBeanList = new ArrayList<>();
                                }
                                // The result is stored as JSON in mAutoTypeDetail, which is the
                                // same string saveData later passes to AlarmUtil.setAlarm for
                                // timed triggers.
                                AutoUtils.mAutoTypeDetail = new ArrayGson().toJson(timerBeanList);
                                mIdExecuteDetail.setText(timerBeanList.size()+"组定时");
                            }
                        });
                    }
                });
                break;
            case notic:
                mIdExecuteDetail.setVisibility(View.VISIBLE);
                mIdExecuteEdit.setVisibility(View.VISIBLE);
                // For the notification trigger, mAutoTypeDetail is the plain trigger text. It is
                // shown after the label and edited in place through the dialog below.
                mIdExecuteDetail.setText("触发文字："+AutoUtils.mAutoTypeDetail);
                mIdExecuteEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditDialogUtil.getInstance().edit(AddAutoActivity.this, 1, "通知栏触发", "请输入要触发的文字", AutoUtils.mAutoTypeDetail, new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String string) {
                                AutoUtils.mAutoTypeDetail = string;
                                mIdExecuteDetail.setText("触发文字："+AutoUtils.mAutoTypeDetail);
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * 显示次数
     */
    private void showTime(){
        // Random mode takes priority. When the flag is set, the min–max range is shown whatever
        // mRepeatTime holds, for example "随机2～5次".
        if(AutoUtils.mIsRandomRepeat){
            mTvRepeat.setText("随机"+AutoUtils.mRandomMin+"～"+AutoUtils.mRandomMax+"次");
        }else {
            // -1 shows as unlimited. Both 0 and 1 show as once, which matches saveData turning 0
            // into 1 before storing.
            switch (AutoUtils.mRepeatTime) {
                case -1:
                    //无限次
                    mTvRepeat.setText("无限次");
                    break;
                case 0:
                case 1:
                    //执行一次
                    mTvRepeat.setText("1次");
                    break;
                default:
                    // Any other count is shown as it is, so 5 becomes "5次".
                    mTvRepeat.setText(AutoUtils.mRepeatTime+"次");
                    break;
            }
        }
    }

    /**
     * 保存数据
     */
    private void saveData(){
        // Checks the input first and then persists in a fixed order: actions, AutoBean, alarm,
        // notification entry, and finally an EventBus post. Any exception is only printed, which
        // skips the remaining steps and leaves the screen open.
        try {
            // The floating window is hidden before validation, so it closes even when the save is
            // then refused.
            FloatManager.hide(InitFloatBean.FloatType.action);

            // An empty name stops the save with a warning. Nothing has been written at this point.
            if(TextUtils.isEmpty(AutoUtils.mAutoName)){
                ToastUtil.warning(getString(R.string.not_empty0));
                return;
            }

            // A count of 0 is stored as 1, matching how showTime displays it.
            if(AutoUtils.mRepeatTime == 0){
                AutoUtils.mRepeatTime = 1;
            }

            // Counts above 99999, such as 100000, are refused. The unlimited value -1 passes this
            // check because it is below the limit.
            if(AutoUtils.mRepeatTime>99999){
                ToastUtil.err("执行次数太大，建议您选择无限次！");
                return;
            }

            //更新或添加动作
            ActionBeanSqlUtil.getInstance().addList(AutoUtils.mAutoID, AutoUtils.mActionBeanList);
            //更新或添加自动化
            AutoBean autoBean = new AutoBean(
                    null,
                    AutoUtils.mAutoID,
                    //自动化执行方式
                    AutoUtils.mExecuteTypeEnum.toString(),
                    //自动化名称
                    AutoUtils.mAutoName,
                    //执行次数
                    AutoUtils.mRepeatTime,
                    //执行方式的详细信息
                    AutoUtils.mAutoTypeDetail,
                    true,
                    //自动化添加时间
                    TimeUtils.getCurrentTime(),
                    //自动化所属分组
                    AutoUtils.mGroupID,
                    //自动化录制时屏幕宽度
                    MyApp.mWidth,
                    //自动化录制时屏幕高度
                    MyApp.mHeight,
                    "",
                    "",
                    "",
                    "",
                    false,
                    "",
                    false,
                    "",
                    AutoBeanSqlUtil.getInstance().searchAll().size()+1,
                    AutoUtils.mIsRandomRepeat,
                    AutoUtils.mRandomMin,
                    AutoUtils.mRandomMax
            );
            // The new AutoBean's sort position is the number of stored automations plus one, so
            // with 4 stored it gets 5. Next, the alarm is set from the timer detail only for timed
            // triggers, and the other trigger types pass an empty string.
            AutoBeanSqlUtil.getInstance().add(autoBean);
            //定时执行则设置闹钟，其他执行方式取消该自动化的闹钟
            AlarmUtil.setAlarm(MyApp.getContext(), AutoUtils.mAutoID, AutoUtils.mExecuteTypeEnum == ExecuteTypeEnum.time ? AutoUtils.mAutoTypeDetail : "");
            //先添加或者删除通知栏
            if(mIdNoticSwitch.isChecked()){
                //添加
                NoticBean noticBean = new NoticBean(null, AutoUtils.mAutoID,TimeUtils.getNoticID(AutoUtils.mAutoID),"","auto","",true);
                // The notification entry is keyed by the automation ID, with its own ID from
                // TimeUtils.getNoticID. When the switch is off, any entry for that automation ID
                // is deleted instead.
                NoticBeanSqlUtil.getInstance().add(noticBean);
            }else{
                //删除
                NoticBeanSqlUtil.getInstance().delByID(AutoUtils.mAutoID);
            }

            // This is posted only after every write, so any subscriber that reloads on it reads
            // the saved state.
            EventBus.getDefault().post(new NoticChangeBean(""));

            //广告
            if(ADSDK.mIsGDT || DataUtil.getVip(MyApp.getContext())){
                // When ADSDK.mIsGDT is set or the user is VIP, the save finishes at once without
                // drawing a number.
                finisthMethod();
            }else{
                // In every other case an ad is shown only when the random draw equals 2. Finishing
                // then waits for the ad callback, whatever value show_ad has.
                int num = RandomUtil.getRandomNum(1,4);
                if (num==2){
                    ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean show_ad) {
                            finisthMethod();
                        }
                    });
                }else{
                    finisthMethod();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only from saveData after the writes. It opens MainActivity with the extra flag
     * "auto" and closes this screen.
     */
    private void finisthMethod(){
        ToastUtil.success(getString(R.string.auto_save));
        mIntent = new Intent(this, MainActivity.class);
        mIntent.putExtra("flag", "auto");
        startActivity(mIntent);
        finish();
    }

    /**
     * 删除自动化
     */
    private void delAuto(){
        // Deletes the stored AutoBean by AutoUtils.mAutoID, posts the same refresh event saveData
        // uses, and then closes this screen through MyApp.finishActivity.
        try {
            AutoBeanSqlUtil.getInstance().delByID(AutoUtils.mAutoID);
            //刷新自动化列表
            EventBus.getDefault().post(new NoticChangeBean(""));
            MyApp.getInstance().finishActivity(AddAutoActivity.class);
            ToastUtil.warning("自动化已删除！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择自动化执行方式
     */
    private void choseAutoType(){
        // ExecuteSDK receives the current type and detail. Only a confirmed result (isAdd)
        // replaces both fields and redraws through showExecute, so cancelling keeps the old
        // trigger.
        ExecuteSDK.getInstance().addExecuteMethod(this, AutoUtils.mExecuteTypeEnum, AutoUtils.mAutoTypeDetail,new ExecuteSDK.OnExecuteListener() {
            @Override
            public void result(boolean isAdd, ExecuteTypeEnum executeTypeEnum, String detail) {
                if (isAdd) {
                    AutoUtils.mExecuteTypeEnum = executeTypeEnum;
                    AutoUtils.mAutoTypeDetail = detail;
                    showExecute();
                }
            }
        });
    }

    //刷新动作列表并重新显示界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResumeActivityBean bean) {
        // Runs on the main thread. It re-sorts and redraws the actions changed elsewhere and then
        // makes the activity window visible again.
        freshActionData();
        setVisible(true);
    }
    /**
     * 刷新动作数据，此方法会刷新界面
     */
    private void freshActionData(){
        try {
            //添加完数据排序一下
            if(AutoUtils.mActionBeanList.size()>0){
                sortData();
            }
            if (mActionAdapter != null) {
                mActionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 上次按返回键的时间
     */
    private long exitTime = 0;
    //拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for Back, so the default Back handling is skipped and exit alone
        // decides whether the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void exit() {
        try {
            // Back must be pressed twice to leave. The first press shows a hint and stores the
            // time, and a second press within 2000 ms hides the floating window and finishes
            // without saving. Presses at 0 ms and 1500 ms close the screen, while presses at 0 ms
            // and 2500 ms only show the hint twice.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.info(getString(R.string.c_more));
                exitTime = System.currentTimeMillis();
            } else {
                FloatManager.hide(InitFloatBean.FloatType.action);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(){
        mIdTopRemain = (LinearLayout) findViewById(R.id.id_top_remain);
        mBtBack = (ImageView) findViewById(R.id.bt_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mBtDel = (ImageView) findViewById(R.id.bt_del);
        mBtSave = (ImageView) findViewById(R.id.bt_save);
        mTvActionName = (TextView) findViewById(R.id.tv_action_name);
        mIdNameLayout = (LinearLayout) findViewById(R.id.id_name_layout);
        mTvActionGroup = (TextView) findViewById(R.id.tv_action_group);
        mIdGroupLayout = (LinearLayout) findViewById(R.id.id_group_layout);
        mTvRepeat = (TextView) findViewById(R.id.tv_repeat);
        mIdRepeatLayout = (LinearLayout) findViewById(R.id.id_repeat_layout);
        mIdNoticSwitch = (SwitchCompat) findViewById(R.id.id_notic_switch);
        mIdNoticLayout = (LinearLayout) findViewById(R.id.id_notic_layout);
        mIdExecuteImg = (RoundedImageView) findViewById(R.id.id_execute_img);
        mIdExecuteName = (TextView) findViewById(R.id.id_execute_name);
        mIdExecuteDetail = (TextView) findViewById(R.id.id_execute_detail);
        mIdExecuteEdit = (ImageView) findViewById(R.id.id_execute_edit);
        mIdExecuteLayout = (LinearLayout) findViewById(R.id.id_execute_layout);
        mIdTopLayout = (LinearLayout) findViewById(R.id.id_top_layout);
        mIdShouqi = (ImageView) findViewById(R.id.id_shouqi);
        mIdShouqiLayout = (LinearLayout) findViewById(R.id.id_shouqi_layout);
        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        mBtAddAction = (TextView) findViewById(R.id.bt_add_action);
        // Every clickable view goes to onClick below. For timed and notification triggers,
        // showExecute later replaces the edit icon's listener.
        mBtBack.setOnClickListener(this);
        mBtDel.setOnClickListener(this);
        mBtSave.setOnClickListener(this);
        mIdNameLayout.setOnClickListener(this);
        mIdGroupLayout.setOnClickListener(this);
        mIdRepeatLayout.setOnClickListener(this);
        mIdNoticSwitch.setOnClickListener(this);
        mIdNoticLayout.setOnClickListener(this);
        mIdExecuteEdit.setOnClickListener(this);
        mIdExecuteLayout.setOnClickListener(this);
        mIdShouqi.setOnClickListener(this);
        mBtAddAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_add_action:
                // -1 means a plain append. The insert item in the row menu stores a row index here
                // instead.
                AutoUtils.insertNum = -1;
                addActionMethod();
                break;
            case  R.id.bt_back:
                exit();
                break;
            // A normal click asks for confirmation first, unlike the long press set in onCreate.
            case R.id.bt_del:
                //删除自动化
                LayoutDialogUtil.showSureDialog(this,
                        "删除自动化",
                        "您确定是否要删除该自动化么？\n(提示：长按删除图标可直接删除，不弹提示)",
                        true,
                        true,
                        "取消",
                        "确定删除",
                        new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSure) {
                                if (isSure) {
                                    delAuto();
                                }
                            }
                        });
                break;
            case R.id.bt_save:
                //保存数据
                saveData();
                break;
            case R.id.id_execute_layout:
                //选择自动化执行条件
                choseAutoType();
                break;
            case R.id.id_group_layout:
                //选择自动化所属分组
                chosGroudDialog();
                break;
            case R.id.id_name_layout:
                //编辑自动化名称
                EditDialogUtil.getInstance().edit(AddAutoActivity.this, 1, "自动化名称", "请输入自动化名称", AutoUtils.mAutoName, new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String string) {
                        AutoUtils.mAutoName = string;
                        // The name is kept only in AutoUtils until saveData stores it. An empty
                        // name is accepted here but refused when saving.
                        mTvActionName.setText(AutoUtils.mAutoName);
                    }
                });
                break;
            case R.id.id_notic_layout:
                // Tapping the row flips the switch. Only the switch's checked state matters at
                // save time.
                if(mIdNoticSwitch.isChecked()){
                    mIdNoticSwitch.setChecked(false);
                }else{
                    mIdNoticSwitch.setChecked(true);
                }
                break;
            case R.id.id_repeat_layout:
                //选择自动化执行次数
                String mArray[] = {"执行1次","自定次数","随机执行","无限循环"};
                // The menu positions match the cases below: 0 runs once, 1 sets a custom count, 2
                // sets a random range and 3 repeats without limit. Options 1 to 3 need VIP and
                // return early otherwise, leaving the current setting unchanged.
                YYSDK.getInstance().showBottomListMenu(AddAutoActivity.this, null, mArray, new OnSelectListener() {
                    @Override
                    public void onSelect(int positon, String text) {
                        switch (positon){
                            case 0:
                                //执行1次
                                AutoUtils.mRepeatTime = 1;
                                AutoUtils.mIsRandomRepeat = false;
                                showTime();
                                break;
                            case 1:
                                //自定次数
                                if (!DataUtil.getVip(MyApp.getContext())) {
                                    LayoutDialogUtil.checkVIP(AddAutoActivity.this);
                                    return;
                                }
                                AutoUtils.mIsRandomRepeat = false;
                                EditDialogUtil.getInstance().edit(AddAutoActivity.this, 2, "自定义次数", "请输入执行次数", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String string) {
                                        try {
                                            // Input that Integer.parseInt rejects, such as text or
                                            // a number beyond int range, resets the count to 1.
                                            // Large counts that do parse, such as 200000, are
                                            // stored here and refused only when saveData checks
                                            // the 99999 limit.
                                            AutoUtils.mRepeatTime = Integer.parseInt(string);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AutoUtils.mRepeatTime = 1;
                                            ToastUtil.err("次数不能大于99999");
                                        }
                                        AutoUtils.mIsRandomRepeat = false;
                                        showTime();
                                    }
                                });
                                break;
                            case 2:
                                //随机执行
                                if (!DataUtil.getVip(MyApp.getContext())) {
                                    LayoutDialogUtil.checkVIP(AddAutoActivity.this);
                                    return;
                                }
                                //选择随机次数
                                EditDialogUtil.getInstance().choseMaxAndMin(AddAutoActivity.this, "随机执行次数", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int min, int max) {
                                        // The range is stored exactly as the dialog returns it,
                                        // and the flag makes showTime and saveData use the range
                                        // instead of mRepeatTime.
                                        AutoUtils.mRandomMin = min;
                                        AutoUtils.mRandomMax = max;
                                        AutoUtils.mIsRandomRepeat = true;
                                        showTime();
                                    }
                                });
                                break;
                            case 3:
                                //无限循环
                                if (!DataUtil.getVip(MyApp.getContext())) {
                                    LayoutDialogUtil.checkVIP(AddAutoActivity.this);
                                    return;
                                }
                                // -1 is the unlimited value that showTime displays and that
                                // saveData lets through its upper-limit check.
                                AutoUtils.mRepeatTime = -1;
                                AutoUtils.mIsRandomRepeat = false;
                                showTime();
                                break;
                        }
                    }
                });
                break;
            case R.id.id_shouqi:
                // Collapses or expands the header block. The arrow is rotated 180 degrees while
                // the block is hidden.
                if(mIdTopLayout.getVisibility() == View.VISIBLE){
                    mIdTopLayout.setVisibility(View.GONE);
                    mIdShouqi.setRotation(180);
                }else{
                    mIdTopLayout.setVisibility(View.VISIBLE);
                    mIdShouqi.setRotation(0);
                }
                break;
        }
    }

    /**
     * 获取动作枚举
     */
    private Constants.ActionEnum findEnum(String num) {
        // A linear search over ActionEnum by type string. It returns null for an unknown type, and
        // bingView then keeps the plain image view visible without loading an icon.
        for (final Constants.ActionEnum item : Constants.ActionEnum.values()) {
            if (item.getType().equals(num)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reads directly from AutoUtils.mActionBeanList. Every edit made in its listeners changes that
     * shared list or its beans in place, so a later saveData stores the edits.
     */
    public class ActionAdapter extends RecyclerView.Adapter{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = View.inflate(AddAutoActivity.this, R.layout.item_action, null);
            return new ActionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
            bingView(holder, i);
        }

        /**
         * 绑定viewholder的内容和事件
         */
        private void bingView(final RecyclerView.ViewHolder holder, final int position) {
            // This cast holds because onCreateViewHolder creates only ActionViewHolder and
            // getItemViewType always returns 0.
            final ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            final ActionBean actionBean = AutoUtils.mActionBeanList.get(position);
            //是否开启
            final boolean enable = actionBean.getEnable();
            // Enabled and disabled actions show different backgrounds, and exactly one of the two
            // is visible.
            actionViewHolder.onBg.setVisibility(enable ? View.VISIBLE : View.GONE);
            actionViewHolder.offBg.setVisibility(enable ? View.GONE : View.VISIBLE);

            String uint = actionBean.getUnit();
            // An action with no unit uses the app-wide FloatUtil.getAutoMs setting: milliseconds
            // when it is on, seconds otherwise. This fallback is only for display and is not
            // written into the bean.
            if(TextUtils.isEmpty(uint)){
                if(FloatUtil.getAutoMs(MyApp.getContext())){
                    uint = "ms";
                }else{
                    uint = "s";
                }
            }
            // Only the exact unit "s" gets the seconds suffix. Any other unit, including "ms",
            // gets the other suffix.
            if(uint.equals("s")){
                actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.sh0));
            }else{
                actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.mh0));
            }
            actionViewHolder.actionDetail.setText(actionBean.getActionName());
            //显示动作详细
            final String aType = actionBean.getActionType();
            //显示备注
            String mark = actionBean.getMark();
            // Both branches replace the action name set just above. The row shows the user's mark
            // when there is one, and otherwise the text from AutoUtils.getMarkString.
            if(TextUtils.isEmpty(mark)){
                actionViewHolder.actionDetail.setText(AutoUtils.getInstance().getMarkString(actionBean));
            }else{
                actionViewHolder.actionDetail.setText(mark);
            }
            String detailJson = actionBean.getDetail();
            // The detail JSON is parsed once per bind, and the automation, image and app branches
            // below read from it.
            DetailBean detailBean = new ArrayGson().fromJson(detailJson, DetailBean.class);

            //显示动作
            if (aType.equals("key_auto")) {
                // An action that runs another automation shows that automation's current name,
                // looked up by the ID in the detail. If that automation no longer exists, the
                // stored name is shown with a note. Every title starts with the zero-based
                // position, for example "0:".
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoID());
                if(autoBean!=null){
                    actionViewHolder.name.setText(position + ":" + autoBean.getAutoName());
                }else{
                    actionViewHolder.name.setText(position + ":" + actionBean.getActionName()+"（该自动化不存在)");
                }
            } else {
                actionViewHolder.name.setText(position + ":" + actionBean.getActionName());
            }
            Constants.ActionEnum actionEnum = findEnum(aType);
            // A known type chooses which of the two image views is shown and what is loaded into
            // it.
            if (actionEnum != null) {
                //显示动作图标
                switch (aType){
                    // The image-based types show the picture saved at imgPath. Memory and disk
                    // caching are both turned off, so an image rewritten under the same path is
                    // loaded fresh.
                    case "drap_img":
                    case "long_click_img":
                    case "click_img_offset":
                    case "key_shortcut_all":
                    case "key_img_pick":
                    case "key_shortcut_repeat":
                    case "key_shortcut_repeat_rect":
                    case "key_shortcut":
                        //显示图片
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                        //显示图片
                        Glide.with(AddAutoActivity.this).load(detailBean.getImgPath()).apply(new RequestOptions()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .fitCenter()
                        ).into(actionViewHolder.imgShort);
                        break;
                    // The app-related types show the installed app's icon from PackageManager. For
                    // a package that is not installed, the lookup throws, the error is printed,
                    // and imgShort keeps whatever it showed before.
                    case "app_manager":
                    case "key_app":
                    case "key_closeapp":
                        actionViewHolder.img.setVisibility(View.GONE);
                        actionViewHolder.imgShort.setVisibility(View.VISIBLE);
                        try {
                            String packName = detailBean.getPackName();
                            PackageManager pm = getPackageManager();
                            Drawable drawable = pm.getApplicationIcon(packName);
                            actionViewHolder.imgShort.setImageDrawable(drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // An action that runs another automation always shows the same fixed play
                    // icon.
                    case "key_auto":
                        //显示自动化
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(AddAutoActivity.this).load(R.drawable.play_auto).into(actionViewHolder.img);
                        break;
                    // Every other known type shows the icon from its ActionEnum entry.
                    default:
                        actionViewHolder.img.setVisibility(View.VISIBLE);
                        actionViewHolder.imgShort.setVisibility(View.GONE);
                        Glide.with(AddAutoActivity.this).load(actionEnum.getImg()).into(actionViewHolder.img);
                        break;
                }
            }else{
                // An unknown type shows the plain image view and loads nothing into it.
                actionViewHolder.img.setVisibility(View.VISIBLE);
                actionViewHolder.imgShort.setVisibility(View.GONE);
            }
            //拖动
            actionViewHolder.sort.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching the handle starts the drag, which is the only way a drag begins
                    // because long-press drag is off. Returning false lets the touch go on to
                    // other handlers.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mRecyclerView.startDrag(holder);
                    }
                    return false;
                }
            });
            //点击时间
            actionViewHolder.timeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing the delay changes the bean and the row text directly without
                    // notifying the adapter. The list order and sortNum are not affected.
                    EditDialogUtil.getInstance().editMs(AddAutoActivity.this, getString(R.string.delay_time), actionBean.getDelay(), actionBean.getUnit(), new EditDialogUtil.EditMethodMs() {
                        @Override
                        public void edit(int num, String unit) {
                            try {
                                // The delay and unit are written into the bean in the shared list,
                                // so saveData stores them.
                                actionBean.setDelay(num);
                                actionBean.setUnit(unit);
                                if(actionBean.getUnit().equals("s")){
                                    actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.sh0));
                                }else{
                                    actionViewHolder.time.setText(actionBean.getDelay() + getString(R.string.mh0));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });

            actionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time. After structural changes the code
                    // calls notifyDataSetChanged, and the end of a drag does so through
                    // showListview, which rebinds rows and refreshes this value.
                    showMoreDialog(actionViewHolder, position);
                }
            });

            //移除
            actionViewHolder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //移除
                    AutoUtils.mActionBeanList.remove(position);
                    // A full refresh is used so that every later row is rebound with its new
                    // position and title number.
                    mActionAdapter.notifyDataSetChanged();
                }
            });

            actionViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Editing an action's details needs overlay permission. Without it, this only
                    // requests the permission.
                    if (!YYPerUtils.hasOp()) {
                        YYPerUtils.openOp();
                    } else {
                        EditDialogUtil.getInstance().detail(MyApp.getContext(), actionBean, new EditDialogUtil.OnDetailListener() {
                            @Override
                            public void result(ActionBean bean) {
                                // The edited bean replaces the one at this position, and
                                // freshActionData then re-sorts by sortNum in case the edit
                                // changed it.
                                AutoUtils.mActionBeanList.set(position, bean);
                                if(mActionAdapter!=null){
                                    mActionAdapter.notifyDataSetChanged();
                                }
                                freshActionData();
                            }
                        });
                    }
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null shared list counts as zero rows.
            return AutoUtils.mActionBeanList ==null?0: AutoUtils.mActionBeanList.size();
        }
        @Override
        public int getItemViewType(int position) {
            // There is a single view type, which the cast in bingView depends on.
            return 0;
        }


        /**
         * Swaps two adjacent entries and animates the move. sortNum is left unchanged, and the
         * drag-end handler renumbers it. Calling the activity's sortData before that renumbering
         * would put back the old order.
         */
        public void sortData(int fromPosition, int toPosition) {
            try {
                Collections.swap(AutoUtils.mActionBeanList, fromPosition, toPosition);
                notifyItemMoved(fromPosition, toPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks up each row's child views once per holder, so bingView only reads these fields.
         */
        private class ActionViewHolder extends RecyclerView.ViewHolder {

            ImageView onBg;
            ImageView offBg;
            ImageView img;
            ImageView imgShort;
            ImageView sort;
            ImageView del;
            TextView name;
            TextView actionDetail;
            LinearLayout detailLayout;
            LinearLayout timeLayout;
            TextView time;

            public ActionViewHolder(View itemView) {
                super(itemView);
                onBg = (ImageView) itemView.findViewById(R.id.cb_bg);
                offBg = (ImageView) itemView.findViewById(R.id.cb_bg_gray);
                img = (ImageView) itemView.findViewById(R.id.id_img);
                imgShort = (ImageView) itemView.findViewById(R.id.id_img_short);
                sort = (ImageView) itemView.findViewById(R.id.id_sort);
                del = (ImageView) itemView.findViewById(R.id.id_del);
                name = (TextView) itemView.findViewById(R.id.id_name);
                actionDetail = (TextView) itemView.findViewById(R.id.id_detail_text);
                detailLayout = (LinearLayout) itemView.findViewById(R.id.id_detail_layout);
                timeLayout = (LinearLayout) itemView.findViewById(R.id.id_time_layout);
                time = (TextView) itemView.findViewById(R.id.id_time);
            }
        }
    }

    /**
     * Builds the row menu. The index passed to click is the item's position in menuBeanList, so
     * the cases below must stay in the same order as the adds above.
     */
    private void showMoreDialog(final ActionAdapter.ActionViewHolder actionViewHolder, final int position) {
        final ActionBean actionBean = AutoUtils.mActionBeanList.get(position);
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        final boolean enable = actionBean.getEnable();
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_note, "备注动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改属性"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.insert, "插入动作"));
        // The label depends on the enable state at the moment the menu opens, and case 3 toggles
        // from that same captured value.
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use,enable?"屏蔽动作":"取消屏蔽"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除该动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到最后"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use_up, "屏蔽前面所有动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use_down, "屏蔽后面所有动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.no_use_done, "取消屏蔽所有动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到剪切板"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.past, "粘贴动作到此处"));

        EditDialogUtil.getInstance().buttomMenuDialog(AddAutoActivity.this, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index) {
                    case 0:
                        //备注
                        EditDialogUtil.getInstance().edit(AddAutoActivity.this, 1, "修改备注", "请输入备注信息", actionBean.getMark(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String string) {
                                // The mark is set on the bean and on the visible row text only,
                                // without refreshing the adapter.
                                actionBean.setMark(string);
                                actionViewHolder.actionDetail.setText(string);
                            }
                        });
                        break;
                    case 1:
                        //修改属性
                        if (!YYPerUtils.hasOp()) {
                            YYPerUtils.openOp();
                        }else{
                            EditDialogUtil.getInstance().detail(MyApp.getContext(), actionBean, new EditDialogUtil.OnDetailListener() {
                                @Override
                                public void result(ActionBean bean) {
                                    try{
                                        // The edited bean replaces the original, and the list is
                                        // then redrawn and re-sorted by sortNum. Any failure is
                                        // only printed.
                                        AutoUtils.mActionBeanList.set(position, bean);
                                        if (mActionAdapter != null) {
                                            mActionAdapter.notifyDataSetChanged();
                                        }
                                        freshActionData();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        break;
                    case 2:
                        //插入到该动作后
                        AutoUtils.insertNum = position;
                        ToastUtil.warning(getString(R.string.d_t_o));
                        FloatManager.show(InitFloatBean.FloatType.action);
                        break;
                    case 3:
                        //屏蔽
                        actionBean.setEnable(!enable);
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        //删除
                        AutoUtils.mActionBeanList.remove(position);
                        // The other rows keep their sortNum values with a gap where the removed
                        // row was. This still sorts correctly because only the relative order
                        // matters.
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        //复制该动作
                        int add = AutoUtils.mActionBeanList.size();
                        // The copy's ID is the source ID plus "_" and the list size, and its
                        // sortNum is that size. Copying in a list of 4 gives the suffix "_4" and
                        // sortNum 4, which puts the copy last when the existing numbers are 0 to
                        // 3. All other fields, uuid included, are copied unchanged.
                        AutoUtils.mActionBeanList.add(new ActionBean(null,
                                actionBean.getActionID()+"_"+add,
                                actionBean.getActionName(),
                                actionBean.getActionType(),
                                actionBean.getDelay(),
                                add,
                                actionBean.getDetail(),
                                actionBean.getCreateTime(),
                                actionBean.getAutoID(),
                                actionBean.getUseTime(),
                                actionBean.getIcon(),
                                actionBean.getColor(),
                                actionBean.getEnable(),
                                actionBean.getUnit(),
                                actionBean.getUuid(),
                                actionBean.getMark()));
                        sortData();
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        //屏蔽前面所有动作
                        for(int i = 0;i<AutoUtils.mActionBeanList.size();i++){
                            // Only the rows before the chosen one are disabled. For example, at
                            // position 3, rows 0 to 2 are disabled and the chosen row keeps its
                            // state.
                            if(i<position){
                                AutoUtils.mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        //屏蔽后面所有动作
                        for(int i = 0;i<AutoUtils.mActionBeanList.size();i++){
                            // Only the rows after the chosen one are disabled, and the chosen row
                            // itself is left alone.
                            if(i>position){
                                AutoUtils.mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        //取消屏蔽所有动作
                        for(int i = 0;i<AutoUtils.mActionBeanList.size();i++){
                            // Every action in the list is enabled again, whatever state it had
                            // before.
                            AutoUtils.mActionBeanList.get(i).setEnable(true);
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        //复制到剪切板
                        DataUtil.mCopyActionJson = new Gson().toJson(actionBean);
                        ToastUtil.success("动作复制成功");
                        break;
                    case 10:
                        // The pasted bean gets a null id, the current automation ID, a fresh
                        // action ID and sortNum position+1, and it is inserted just after the row.
                        // Pasting on row 2 inserts it at index 3 with sortNum 3, and because the
                        // sort is stable it stays before an old row that also has 3.
                        if(!TextUtils.isEmpty(DataUtil.mCopyActionJson)){
                            ActionBean aB = new Gson().fromJson(DataUtil.mCopyActionJson, ActionBean.class);
                            aB.setId(null);
                            aB.setAutoID(AutoUtils.mAutoID);
                            aB.setActionID(TimeUtils.createID());
                            aB.setSortNum(position+1);
                            AutoUtils.mActionBeanList.add(position+1,aB);
                            sortData();
                            mActionAdapter.notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        }else{
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shared by the first-run help dialog and the group chooser. The chooser dismisses it first if
     * it is still showing.
     */
    private Dialog mDialog;
    private Intent mIntent;

    /**
     * 选择运行的分组
     */
    private void chosGroudDialog(){
        // Closes any dialog still held in the shared field before it is replaced, so the old
        // dialog does not stay on screen without a reference.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_chose_group);
        ListView mListView = (ListView) mDialog.findViewById(R.id.id_listivew);
        final List<GroupBean> groupBeanList = GroupBeanSqlUtil.getInstance().searchAll();
        // With more than five groups, the list height is capped at 300 dp so the list scrolls
        // inside the dialog. Otherwise it wraps its content. -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT.
        if(groupBeanList.size()>5){
            mListView.setLayoutParams(new LinearLayout.LayoutParams(-1, DpUtil.dip2px(this, 300)));
        }else{
            mListView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
        final TextView mTvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
        final TextView mTvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);

        GroupAdapter groupAdapter = new GroupAdapter(groupBeanList) ;
        mListView.setAdapter(groupAdapter);

        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row has already written the choice into AutoUtils.mGroupID, so
                // confirming only refreshes the label. Cancel just closes the dialog, and a group
                // tapped before cancelling stays selected.
                GroupBean groupBean = GroupBeanSqlUtil.getInstance().searchByID(AutoUtils.mGroupID);
                if(groupBean!=null){
                    mTvActionGroup.setText(groupBean.getGroupName());
                }
                mDialog.dismiss();
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }
    /**
     * Lists all stored groups and marks the one whose ID equals AutoUtils.mGroupID. A tap on a row
     * changes that field immediately.
     */
    private class GroupAdapter extends BaseAdapter {
        List<GroupBean> list ;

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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View rowView = View.inflate(AddAutoActivity.this, R.layout.item_chose_group, null);
            TextView mName = (TextView) rowView.findViewById(R.id.id_name);
            ImageView mChosed = (ImageView) rowView.findViewById(R.id.id_checked);
            ImageView mUnchosed = (ImageView) rowView.findViewById(R.id.id_unchecked);
            mName.setText(list.get(i).getGroupName());
            // equals is called on the shared field, so AutoUtils.mGroupID must be non-null when
            // the dialog opens.
            if(AutoUtils.mGroupID.equals(list.get(i).getGroupID())){
                mChosed.setVisibility(View.VISIBLE);
                mUnchosed.setVisibility(View.GONE);
            }else{
                mChosed.setVisibility(View.GONE);
                mUnchosed.setVisibility(View.VISIBLE);
            }
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection goes straight into the shared field, and the redraw moves the
                    // check mark to the tapped row.
                    AutoUtils.mGroupID = list.get(i).getGroupID();
                    notifyDataSetChanged();
                }
            });
            return rowView;
        }
    }
}
