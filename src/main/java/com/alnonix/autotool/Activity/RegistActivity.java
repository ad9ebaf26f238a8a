/*
 * Registers a new account by email and password, and opens the service-agreement and
 * privacy-policy pages in a web view. initView binds the views and routes every click to onClick,
 * which clears a field, opens a policy page, or calls regist. regist checks the form locally and
 * sends it to YYHttpSDK only if every check passes. The result comes back through a listener that
 * either opens the email login screen or shows the server's message.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.StateBarUtil;
import com.brabevel.yyhttplibrary.Core.OnHttpListener;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.alnonix.autotool.Util.ToastUtil;

import java.util.regex.Pattern;

public class RegistActivity extends BaseActivity implements View.OnClickListener {

    ImageView mIdEditUsernameClear;
    EditText mIdEditUsername;
    EditText mIdEditPassword;
    ImageView mIdEditPasswordClear;
    EditText mIdEditPasswordAgain;
    ImageView mIdEditPasswordAgainClear;
    TextView mIdRegist;
    LinearLayout mIdPhoneLayout;
    TextView mIdServer;
    TextView mIdPrivate;
    CheckBox mIdCheckAgree;
    /**
     * Shared by the register callback and the two policy-page clicks; each use builds a new Intent
     * before starting it.
     */
    private Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        initView();
        // Runs after setContentView, so the layout already exists when the bar styling is applied.
        StateBarUtil.immersive(this);

    }

    /**
     * The checks run in a fixed order and stop at the first failure, so the user sees one warning
     * at a time. The agreement box is checked first, then empty fields, then length, then email
     * format, and password equality last.
     */
    private void regist() {
        if (!mIdCheckAgree.isChecked()) {
            ToastUtil.warning("请先阅读并同意服务协议和隐私政策！");
            return;
        }
        final String userName = mIdEditUsername.getText().toString();
        String password = mIdEditPassword.getText().toString();
        String passwordAgain = mIdEditPasswordAgain.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.warning("账号不能为空！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.warning("密码不能为空！");
            return;
        }
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtil.warning("密码不能为空！");
            return;
        }
        // Both entries are length-checked before they are compared. A 5-character password typed
        // twice therefore gets the length warning, not the mismatch warning.
        if (password.length() < 6) {
            ToastUtil.warning("密码长度至少6位！");
            return;
        }
        if (passwordAgain.length() < 6) {
            ToastUtil.warning("密码长度至少6位！");
            return;
        }
        String check = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        boolean isMatched = Pattern.matches(check, userName);
        if (!isMatched) {
            ToastUtil.warning("请输入正确邮箱格式！");
            return;
        }
        if (!password.equals(passwordAgain)) {
            ToastUtil.warning("两次密码不一致！");
            return;
        }
        // The request is built with the application context, not this activity.
        YYHttpSDK.getInstance().registEmail(MyApp.getContext(), userName, password, new OnHttpListener() {
            @Override
            public void result(boolean ret, String msg) {
                if (ret) {
                    ToastUtil.success("注册成功，请登录！");
                    // Passes the address just registered under the "email" extra for the login
                    // screen to use; userName is final so the anonymous listener can capture it.
                    mIntent = new Intent(RegistActivity.this, LoginByEmailActivity.class);
                    mIntent.putExtra("email", userName);
                    startActivity(mIntent);
                } else {
                    // Shows the server-supplied message as is.
                    ToastUtil.err(msg);
                }
            }
        });


    }

    private void initView() {
        mIdEditUsername = findViewById(R.id.id_edit_username);
        mIdEditUsernameClear = findViewById(R.id.id_edit_username_clear);
        mIdEditPassword = findViewById(R.id.id_edit_password);
        mIdEditPasswordClear = findViewById(R.id.id_edit_password_clear);
        mIdEditPasswordAgain = findViewById(R.id.id_edit_password_again);
        mIdEditPasswordAgainClear = findViewById(R.id.id_edit_password_again_clear);
        mIdPhoneLayout = findViewById(R.id.id_phone_layout);
        mIdRegist = findViewById(R.id.id_regist);
        mIdCheckAgree = findViewById(R.id.id_check_agree);
        mIdServer = findViewById(R.id.id_server);
        mIdPrivate = findViewById(R.id.id_private);

        mIdEditUsernameClear.setOnClickListener(this);
        mIdEditPasswordClear.setOnClickListener(this);
        mIdEditPasswordAgainClear.setOnClickListener(this);
        mIdRegist.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // Ids not listed here, such as the checkbox, fall through with no action.
        switch (v.getId()) {
            case R.id.id_edit_username_clear://账号清除
                mIdEditUsername.setText("");
                break;
            case R.id.id_regist://注册
                regist();
                break;
            case R.id.id_edit_password_clear://注册密码清除
                mIdEditPassword.setText("");
                break;
            case R.id.id_edit_password_again_clear://注册密码二次清除
                mIdEditPasswordAgain.setText("");
                break;
            case R.id.id_server://服务协议
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The base address comes from the "autotool.server" system property, with a
                // built-in default when it is not set. The page path is appended to it.
                mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.app-vendor.example") + "/private/autotool/server.html");
                startActivity(mIntent);

                break;
            case R.id.id_private://隐私政策
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.app-vendor.example") + "/private/autotool/private.html");
                startActivity(mIntent);
                break;
        }
    }
}
