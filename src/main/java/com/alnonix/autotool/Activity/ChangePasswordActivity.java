/*
 * Resets a forgotten password using an email address: the user requests a verification code, then
 * submits it with a new password typed twice. A code request goes through YYHttpSDK.sendCode. On
 * success it disables the request button while a 60-second CountDownTimer counts down on its
 * label. Submitting checks every field locally before calling YYHttpSDK.forget, and success opens
 * LoginByEmailActivity with the email in the "email" extra. The timer is a field shared by the
 * click handler and onDestroy, which cancels it.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.StateBarUtil;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.brabevel.yyhttplibrary.Core.OnHttpListener;
import com.brabevel.yyhttplibrary.Core.YYHttpSDK;
import com.alnonix.autotool.Util.ToastUtil;

import java.util.regex.Pattern;

/**
 * 忘记密码
 */

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {


    private AlnonixTitleBar mIdTitleBar;
    /**
     * Despite its name, this field holds the email address; both click branches read it and
     * validate it as email.
     */
    private EditText mIdEditPhone;
    private EditText mIdEditCode;
    private TextView mIdGetCode;
    private EditText mIdEditPasswordNew;
    private EditText mIdEditPasswordAgain;
    private TextView mIdChangNow;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        initView();

        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdTitleBar);

        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    private void initView() {
        mIdTitleBar = (AlnonixTitleBar) findViewById(R.id.id_yideng168_title_bar);
        mIdEditPhone = (EditText) findViewById(R.id.id_edit_phone);
        mIdEditCode = (EditText) findViewById(R.id.id_edit_code);
        mIdGetCode = (TextView) findViewById(R.id.id_get_code);
        mIdEditPasswordNew = (EditText) findViewById(R.id.id_edit_password_new);
        mIdEditPasswordAgain = (EditText) findViewById(R.id.id_edit_password_again);
        mIdChangNow = (TextView) findViewById(R.id.id_chang_now);

        mIdGetCode.setOnClickListener(this);
        mIdChangNow.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.id_get_code:


                // 获取验证码
                String email = mIdEditPhone.getText().toString();
                // The empty check comes before the pattern, so a blank entry gets its own prompt.
                if (TextUtils.isEmpty(email)) {
                    ToastUtil.warning("请先输入邮箱");
                    return;
                }

                // The local part needs at least two characters, and segments may be split by a
                // single '-', '|' or '.'. The domain needs one or more labels, each followed by a
                // dot, then at least two letters. So a one-letter local part fails, and so does a
                // domain with no dot.
                String regex = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
                if (!Pattern.matches(regex, email)) {
                    ToastUtil.warning("请输入正确邮箱格式！");
                    return;
                }


                YYHttpSDK.getInstance().sendCode(email, new OnHttpListener() {
                    @Override
                    public void result(boolean b, String s) {

                        // The button is disabled only after the server accepts the request. A
                        // failed send leaves it usable and shows the server's message s.
                        if (b) {
                            // 开始倒计时
                            mIdGetCode.setEnabled(false);
                            timer.start();

                            ToastUtil.success("验证码发送成功！");
                        } else {
                            ToastUtil.err(s);
                        }

                    }
                });


                break;
            case R.id.id_chang_now:


                // 立即修改
                String user = mIdEditPhone.getText().toString();
                if (TextUtils.isEmpty(user)) {
                    ToastUtil.warning("请先输入邮箱");
                    return;
                }

                String regex1 = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
                if (!Pattern.matches(regex1, user)) {
                    ToastUtil.warning("请输入正确邮箱格式！");
                    return;
                }

                // Checks run in field order and stop at the first failure, each with its own
                // warning toast.
                String code = mIdEditCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.warning("请先输入验证码");
                    return;
                }

                String pass = mIdEditPasswordNew.getText().toString();
                String pass2 = mIdEditPasswordAgain.getText().toString();

                if (TextUtils.isEmpty(pass)) {
                    ToastUtil.warning("密码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(pass2)) {
                    ToastUtil.warning("密码不能为空！");
                    return;
                }

                // Length is checked on both entries before they are compared, so two matching
                // five-character passwords are still rejected.
                if (pass.length() < 6) {
                    ToastUtil.warning("密码长度至少6位！");
                    return;
                }

                if (pass2.length() < 6) {
                    ToastUtil.warning("密码长度至少6位！");
                    return;
                }

                if (!pass.equals(pass2)) {
                    ToastUtil.warning("两次密码不一致！");
                    return;
                }

                // Only user, code and the first password are sent; pass2 serves only for the local
                // match check.
                YYHttpSDK.getInstance().forget(user, code, pass, new OnHttpListener() {
                    @Override
                    public void result(boolean b, String s) {

                        if (b) {
                            ToastUtil.success("修改成功，请登录！");

                            // Nothing calls finish here, so this screen stays on the back stack
                            // under the login screen.
                            mIntent = new Intent(ChangePasswordActivity.this, LoginByEmailActivity.class);
                            mIntent.putExtra("email", user);
                            startActivity(mIntent);
                        } else {
                            ToastUtil.err(s);
                        }

                    }
                });

                break;
        }

    }


    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating mIdGetCode after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Counts down 60000 ms in 1000 ms steps. The field is set up when the activity object is
     * created, so it already exists when a click starts it.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {

            // Whole seconds come from integer division; for example, 42700 ms left shows 42.
            mIdGetCode.setText(l / 1000 + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // Re-enables the request button and restores its label once the countdown ends.
            mIdGetCode.setEnabled(true);
            mIdGetCode.setText("获取验证码");
        }
    };
}
