/*
 * Shows the devices stored for the group named by DataUtil.fgID. It lets the user add devices by
 * camera scan, gallery image, typed ID or import from other groups, and it sends push commands to
 * them. onResume reloads the list from FriendBeanSqlUtil into a fresh HomeAdapter. A long press
 * enters a check mode where tapping rows toggles their user IDs in mChoseIDSet and a bottom bar
 * offers share, execute, stop and select-all. Those buttons and the per-row menu both pass
 * mChoseIDSet to choseAutoDialog, which either pushes a stop at once or lets the user pick one
 * AutoBean, uploads it and then pushes it. Scan and image results end in reslove, which stores
 * recognised devices through addOrUpdate, and that method reloads the list.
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

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.FriendBean;
import com.alnonix.autotool.Bean.SQL.FriendBeanSqlUtil;
import com.alnonix.autotool.Bean.ZxingBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LogUtil;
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
 * The activity is its own click listener for the five bottom-bar buttons that initView wires up.
 */
public class GroupControlListActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayoutManager mLayoutManager;
    /**
     * Rebuilt on every showListView call; the search watcher and select-all reach the current list
     * only through this field.
     */
    private HomeAdapter mHomeAdapter;
    /**
     * Current device search text; onBindViewHolder reads it to highlight matches, and it is null
     * or empty when no filter is active.
     */
    private String mSearchName;
    private static final String TAG = "GroupControlListActivity";
    /**
     * Full device list as last loaded from the database; search filtering copies matches out of it
     * and never changes it.
     */
    private List<FriendBean> mFgList;
    /**
     * True while multi-select check mode is on; a long press sets it, and cancelEdit and
     * showListView clear it.
     */
    public boolean mCheckFlag = false;
    private boolean mCheckAllFlag = false;
    /**
     * User IDs the next push goes to, filled by check mode, by select-all, or with a single ID
     * from the row menu. showListView and a new long press clear it, but cancelEdit does not.
     */
    private Set<String> mChoseIDSet = new HashSet<>();
    /**
     * Search text inside the automation picker dialog, reset to empty each time that dialog is
     * built.
     */
    private String mSearchNameAuto;
    private Dialog mDialog;
    /**
     * Automation picked in the dialog. Nothing in this class clears it, so a choice made in an
     * earlier dialog is still selected when the dialog opens again.
     */
    private String mPutAutoID;
    /**
     * Request codes that let onActivityResult tell a camera scan result from a gallery pick.
     */
    private int REQUEST_CODE = 0x765;
    private int REQUEST_IMAGE = 0x766;
    AlnonixTitleBar mIdTitleBar;
    TextView mIdEmptyLayout;
    EditText mIdSearchEdit;
    CardView mIdSearchLayout;
    SwipeMenuRecyclerView mRecyclerView;
    LinearLayout mRecyclerViewLayout;
    LinearLayout mBtCancel;
    LinearLayout mBtShare;
    LinearLayout mBtExecute;
    LinearLayout mBtStop;
    LinearLayout mBtAll;
    LinearLayout mIdBottomLayout;


    /**
     * Adapter of the automation picker, replaced each time choseAutoDialog builds a dialog.
     */
    private AutoAdapter mAdapter;

    /**
     * initView must run first because the divider, layout manager, search watcher and title bar
     * listener all use fields it fills. Loading the list is left to onResume, which runs after
     * this and again on every return to the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_control_list);
        initView();

        DefaultItemDecoration mDivider = new DefaultItemDecoration(getResources().getColor(R.color.transparent), -1, 20, 99);//颜色透明
        mRecyclerView.addItemDecoration(mDivider);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        setEdit();
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // The title bar menu button opens the add-device menu.
                addMethod();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });


    }

    /**
     * Reloading here means a return from the scanner, the gallery or any other screen shows fresh
     * database contents and drops any check-mode selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The group title comes from DataUtil, where the previous screen has to set it before this
        // activity resumes.
        mIdTitleBar.setTitle(DataUtil.fgTitle);
        showListView();
    }

    /**
     * Filters on every keystroke with a case-sensitive substring test on user ID or user name,
     * then gives the matches and the query to the adapter so the matches are highlighted. For
     * query "12", IDs "A123" and "12B" are kept but "1-2" is not.
     */
    private void setEdit() {
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchName = s.toString();
                // Clearing the box restores the full list and passes a null query, which turns
                // highlighting off.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mHomeAdapter != null) {
                        mHomeAdapter.setData(mFgList, null);
                    }
                } else {
                    List<FriendBean> fgBeen = new ArrayList<>();
                    // With a null or empty mFgList nothing reaches the adapter, so the rows it
                    // already shows stay.
                    if (mFgList != null && mFgList.size() > 0) {
                        for (FriendBean appBean : mFgList) {
                            if (appBean.getUserID().contains(mSearchName) || appBean.getUserName().contains(mSearchName)) {
                                fgBeen.add(appBean);
                            }
                        }
                        if (mHomeAdapter != null) {
                            mHomeAdapter.setData(fgBeen, mSearchName);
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
     * The fgID value "666" selects the ungrouped devices; any other value selects the devices of
     * that group. The current search text is not applied here, so the new adapter shows the whole
     * list.
     */
    private void showListView() {
        if (DataUtil.fgID.equals("666"))
            mFgList = FriendBeanSqlUtil.getInstance().searchAllUnGroup();
        else
            mFgList = FriendBeanSqlUtil.getInstance().searchAllByGroupID(DataUtil.fgID);

        // If the query returns null, the size call throws and the catch only logs it, so the
        // previous adapter stays in place.
        try {
            if (mFgList.size() == 0) {
                if (mIdEmptyLayout != null)
                    mIdEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                if (mIdEmptyLayout != null)
                    mIdEmptyLayout.setVisibility(View.GONE);
            }
            // Reloading always leaves check mode and drops the selection, so every add, edit or
            // delete ends multi-select.
            mCheckFlag = false;
            mChoseIDSet.clear();
            mIdBottomLayout.setVisibility(View.GONE);
            mHomeAdapter = new HomeAdapter(mFgList);
            mRecyclerView.setAdapter(mHomeAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Menu positions map to the switch cases below: 0 camera scan, 1 gallery image, 2 typed ID, 3
     * import from other devices.
     */
    private void addMethod() {
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.tool_zxing, "拍照扫码"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "手动输入"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.fg_remove, "导入其他设备"));
        EditDialogUtil.getInstance().buttomMenuDialog(this, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int item) {
                switch (item) {
                    case 0:
                        // Camera permission is requested first. The scanner starts only when it is
                        // granted, and its result comes back in onActivityResult under
                        // REQUEST_CODE.
                        YYPerUtils.cameraThree(GroupControlListActivity.this, "相机权限申请目的：\n" +
                                "用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                            @Override
                            public void result(boolean isOpen, String message) {
                                if (isOpen) {
                                    Intent intent = new Intent(GroupControlListActivity.this, CaptureActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE);
                                } else {
                                    ToastUtil.warning("缺少必要权限");
                                }
                            }
                        });
                        break;
                    case 1:
                        YYPerUtils.sdMIThree(GroupControlListActivity.this, "本地存储权限申请目的：\n" +
                                "读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                            @Override
                            public void result(boolean isOpen, String message) {
                                if (isOpen) {
                                    //调用系统相册
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    // Opens a picker for openable images; the chosen Uri comes
                                    // back in onActivityResult under REQUEST_IMAGE.
                                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                                    intent.setType("image/*");
                                    startActivityForResult(intent, REQUEST_IMAGE);
                                } else {
                                    ToastUtil.warning("缺少必要权限");
                                }
                            }
                        });
                        break;
                    case 2:
                        EditDialogUtil.getInstance().edit(GroupControlListActivity.this, 1, "添加设备", "请输入设备ID", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                // The typed text becomes the user ID, the name is set to "--", and
                                // the device goes into the current group.
                                FriendBean fgBean = new FriendBean(null, name,"--", "", "", "", DataUtil.fgID, DataUtil.fgTitle);
                                addOrUpdate(fgBean);
                            }
                        });
                        break;
                    case 3:
                        // The picker returns user IDs. Each one found in the database is moved
                        // into the current group, or has its group ID and name emptied when the
                        // current list is "666". IDs that are not found are skipped silently.
                        EditDialogUtil.getInstance().choseFgDev(GroupControlListActivity.this, DataUtil.fgID, null, new EditDialogUtil.ShareEditMethod() {
                            @Override
                            public void edit(Set<String> stringSet) {
                                if (stringSet != null && stringSet.size() > 0) {
                                    for (String userID : stringSet) {
                                        FriendBean userBean = FriendBeanSqlUtil.getInstance().searchByID(userID);
                                        if (userBean != null) {
                                            if (!DataUtil.fgID.equals("666")) {
                                                userBean.setGroupID(DataUtil.fgID);
                                                userBean.setGroupName(DataUtil.fgTitle);
                                            } else {
                                                userBean.setGroupID("");
                                                userBean.setGroupName("");
                                            }
                                            FriendBeanSqlUtil.getInstance().update(userBean);
                                            // The toast and the reload run once per moved device,
                                            // not once after the loop.
                                            ToastUtil.success("导入成功！");
                                            showListView();
                                        }
                                    }
                                }

                            }
                        });
                        break;
                }
            }
        });
    }


    /**
     * 一对多推送的对话框
     */
    private void choseAutoDialog(String actionFlag) {

        // The push_stop command needs no automation, so it pushes straight to every ID in
        // mChoseIDSet with an empty extra value and hides the loading dialog in the result
        // callback. actionFlag is also passed to getAdminExtraString as the command name.
        if (actionFlag.equals("push_stop")) {
            LmiotDialog.show(this);
            PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, mChoseIDSet,
                    "收到指令", "停止自动化",
                    //传递推送扩展参数
                    PushUtils.getInstance().getAdminExtraString("push_stop", ""),
                    new OnBasicListener() {
                        @Override
                        public void result(boolean isSuccess, String value) {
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
                // Any picker that is still showing is dismissed first, so mDialog tracks only one
                // dialog at a time.
                if (null != mDialog && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mSearchNameAuto = "";
                mDialog = LayoutDialogUtil.createSysDailog(this, R.layout.dialog_chose_groud_auto);
                TextView tv_title = mDialog.findViewById(R.id.id_title);
                EditText mIdSearchEdit = (EditText) mDialog.findViewById(R.id.id_search_edit);
                ListView mListView = (ListView) mDialog.findViewById(R.id.id_listview);
                // Both flags load every stored automation. Any other flag leaves the list empty
                // and ends in the warning below.
                List<AutoBean> autoBeanList = new ArrayList<>();
                if (actionFlag.equals("PUSH_SHARE_AUTO")) {
                    tv_title.setText("请选择一个自动化下发");
                    autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
                } else if (actionFlag.equals("push_run")) {
                    tv_title.setText("请选择一个自动化执行");
                    autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
                }

                // An empty list closes the dialog before it is used. The message depends on
                // whether the flag was the share flag.
                if (autoBeanList.size() == 0) {
                    mDialog.dismiss();
                    ToastUtil.warning(actionFlag.equals("PUSH_SHARE_AUTO") ? "请先添加一个自动化！" : "请先添加一个定时的自动化！");
                    return;
                }

                // Names are ordered with a Collator for Locale.CHINA, so Chinese names follow that
                // locale's collation instead of raw char codes.
                Collections.sort(autoBeanList, new Comparator<AutoBean>() {
                    @Override
                    public int compare(AutoBean o1, AutoBean o2) {
                        return Collator.getInstance(Locale.CHINA).compare(o1.getAutoName(), o2.getAutoName());
                    }
                });

                // The search watcher set up below reaches this list only through the mAdapter
                // field, which is why the field is replaced here.
                mAdapter = new AutoAdapter(autoBeanList);
                mListView.setAdapter(mAdapter);
                TextView mTvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
                TextView mTvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
                //搜索框监听
                setEditAuto(mIdSearchEdit, autoBeanList);
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog.dismiss();
                    }
                });
                // Confirm requires a picked automation. The automation file is uploaded first and
                // the push is sent only after the upload succeeds. The loading dialog stays up
                // across both calls and is hidden in whichever callback ends the flow.
                mTvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(mPutAutoID)) {
                            ToastUtil.warning("请先选一个自动化！");
                            return;
                        }
                        mDialog.dismiss();
                        LmiotDialog.show(GroupControlListActivity.this);
                        HttpUtilNew.getInstance()
                                .upLoadAutoFile(mPutAutoID, new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuccess, String value) {
                                        if (isSuccess) {
                                            // The bean is read again by ID so its name can go into
                                            // the push text.
                                            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(mPutAutoID);
                                            PushUtils.getInstance()
                                                    .pushList(PushTemplate.PushType.NoticAndExtra, mChoseIDSet,
                                                            "收到分享自动化指令",
                                                            "自动化名称：" + autoBean.getAutoName(),
                                                            //传递推送扩展参数
                                                            PushUtils.getInstance().getAdminExtraString(actionFlag, mPutAutoID),
                                                            new OnBasicListener() {
                                                                @Override
                                                                public void result(boolean isSuccess, String value) {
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
     * Single-choice list for the automation picker. The choice is kept in mPutAutoID instead of
     * the adapter, so it survives filtering and adapter replacement.
     */
    private class AutoAdapter extends BaseAdapter {

        private List<AutoBean> autoList;

        public AutoAdapter(List<AutoBean> autoList) {
            this.autoList = autoList;

        }

        /**
         * Also writes the query into the activity field that getView reads for highlighting.
         */
        public void setData(List<AutoBean> fgDeviceBeen, String mSearchNameAuto) {
            this.autoList = fgDeviceBeen;
            GroupControlListActivity.this.mSearchNameAuto = mSearchNameAuto;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return autoList == null ? 0 : autoList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * A new row view is inflated on every call. Each match of the query in the name is wrapped
         * in a red font tag and rendered with Html.fromHtml, so "Night light" with query "light"
         * becomes "Night <font color='#FF0000'>light</font>".
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final AutoBean autoBean = autoList.get(i);
            View convertView = View.inflate(GroupControlListActivity.this, R.layout.item_chose_groud_auto, null);
            ImageView mIdChecked = (ImageView) convertView.findViewById(R.id.id_checked);
            ImageView mIdUnChecked = (ImageView) convertView.findViewById(R.id.id_unchecked);
            TextView tv_name = (TextView) convertView.findViewById(R.id.id_name);

            final String autoID = autoBean.getAutoID();
            final String autoName = autoBean.getAutoName();

            if (TextUtils.isEmpty(mSearchNameAuto)) {
                tv_name.setText(autoName);
            } else {
                String html = autoName.replace(mSearchNameAuto, "<font color='#FF0000'>" + mSearchNameAuto + "</font>");
                tv_name.setText(Html.fromHtml(html));
            }

            // A row shows the checked icon only when its ID equals mPutAutoID; with nothing
            // picked, every row shows the unchecked icon.
            if (TextUtils.isEmpty(mPutAutoID)) {
                mIdChecked.setVisibility(View.GONE);
                mIdUnChecked.setVisibility(View.VISIBLE);
            } else {
                if (mPutAutoID.equals(autoID)) {
                    mIdChecked.setVisibility(View.VISIBLE);
                    mIdUnChecked.setVisibility(View.GONE);
                } else {
                    mIdChecked.setVisibility(View.GONE);
                    mIdUnChecked.setVisibility(View.VISIBLE);
                }
            }


            // Tapping records the ID and redraws all rows, which moves the single check mark to
            // this row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPutAutoID = autoBean.getAutoID();
                    notifyDataSetChanged();
                }
            });

            return convertView;
        }

    }

    /**
     * Filters the full sorted list captured here, not the adapter's current list, so deleting
     * characters widens the result again. Matching is a case-sensitive substring test on the name
     * only, and an empty box restores the full list.
     */
    private void setEditAuto(EditText mIdSearchEdit, final List<AutoBean> onLineBeen) {
        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchNameAuto = s.toString();
                if (TextUtils.isEmpty(mSearchNameAuto)) {
                    if (mAdapter != null) {
                        mAdapter.setData(onLineBeen, null);
                    }
                } else {
                    List<AutoBean> autoBeanList = new ArrayList<>();
                    if (onLineBeen != null && onLineBeen.size() > 0) {
                        for (AutoBean appBean : onLineBeen) {
                            if (appBean.getAutoName().contains(mSearchNameAuto)) {
                                autoBeanList.add(appBean);
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.setData(autoBeanList, mSearchNameAuto);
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
     * Hides the bottom bar and redraws the rows so they show their more buttons again. mChoseIDSet
     * is kept, so a push that is still open keeps its target devices.
     */
    public void cancelEdit() {
        mCheckFlag = false;
        mIdBottomLayout.setVisibility(View.GONE);
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Every later method assumes these fields are bound, and the five bottom-bar buttons are
     * routed to onClick below.
     */
    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdEmptyLayout = (TextView) findViewById(R.id.id_empty_layout);
        mIdSearchEdit = (EditText) findViewById(R.id.id_search_edit);
        mIdSearchLayout = (CardView) findViewById(R.id.id_search_layout);
        mRecyclerView = (SwipeMenuRecyclerView) findViewById(R.id.recyclerView);
        mRecyclerViewLayout = (LinearLayout) findViewById(R.id.recyclerView_layout);
        mBtCancel = (LinearLayout) findViewById(R.id.bt_cancel);
        mBtShare = (LinearLayout) findViewById(R.id.bt_share);
        mBtExecute = (LinearLayout) findViewById(R.id.bt_execute);
        mBtStop = (LinearLayout) findViewById(R.id.bt_stop);
        mBtAll = (LinearLayout) findViewById(R.id.bt_all);
        mIdBottomLayout = (LinearLayout) findViewById(R.id.id_bottom_layout);
        mBtCancel.setOnClickListener(this);
        mBtShare.setOnClickListener(this);
        mBtExecute.setOnClickListener(this);
        mBtStop.setOnClickListener(this);
        mBtAll.setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        // Share, execute and stop each need at least one selected device. Each opens
        // choseAutoDialog before calling cancelEdit, and the dialog still reads the kept
        // selection.
        switch (view.getId()) {
            case R.id.bt_cancel:
                cancelEdit();
                break;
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
            case R.id.bt_stop:
                if (mChoseIDSet.size() == 0) {
                    ToastUtil.warning("请先选择一个设备！");
                    return;
                }
                choseAutoDialog("push_stop");
                cancelEdit();
                break;
            case R.id.bt_all:
                // This toggle is not reset by cancelEdit or showListView. It is reset each time
                // check mode is entered by a long press.
                mCheckAllFlag = !mCheckAllFlag;
                if (mHomeAdapter != null) {
                    mHomeAdapter.checkAll(mCheckAllFlag);
                }
                break;

        }
    }

    /**
     * Menu for a single row. The share, execute and stop entries replace the selection with only
     * this row's ID, so any earlier check-mode choices are dropped.
     */
    private void showUserMoreDialog(final FriendBean friendBean) {
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "备注设备"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改ID"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.auto_share, "分享数据"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.play_auto, "执行动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.play_auto_blue_stop, "停止动作"));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除设备"));
        EditDialogUtil.getInstance().buttomMenuDialog(this, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int item) {
                switch (item) {
                    case 0:
                        // The rename changes the bean in place and saves it through addOrUpdate,
                        // which also reloads the list.
                        EditDialogUtil.getInstance().edit(GroupControlListActivity.this, 1, "备注设备", "请输入备注名称", friendBean.getUserName(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                friendBean.setUserName(name);
                                addOrUpdate(friendBean);
                            }
                        });
                        break;
                    case 1:
                        EditDialogUtil.getInstance().edit(GroupControlListActivity.this, 1, "修改ID", "请输入ID", friendBean.getUserID(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String name) {
                                // The ID edit also goes through addOrUpdate with the same bean
                                // object, now carrying the new user ID.
                                friendBean.setUserID(name);
                                addOrUpdate(friendBean);
                            }
                        });

                        break;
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
                        // The device is deleted by user ID only after the confirm button, and then
                        // the list is reloaded.
                        LayoutDialogUtil.showSureDialog(GroupControlListActivity.this, "温馨提示", "您是否要删除当前设备？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isSureClick) {
                                if (isSureClick) {
                                    FriendBeanSqlUtil.getInstance().delByID(friendBean.getUserID());
                                    showListView();
                                }
                            }
                        });

                        break;
                }


            }
        });
    }


    /**
     * Adapter for the device list. Check state is not stored per row; each bind reads it from the
     * activity's mCheckFlag and mChoseIDSet.
     */
    public class HomeAdapter extends RecyclerView.Adapter {

        private List<FriendBean> mList;


        public HomeAdapter(List<FriendBean> mList) {
            this.mList = mList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HomeViewHolder(View.inflate(GroupControlListActivity.this, R.layout.item_group_cardview, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HomeViewHolder viewHolder = (HomeViewHolder) holder;
            final FriendBean friendBean = mList.get(position);
            final String userID = friendBean.getUserID();
            // Concatenating with an empty string turns a null user name into the text "null"
            // instead of failing.
            String name = friendBean.getUserName() + "";
            if (TextUtils.isEmpty(mSearchName)) {
                viewHolder.tvID.setText(userID);
                viewHolder.tvName.setText(name);
            } else {
                // Every occurrence of the query in both the ID and the name is wrapped in a red
                // font tag for Html.fromHtml.
                String html = userID.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                viewHolder.tvID.setText(Html.fromHtml(html));

                String text_name = name.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                viewHolder.tvName.setText(Html.fromHtml(text_name));
            }

            if (mCheckFlag) {
                viewHolder.more.setVisibility(View.GONE);
                if (mChoseIDSet.contains(userID)) {
                    viewHolder.imgChecked.setVisibility(View.VISIBLE);
                    viewHolder.imgUnChecked.setVisibility(View.GONE);
                } else {
                    viewHolder.imgChecked.setVisibility(View.GONE);
                    viewHolder.imgUnChecked.setVisibility(View.VISIBLE);
                }

                // A tap in check mode toggles the ID in mChoseIDSet and flips this holder's two
                // icons directly, without a rebind.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // Outside check mode both check icons are hidden and the more button is shown.
                viewHolder.more.setVisibility(View.VISIBLE);
                viewHolder.imgChecked.setVisibility(View.GONE);
                viewHolder.imgUnChecked.setVisibility(View.GONE);
            }

            // The more button gets its listener in both modes, but it is hidden during check mode.
            viewHolder.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUserMoreDialog(friendBean);
                }
            });


            // A long press outside check mode vibrates, shows the bottom bar, resets select-all
            // and starts a new selection that holds only this row, then rebinds every row. In
            // check mode it only consumes the event. Returning true stops a normal click from also
            // firing after the long press.
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!mCheckFlag) {
                        ClickUtils.onlyVibrate(GroupControlListActivity.this);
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
            return mList == null ? 0 : mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Also stores the query in the activity field that onBindViewHolder reads; passing null
         * turns highlighting off.
         */
        public void setData(List<FriendBean> switchTypeList, String mSearchName) {
            this.mList = switchTypeList;
            GroupControlListActivity.this.mSearchName = mSearchName;
            notifyDataSetChanged();
        }

        /**
         * Select-all covers only the rows currently in mList, which may be a search result, so 10
         * devices filtered down to 3 add only those 3 IDs. Switching it off clears the whole set,
         * including IDs that were chosen outside the filter.
         */
        public void checkAll(boolean aSwitch) {

            if (aSwitch) {
                for (FriendBean friendBean : mList) {
                    mChoseIDSet.add(friendBean.getUserID());
                }
            } else {
                mChoseIDSet.clear();
            }

            notifyDataSetChanged();
        }

        /**
         * Holds the two text views, the more button and the checked and unchecked icons of one
         * device card.
         */
        private class HomeViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;
            TextView tvID;
            ImageView more;
            ImageView imgChecked;
            ImageView imgUnChecked;

            public HomeViewHolder(View view) {
                super(view);
                this.tvName = (TextView) view.findViewById(R.id.id_user_name);
                this.tvID = (TextView) view.findViewById(R.id.id_user_id);
                this.more = (ImageView) view.findViewById(R.id.id_more);
                this.imgChecked = view.findViewById(R.id.id_checked);
                this.imgUnChecked = view.findViewById(R.id.id_unchecked);
            }
        }


    }


    /**
     * Scanner results carry result_type in their extras: 1 comes with the decoded text under
     * result_string, and 2 means the decode failed. Other values and a missing bundle are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    reslove(result);
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtil.err("解析二维码失败");
                }
            }
        } else if (requestCode == REQUEST_IMAGE) {
            // A cancelled gallery pick returns no data, so nothing happens.
            if (data == null) {
                //处理没有返回值的情况
                return;
            }
            Uri uri = null;
            uri = data.getData();
            try {
                // The content Uri is turned into a file path because analyzeBitmap decodes from a
                // path. Any exception here is reported with the same failure toast.
                CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                    // A decoded text follows the same reslove path as a camera scan.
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

    /**
     * The text is first read as JSON into a ZxingBean. A ZXING_TYPE_USER code adds a device to the
     * current group, and a ZXING_TYPE_AUTO code starts a download through AutoUtils with the user
     * and automation IDs.
     */
    private void reslove(String result) {
        try {

            ZxingBean zxingBean = new Gson().fromJson(result, ZxingBean.class);
            if (zxingBean != null) {
                // A null type makes the String switch throw a NullPointerException, which lands in
                // the catch block below. Unknown types do nothing.
                switch (zxingBean.getType()) {
                    case "ZXING_TYPE_USER":
                        // The brand is passed as both the second and third FriendBean values and
                        // the model as the fourth.
                        addOrUpdate(new FriendBean(null,zxingBean.getUserID(), zxingBean.getUserBrand(), zxingBean.getUserBrand(), zxingBean.getUserModel(),
                                "", DataUtil.fgID, DataUtil.fgTitle));
                        ToastUtil.success("设备添加成功！");
                        break;
                    case "ZXING_TYPE_AUTO":
                        //自动化下载
                        AutoUtils.getInstance().downAutoData(zxingBean.getUserID(), zxingBean.getAutoID());
                        break;
                }
            } else if (result.startsWith("#Friend#")) {
                // replace removes every occurrence of the marker, not just the leading one, before
                // ArrayGson parses the rest.
                result = result.replace("#Friend#", "");
                ZxingBean zxingBeanOld = new ArrayGson().fromJson(result, ZxingBean.class);
                if (zxingBeanOld != null) {
                    addOrUpdate(new FriendBean(null,zxingBeanOld.getUserID(), zxingBeanOld.getUserBrand(), zxingBeanOld.getUserBrand(), zxingBeanOld.getUserModel(),
                            "", DataUtil.fgID, DataUtil.fgTitle));
                    ToastUtil.warning("设备添加成功！");
                }

            } else {
                // Any other text is shown as-is in a dialog whose confirm callback does nothing.
                EditDialogUtil.getInstance().sureDialog(GroupControlListActivity.this, "二维码识别结果", result, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                    }
                });

            }
        } catch (Exception e) {
            // Text that Gson cannot map to ZxingBean throws, so the marker check and the fallback
            // dialog are repeated here. An exception thrown inside this block is not caught.
            e.printStackTrace();
            if (result.startsWith("#Friend#")) {
                result = result.replace("#Friend#", "");
                ZxingBean zxingBeanOld = new ArrayGson().fromJson(result, ZxingBean.class);
                if (zxingBeanOld != null) {
                    addOrUpdate(new FriendBean(null,zxingBeanOld.getUserID(), zxingBeanOld.getUserBrand(), zxingBeanOld.getUserBrand(), zxingBeanOld.getUserModel(),
                            "", DataUtil.fgID, DataUtil.fgTitle));
                    ToastUtil.success("设备添加成功！");
                }
            } else
                EditDialogUtil.getInstance().sureDialog(GroupControlListActivity.this, "二维码识别结果", result, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSure) {

                    }
                });
        }

    }

    /**
     * 添加设备
     */
    private void addOrUpdate(FriendBean fgBean) {
        // New beans and edited beans both go through add, and showListView then reloads from the
        // database and leaves check mode.
        FriendBeanSqlUtil.getInstance().add(fgBean);
        showListView();

    }

}
