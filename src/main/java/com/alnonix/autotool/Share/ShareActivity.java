/*
 * Lets the user publish one stored automation to a sharing service as a new share, or update an
 * existing share record, with a name, description, type code, point cost and optional password.
 * onCreate binds the views and listeners, then initData picks the automation (from the "autoID"
 * extra, else the first stored one) and, when a "shareID" extra is present, fills the form from
 * that share record. onResume draws the chosen automation's card, and the change dialog swaps the
 * choice and calls onResume again. upLoad validates the form, zips the automation through
 * LoopUtils, and in the zip callback either checks the upload count and uploads a new share or
 * edits the existing one, finishing the activity on success.
 */
package com.alnonix.autotool.Share;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alnonix.autotool.Activity.BaseActivity;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Auto.AutoUtils;
import com.alnonix.autotool.Auto.ExecuteTypeEnum;
import com.alnonix.autotool.Bean.SQL.ActionBeanSqlUtil;
import com.alnonix.autotool.Bean.SQL.AutoBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ActivityUtil;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.DpUtil;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LoopUtils;
import com.alnonix.autotool.Util.MathUtils;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaoyi.intentsdklibrary.Bean.ShareBean;
import com.xiaoyi.intentsdklibrary.Bean.ShareBeanSqlUtil;
import com.alnonix.autotool.Util.ToastUtil;

import java.io.File;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    TextView mIdShareType;
    EditText mIdEditFen;
    EditText mIdEditPassword;
    EditText mIdEditName;
    /**
     * Share type code as decimal text of the spinner position, "0" until a selection or a loaded
     * record sets it; it is sent as the file type code.
     */
    private String mTypeNum = "0";
    RoundedImageView mIdImg;
    TextView mIdName;
    TextView mIdTime;
    EditText mIdEditDetail;
    TextView mIdChange;
    AlnonixTitleBar mIdTitleBar;
    TextView mIdEmpty;
    Spinner mIdTypeSpinner;
    /**
     * Automation currently shown on the card and uploaded. It stays null when no extra names one
     * and the store holds no automations, and upLoad then refuses to run.
     */
    private AutoBean mAutoBean;
    private Dialog mDialog;
    /**
     * Pending choice while the chooser dialog is open; it is copied into mAutoBean only when the
     * dialog is confirmed.
     */
    private AutoBean mChoseAutoBean;
    private String mAutoID;
    /**
     * A non-empty share ID switches the screen into edit mode: the form is prefilled, the name is
     * not overwritten on resume, and upLoad calls editFile instead of the count check and upload.
     */
    private String mShareID;
    TextView mIdUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // initView must run first because setTitle, setSpinner and initData all use the view
        // fields it assigns. The spinner listener is attached before initData may call
        // setSelection.
        initView();
        setTitle();
        setSpinner();
        initData();
    }

    private void initData() {
        mAutoID = getIntent().getStringExtra("autoID");
        mShareID = getIntent().getStringExtra("shareID");
        // Without an "autoID" extra the first stored automation is the default. The empty hint is
        // only shown or hidden in this branch.
        if (TextUtils.isEmpty(mAutoID)) {
            List<AutoBean> autoBeans = AutoBeanSqlUtil.getInstance().searchAll();
            if (autoBeans.size() > 0) {
                mAutoBean = autoBeans.get(0);
                mIdEmpty.setVisibility(View.GONE);
            } else {
                mIdEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
        }
        // A share record overrides the automation chosen above: mAutoBean is replaced by the
        // automation whose ID is the record's script_type_id, even when "autoID" was given.
        if (!TextUtils.isEmpty(mShareID)) {
            ShareBean shareBean = ShareBeanSqlUtil.getInstance().searchByID(mShareID);
            if (shareBean != null) {
                mIdEditName.setText(shareBean.getScript_name());
                String userScene = shareBean.getUser_scene();
                // The stored password is kept encoded and decoded for display. An empty stored
                // value is shown as an empty field.
                mIdEditPassword.setText(TextUtils.isEmpty(userScene) ? "" : FileUtils.decodeString(userScene));
                mIdEditDetail.setText(shareBean.getScript_note());
                int fen = shareBean.getNeed_acc_point();
                // Concatenating with "" turns the int into field text, e.g. 50 becomes "50".
                mIdEditFen.setText(fen + "");
                mTypeNum = shareBean.getScript_type_code();
                String name = ShareSDK.getInstance().getTypeName(mTypeNum);
                mIdShareType.setText(name);
                // Keeps the spinner's first selection callback on the loaded type code.
                int typePos = MathUtils.parseInt(mTypeNum);
                if (typePos >= 0 && typePos < mIdTypeSpinner.getCount()) {
                    mIdTypeSpinner.setSelection(typePos);
                }
                mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(shareBean.getScript_type_id());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no automation the card keeps whatever it showed before.
        if (mAutoBean != null) {
            String type = mAutoBean.getAutoType();
            boolean isEnable = mAutoBean.getIsEnable();
            // A missing type is treated as a click automation.
            if (TextUtils.isEmpty(type)) {
                type = "click";
            }
            String name = mAutoBean.getAutoName();
            mIdTime.setText(getString(R.string.cr_t) + mAutoBean.getCreateTime());
            mIdName.setText(name);
            // Click automations have one icon. Time, notification and screen types pick an enabled
            // or a stopped icon, e.g. "notic_now" with isEnable false loads auto_type_msg_stop.
            // Any other type leaves the previous image.
            if (type.equals("click")) {
                Glide.with(this).load(R.drawable.play_auto).into(mIdImg);
            } else if (type.equals("time")||type.equals("notic")||type.equals("screen")||
                    type.equals("notic_now")||type.equals("screen_now")
            ) {
                if (type.equals("time")) {
                    Glide.with(this).load(isEnable ? R.drawable.auto_time : R.drawable.auto_time_stop).into(mIdImg);

                } else if (type.equals("notic")||type.equals("notic_now")) {
                    Glide.with(this).load(isEnable ? R.drawable.auto_type_msg : R.drawable.auto_type_msg_stop).into(mIdImg);

                } else if (type.equals("screen")||type.equals("screen_now")) {
                    Glide.with(this).load(isEnable ? R.drawable.auto_type_screen : R.drawable.auto_type_screen_stop).into(mIdImg);

                }
            }
            // This runs on every resume and after each dialog confirmation. For a new upload the
            // name field follows the automation's name; an edited share keeps the script name
            // loaded from its record in initData.
            if (TextUtils.isEmpty(mShareID)) {
                mIdEditName.setText(mAutoBean.getAutoName());
            }
        }
    }

    private void setSpinner() {
        // Each selection stores its position as the type code (position 3 gives "3") and refreshes
        // the type label from ShareSDK.
        mIdTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mTypeNum = position + "";
                String name = ShareSDK.getInstance().getTypeName(mTypeNum);
                mIdShareType.setText(name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void setTitle() {
        // Back closes the screen and the menu button opens ShareKnowActivity. A title tap does
        // nothing.
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View back) {

            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(ShareActivity.this, ShareKnowActivity.class);
            }
        });
    }

    private void chosAutoDialog() {
        // A chooser still on screen is dismissed before a new one replaces it, so mDialog refers
        // to only one dialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_chose_autobean);
        ListView listView = mDialog.findViewById(R.id.id_listivew);
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        // With more than five automations the list gets a fixed 300dp height so it scrolls inside
        // the dialog. Otherwise it wraps its content (-1 is match-parent width, -2 wrap-content
        // height).
        if (list.size() > 5) {
            listView.setLayoutParams(new LinearLayout.LayoutParams(-1, DpUtil.dip2px(this, 300)));
        } else {
            listView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
        TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);
        // The dialog works on a separate pending choice, so cancelling leaves mAutoBean unchanged.
        // The adapter compares rows against this choice by ID; a null choice marks no row.
        mChoseAutoBean = mAutoBean;
        listView.setAdapter(new AutoAdapter(list));
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Confirming commits the pending choice, and onResume is rerun to redraw the card
                // and, for a new upload, reset the name field.
                mAutoBean = mChoseAutoBean;
                onResume();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Reads the point cost through MathUtils.parseInt. Any exception thrown while reading or
     * parsing yields 0.
     */
    private int getFen() {
        try {
            return MathUtils.parseInt(mIdEditFen.getText().toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdEmpty = (TextView) findViewById(R.id.id_empty);
        mIdImg = (RoundedImageView) findViewById(R.id.id_img);
        mIdName = (TextView) findViewById(R.id.id_name);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdChange = (TextView) findViewById(R.id.id_change);
        mIdEditName = (EditText) findViewById(R.id.id_edit_name);
        mIdShareType = (TextView) findViewById(R.id.id_share_type);
        mIdTypeSpinner = (Spinner) findViewById(R.id.id_type_spinner);
        mIdEditFen = (EditText) findViewById(R.id.id_edit_fen);
        mIdEditPassword = (EditText) findViewById(R.id.id_edit_password);
        mIdEditDetail = (EditText) findViewById(R.id.id_edit_detail);
        mIdUpload = (TextView) findViewById(R.id.id_upload);
        // Only the change and upload views are routed to onClick; the other views have no click
        // handling here.
        mIdChange.setOnClickListener(this);
        mIdUpload.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view ID: change opens the automation chooser and upload starts the publish
        // flow.
        int i = view.getId();
        if (i == R.id.id_change) {
            chosAutoDialog();

        } else if (i == R.id.id_upload) {
            upLoad();

        }
    }

    /**
     * Checks run in order: name, description, chosen automation, then a point cost above 200. The
     * first failing check shows a warning and stops, so 200 passes and 201 is rejected.
     */
    private void upLoad() {
        try {
            if (TextUtils.isEmpty(mIdEditName.getText().toString())) {
                ToastUtil.warning("名称不能为空！");
                return;
            }
            if (TextUtils.isEmpty(mIdEditDetail.getText().toString())) {
                ToastUtil.warning("描述不能为空！");
                return;
            }
            if (mAutoBean == null) {
                ToastUtil.warning("请先选择一个自动化！");
                return;
            }
            int fen = getFen();
            if (fen > 200) {
                ToastUtil.warning("积分不能超过200分！");
                return;
            }
            // Zipping reports back through a callback. The form fields below are read when the zip
            // finishes, not when upload was tapped.
            LoopUtils.zipAuto(mAutoBean.getAutoID(), new LoopUtils.onZipFinishListener() {
                @Override
                public void result(String zipPath) {
                    try {
                        File file = new File(zipPath);
                        // The zip file's contents are sent as a Base64 string.
                        String fileContent = FileUtils.fileToBase64String(file.getAbsolutePath());
                        String filePassword = mIdEditPassword.getText().toString().trim();
                        String fileName = mIdEditName.getText().toString().trim();
                        String userID = PhoneUtil.getIMEI(MyApp.getContext());
                        String fileNote = mIdEditDetail.getText().toString().trim();
                        String fileSize = FileUtils.getFileSize(file);
                        // The password is encoded with FileUtils.encode only when present; an
                        // empty password is sent as "".
                        String userScene = TextUtils.isEmpty(filePassword) ? "" : FileUtils.encode(filePassword);
                        // Action count is the number of stored actions found under this
                        // automation's ID.
                        int ActCount = ActionBeanSqlUtil.getInstance().searchByID(mAutoBean.getAutoID()).size();
                        // Joins brand, model, screen width and screen height with '#', e.g.
                        // "Brand#Model#1080#2340".
                        String phoneInfo = PhoneUtil.getBrand() + "#" + PhoneUtil.getModel() + "#" + MyApp.mWidth + "#" + MyApp.mHeight;
                        // xyVersion carries the app's package name.
                        String xyVersion = MyApp.getContext().getPackageName();
                        String apkVersion = PhoneUtil.getAPPVersion();
                        int need_acc_point = fen;
                        String fileTypeCode = mTypeNum;
                        String bindAutoID = mAutoBean.getAutoID();
                        // A new share must first pass the server-side count check for this
                        // device's ID; an edit goes straight to editFile with the existing share
                        // ID.
                        if (TextUtils.isEmpty(mShareID)) {
                            //先检查上传总数
                            ShareSDK.getInstance().checkMyNum(PhoneUtil.getIMEI(MyApp.getContext()), new OnBasicListener() {
                                @Override
                                public void result(boolean success, String message) {
                                    // If the count check passes, the upload runs. On a successful
                                    // upload the phone vibrates, a success toast shows and the
                                    // screen closes; on failure only an error toast shows.
                                    if (success) {
                                        ShareSDK.getInstance().upLoadFile(fileTypeCode, bindAutoID, fileName, userID, "", fileNote, fileContent, fileSize, userScene, ActCount, userScene, phoneInfo, xyVersion, apkVersion, false, need_acc_point, new OnBasicListener() {
                                            @Override
                                            public void result(boolean success, String message) {
                                                if (success) {
                                                    ClickUtils.onlyVibrate(MyApp.getContext());
                                                    ToastUtil.success("上传成功,请等待审核！");
                                                    finish();
                                                } else {
                                                    ToastUtil.err("上传失败！");
                                                }
                                            }
                                        });
                                    } else {
                                        // A failed count check shows a dialog. Confirming opens
                                        // ShareSelfActivity, where the user's own shares are
                                        // listed, and declining only closes the dialog.
                                        LayoutDialogUtil.showSureDialog(ShareActivity.this, "超出10个自动化", "为保障质量上传的质量;\n每个ID最多只能上传10个自动化;\n请先删除部分自动化后再重新上传，谢谢~", true, false, "返回", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean isSure) {
                                                if (isSure) {
                                                    ActivityUtil.skipActivity(ShareActivity.this, ShareSelfActivity.class);
                                                }
                                            }
                                        });
                                    }
                                }
                            });
                        } else {
                            // Sends the same fields as a new upload plus mShareID, so the existing
                            // share record is updated rather than a new one created.
                            ShareSDK.getInstance().editFile(mShareID, fileTypeCode, bindAutoID, fileName, userID, "", fileNote,
                                    fileContent, fileSize, userScene, ActCount, userScene, phoneInfo, xyVersion, apkVersion, false, need_acc_point, new OnBasicListener() {
                                        @Override
                                        public void result(boolean success, String message) {
                                            if (success) {
                                                ClickUtils.onlyVibrate(MyApp.getContext());
                                                ToastUtil.success("上传成功！");
                                                finish();
                                            } else {
                                                ToastUtil.err("上传失败！");
                                            }
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        // Errors while building the request inside the zip callback are only
                        // logged; the user sees no toast for them.
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only the validation and the start of zipping, not the asynchronous
            // callback.
            e.printStackTrace();
            ToastUtil.err("读取数据错误！");
        }
    }

    /**
     * Builds the chooser rows straight from the list passed in. Each row is marked by comparing
     * its ID with mChoseAutoBean.
     */
    private class AutoAdapter extends BaseAdapter {
        List<AutoBean> list;

        public AutoAdapter(List<AutoBean> list) {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = View.inflate(ShareActivity.this, R.layout.item_auto_share_chose, null);
            TextView idName = (TextView) v.findViewById(R.id.id_name);
            ImageView idChecked = (ImageView) v.findViewById(R.id.id_checked);
            ImageView idUnchecked = (ImageView) v.findViewById(R.id.id_unchecked);
            RoundedImageView idImg = (RoundedImageView) v.findViewById(R.id.id_img);
            AutoBean autoBean = list.get(i);
            idName.setText(autoBean.getAutoName());
            // Rows are matched by automation ID, not by object identity, so a bean loaded
            // separately from the database still shows as checked. A null pending choice leaves
            // every row unchecked.
            if (mChoseAutoBean != null && autoBean.getAutoID().equals(mChoseAutoBean.getAutoID())) {
                idChecked.setVisibility(View.VISIBLE);
                idUnchecked.setVisibility(View.GONE);
            } else {
                idChecked.setVisibility(View.GONE);
                idUnchecked.setVisibility(View.VISIBLE);
            }
            autoBean.getAutoType();
            autoBean.getIsEnable();
            // The row icon comes from the execute type that AutoUtils maps from the automation's
            // type string.
            ExecuteTypeEnum executeTypeEnum = AutoUtils.getExecuteType(autoBean.getAutoType());
            Glide.with(ShareActivity.this).load(executeTypeEnum.getImg()).into(idImg);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row only changes the pending choice and redraws every row so a
                    // single row shows as checked. mAutoBean changes only when the dialog is
                    // confirmed.
                    mChoseAutoBean = autoBean;
                    notifyDataSetChanged();
                }
            });
            return v;
        }
    }
}
