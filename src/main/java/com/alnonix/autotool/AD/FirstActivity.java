/*
 * Launch screen that runs full screen and gates startup on a one-time agreement dialog, then
 * routes to a guide screen or, through an ad step, to the main screen. onCreate calls showTip,
 * which reads a persisted first-run flag from DataUtil: while that flag is true the agreement must
 * be accepted, otherwise app initialisation and routing run at once. first00 then picks the guide
 * or jumMain, and jumMain hands control to ADSDK.showAD, opening MainActivity in its callback. A
 * permission dialog and request path also lead into jumMain, and back and home key presses are
 * swallowed.
 */
package com.alnonix.autotool.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonix.autotool.Activity.FirstGuideActivity;
import com.alnonix.autotool.Activity.MainActivity;
import com.alnonix.autotool.Activity.WebViewActivity;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.LayoutDialogUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;

public class FirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Dialog mDailog;
    private Dialog mDialog;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature and flags are set before setContentView because requesting the
        // no-title feature after content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_splash);
        showTip();
    }

    //显示提示
    private void showTip() {
        LogUtil.d(TAG, "showTip=" + DataUtil.getFisrtTip(this));
        if (DataUtil.getFisrtTip(this)) {
            // Dismisses any dialog still showing before the field is reassigned, so the old window
            // is not left open with nothing referring to it.
            if (mDialog != null) {
                if (mDialog.isShowing())
                    mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_xy_agreement);
            mDialog.setCancelable(false);
            TextView id_content = mDialog.findViewById(R.id.id_content);
            TextView tv_server = mDialog.findViewById(R.id.tv_server);
            TextView tv_private = mDialog.findViewById(R.id.tv_private);
            TextView tv_cancel = mDialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = mDialog.findViewById(R.id.tv_sure);
            final CheckBox checkBox = mDialog.findViewById(R.id.id_checkbox);
            String content = "感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。";
            id_content.setText(content);
            tv_server.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《服务协议》");
                    // The base address comes from the autotool.server system property, with a
                    // fixed default as fallback, and a fixed path is appended; WebViewActivity
                    // receives it under the url extra alongside the title.
                    mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.vendor.example") + "/private/autotool/server.html");
                    startActivity(mIntent);
                }
            });
            tv_private.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIntent = new Intent(FirstActivity.this, WebViewActivity.class);
                    mIntent.putExtra("title", "《隐私政策》");
                    mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.vendor.example") + "/private/autotool/private.html");
                    startActivity(mIntent);
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining dismisses the dialog and finishes without clearing the first-run
                    // flag, so the dialog appears again on the next launch.
                    mDialog.dismiss();
                    finish();
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acceptance is refused until the checkbox is ticked; the flag is cleared and
                    // initialisation run only after this check passes.
                    if (!checkBox.isChecked()) {
                        Toast.makeText(FirstActivity.this, "请先勾选同意按钮才可继续！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    DataUtil.setFisrtTip(FirstActivity.this, false);
                    // MyApp init runs here and in the else branch, in both cases before routing,
                    // so on a first run nothing is initialised until the user agrees.
                    MyApp.getInstance().init();
                    mDialog.dismiss();
                    first00();
                }
            });
        } else {
            MyApp.getInstance().init();
            first00();
        }
    }

    private void first00() {
        // The guide path finishes this activity and skips the ad step; the guide flag itself is
        // not set here.
        if (!DataUtil.getHasShowGuide(FirstActivity.this)) {
            Intent intent = new Intent(FirstActivity.this, FirstGuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Set only on the path that goes on to the ad step and the main screen.
            DataUtil.setCheckSPlashActivity(FirstActivity.this, true);
            jumMain();
        }
    }


    /**
     * Builds the permission prompt. Cancel records the jump-per flag as true and goes straight to
     * jumMain, while confirm records it as false and starts requestPermission.
     */
    private void showPermissionDialog() {
        mDailog = LayoutDialogUtil.createDailog(this, R.layout.dialog_request_permission);
        mDailog.setCancelable(false);
        TextView tv_cancel = mDailog.findViewById(R.id.tv_cancel);
        TextView tv_sure = mDailog.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDailog.dismiss();
                DataUtil.setJumpPer(MyApp.getContext(), true);
                jumMain();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDailog.dismiss();
                DataUtil.setJumpPer(MyApp.getContext(), false);
                requestPermission();
            }
        });
    }


    private void requestPermission() {
        YYPerUtils.sdThree(this, "本地存储权限申请目的：\n" +
                        "读取本地文件、文件分享、文件保存",
                new OnPerListener() {
                    @Override
                    public void result(boolean isSuccess, String per) {
                        if (isSuccess) {
                            DataUtil.setPermission(FirstActivity.this, true);
                            jumMain();
                        } else {
                            // A denied request still reaches jumMain; the jump-per flag is also
                            // set to true only when ADSDK.nowCheckVersion starts with HW.
                            if (ADSDK.nowCheckVersion.startsWith("HW")) {
                                DataUtil.setJumpPer(MyApp.getContext(), true);
                            }
                            jumMain();
                        }
                    }
                });
    }

    private void jumMain() {
        ADSDK.getInstance().showAD(this, true,
                new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinish) {
                        Log.d(TAG, "当前标记：" + ADSDK.mIsGDT);
                        // isFinish is ignored, so MainActivity opens whether or not the ad
                        // completed, and finishing here keeps the launch screen off the back
                        // stack.
                        startActivity(new Intent(FirstActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys so back cannot close the launch screen mid-flow; all
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
