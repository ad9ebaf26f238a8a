/*
 * Lists the remote devices stored in the local database either as one searchable flat list or as
 * groups, lets the user add devices by scanning a code, decoding a gallery image or typing an ID,
 * and sends commands to chosen devices by push. Each onResume calls listMethod, which reloads both
 * views from the database, and the display mode chosen by the file icon is stored through
 * DataUtil. Device IDs picked by long-press multi-select, by a single device's menu or by a
 * group's menu all go into the shared mChoseIDSet. choseAutoDialog reads that set as the push
 * recipients: for a stop command it pushes at once, and for share or run it first asks for an
 * automation and uploads it. Scan and gallery results return through onActivityResult and are
 * parsed in reslove.
 */
package com.alnonix.autotool.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.FGBean;
import com.alnonix.autotool.Bean.SQL.FGBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.FriendBean;
import com.alnonix.autotool.Bean.SQL.FriendBeanSqlUtil;
import com.alnonix.autotool.Bean.ZxingBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ActivityUtil;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.autotool.jpush.PushTemplate;
import com.alnonix.autotool.jpush.PushUtils;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.limot.mylibrary.ArrayGson;
import com.xiaoyi.intentsdklibrary.Utils.ImageUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.alnonix.autotool.Util.ToastUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 分组控制页面
 */
public class GroupControlActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag used when the push results are logged.
     */
    private static final String TAG = "GroupControlActivity";
    AlnonixTitleBar mIdTitleBar;
    private LinearLayoutManager mLayoutManager;
    private HomeAdapter mHomeAdapter;
    private List<FriendBean> mFriendBeanList;
    /**
     * HomeAdapter reads this flag on every bind, so any change to it must be followed by a rebind
     * such as notifyDataSetChanged.
     */
    public boolean mCheckFlag = false;   //false  正常模式   true:多选模式
    /**
     * User IDs that the next share, run or stop command is sent to. Single-device and group
     * actions clear it and refill it before opening the dialog. The upload callback reads the
     * field only when the upload finishes.
     */
    private Set<String> mChoseIDSet;
    /**
     * Flipped by each press of the select-all button; a long press that starts multi-select resets
     * it to false so the next press selects all.
     */
    private boolean mCheckAllFlag = false;
    LinearLayout mBtCancel;
    LinearLayout mBtShare;
    LinearLayout mBtExecute;
    LinearLayout mBtStop;
    LinearLayout mBtAll;
    LinearLayout mIdBottomLayout;
    /**
     * Current filter text for the flat list; HomeAdapter also uses it to highlight matches, and a
     * null or empty value turns the highlighting off.
     */
    private String mSearchName;

    /**
     * The two request codes let onActivityResult tell a scanner result from a gallery pick.
     */
    private int REQUEST_CODE = 1893;
    private int REQUEST_IMAGE = 1894;

    /**
     * The automation-choice dialog, kept in a field so opening a new one can dismiss one that is
     * still showing.
     */
    private Dialog mDialog;
    private AutoAdapter mAdapter;
    /**
     * Filter text for the automation dialog; reset to empty each time the dialog opens.
     */
    private String mSearchNameAuto;
    /**
     * ID of the automation ticked in the dialog; empty means nothing is chosen yet, and the
     * confirm button refuses to continue.
     */
    private String mPutAutoID;
    ImageView mIdFile;
    TextView mIdEmptyLayout;
    LinearLayout mRecyclerViewLayout;
    ListView mRecyclerViewFile;
    /**
     * Groups loaded from the database, with a made-up entry with ID "666" placed at index 0
     * whenever ungrouped devices exist.
     */
    private List<FGBean> mFgBeanList;
    /**
     * Devices without a group; its size gives the count shown on the made-up entry.
     */
    private List<FriendBean> mUnGroupList;
    CardView mIdSearchLayout;
    EditText mIdSearchEdit;

    SwipeMenuRecyclerView mRecyclerView;
    ImageView mIdAddUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the selection set must exist before any adapter binds, and initView
        // must bind the views before the decoration, layout manager and text watcher are attached
        // to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_control);
        mChoseIDSet = new HashSet<>();
        initView();
        // Adds transparent spacing between the rows of the flat device list.
        DefaultItemDecoration decoration =
                new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);
        mRecyclerView.addItemDecoration(decoration);
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);  // 布局管理器。
        setEdit();

        // Back closes the page, the menu icon opens the remote settings page, and a tap on the
        // title does nothing.
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(GroupControlActivity.this, RemoteSettingActivity.class);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    /**
     * Restores the stored display mode and then reloads both lists, so the data is read from the
     * database again each time the page comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        // True means group view: the group list is shown, the flat list is hidden, and the icon is
        // set to match the mode.
        if (DataUtil.getFriendGroup(MyApp.getContext())) {
            mRecyclerViewLayout.setVisibility(View.GONE);
            mRecyclerViewFile.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.friend_group).into(mIdFile);
        } else {
            mRecyclerViewLayout.setVisibility(View.VISIBLE);
            mRecyclerViewFile.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.list01).into(mIdFile);
        }
        listMethod();
    }

    /**
     * Rebuilds the group view first and then the flat list; showListView also leaves multi-select
     * mode and empties the selection.
     */
    private void listMethod() {
        showGroupList();
        showListView();
    }

    /**
     * Builds the group list from the database and replaces the adapter. For example, with 2 saved
     * groups and 3 ungrouped devices, the made-up "666" entry is inserted first, the list holds 3
     * entries, and FgAdapter shows 4 rows, the last one being the add row.
     */
    private void showGroupList() {
        mFgBeanList = FGBeanSqlUtil.getInstance().searchAll();
        mUnGroupList = FriendBeanSqlUtil.getInstance().searchAllUnGroup();
        // The made-up entry is added only when at least one device has no group, so an empty
        // default group never appears.
        if (mUnGroupList.size() > 0) {
            mFgBeanList.add(0, new FGBean(null, "666", "默认分组", 0));
        }
        mRecyclerViewFile.setAdapter(new FgAdapter());
    }

    /**
     * 初始化
     */
    private void initView() {
        // Finds every view this page uses and routes all seven clickable controls to onClick.
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdFile = findViewById(R.id.id_file);
        mIdAddUser = findViewById(R.id.id_add_user);
        mIdEmptyLayout = findViewById(R.id.id_empty_layout);
        mRecyclerViewFile = findViewById(R.id.recyclerView_file);
        mIdSearchEdit = findViewById(R.id.id_search_edit);
        mIdSearchLayout = findViewById(R.id.id_search_layout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mBtCancel = findViewById(R.id.bt_cancel);
        mBtShare = findViewById(R.id.bt_share);
        mBtExecute = findViewById(R.id.bt_execute);
        mBtStop = findViewById(R.id.bt_stop);
        mBtAll = findViewById(R.id.bt_all);
        mIdBottomLayout = findViewById(R.id.id_bottom_layout);
        mRecyclerViewLayout = findViewById(R.id.recyclerView_layout);

        mIdFile.setOnClickListener(this);
        mIdAddUser.setOnClickListener(this);
        mBtCancel.setOnClickListener(this);
        mBtShare.setOnClickListener(this);
        mBtExecute.setOnClickListener(this);
        mBtStop.setOnClickListener(this);
        mBtAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Switches the stored display mode and swaps the visible view and icon. Both lists
            // were already loaded in onResume, so no reload is needed here.
            case R.id.id_file:
                if (DataUtil.getFriendGroup(MyApp.getContext())) {
                    DataUtil.setFriendGroup(MyApp.getContext(), false);
                    ToastUtil.success("列表显示");
                    mRecyclerViewLayout.setVisibility(View.VISIBLE);
                    mRecyclerViewFile.setVisibility(View.GONE);
                    Glide.with(this).load(R.drawable.list01).into(mIdFile);
                } else {
                    DataUtil.setFriendGroup(MyApp.getContext(), true);
                    ToastUtil.success("分组显示");
                    mRecyclerViewLayout.setVisibility(View.GONE);
                    mRecyclerViewFile.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.friend_group).into(mIdFile);
                }
                break;
            case R.id.id_add_user:
                addMethod();
                break;
            // The first press adds the IDs of the rows the adapter currently holds, which is the
            // filtered list while a search is active. The next press clears the whole set.
            case R.id.bt_all:
                mCheckAllFlag = !mCheckAllFlag;
                if (mHomeAdapter != null) {
                    mHomeAdapter.checkAll(mCheckAllFlag);
                }
                break;
            // Share, run and stop each need at least one selected ID. cancelEdit leaves
            // mChoseIDSet untouched, so the set is still available when the dialog's confirm
            // button fires later.
            case R.id.bt_share:
                if (mChoseIDSet.size() == 0) {
                    ToastUtil.warning("请先选择一个设备！");
                    return;
                }
                choseAutoDialog("PUSH_SHARE_AUTO");
                cancelEdit();
                break;
            case R.id.bt_execute:
                if (mChoseIDSet.size() == 0) {
                    ToastUtil.warning("请先选择一个设备！");
                    return;
                }
                choseAutoDialog("push_run");
                cancelEdit();
                break;
            // Stop does not ask for an automation; choseAutoDialog pushes the stop command to the
            // selected IDs right away.
            case R.id.bt_stop:
                if (mChoseIDSet.size() == 0) {
                    ToastUtil.warning("请先选择一个设备！");
                    return;
                }
                choseAutoDialog("push_stop");
                cancelEdit();
                break;
            case R.id.bt_cancel:
                cancelEdit();
                break;
            default:
                break;
        }
    }

    /**
     * Filters the flat list as the user types, using a case-sensitive substring match on the user
     * ID or the non-null user name. For example, "12" matches the ID "A123" but not "A21". Empty
     * text puts back the full list and passes a null search so no highlighting is drawn.
     */
    private void setEdit() {
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                mSearchName = sequence.toString();

                if (TextUtils.isEmpty(mSearchName)) {
                    if (mHomeAdapter != null) {
                        mHomeAdapter.setData(mFriendBeanList, null);
                    }
                } else {
                    List<FriendBean> beanList;
                    beanList = new ArrayList<>();
                    if (mFriendBeanList != null && mFriendBeanList.size() > 0) {
                        for (FriendBean friendBean : mFriendBeanList) {
                            // The ID is read without a null check, so every stored device is
                            // expected to have one; the name is optional.
                            if (friendBean.getUserID().contains(mSearchName) || (friendBean.getUserName() != null && friendBean.getUserName().contains(mSearchName))) {
                                beanList.add(friendBean);
                            }
                        }
                        if (mHomeAdapter != null) {
                            mHomeAdapter.setData(beanList, mSearchName);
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
     * 用户列表适配器
     */
    public class HomeAdapter extends RecyclerView.Adapter {

        private List<FriendBean> mList;

        /**
         * Keeps a reference to the given list; at first this is the same list object as
         * mFriendBeanList.
         */
        public HomeAdapter(List<FriendBean> list) {
            mList = list;
        }

        private class HomeViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvID;
            ImageView more;
            ImageView imgUnChecked;
            ImageView imgChecked;

            public HomeViewHolder(View view) {
                super(view);
                tvName = view.findViewById(R.id.id_user_name);
                tvID = view.findViewById(R.id.id_user_id);
                more = view.findViewById(R.id.id_more);
                imgChecked = view.findViewById(R.id.id_checked);
                imgUnChecked = view.findViewById(R.id.id_unchecked);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            return new HomeViewHolder(View.inflate(GroupControlActivity.this, R.layout.item_group_cardview, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HomeViewHolder viewHolder = (HomeViewHolder) holder;
            FriendBean friendBean = mList.get(position);
            final String userID = friendBean.getUserID();
            // Concatenating with an empty string gives a non-null String, so the replace call
            // below never runs on null.
            final String userNmae = "" + friendBean.getUserName();
            if (TextUtils.isEmpty(mSearchName)) {
                viewHolder.tvID.setText(userID);
                viewHolder.tvName.setText(userNmae);
            } else {
                // String.replace wraps every literal occurrence of the search text in a red font
                // tag, and Html.fromHtml renders it. For example, ID "1212" with search "12" shows
                // both "12" pieces in red.
                String newID = userID.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                viewHolder.tvID.setText(Html.fromHtml(newID));
                String newName = userNmae.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                viewHolder.tvName.setText(Html.fromHtml(newName));
            }

            // In multi-select mode the more button is hidden and the check icon reflects
            // membership in mChoseIDSet. A tap toggles the ID and flips the icons on this holder
            // directly, without rebinding the list.
            if (mCheckFlag) {
                viewHolder.more.setVisibility(View.GONE);
                if (mChoseIDSet.contains(userID)) {
                    viewHolder.imgChecked.setVisibility(View.VISIBLE);
                    viewHolder.imgUnChecked.setVisibility(View.GONE);
                } else {
                    viewHolder.imgChecked.setVisibility(View.GONE);
                    viewHolder.imgUnChecked.setVisibility(View.VISIBLE);
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mChoseIDSet.contains(userID)) {
                            mChoseIDSet.remove(userID);
                            viewHolder.imgChecked.setVisibility(View.GONE);
                            viewHolder.imgUnChecked.setVisibility(View.VISIBLE);
                        } else {
                            mChoseIDSet.add(userID);
                            viewHolder.imgChecked.setVisibility(View.VISIBLE);
                            viewHolder.imgUnChecked.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                viewHolder.more.setVisibility(View.VISIBLE);
                viewHolder.imgChecked.setVisibility(View.GONE);
                viewHolder.imgUnChecked.setVisibility(View.GONE);
            }
            // Opens the per-device menu. This listener is set in both modes, but the button is
            // hidden during multi-select.
            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUserMoreDialog(friendBean);
                }
            });

            // A long press starts multi-select only from normal mode. It selects the pressed row
            // alone, resets the select-all flag, shows the bottom action bar and rebinds every row
            // so the check icons appear. Returning true consumes the event.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mCheckFlag) {
                        ClickUtils.onlyVibrate(GroupControlActivity.this);
                        mIdBottomLayout.setVisibility(View.VISIBLE);
                        mCheckFlag = true;
                        mCheckAllFlag = false;
                        mChoseIDSet.clear();
                        mChoseIDSet.add(userID);
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return mList == null ? 0 : mList.size();
        }

        /**
         * Replaces the shown list and the highlight text together; the search watcher passes
         * either the filtered list or the full list.
         */
        public void setData(List<FriendBean> getMyUserBeans, String name) {
            mList = getMyUserBeans;
            mSearchName = name;
            notifyDataSetChanged();
        }

        /**
         * Select-all adds the ID of every row now held in mList. Deselect empties the whole set,
         * including IDs outside the current filter.
         */
        public void checkAll(boolean isSelectAll) {
            if (isSelectAll) {
                for (FriendBean friendBean : mList) {
                    mChoseIDSet.add(friendBean.getUserID());
                }
            } else {
                mChoseIDSet.clear();
            }
            notifyDataSetChanged();
        }

        /**
         * All rows share one layout, so the type is always 0.
         */
        @Override
        public int getItemViewType(int position) {
            int type = 0;
            return type;
        }
    }

    /**
     * Reloads every device from the database, shows the empty label when there are none, leaves
     * multi-select mode with an empty selection, and installs a new HomeAdapter on the full list.
     */
    private void showListView() {
        mFriendBeanList = FriendBeanSqlUtil.getInstance().searchAll();
        try {
            if (mFriendBeanList.size() == 0) {
                if (mIdEmptyLayout != null) {
                    mIdEmptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (mIdEmptyLayout != null) {
                    mIdEmptyLayout.setVisibility(View.GONE);
                }
            }
            mCheckFlag = false;
            mChoseIDSet.clear();

            mHomeAdapter = new HomeAdapter(mFriendBeanList);
            mRecyclerView.setAdapter(mHomeAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom menu for adding a device. The index passed to click follows the order in which the
     * items are added: scan, gallery, manual.
     */
    private void addMethod() {
        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new EditDialogUtil.MenuBean(R.drawable.tool_zxing, "拍照扫码"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "手动输入"));
        EditDialogUtil.getInstance().buttomMenuDialog(this, list, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int which) {
                switch (which) {
                    case 0:
                        // The camera permission must be granted before the scanner opens; its
                        // result comes back to onActivityResult under REQUEST_CODE.
                        YYPerUtils.cameraThree(GroupControlActivity.this,
                                "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                                    @Override
                                    public void result(boolean isSuccess, String msg) {
                                        if (isSuccess) {
                                            Intent intent = new Intent(GroupControlActivity.this, CaptureActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE);
                                        } else {
                                            ToastUtil.warning("缺少必要权限");
                                        }
                                    }
                                });
                        break;
                    case 1:
                        // After the storage permission is granted, this asks any app that can
                        // supply openable image content, and the pick returns under REQUEST_IMAGE.
                        YYPerUtils.sdMIThree(GroupControlActivity.this, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    Intent inetn = new Intent(Intent.ACTION_GET_CONTENT);
                                    inetn.addCategory(Intent.CATEGORY_OPENABLE);
                                    inetn.setType("image/*");
                                    startActivityForResult(inetn, REQUEST_IMAGE);
                                } else {
                                    ToastUtil.warning("缺少必要权限");
                                }
                            }
                        });
                        break;
                    case 2:
                        // Stores a new device built from the typed ID with placeholder fields,
                        // then rebuilds both views so it appears in the list and in the group
                        // counts.
                        EditDialogUtil.getInstance().edit(GroupControlActivity.this, 1, "添加设备", "请输入设备ID", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                FriendBean friendBean = new FriendBean(null, value, "--", "", "", "", "", "");
                                FriendBeanSqlUtil.getInstance().add(friendBean);
                                listMethod();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * The type string selects the flow. "push_stop" pushes at once to mChoseIDSet.
     * "PUSH_SHARE_AUTO" and "push_run" open a picker, upload the chosen automation, and then push
     * the type and automation ID to the same set. The type is also passed to getAdminExtraString.
     */
    private void choseAutoDialog(final String type) {
        if (type.equals("push_stop")) {
            // The loading dialog is shown before the push starts and is hidden in the callback
            // whether the push succeeds or fails.
            LmiotDialog.show(this);
            PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, mChoseIDSet, "收到指令", "停止自动化", PushUtils.getInstance().getAdminExtraString("push_stop", ""), new OnBasicListener() {
                @Override
                public void result(boolean isSuccess, String msg) {
                    LogUtil.d(TAG, "个推：推送结果：isSuccess:" + isSuccess);
                    LmiotDialog.hidden();
                    if (isSuccess) {
                        ToastUtil.success("操作成功!");
                    } else {
                        ToastUtil.err("操作失败!");
                    }
                }
            });
        } else {
            try {
                // Dismisses a dialog that is still open and clears the previous filter and choice,
                // so a new dialog never starts with an old selection.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mSearchNameAuto = "";
                mPutAutoID = "";
                // 自动化选择对话框
                mDialog = LayoutDialogUtil.createSysDailog(this, R.layout.dialog_chose_groud_auto);
                TextView tvTitle = mDialog.findViewById(R.id.id_title);
                EditText idSearchEdit = mDialog.findViewById(R.id.id_search_edit);
                ListView listView = mDialog.findViewById(R.id.id_listview);
                final List<AutoBean> autoBeanList = new ArrayList<>();

                // Both command types load every automation; only the title differs. Any other type
                // leaves the list empty and ends in the warning below.
                if (type.equals("PUSH_SHARE_AUTO")) {
                    tvTitle.setText("请选择一个自动化下发");
                    autoBeanList.addAll(AutoBeanSqlUtil.getInstance().searchAll());  // 获取所有
                } else if (type.equals("push_run")) {
                    tvTitle.setText("请选择一个自动化执行");
                    autoBeanList.addAll(AutoBeanSqlUtil.getInstance().searchAll());
                }

                // With nothing to choose, the dialog is closed at once and the user is warned; the
                // share type gets its own wording.
                if (autoBeanList.size() == 0) {
                    mDialog.dismiss();
                    String warning = "请先添加一个定时的自动化！";
                    if (type.equals("PUSH_SHARE_AUTO")) {
                        warning = "请先添加一个自动化！";
                    }
                    ToastUtil.warning(warning);
                    return;
                }
                // 按名称排序
                Collections.sort(autoBeanList, new Comparator<AutoBean>() {
                    @Override
                    public int compare(AutoBean o1, AutoBean o2) {
                        return Collator.getInstance(Locale.CHINA)
                                .compare(o1.getAutoName(), o2.getAutoName());
                    }
                });

                // Kept in a field so the search watcher and the row clicks can reach the same
                // adapter.
                mAdapter = new AutoAdapter(autoBeanList);
                listView.setAdapter(mAdapter);

                TextView tvSure = mDialog.findViewById(R.id.tv_sure);
                TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);

                // The watcher filters against this sorted full list, which the closure captures.
                setEditAuto(idSearchEdit, autoBeanList);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                // Confirm requires a chosen automation. The automation is uploaded first, and only
                // after a successful upload is the push sent; a failed upload hides the loader and
                // shows a network error.
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(mPutAutoID)) {
                            ToastUtil.warning("请先选一个自动化！");
                            return;
                        }
                        mDialog.dismiss();
                        LmiotDialog.show(GroupControlActivity.this);
                        // 上传自动化后推送给所选设备
                        HttpUtilNew.getInstance().upLoadAutoFile(mPutAutoID, new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    // mPutAutoID and mChoseIDSet are read when the upload returns,
                                    // not when confirm was pressed, so any change to them in
                                    // between alters what gets pushed.
                                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(mPutAutoID);
                                    PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, mChoseIDSet,
                                            "收到分享自动化指令", "自动化名称：" + autoBean.getAutoName(),
                                            PushUtils.getInstance().getAdminExtraString(type, mPutAutoID),
                                            new OnBasicListener() {
                                                @Override
                                                public void result(boolean isSuccess, String msg) {
                                                    LogUtil.d(TAG, "个推：推送结果：isSuccess:" + isSuccess);
                                                    LmiotDialog.hidden();
                                                    if (isSuccess) {
                                                        ToastUtil.success("操作成功!");
                                                    } else {
                                                        ToastUtil.err("操作失败!");
                                                    }
                                                }
                                            });
                                } else {
                                    LmiotDialog.hidden();
                                    ToastUtil.err("操作失败，请检查手机网络或重启APP！");
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rows of the automation picker with single selection: a row is ticked only when its ID equals
     * mPutAutoID.
     */
    private class AutoAdapter extends BaseAdapter {
        private List<AutoBean> autoList;

        public AutoAdapter(List<AutoBean> autoList) {
            this.autoList = autoList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return autoList == null ? 0 : autoList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            final AutoBean autoBean = autoList.get(i);
            // A new row view is inflated on every call and the recycled view passed in is ignored.
            view = View.inflate(GroupControlActivity.this, R.layout.item_chose_groud_auto, null);
            final ImageView idChecked = view.findViewById(R.id.id_checked);
            final ImageView idUnChecked = view.findViewById(R.id.id_unchecked);
            TextView idName = view.findViewById(R.id.id_name);
            final String autoID = autoBean.getAutoID();
            final String name = autoBean.getAutoName();
            // Highlights matches in the name the same way the device list does, using the dialog's
            // own filter text.
            if (TextUtils.isEmpty(mSearchNameAuto)) {
                idName.setText(name);
            } else {
                String newName = name.replace(mSearchNameAuto, "<font color='#FF0000'>" + mSearchNameAuto + "</font>");
                idName.setText(Html.fromHtml(newName));
            }

            // When nothing is chosen, every row shows as unchecked; otherwise only the row
            // matching mPutAutoID is checked.
            if (!TextUtils.isEmpty(mPutAutoID)) {
                if (mPutAutoID.equals(autoID)) {
                    idChecked.setVisibility(View.VISIBLE);
                    idUnChecked.setVisibility(View.GONE);
                } else {
                    idChecked.setVisibility(View.GONE);
                    idUnChecked.setVisibility(View.VISIBLE);
                }
            } else {
                idChecked.setVisibility(View.GONE);
                idUnChecked.setVisibility(View.VISIBLE);
            }

            // Records this automation as the choice and rebinds all rows, so the previously ticked
            // row becomes unchecked.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPutAutoID = autoBean.getAutoID();
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Replaces the shown list and the highlight text; the dialog's search watcher is the
         * caller.
         */
        public void setData(List<AutoBean> result, String text) {
            autoList = result;
            mSearchNameAuto = text;
            notifyDataSetChanged();
        }
    }

    /**
     * Filters the picker by a case-sensitive substring of the automation name. For example, "ni"
     * matches "Morning" but not "Night". Empty text puts back the full list passed in here.
     */
    private void setEditAuto(EditText editText, final List<AutoBean> result) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                mSearchNameAuto = sequence.toString();

                if (TextUtils.isEmpty(mSearchNameAuto)) {
                    if (mAdapter != null) {
                        mAdapter.setData(result, null);
                    }
                } else {
                    List<AutoBean> beanList;
                    beanList = new ArrayList<>();
                    if (result != null && result.size() > 0) {
                        for (AutoBean autoBean : result) {
                            if (autoBean.getAutoName().contains(mSearchNameAuto)) {
                                beanList.add(autoBean);
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.setData(beanList, mSearchNameAuto);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Leaves multi-select mode and hides the action bar, but keeps mChoseIDSet so a command dialog
     * opened just before can still use it.
     */
    public void cancelEdit() {
        mCheckFlag = false;
        mIdBottomLayout.setVisibility(View.GONE);
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Menu for one device. The click index follows the order of the six items: rename, change ID,
     * share, run, stop, delete.
     */
    private void showUserMoreDialog(final FriendBean friendBean) {
        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "备注设备"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改ID"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.auto_share, "分享数据"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.play_auto, "执行动作"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.play_auto_blue_stop, "停止动作"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除设备"));
        EditDialogUtil.getInstance().buttomMenuDialog(this, list, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int which) {
                switch (which) {
                    case 0:
                        // Sets the new display name on the bean, saves it through add, and reloads
                        // the flat list.
                        EditDialogUtil.getInstance().edit(GroupControlActivity.this, 1, "备注设备", "请输入备注名称", friendBean.getUserName(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                friendBean.setUserName(value);
                                FriendBeanSqlUtil.getInstance().add(friendBean);
                                showListView();
                            }
                        });
                        break;
                    case 1:
                        // Changes the bean's user ID, saves it through add, and reloads the flat
                        // list.
                        EditDialogUtil.getInstance().edit(GroupControlActivity.this, 1, "修改ID", "请输入ID", friendBean.getUserID(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                friendBean.setUserID(value);
                                FriendBeanSqlUtil.getInstance().add(friendBean);
                                showListView();
                            }
                        });
                        break;
                    // Share, run and stop from this menu replace the whole selection with just
                    // this device's ID before the command flow starts.
                    case 2:
                        mChoseIDSet.clear();
                        mChoseIDSet.add(friendBean.getUserID());
                        choseAutoDialog("PUSH_SHARE_AUTO");
                        break;
                    case 3:
                        mChoseIDSet.clear();
                        mChoseIDSet.add(friendBean.getUserID());
                        choseAutoDialog("push_run");
                        break;
                    case 4:
                        mChoseIDSet.clear();
                        mChoseIDSet.add(friendBean.getUserID());
                        choseAutoDialog("push_stop");
                        break;
                    case 5:
                        // Deletion is confirmed first and is done by user ID. Only the flat list
                        // is reloaded here; group counts change the next time showGroupList runs.
                        LayoutDialogUtil.showSureDialog(GroupControlActivity.this, "温馨提示", "您是否要删除当前设备？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean flag) {
                                if (flag) {
                                    //删除本地数据
                                    FriendBeanSqlUtil.getInstance().delByID(friendBean.getUserID());
                                    showListView();
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 扫码及相册识别回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from the scanner and the image picker; both lead to reslove when a code
        // string is obtained.
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan with null data or a null extras bundle is ignored. A result type that
        // is neither success nor failure is ignored as well.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    reslove(result);
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    ToastUtil.err("解析二维码失败");
                }
            }
        } else if (requestCode == REQUEST_IMAGE) {
            // A null intent from the picker is ignored; otherwise the chosen image is decoded for
            // a code.
            if (null != data) {
                Uri uri = data.getData();
                try {
                    // The gallery URI is turned into a file path and the bitmap is decoded for a
                    // code. Exceptions from either step get the same failure toast.
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            reslove(result);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            ToastUtil.err("解析二维码失败");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("解析二维码失败");
                }
            }
        }
    }

    /**
     * Parses the code text as JSON into ZxingBean. A device code adds a device and reloads, an
     * automation code downloads the automation named by the user and automation IDs, and any other
     * type does nothing. When parsing yields null or anything throws, the text falls back to the
     * "#Friend#" format or is shown as raw text.
     */
    private void reslove(String result) {
        try {
            ZxingBean zxingBean = new Gson().fromJson(result, ZxingBean.class);
            if (zxingBean != null) {
                // A switch on a null type string throws, so such codes also reach the fallback in
                // the catch block.
                switch (zxingBean.getType()) {
                    // Adds the scanned device using its ID, brand and model, then rebuilds both
                    // views.
                    case "ZXING_TYPE_USER":
                        FriendBean friendBean = new FriendBean(null, zxingBean.getUserID(), zxingBean.getUserBrand(), zxingBean.getUserBrand(), zxingBean.getUserModel(), "", "", "");
                        FriendBeanSqlUtil.getInstance().add(friendBean);
                        ToastUtil.success("设备添加成功！");
                        listMethod();
                        break;
                    case "ZXING_TYPE_AUTO":
                        final String userID = zxingBean.getUserID();
                        final String autoID = zxingBean.getAutoID();
                        AutoUtils.getInstance().downAutoData(userID, autoID);
                        break;
                }
            } else {
                // replace removes every occurrence of the marker, not only the leading one. For
                // example, "#Friend#{...}" leaves "{...}" for ArrayGson to parse.
                if (result.startsWith("#Friend#")) {
                    result = result.replace("#Friend#", "");
                    ZxingBean zxingBean2 = new ArrayGson().fromJson(result, ZxingBean.class);
                    if (zxingBean2 != null) {
                        FriendBean newfriendBean = new FriendBean(null, zxingBean2.getUserID(), zxingBean2.getUserBrand(), zxingBean2.getUserBrand(), zxingBean2.getUserModel(), "", "", "");
                        FriendBeanSqlUtil.getInstance().add(newfriendBean);
                        ToastUtil.warning("设备添加成功！");
                        listMethod();
                    }
                } else {
                    // Text that is not a recognised code is only displayed; confirming the dialog
                    // does nothing.
                    EditDialogUtil.getInstance().sureDialog(GroupControlActivity.this, "二维码识别结果", result, 0, new EditDialogUtil.setOnSureListener() {
                        @Override
                        public void sureClick(boolean isSuccess) {
                            // 不做任何操作
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON lands here and gets the same "#Friend#" handling and raw-text display
            // as the null branch.
            if (result.startsWith("#Friend#")) {
                result = result.replace("#Friend#", "");
                ZxingBean zxingBean2 = new ArrayGson().fromJson(result, ZxingBean.class);
                if (zxingBean2 != null) {
                    FriendBean newfriendBean = new FriendBean(null, zxingBean2.getUserID(), zxingBean2.getUserBrand(), zxingBean2.getUserBrand(), zxingBean2.getUserModel(), "", "", "");
                    FriendBeanSqlUtil.getInstance().add(newfriendBean);
                    listMethod();
                    ToastUtil.success("设备添加成功！");

                }
            } else {
                EditDialogUtil.getInstance().sureDialog(GroupControlActivity.this, "二维码识别结果", result, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSuccess) {

                    }
                });
            }
        }
    }


    /**
     * 分组适配器
     */
    private class FgAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFgBeanList.size() + 1;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row view is inflated on every call; both parts of the layout are toggled below
            // for each row.
            view = View.inflate(GroupControlActivity.this, R.layout.item_fg, null);

            TextView name = view.findViewById(R.id.id_name);
            TextView detail = view.findViewById(R.id.id_detail);
            ImageView more = view.findViewById(R.id.id_more);
            LinearLayout mainLayout = view.findViewById(R.id.id_main_layout);
            TextView add = view.findViewById(R.id.id_add);

            // The last position is the add row. It creates a group with an ID from
            // TimeUtils.createID and the typed name, then rebuilds the group list.
            if (i == mFgBeanList.size()) {
                add.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditDialogUtil.getInstance().edit(GroupControlActivity.this, 1, "添加分组", "请输入分组名称", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String value) {
                                FGBeanSqlUtil.getInstance().add(new FGBean(null, TimeUtils.createID(), value, 0));
                                ToastUtil.success("添加成功！");
                                showGroupList();
                            }
                        });
                    }
                });
            } else {
                mainLayout.setVisibility(View.VISIBLE);
                add.setVisibility(View.GONE);
                final FGBean fgBean = mFgBeanList.get(i);
                // The made-up default entry shows the size of mUnGroupList. Both kinds of row hand
                // the title and ID to GroupControlListActivity through DataUtil's static fields
                // before opening it.
                if (fgBean.getFgID().equals("666")) {
                    name.setText("未分组设备");
                    detail.setText("数量：" + mUnGroupList.size() + "个");
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataUtil.fgTitle = "未分组设备";
                            DataUtil.fgID = "666";
                            ActivityUtil.skipActivity(GroupControlActivity.this, GroupControlListActivity.class);
                        }
                    });
                } else {
                    name.setText(fgBean.getFgName());
                    // The member count is queried from the database each time this row is bound.
                    detail.setText("数量：" + FriendBeanSqlUtil.getInstance().searchAllByGroupID(fgBean.getFgID()).size() + "个");

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataUtil.fgTitle = fgBean.getFgName();
                            DataUtil.fgID = fgBean.getFgID();
                            ActivityUtil.skipActivity(GroupControlActivity.this, GroupControlListActivity.class);
                        }
                    });
                }

                // The group's members are read once when the menu opens; the share, run and stop
                // items use that snapshot.
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final List<FriendBean> friendBeans = FriendBeanSqlUtil.getInstance().searchAllByGroupID(fgBean.getFgID());

                        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
                        list.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改名称"));
                        list.add(new EditDialogUtil.MenuBean(R.drawable.fg_remove, "导入设备 "));
                        list.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除分组 "));
                        list.add(new EditDialogUtil.MenuBean(R.drawable.auto_share, "对该组分享数据"));
                        list.add(new EditDialogUtil.MenuBean(R.drawable.play_auto, "对该组执行动作"));
                        list.add(new EditDialogUtil.MenuBean(R.drawable.play_auto_blue_stop, "对该组停止动作"));

                        EditDialogUtil.getInstance().buttomMenuDialog(GroupControlActivity.this, list, new EditDialogUtil.OnMenuClickListener() {
                            @Override
                            public void click(int which) {
                                switch (which) {
                                    case 0:
                                        // The made-up default entry has no stored name to change,
                                        // so renaming is refused.
                                        if (fgBean.getFgID().equals("666")) {
                                            ToastUtil.warning("默认分组不支持修改名称");
                                            return;
                                        }

                                        EditDialogUtil.getInstance().edit(GroupControlActivity.this, 1, "修改名称", "请输入分组名称", fgBean.getFgName(), new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String value) {
                                                fgBean.setFgName(value);
                                                // The renamed group is saved through add, and the
                                                // list is rebuilt to show the new name.
                                                FGBeanSqlUtil.getInstance().add(fgBean);
                                                ToastUtil.success("修该成功！");
                                                showGroupList();
                                            }
                                        });
                                        break;
                                    case 1:
                                        // Each chosen ID that still exists is moved into this
                                        // group, or out of every group when the target is the
                                        // default entry, and saved. The toast and the rebuild run
                                        // once for each device moved.
                                        EditDialogUtil.getInstance().choseFgDev(GroupControlActivity.this, fgBean.getFgID(), null, new EditDialogUtil.ShareEditMethod() {
                                            @Override
                                            public void edit(Set<String> choseIDSet) {
                                                if (choseIDSet != null && choseIDSet.size() > 0) {
                                                    for (String id : choseIDSet) {
                                                        FriendBean friendBean = FriendBeanSqlUtil.getInstance().searchByID(id);
                                                        if (friendBean != null) {
                                                            if (!fgBean.getFgID().equals("666")) {
                                                                friendBean.setGroupID(fgBean.getFgID());
                                                                friendBean.setGroupName(fgBean.getFgName());
                                                            } else {
                                                                friendBean.setGroupID("");
                                                                friendBean.setGroupName("");
                                                            }
                                                            FriendBeanSqlUtil.getInstance().update(friendBean);
                                                            ToastUtil.success("导入成功！");
                                                            showGroupList();
                                                        }
                                                    }
                                                }
                                            }
                                        });

                                        break;

                                    case 2:
                                        // Members are not deleted: after confirmation their group
                                        // fields are cleared, so they move to the ungrouped list,
                                        // and then the group is removed. An empty group is deleted
                                        // without asking.
                                        List<FriendBean> groupBeans = FriendBeanSqlUtil.getInstance().searchAllByGroupID(fgBean.getFgID());
                                        if (groupBeans.size() > 0) {
                                            LayoutDialogUtil.showSureDialog(GroupControlActivity.this, "温馨提示", "删除分组不会删除里面的设备，但会移动到默认分组，您确定要删除吗？",
                                                    true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                                        @Override
                                                        public void result(boolean flag) {
                                                            if (flag) {
                                                                for (FriendBean friendBean : groupBeans) {
                                                                    friendBean.setGroupID("");
                                                                    friendBean.setGroupName("");
                                                                    FriendBeanSqlUtil.getInstance().update(friendBean);
                                                                }
                                                                FGBeanSqlUtil.getInstance().delByID(fgBean.getFgID());
                                                                showGroupList();
                                                            }
                                                        }
                                                    });
                                        } else {
                                            FGBeanSqlUtil.getInstance().delByID(fgBean.getFgID());
                                            ToastUtil.success("删除成功！");
                                            showGroupList();
                                        }
                                        break;

                                    case 3:
                                        // Share, run and stop for a group replace the selection
                                        // with the user ID of every member captured when the menu
                                        // opened.
                                        mChoseIDSet.clear();
                                        for (FriendBean shareBean : friendBeans) {
                                            mChoseIDSet.add(shareBean.getUserID());
                                        }
                                        choseAutoDialog("PUSH_SHARE_AUTO");
                                        break;

                                    case 4:
                                        mChoseIDSet.clear();
                                        for (FriendBean executeBean : friendBeans) {
                                            mChoseIDSet.add(executeBean.getUserID());
                                        }
                                        choseAutoDialog("push_run");
                                        break;
                                    case 5:
                                        mChoseIDSet.clear();
                                        for (FriendBean stopBean : friendBeans) {
                                            mChoseIDSet.add(stopBean.getUserID());
                                        }
                                        choseAutoDialog("push_stop");
                                        break;
                                }
                            }
                        });
                    }
                });
            }
            return view;
        }
    }

}
