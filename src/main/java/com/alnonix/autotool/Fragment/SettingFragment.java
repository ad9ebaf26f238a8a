/*
 * Drives the settings screen, which has a profile area built from the device-derived user ID, an
 * avatar, VIP badges and a list of actions such as purchase, feedback mail, sharing, update check,
 * agreements and exit. onCreateView inflates and binds the views, and onResume refreshes the
 * version text, the VIP state (first from the cached DataUtil flag, then from a server check) and
 * the avatar. Clicks reach onViewClicked, which dispatches by view id. Changing the avatar runs
 * setUserImg, then onActivityResult with request code 1001 or 1008, then a UCrop crop into the
 * file that showUserImg reads on the next resume.
 */
package com.alnonix.autotool.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alnonix.autotool.AD.ADSDK;
import com.alnonix.autotool.Activity.PermissionActivity;
import com.alnonix.autotool.Activity.PayVIPActivity;
import com.alnonix.autotool.Activity.WebViewActivity;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.QQBean;
import com.alnonix.autotool.Bean.ZxingBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ClickUtils;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.DebugUtli;
import com.alnonix.autotool.Util.EditDialogUtil;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.ImgUtil;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.RandomUtil;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.bugly.beta.Beta;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.limot.mylibrary.ArrayGson;
import com.xiaoyi.jni.JNITest;
import com.yalantis.ucrop.UCrop;
import com.yideng168.voicelibrary.DialogUtils;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

/**
 * The platform recreates fragments through the no-argument constructor. In that case mContext is
 * taken from the attaching activity in onAttach.
 */
@SuppressLint("ValidFragment")
public class SettingFragment extends Fragment {

    /**
     * Log tag passed to LogUtil in showUserDetail and showZxingDialog.
     */
    private static final String TAG = "SettingFragment";

    /**
     * Fields from here to mIdBtExit are package-visible because the binder writes them directly.
     * They are null before onCreateView binds and again after onDestroyView unbinds.
     */
    @Bind(R.id.id_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.img_user_logo)
    RoundedImageView mImgUserLogo;
    @Bind(R.id.id_nickname)
    TextView mIdNickname;
    @Bind(R.id.id_userid)
    TextView mIdUserid;
    @Bind(R.id.id_userid_copy)
    ImageView mIdUseridCopy;
    @Bind(R.id.id_user_layout)
    PercentLinearLayout mIdUserLayout;
    @Bind(R.id.id_vip_yse)
    ImageView mIdVipYse;
    @Bind(R.id.id_vip_no)
    ImageView mIdVipNo;
    @Bind(R.id.id_zxing)
    ImageView mIdZxing;
    @Bind(R.id.id_bt_more)
    LinearLayout mIdBtMore;
    @Bind(R.id.id_vip_line)
    View mIdVipLine;
    @Bind(R.id.id_pack)
    ImageView mIdPack;
    @Bind(R.id.id_bt_zfb)
    LinearLayout mIdBtZfb;
    @Bind(R.id.id_hide_layout)
    LinearLayout mIdHideLayout;
    @Bind(R.id.id_bt_quetion)
    LinearLayout mIdBtQuetion;
    @Bind(R.id.id_bt_share)
    LinearLayout mIdBtShare;
    @Bind(R.id.id_version)
    TextView mIdVersion;
    @Bind(R.id.id_bt_update)
    LinearLayout mIdBtUpdate;
    @Bind(R.id.id_permission)
    LinearLayout mIdPermission;
    @Bind(R.id.id_server_text)
    TextView mIdServerText;
    @Bind(R.id.id_server)
    LinearLayout mIdServer;
    @Bind(R.id.id_server_line)
    View mIdServerLine;
    @Bind(R.id.id_private)
    LinearLayout mIdPrivate;
    @Bind(R.id.id_bt_exit)
    TextView mIdBtExit;
    /**
     * Set in onAttach and returned by getMyActivity; nothing here clears it on detach.
     */
    private Activity mActivity;
    /**
     * Reused for every screen launch, so it only ever holds the most recently started intent.
     */
    private Intent mIntent;
    /**
     * Comes from the one-argument constructor or, failing that, from the attaching activity. It is
     * cast to Activity when starting UCrop, so it must be an Activity there.
     */
    private Context mContext;
    /**
     * Shared by showZxingDialog and ShowDialogGon; each one dismisses whatever dialog this still
     * holds before replacing it.
     */
    private Dialog mDialog;
    /**
     * Holds the sorted group list from downQQFile; menu click positions index into it, so its
     * order must match the menu built from it.
     */
    private ArrayList<QQBean> mQqBeanArrayList;
    /**
     * Path returned when the QR card image is saved; an empty value means the save failed.
     */
    private String mAutoToolIMG;
    /**
     * Stream opened on the camera photo in onActivityResult and closed in that method's finally
     * block.
     */
    private FileInputStream mInputStream;
    /**
     * Camera output path, set before the capture intent is launched and read back when request
     * code 1008 returns.
     */
    private String mFilePath;


    @SuppressLint("ValidFragment")
    public SettingFragment() {
    }

    /**
     * A context passed here takes priority, because onAttach only falls back to the activity when
     * mContext is still null.
     */
    @SuppressLint("ValidFragment")
    public SettingFragment(Context context) {
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        if (mContext == null) {
            mContext = activity;
        }
    }

    /**
     * Returns null until the fragment has been attached for the first time.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_setting, null);
        // Binding has to happen before any field access below, because every bound field is null
        // until then.
        ButterKnife.bind(this, view);
        // 设置VIP
        boolean vip = DataUtil.getVip(mContext);
        // Shows the cached VIP flag at once; showUserDetail in onResume may replace it with the
        // server's answer.
        mIdVipYse.setVisibility(vip ? View.VISIBLE : View.GONE);
        mIdVipNo.setVisibility(!vip ? View.VISIBLE : View.GONE);
        // 设置昵称
        mIdNickname.setText(PhoneUtil.getModel());

        // Long-pressing the ID copies the raw getIMEI value, without the "ID:" prefix. Returning
        // true consumes the gesture so no ordinary click follows.
        mIdUserid.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClickUtils.onlyVibrate(mContext);
                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(mContext));
                ToastUtil.info(getString(R.string.cp));
                return true;
            }
        });
        // 非调试版本时初始化JNI
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            JNITest.xyInit(MyApp.getContext());
        }
        // 设置重置ID方式
        setResetID();
        return view;
    }

    /**
     * Adds a long-press action to the same exit view whose short click, handled in onViewClicked,
     * asks before exiting.
     */
    private void setResetID() {
        mIdBtExit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 重置用户ID
                LayoutDialogUtil.showSureDialog(mContext, "重置用户ID", "重置ID将导致VIP失效，您是否要重置ID？", true, true,
                        "点错了", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isClick) {
                                if (isClick) {
                                    // Writes a new ID file before clearing the stored account
                                    // flags; its content is the getIMEI value followed by a
                                    // RandomUtil number.
                                    FileUtils.saveIDFile("zdata", PhoneUtil.getIMEI(mContext) + RandomUtil.getRandomNum(10, 100));
                                    // These four calls clear the user ID and the VIP, locked and
                                    // registered flags, so on the next start the app treats the
                                    // device as a new user.
                                    DataUtil.setUserID(MyApp.getContext(), null);
                                    DataUtil.setVip(MyApp.getContext(), false);
                                    DataUtil.setLocked(MyApp.getContext(), false);
                                    DataUtil.setUserRetist(MyApp.getContext(), false);
                                    // Posting defers the restart prompt until the first dialog's
                                    // callback has returned. The Handler uses the current thread's
                                    // looper, which is the main thread here because it runs from a
                                    // click callback.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您的ID已经重置完成，请手动重启APP，谢谢～", true, true,
                                                    "取消", "重启APP", new LayoutDialogUtil.OnResultClickListener() {
                                                        @Override
                                                        public void result(boolean isClick) {
                                                            if (isClick) {
                                                                MyApp.getInstance().exit();
                                                            }
                                                        }
                                                    }, false);
                                        }
                                    });
                                }
                            }
                        }, false);
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // getVersion returns an empty string on failure, in which case only the label is shown.
        mIdVersion.setText(getString(R.string.now_version) + getVersion());
        try {
            // When ADSDK.mIsGDT is set, the badges are made INVISIBLE rather than GONE, so they keep
            // their space. showUserDetail returns early in this mode, so it does not make them
            // visible again.
            if (ADSDK.mIsGDT) {
                mIdHideLayout.setVisibility(View.GONE);
                mIdVipNo.setVisibility(View.INVISIBLE);
                mIdVipYse.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both refreshes run on every resume, so a purchase or a crop finished in another screen
        // shows up when the user returns.
        showUserDetail();
        showUserImg();
    }

    /**
     * 展示用户信息
     */
    private void showUserDetail() {
        // 设置用户ID
        mIdUserid.setText("ID:" + PhoneUtil.getIMEI(mContext));
        // The ID text is set before this check, so it still appears in GDT mode, while the badge
        // update and the server query are skipped.
        if (ADSDK.mIsGDT) {
            return;
        }
        // 设置VIP
        mIdVipYse.setVisibility(DataUtil.getVip(MyApp.getContext()) ? View.VISIBLE : View.GONE);
        // The cached flag is read again here, so a value stored while the fragment was paused is
        // applied before the server answers.
        mIdVipNo.setVisibility(!DataUtil.getVip(MyApp.getContext()) ? View.VISIBLE : View.GONE);
        //判断是否VIP
        HttpUtilNew.getInstance().checkVIP(PhoneUtil.getIMEI(mContext), new OnBasicListener() {
            @Override
            public void result(boolean isClick, String msg) {
                // If this callback runs after onDestroyView, the bound fields are null and the
                // catch absorbs the exception. Only the views change here; the cached DataUtil VIP
                // flag is not written.
                try {
                    LogUtil.d(TAG, "是否VIP:" + isClick);
                    // A true result also hides the purchase entry (mIdBtMore) and its divider
                    // line, besides swapping the badges; false shows all three again.
                    if (isClick) {
                        mIdVipYse.setVisibility(View.VISIBLE);
                        mIdVipNo.setVisibility(View.GONE);
                        mIdBtMore.setVisibility(View.GONE);
                        mIdVipLine.setVisibility(View.GONE);
                    } else {
                        mIdVipYse.setVisibility(View.GONE);
                        mIdVipNo.setVisibility(View.VISIBLE);
                        mIdBtMore.setVisibility(View.VISIBLE);
                        mIdVipLine.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置用户头像
     */
    private void showUserImg() {
        // This is the same path the crop in onActivityResult writes to: AutoToolIMG on external
        // storage, with a file name that starts with the getIMEI value.
        File file = new File(Environment.getExternalStorageDirectory() + "/AutoToolIMG", PhoneUtil.getIMEI(mContext) + "userImg.jpg");
        if (file.exists()) {
            // 加载本地图片
            Bitmap bitmap = decodeSampledBitmapFromFile(file.getAbsolutePath(), 200, 200);
            // If the file cannot be decoded, decodeSampledBitmapFromFile returns null and the
            // view's image is cleared instead of showing the default icon.
            mImgUserLogo.setImageBitmap(bitmap);
        } else {
            // 加载默认图片
            Glide.with(mContext)
                    .load(R.drawable.icon)
                    .into(mImgUserLogo);
        }
    }

    /**
     * 图片压缩
     *
     * @param filePath  地址
     * @param reqWidth  指定宽
     * @param reqHeight 指定高
     * @return
     */
    public static Bitmap decodeSampledBitmapFromFile(String filePath, int reqWidth,
                                                     int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the dimensions into options; it allocates no pixels and
        // returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        // A value of 1 decodes at full size, which is kept when the image already fits within both
        // requested bounds.
        int inSampleSize = 1;
        // Example: for a 1000x800 file with 200x200 requested, heightRatio is round(800/200)=4 and
        // widthRatio is round(1000/200)=5. The smaller value, 4, is used, so the decoded bitmap is
        // about 250x200.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // The decoder applies inSampleSize as a power of two and rounds other values down, so a
        // ratio of 3 decodes at half size.
        options.inSampleSize = inSampleSize;
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        // For a missing or undecodable file, both passes fail: the bounds stay at -1, inSampleSize
        // stays 1 and null is returned.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        return bitmap;
    }

    /**
     * This list matches the ids that the binder wires to this method. Each case below handles one
     * id, except the shared purchase branch.
     */
    @OnClick({R.id.img_user_logo, R.id.id_nickname,
            R.id.id_zxing, R.id.id_userid_copy, R.id.id_vip_yse, R.id.id_vip_no, R.id.id_bt_more,
            R.id.id_bt_zfb, R.id.id_bt_quetion, R.id.id_bt_share, R.id.id_bt_update,
            R.id.id_permission, R.id.id_server, R.id.id_private, R.id.id_bt_exit})
    public void onViewClicked(View view) {
        // id_vip_no and id_bt_more share one branch. In ADSDK.mIsGDT mode that branch returns before
        // opening the purchase screen.
        switch (view.getId()) {
            case R.id.img_user_logo:
                // 修改头像
                setUserImg();
                break;
            case R.id.id_zxing:
                // 个人二维码名片
                ClickUtils.onlyVibrate(mContext);
                showZxingDialog();
                break;
            case R.id.id_userid_copy:
                // 复制userid
                ClickUtils.onlyVibrate(mContext);
                // Copies the same raw getIMEI value as the long press in onCreateView, here
                // through the platform clipboard.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(PhoneUtil.getIMEI(mContext));
                ToastUtil.info(getString(R.string.cp));
                break;
            case R.id.id_vip_no:
            case R.id.id_bt_more:
                // 跳转VIP购买
                if (ADSDK.mIsGDT) {
                    return;
                }
                mIntent = new Intent(mContext, PayVIPActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_vip_yse:
                // 已是VIP提示
                ToastUtil.warning(getString(R.string.ivip1));
                break;
            case R.id.id_bt_zfb:
                // 广告捐赠
                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                    // The thanks toast is shown whatever isClose reports.
                    @Override
                    public void result(boolean isClose) {
                        ToastUtil.success("感谢支持！");
                    }
                });
                break;
            case R.id.id_bt_quetion:
                // 应用反馈
                questionMethod();
                break;
            case R.id.id_bt_share:
                //分享给您的好友
                ShareApk();
                break;
            case R.id.id_bt_update:
                // 检测更新
                Beta.checkUpgrade();
                break;
            case R.id.id_permission:
                // 所有权限列表
                mIntent = new Intent(mContext, PermissionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_server:
                // 服务协议
                mIntent = new Intent(mContext, WebViewActivity.class);
                // Both agreement pages are opened in WebViewActivity with a title extra and a
                // local assets URL.
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", "file:///android_asset/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                // 隐私政策
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", "file:///android_asset/private.html");
                startActivity(mIntent);
                break;
            // The short click only asks before exiting; the long press on the same view, set in
            // setResetID, resets the ID instead.
            case R.id.id_bt_exit:
                // 退出应用
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?",
                        true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isClick) {
                                if (isClick) {
                                    // 退出APP
                                    MyApp.getInstance().exit();
                                }
                            }
                        }, false);
                break;
        }
    }

    /**
     * 应用反馈
     */
    private void questionMethod() {
        // 发送邮件
        sendMail();
    }

    /**
     * 判断QQ是否可用
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Scans every installed package for one exact package name and returns true at the first
        // match; an empty or null list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 展示二维码
     */
    private void showZxingDialog() {
        // Dismisses any dialog still open from either dialog builder before mDialog is replaced,
        // so at most one is shown.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = DialogUtils.createCenterDialog(mContext, R.layout.dialog_user_zxing);
        ImageView img = (ImageView) mDialog.findViewById(R.id.id_img);
        RelativeLayout layout = (RelativeLayout) mDialog.findViewById(R.id.id_code_layout);
        TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        // The QR payload is this bean serialized to JSON with Gson: a type tag, the brand, the
        // model and the getIMEI value.
        ZxingBean zxingBean = new ZxingBean();
        zxingBean.setType("ZXING_TYPE_USER");
        zxingBean.setUserBrand(PhoneUtil.getBrand());
        zxingBean.setUserModel(PhoneUtil.getModel());
        zxingBean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        // Encodes the JSON as a 500x500 QR image with the app icon as its logo; if that returns
        // null, the layout's own image stays.
        Bitmap bitmap = CodeUtils.createImage(new Gson().toJson(zxingBean), 500, 500,
                BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Renders the whole code layout, not just the QR image, so everything inside
                // id_code_layout ends up in the shared picture.
                Bitmap bitmap = ImgUtil.viewToBitmap(layout);
                mAutoToolIMG = ImgUtil.saveBitmpToFile(bitmap, "AutoToolIMG",
                        PhoneUtil.getIMEI(mContext) + "ZxingCode");
                LogUtil.d(TAG, mAutoToolIMG);
                // An empty or null path from the save means no file exists to share, so only the
                // error toast is shown.
                if (TextUtils.isEmpty(mAutoToolIMG)) {
                    ToastUtil.err("分享失败！");
                } else {
                    Uri imageUri = Uri.fromFile(new File(mAutoToolIMG));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.setType("image/*");
                    startActivity(Intent.createChooser(shareIntent, "分享图片"));
                }
                // The dialog is dismissed after both outcomes, whether the share chooser opened or
                // the error toast was shown.
                mDialog.dismiss();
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
     * 发送邮件
     */
    private void sendMail() {
        try {
            // sVip is "V" for a cached VIP user and is appended right after the Android version in
            // the body; for example, a system version of 9 becomes Android9V.
            String sVip = "";
            if (DataUtil.getVip(MyApp.getContext())) {
                sVip = "V";
            }
            // ACTION_SENDTO with a mailto URI limits the choice to mail apps. If none is
            // installed, startActivity throws and the catch shows the pnsp error toast.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String body = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】" + ": " + "Android" + PhoneUtil.getSystemVersion() + sVip + "\n" +
                    "【用户信息】" + ":" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    "【软件版本】" + ":" + PhoneUtil.getAPPVersion() + "\n" +
                    getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@support.example"));
            // The subject combines the bmd string with getVersion, which is empty if the version
            // lookup failed.
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.err(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    private void openZfbZxing() {
        try {
            PackageManager manager = mContext.getPackageManager();
            // getLaunchIntentForPackage returns null when that package is not installed. addFlags
            // then throws, and the catch turns that into the not_zfb toast.
            Intent intent = manager.getLaunchIntentForPackage("com.eg.android.AlipayGphone");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.err(getString(R.string.not_zfb));
        }
    }

    /**
     * 分享apk文件
     */
    private void ShareApk() {
        // Sends a fixed store page link as plain text through a system chooser titled with
        // share_to.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=com.alnonix.autotool&apkCode=33");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }

    /**
     * 展示图片
     *
     * @param resID
     */
    private void ShowDialogGon(int resID) {
        // Uses the same shared mDialog as showZxingDialog; both of its buttons do nothing but
        // dismiss it.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createDailog(mContext, R.layout.dialog_gon_layout);
        ImageView img = (ImageView) mDialog.findViewById(R.id.id_img);
        TextView tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) mDialog.findViewById(R.id.tv_sure);
        Glide.with(mContext)
                .load(resID)
                .into(img);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Looks up this app's own package info; onResume and sendMail append the result directly to
     * text.
     */
    private String getVersion() {
        try {
            String pName = mContext.getPackageName();
            PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(pName, 0);
            String versionName = pInfo.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws; the empty string keeps callers from appending
        // "null".
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so callbacks that arrive later must not rely on the
        // views.
        ButterKnife.unbind(this);
    }

    /**
     * 下载qq群列表
     */
    private void downQQFile() {
        // mkdirs creates every missing directory in the path, not just the last one.
        File file = new File(Environment.getExternalStorageDirectory() + "/Android");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Downloads the list into a file named qls.qll in that directory. Failures go to onError,
        // which shows the network toast.
        OkHttpUtils.get()
                .url("https://downloads.example/download/HelpVideo/autotool/qqlist.txt")
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), "qls.qll") {
                    @Override
                    public void onError(Call call, Exception e) {
                        // 请先打开手机网络
                        ToastUtil.err("请先打开手机网络！");
                    }

                    @Override
                    public void onResponse(File response) {
                        // 成功
                        if (response != null) {
                            // The downloaded file is read as text and parsed as a JSON array of
                            // QQBean; a null parse result means no menu is shown.
                            String json = FileUtils.readFileToString(response);
                            mQqBeanArrayList = new ArrayGson().fromJsonList(json, QQBean.class);
                            if (mQqBeanArrayList != null) {
                                // 排序
                                sortList(mQqBeanArrayList);
                                // The menu is built after sorting, so menu position i matches
                                // mQqBeanArrayList.get(i) in the click callback below.
                                List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
                                for (QQBean qqBean : mQqBeanArrayList) {
                                    if (qqBean.isEnable()) {
                                        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.qq, qqBean.getName(), null));
                                    } else {
                                        // Disabled entries are still added, with a suffix, so the
                                        // positions stay aligned with the list; clicking one still
                                        // attempts the join.
                                        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.qq, qqBean.getName() + "(已满)", null));
                                    }
                                }
                                EditDialogUtil.getInstance().buttomMenuDialog(mContext, 8,
                                        menuBeanList, new EditDialogUtil.OnMenuClickListener() {
                                            @Override
                                            public void click(int position) {
                                                // position indexes the sorted list kept in the
                                                // field, which stays unchanged while the menu is
                                                // open.
                                                QQBean qqBean = mQqBeanArrayList.get(position);
                                                joinQQGroup01(qqBean.getValue());
                                            }
                                        }, true, false);
                            }
                        } else {
                            ToastUtil.err("请先打开手机网络！");
                        }
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                    }
                });
    }


    //对list按getLeve1升序排列
    private static void sortList(List<QQBean> maplist) {
        // Sorts in place in ascending getLeve1 order. Collections.sort is stable, so for levels 3,
        // 1, 3 the result is 1, 3, 3 with the two 3s in their downloaded order.
        Collections.sort(maplist, new Comparator<QQBean>() {

            @Override
            public int compare(QQBean o1, QQBean o2) {
                //返回结果如果为1(o1>o2),则交换两个数的位置
                if (o1.getLeve1() > o2.getLeve1()) {
                    return 1;
                } else if (o1.getLeve1() == o2.getLeve1()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
    }

    public boolean joinQQGroup01(String key) {
        Intent intent = new Intent();
        // The key is appended to the end of an already percent-encoded URL without being escaped
        // itself.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // Returns true once some activity accepts the intent. With no handler, startActivity
            // throws, and the catch shows a toast and returns false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.err("请先安装QQ！");
            return false;
        }
    }

    /**
     * 设置头像
     */
    private void setUserImg() {
        // The order of the two add calls fixes the menu positions: 0 opens the gallery and 1 opens
        // the camera in the switch below.
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册", null));
        menuBeanList.add(new EditDialogUtil.MenuBean(R.drawable.chose_camera, "前往拍照", null));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, 4,
                menuBeanList, new EditDialogUtil.OnMenuClickListener() {
                    @Override
                    public void click(int position) {
                        switch (position) {
                            case 0:
                                // 选择相册
                                mIntent = new Intent(Intent.ACTION_GET_CONTENT);
                                mIntent.setType("image/*");
                                // Request code 1001 must match the gallery branch in
                                // onActivityResult.
                                startActivityForResult(mIntent, 1001);
                                break;
                            // The camera permission is requested first, and the capture intent is
                            // launched only from onGranted.
                            case 1:
                                // 前往拍照
                                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                        .setPermissions(Manifest.permission.CAMERA)
                                        .build(), new AcpListener() {
                                    @Override
                                    public void onGranted() {
                                        try {
                                            // The same fixed file under the external storage root
                                            // is reused for every capture.
                                            mFilePath = Environment.getExternalStorageDirectory().getPath();
                                            mFilePath = mFilePath + "/photo.png";  //图片名字
                                            mIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                                            Uri uri = Uri.fromFile(new File(mFilePath));
                                            // EXTRA_OUTPUT makes the camera write the full image
                                            // to that file, which is why the 1008 branch reads
                                            // mFilePath instead of the returned data.
                                            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                            startActivityForResult(mIntent, 1008);  //调用摄像头
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions) {
                                        // 提示，向用户解释这个权限使用途径
                                        ToastUtil.warning("缺少必要权限");
                                    }
                                });
                                break;
                        }
                    }
                }, false, false);
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result is ignored; every other result code goes on to the request-code
        // checks.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        Uri sourceUri;
        try {
            if (requestCode == 1001) {
                // 获取本地图片
                sourceUri = data.getData();
                File file = new File(Environment.getExternalStorageDirectory() + "/AutoToolIMG");
                // mkdir creates only the final directory, which the crop below writes into.
                if (!file.exists()) {
                    file.mkdir();
                }
                // Crops to a 1:1 square of at most 500x500 into the file that showUserImg loads.
                // UCrop is started on the activity, so its result goes to the activity rather than
                // this fragment. If mContext is not an Activity, the cast throws and the outer
                // catch only prints it.
                UCrop.of(sourceUri, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/AutoToolIMG", PhoneUtil.getIMEI(mContext) + "userImg.jpg")))
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(500, 500)
                        .start((Activity) mContext);
            } else if (requestCode == 1008) {
                // 拍照获取照片
                sourceUri = null;
                try {
                    mInputStream = new FileInputStream(mFilePath);
                    // The decoded photo is inserted into MediaStore, and the returned content URI
                    // becomes the crop source; if any step throws, sourceUri stays null.
                    Bitmap bitmap = BitmapFactory.decodeStream(mInputStream);
                    // 转成URI，方便下面统一处理
                    sourceUri = Uri.parse(MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bitmap, null, null));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Runs whether or not decoding succeeded; a failure to close is only
                        // printed.
                        mInputStream.close();// 关闭输入流...
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                File file = new File(Environment.getExternalStorageDirectory() + "/AutoToolIMG");
                if (!file.exists()) {
                    file.mkdir();
                }
                // Uses the same crop settings and target file as the gallery branch, so both
                // sources end in the same avatar file.
                UCrop.of(sourceUri, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/AutoToolIMG", PhoneUtil.getIMEI(mContext) + "userImg.jpg")))
                        .withAspectRatio(1, 1)
                        .withMaxResultSize(500, 500)
                        .start((Activity) mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
