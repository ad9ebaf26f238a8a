/*
 * Runs the email-and-password login screen. Fields are prefilled from the launching intent's
 * "email" extra and from credentials saved in DataUtil. A login tap checks consent, then email,
 * then password. It then calls YYHttpSDK.loginByEmail; on success it saves the credentials, VIP
 * flag, expiry time and email session ID, clears the ordinary session ID, initialises push and
 * opens MainActivity. Other taps clear the username, toggle password visibility, or open the
 * reset, register, privacy and agreement screens.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonix.autotool.App.BackgroundExecutor;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.StateBarUtil;
import com.brabevel.yyhttplibrary.Bean.DevBean;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.alnonix.autotool.Util.ToastUtil;

public class LoginByEmailActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginByEmailActivity";
    private ImageView mIdEditUsernameClear;
    private ImageView mIdShowPassword;
    private TextView mIdLogin;
    private TextView mIdRegist;
    private TextView mIdFoget;
    private Intent mIntent;
    /**
     * Starts false, so the first tap on the eye icon reveals the password.
     */
    private boolean mShowPassword;
    private LinearLayout mIdUsernameLayout;
    private EditText mIdEditUsername;
    private EditText mIdEditPassword;
    private CheckBox mIdCheckAgree;
    private TextView mIdServer;
    private TextView mIdPrivate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_email);
        initView();
        StateBarUtil.immersive(this);
        // An email passed by the caller fills the username field; onResume gives this extra
        // priority over the saved username.
        String email = getIntent().getStringExtra("email");
        if (!TextUtils.isEmpty(email)) {
            mIdEditUsername.setText(email);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to this screen. The saved username is
        // used only when no email extra was given.
        if (TextUtils.isEmpty(getIntent().getStringExtra("email"))
                && !TextUtils.isEmpty(DataUtil.getLoginUserName(MyApp.getContext()))) {
            mIdEditUsername.setText(DataUtil.getLoginUserName(MyApp.getContext()));
        }
        // The saved password, if any, overwrites the field on every resume, replacing anything
        // typed before leaving the screen.
        if (!TextUtils.isEmpty(DataUtil.getLoginUserPassword(MyApp.getContext()))) {
            mIdEditPassword.setText(DataUtil.getLoginUserPassword(MyApp.getContext()));
        }
    }

    private void initView() {
        mIdEditUsername = (EditText) findViewById(R.id.id_edit_username);
        mIdEditUsernameClear = (ImageView) findViewById(R.id.id_edit_username_clear);
        mIdEditPassword = (EditText) findViewById(R.id.id_edit_password);
        mIdShowPassword = (ImageView) findViewById(R.id.id_show_password);
        mIdUsernameLayout = (LinearLayout) findViewById(R.id.id_username_layout);
        mIdLogin = (TextView) findViewById(R.id.id_login);
        mIdRegist = (TextView) findViewById(R.id.id_regist);
        mIdFoget = (TextView) findViewById(R.id.id_foget);
        mIdCheckAgree = (CheckBox) findViewById(R.id.id_check_agree);
        mIdServer = (TextView) findViewById(R.id.id_server);
        mIdPrivate = (TextView) findViewById(R.id.id_private);

        mIdEditUsernameClear.setOnClickListener(this);
        mIdShowPassword.setOnClickListener(this);
        mIdLogin.setOnClickListener(this);
        mIdRegist.setOnClickListener(this);
        mIdFoget.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_edit_username_clear:
                mIdEditUsername.setText("");
                break;
            case R.id.id_show_password:
                // HideReturnsTransformationMethod shows the password as plain text and
                // PasswordTransformationMethod masks it again. The icon switches with the state.
                mShowPassword = !mShowPassword;
                if (mShowPassword) {
                    mIdEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mIdShowPassword.setImageResource(R.drawable.lhide);
                } else {
                    mIdEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIdShowPassword.setImageResource(R.drawable.lshow);
                }
                break;
            case R.id.id_foget:
                mIntent = new Intent(this, ChangePasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_regist:
                mIntent = new Intent(this, RegistActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_login:
                loginMethod();
                break;
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.vendor.example") + "/private/autotool/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.vendor.example") + "/private/autotool/server.html");
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a warning toast: consent,
     * then email, then password. Text is not trimmed, so a field of only spaces passes the empty
     * check.
     */
    private void loginMethod() {
        if (!mIdCheckAgree.isChecked()) {
            ToastUtil.warning("请先阅读并同意服务协议和隐私政策！");
            return;
        }
        final String userName = mIdEditUsername.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.warning("请先输入邮箱");
            return;
        }
        final String password = mIdEditPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.warning("请先输入密码");
            return;
        }
        LogUtil.d(TAG, "开始登录");
        // devBean is read only in the success branch.
        YYHttpSDK.getInstance().loginByEmail(userName, password, new YYHttpSDK.OnDevBeanListener() {
            @Override
            public void result(boolean isSuccess, String msg, DevBean devBean) {
                LogUtil.d(TAG, "登录成功");
                Log.d(TAG, isSuccess + "：" + msg);
                if (isSuccess) {
                    // Username and password are saved as typed, which is what onResume later uses
                    // to prefill the form.
                    DataUtil.setHasLoginByEmail(LoginByEmailActivity.this, true);
                    DataUtil.setLoginUserName(MyApp.getContext(), userName);
                    DataUtil.setLoginUserPassword(MyApp.getContext(), password);
                    DataUtil.setVip(MyApp.getInstance(), devBean.isVip());
                    DataUtil.setOffTime(MyApp.getContext(), devBean.getVip_end_time());
                    DataUtil.setEmailSessionID(MyApp.getContext(), devBean.getSession_id());
                    // The ordinary session ID is set to an empty string, so only the email session
                    // ID saved above remains for this login.
                    DataUtil.setSessionID(MyApp.getContext(), "");
                    ToastUtil.success("登录成功！");
                    MyApp.getInstance().initJpush();
                    // The hop through BackgroundExecutor and back through runOnUiThread makes
                    // jumpMain run on the UI thread, whatever thread delivers the SDK callback.
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    jumpMain();
                                }
                            });
                        }
                    });
                } else {
                    // The SDK's message is shown as the error text unchanged.
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Starts MainActivity without finishing this screen, so Back from the main screen returns
     * here.
     */
    private void jumpMain() {
        mIntent = new Intent(LoginByEmailActivity.this, MainActivity.class);
        startActivity(mIntent);
    }

}
