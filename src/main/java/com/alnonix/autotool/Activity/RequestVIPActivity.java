/*
 * Runs a membership-transfer request screen, with two ways to file a request and a list of past
 * requests with their review status. On start, once storage permission is granted, it reads the
 * old device ID and passes it to checkVIP. A success result offers a one-tap transfer dialog; in
 * every case the old-ID field is filled and the request list is loaded. The manual path has the
 * user pick a payment screenshot and enter an email, then uploads the image and files the request
 * with the value the upload returns. The picker stores its result in mImagePath, which the submit
 * button reads.
 */
package com.alnonix.autotool.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.KeYi.ChangeVIPData;
import com.alnonix.autotool.KeYi.HttpUtilXYPro;
import com.alnonix.autotool.KeYi.SuggListBeanRes;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.alnonix.autotool.Util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyEditView;
import com.alnonix.autotool.View.MyListView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class RequestVIPActivity extends BaseActivity implements View.OnClickListener {
    TextView mIdTipMsg;
    AlnonixTitleBar mIdTitleBar;
    LinearLayout mIdTipLayout;
    MyEditView mIdOldUserId;
    ImageView mIdImg;
    MyEditView mIdEmial;
    MyListView mIdListview;
    TextView mBtStart;
    /**
     * Path of the screenshot chosen in the picker. It stays null until a photo is picked, and
     * submitting is refused while it is empty. A later pick replaces it.
     */
    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_vip);
        // Must run before the title-bar listener is set, because it is what assigns mIdTitleBar
        // and the other view fields.
        initView();
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // The title-bar menu button reloads the request list from the server.
                showListView();
            }

            @Override
            public void onBackClick(View view) {
                finish();
            }
        });
        String tip = "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等";
        // Everything else at start-up waits for this storage permission result. A refusal closes
        // the activity, so the ID lookup and the list load never run.
        YYPerUtils.sdMIThree(this, tip, new OnPerListener() {
            @Override
            public void result(boolean isOk, String msg) {
                if (isOk) {
                    String oldVIPID = PhoneUtil.getIMEIOld(MyApp.getContext());
                    HttpUtilNew.getInstance().checkVIP(oldVIPID, new OnBasicListener() {
                        @Override
                        public void result(boolean isOk, String msg) {
                            // Only the transfer dialog depends on checkVIP succeeding. The ID
                            // field is filled and the list is loaded whichever way the check ends.
                            if (isOk) {
                                requesVIPDialog(oldVIPID);
                            }
                            mIdOldUserId.setText(oldVIPID);
                            showListView();
                        }
                    });
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Asks the user to confirm a free transfer. On confirm it files a request using the old ID, a
     * fixed image path and a fixed note as its third argument, where the manual path passes the
     * email. Cancelling does nothing.
     */
    private void requesVIPDialog(final String oldVIPID) {
        String msg = "1.检测到本设备已开通会员，您可免费切换到微信绑定；\n\n" +
                "2.申请切换后,只能通过微信登录，且不支持再转回来哦；\n\n" +
                "3.您是否要切换到微信绑定并免费申请永久会员吗？\n";
        LayoutDialogUtil.showSureDialog(this, "温馨提示", msg, true, false, "取消", "确定申请", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean ok) {
                if (ok) {
                    HttpUtilXYPro.getInstance().addSuggesion(oldVIPID, "vipold/icon_auto.png", "该设备已经是会员", new OnBasicListener() {
                        @Override
                        public void result(boolean isOk, String msg) {
                            // Runs before the result is checked, so the loading dialog is hidden
                            // on both success and failure.
                            LmiotDialog.hidden();
                            if (isOk) {
                                addSuccess();
                            } else {
                                ToastUtil.err("申请失败,请检查网络或联系管理员！");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a loading dialog and fetches the request list, hiding the dialog on every result. On
     * failure the current adapter is kept, so earlier rows stay on screen.
     */
    private void showListView() {
        LmiotDialog.show(this);
        HttpUtilXYPro.getInstance().suggestionList(new HttpUtilXYPro.OnSuggeListResult() {
            @Override
            public void result(boolean isSuccess, String msg, List<SuggListBeanRes.DataBean> list) {
                LmiotDialog.hidden();
                if (isSuccess) {
                    // A null list becomes an empty one, so that getCount in MyAdapter can call
                    // size() without a null check.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    mIdListview.setAdapter(new MyAdapter(list));
                }
            }
        });
    }

    /**
     * Renders the fetched requests, one row per entry. Items are not looked up by position through
     * getItem or getItemId, since getView reads mList directly.
     */
    private class MyAdapter extends BaseAdapter {

        private List<SuggListBeanRes.DataBean> mList;

        public MyAdapter(List<SuggListBeanRes.DataBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return this.mList.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row layout and fills it from the entry at the same position
            // in mList.
            View view = View.inflate(RequestVIPActivity.this, R.layout.item_suggess, null);
            ImageView img = (ImageView) view.findViewById(R.id.id_img);
            TextView oldName = (TextView) view.findViewById(R.id.id_name_old);
            TextView newName = (TextView) view.findViewById(R.id.id_name_new);
            TextView detail = (TextView) view.findViewById(R.id.id_detail);
            ImageView result = (ImageView) view.findViewById(R.id.id_result);
            TextView resultTv = (TextView) view.findViewById(R.id.id_result_text);
            final SuggListBeanRes.DataBean dataBean = this.mList.get(position);
            // The suggestion name holds JSON that is parsed into ChangeVIPData for the old ID, new
            // ID and image name. If parsing or any later step throws, the catch logs it and the
            // row is returned only partly filled.
            String changeVIPData = dataBean.getSuggestion_name();
            try {
                ChangeVIPData beanRes = new Gson().fromJson(changeVIPData, ChangeVIPData.class);
                // The review state picks the icon, text and colour. 1 means approved, 2 means
                // rejected because the old ID is not a member, and 3 means rejected because the
                // payment screenshot is wrong. Any other value, for example 0, shows the pending
                // icon and the warning colour.
                switch (dataBean.getSuggestion_check_state()) {
                    case 1:
                        Glide.with(RequestVIPActivity.this).load(R.drawable.sg_success).into(result);
                        resultTv.setText("审核通过");
                        resultTv.setTextColor(getResources().getColor(R.color.successColor));
                        break;
                    case 2:
                        resultTv.setText("审核不通过，旧ID非会员！");
                        resultTv.setTextColor(getResources().getColor(R.color.errorColor));
                        Glide.with(RequestVIPActivity.this).load(R.drawable.sg_error).into(result);
                        break;
                    case 3:
                        resultTv.setText("审核不通过，付款截图不对！");
                        resultTv.setTextColor(getResources().getColor(R.color.errorColor));
                        Glide.with(RequestVIPActivity.this).load(R.drawable.sg_error).into(result);
                        break;
                    default:
                        Glide.with(RequestVIPActivity.this).load(R.drawable.sg_ing).into(result);
                        resultTv.setText("审核中，请稍候……");
                        resultTv.setTextColor(getResources().getColor(R.color.warningColor));
                        break;
                }
                // The old and new IDs come from the parsed JSON, while the time shown comes from
                // the list entry itself.
                oldName.setText("旧ID：" + beanRes.getOldID());
                newName.setText("新ID：" + beanRes.getNewID());
                detail.setText(dataBean.getSuggestion_time());
                // The base address comes from the autotool.server system property, or the built-in
                // default when that property is not set. A fixed folder and the image name are
                // appended, so an image named a.png becomes base + /images/changevip/a.png.
                final String imgUrl = System.getProperty("autotool.server", "https://www.files.example") + "/images/changevip/" + beanRes.getImg();
                // Memory and disk caching are both turned off, so every bind downloads the
                // screenshot again rather than showing a stored copy.
                Glide.with(MyApp.getContext())
                        .load(imgUrl)
                        .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter())
                        .into(img);
                // Tapping the thumbnail opens an enlarged view of the same remote URL, with the
                // thumbnail passed as the source view.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        YYSDK.getInstance().showBigImg(RequestVIPActivity.this, img, imgUrl, false);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Binds the layout's views to the fields. Clicks on the screenshot picker and the submit
     * button both go to onClick.
     */
    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_title_bar);
        mIdTipMsg = (TextView) findViewById(R.id.id_tip_msg);
        mIdTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);
        mIdOldUserId = (MyEditView) findViewById(R.id.id_old_user_id);
        mIdImg = (ImageView) findViewById(R.id.id_img);
        mIdEmial = (MyEditView) findViewById(R.id.id_emial);
        mIdListview = (MyListView) findViewById(R.id.id_listview);
        mBtStart = (TextView) findViewById(R.id.bt_start);
        mIdImg.setOnClickListener(this);
        mBtStart.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Handles two views: the screenshot image opens the photo picker, and the start button
        // validates the form and submits it.
        switch (v.getId()) {
            case R.id.id_img:
                String tip = "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等";
                // Asks for storage permission again before each pick. A refusal leaves the current
                // screenshot unchanged.
                YYPerUtils.sdMIThree(this, tip, new OnPerListener() {
                    @Override
                    public void result(boolean isOk, String msg) {
                        if (isOk) {
                            YYChoseSDK.getInstance(RequestVIPActivity.this).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> imgPath, boolean isOrigin) {
                                    // Only the first returned photo is used. Its path is stored
                                    // for submission and also previewed in the same image view
                                    // that was tapped.
                                    mImagePath = imgPath.get(0).path;
                                    Glide.with(RequestVIPActivity.this).load(mImagePath).into(mIdImg);
                                }

                                // Cancelling the picker keeps any earlier choice in mImagePath.
                                @Override
                                public void onCancel() {
                                }
                            });
                        }
                    }
                });
                break;
            case R.id.bt_start:
                // The fields are checked in order: old ID, then screenshot, then email. The first
                // empty one shows an error toast and stops the submission.
                final String odlUserID = mIdOldUserId.getText();
                if (TextUtils.isEmpty(odlUserID)) {
                    ToastUtil.err("旧会员不能为空！");
                } else if (TextUtils.isEmpty(mImagePath)) {
                    ToastUtil.err("付款截图不能为空！");
                } else {
                    final String email = mIdEmial.getText();
                    if (TextUtils.isEmpty(email)) {
                        ToastUtil.err("接收邮件不能为空！");
                    } else {
                        LmiotDialog.show(this, "请稍候……");
                        // Submission takes two chained calls. The upload's msg is passed as the
                        // second argument of addSuggesion, which is the image-path position the
                        // automatic path fills with a fixed path. The loading dialog is hidden on
                        // every end: upload failure, request failure and success.
                        HttpUtilXYPro.getInstance().uploadImg(odlUserID, mImagePath, email, new OnBasicListener() {
                            @Override
                            public void result(boolean isOk, String msg) {
                                if (isOk) {
                                    HttpUtilXYPro.getInstance().addSuggesion(odlUserID, msg, email, new OnBasicListener() {
                                        @Override
                                        public void result(boolean isOk, String msg) {
                                            LmiotDialog.hidden();
                                            if (isOk) {
                                                addSuccess();
                                            } else {
                                                ToastUtil.err("申请失败,请检查网络或联系管理员！");
                                            }
                                        }
                                    });
                                } else {
                                    // An upload failure ends here, so no request is filed for a
                                    // screenshot that did not upload.
                                    LmiotDialog.hidden();
                                    ToastUtil.err("申请失败,请检查网络或联系管理员！");
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Tells the user the request was submitted and explains what happens next. Both buttons only
     * close the dialog, and the request list is not reloaded here.
     */
    private void addSuccess() {
        String msg = "1.已通知管理员进行审核，请勿重新提交！；\n\n" +
                "2.本页底部将会显示您的申请列表和结果！；\n\n" +
                "3.管理员每天审核时间为8:00~23:00之间；\n\n" +
                "4.如遇到非工作时间，请耐心等待审核结果；\n\n" +
                "5.审核完成后，重新打开APP即可显示会员；\n";
        LayoutDialogUtil.showSureDialog(this, "提交成功", msg, true, false, "取消", "我已知晓", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean ok) {

            }
        });
    }
}
