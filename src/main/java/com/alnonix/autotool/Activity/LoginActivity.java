/*
 * Shows the login choices screen and closes it once a login finishes. WeChat and phone login
 * clicks only proceed when the consent checkbox is ticked, and then hand off to MyApp. Two
 * EventBus handlers react on the main thread to LoginDevSuccessBean and WxUserBean events. Each
 * handler stores the login kind and a fresh session ID in DataUtil, calls regist, and for WeChat
 * also uploads the profile with editUserWx. It then fetches the user record, initialises push and
 * finishes. The subscription lives from onCreate until onDestroy.
 */
package com.alnonix.autotool.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.LoginDevSuccessBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.StateBarUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.autotool.wxapi.WxUserBean;
import com.alnonix.autotool.Util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnClickListener itself so one onClick switch serves every view wired in initView.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private ImageView mIdBack;
    private LinearLayout mIdLoginWx;
    private LinearLayout mIdLoginPhone;
    private TextView mBtEmail;
    /**
     * Reused by every click branch that opens another screen; only the most recently built intent
     * is kept.
     */
    private Intent mIntent;
    private CheckBox mIdCheckbox;
    private TextView mDServer;
    private TextView mDPrivate;
    private LinearLayout mIdCheckboxLayout;
    /**
     * Receives the status-bar padding in onCreate, so it must be found in initView before
     * StateBarUtil.setPadding runs.
     */
    private LinearLayout mIdRemain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView and before the StateBarUtil calls, which need mIdRemain to
        // be non-null.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the default
        // status bar icon colour.
        if (Build.VERSION.SDK_INT >= 23) {
            //改变状态栏字体颜色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Paired with the unregister in onDestroy; between the two, both onMessageEvent overloads
        // can be called.
        EventBus.getDefault().register(this);
        // The email login entry is shown only when the version string returned by PhoneUtil ends
        // in "te"; otherwise it takes no layout space.
        if (PhoneUtil.getAPPVersion().endsWith("te")) {
            mBtEmail.setVisibility(View.VISIBLE);
        } else {
            mBtEmail.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final LoginDevSuccessBean devSuccessBean) {
        // Clears the WeChat flag first, so later code reading DataUtil treats this as a non-WeChat
        // login.
        DataUtil.setLoginByWx(MyApp.getContext(), false);
        // A new session ID is created and saved before regist is called, replacing any ID left
        // from an earlier login.
        String sessionID = TimeUtils.createSessionID();
        DataUtil.setSessionID(MyApp.getContext(), sessionID);
        HttpUtilNew.getInstance().regist(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    ToastUtil.success("登录本机成功！");
                    // The isVip argument is not used; the log reads the VIP flag back from
                    // DataUtil instead. Push is set up only after the user record returns, and
                    // only then does the screen close.
                    HttpUtilNew.getInstance().findUserBean(new HttpUtilNew.OnUserBeanListener() {
                        @Override
                        public void result(boolean isVip) {
                            MyApp.getInstance().initJpush();
                            Log.d(TAG, "DataUtilgetVip(MyApp.getContext()):" + DataUtil.getVip(MyApp.getContext()));
                            finish();
                        }
                    }, new HttpUtilNew.OnOffLine() {
                        // Empty, so an offline report neither shows a message nor closes the
                        // screen.
                        @Override
                        public void result(boolean offLine) {
                        }
                    });
                } else {
                    // On failure the screen stays open, so the user can tap a login option again.
                    ToastUtil.err("登录失败，请检查手机网络或重启一次APP！");
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final WxUserBean userBean) {
        DataUtil.setLoginByWx(MyApp.getContext(), true);
        //设置微信ID
        DataUtil.setWxID(MyApp.getContext(), userBean.getOpenid());
        //设置微信昵称
        DataUtil.setWxNickName(MyApp.getContext(), userBean.getNickname());
        //设置微信头像
        DataUtil.setWxImg(MyApp.getContext(), userBean.getHeadimgurl());
        String sessionID = TimeUtils.createSessionID();
        DataUtil.setSessionID(MyApp.getContext(), sessionID);

        // Three requests run in a chain: regist, then editUserWx, then findUserBean. Each starts
        // only from the success branch of the one before, so a failure at any step stops the chain
        // with the same error toast.
        HttpUtilNew.getInstance().regist(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (!isSuccess) {
                    ToastUtil.err("登录失败，请检查手机网络或重启一次APP！");
                    return;
                }
                // The session ID passed here is the one saved just before regist, so the profile
                // update goes out with the same session.
                HttpUtilNew.getInstance().editUserWx(DataUtil.getWxNickName(MyApp.getContext()), DataUtil
                        .getWxID(MyApp.getContext()), DataUtil.getWxImg(MyApp.getContext()), DataUtil
                        .getSessionID(MyApp.getContext()), new OnBasicListener() {
                    @Override
                    public void result(boolean isSuccess, String msg) {
                        if (!isSuccess) {
                            ToastUtil.err("登录失败，请检查手机网络或重启一次APP！");
                            return;
                        }
                        ToastUtil.success("登录成功！");
                        HttpUtilNew.getInstance().findUserBean(new HttpUtilNew.OnUserBeanListener() {
                            @Override
                            public void result(boolean isVip) {
                                MyApp.getInstance().initJpush();
                                Log.d(TAG, "DataUtilgetVip(MyApp.getContext()):" + DataUtil.getVip(MyApp
                                        .getContext()));
                                finish();

                            }
                        }, new HttpUtilNew.OnOffLine() {
                            @Override
                            public void result(boolean offLine) {

                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and could still
        // deliver login events to it.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        mIdRemain = (LinearLayout) findViewById(R.id.id_remain);
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdLoginWx = (LinearLayout) findViewById(R.id.id_login_wx);
        mIdLoginPhone = (LinearLayout) findViewById(R.id.id_login_phone);
        mBtEmail = (TextView) findViewById(R.id.bt_email);
        mIdCheckbox = (CheckBox) findViewById(R.id.id_checkbox);
        mDServer = (TextView) findViewById(R.id.d_server);
        mDPrivate = (TextView) findViewById(R.id.d_private);
        mIdCheckboxLayout = (LinearLayout) findViewById(R.id.id_checkbox_layout);
        mIdBack.setOnClickListener(this);
        mIdLoginWx.setOnClickListener(this);
        mIdLoginPhone.setOnClickListener(this);
        mBtEmail.setOnClickListener(this);
        mIdCheckbox.setOnClickListener(this);
        mDServer.setOnClickListener(this);
        mDPrivate.setOnClickListener(this);
        mIdCheckboxLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back just closes the screen; no login state is changed.
            case R.id.id_back:
                this.finish();
                break;
            case R.id.id_login_wx:
                // Both login routes share this consent gate; returning early skips the call into
                // MyApp.
                if (!mIdCheckbox.isChecked()) {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                    return;
                }
                MyApp.getInstance().loginWx();
                break;
            case R.id.id_login_phone:
                if (!mIdCheckbox.isChecked()) {
                    ToastUtil.err("请先勾选并阅读隐私政策后再登录");
                    return;
                }
                MyApp.getInstance().loginByPhone(this);
                break;
            case R.id.bt_email:
                // The email screen is opened on top of this one, which stays in the back stack.
                mIntent = new Intent(this, LoginByEmailActivity.class);
                startActivity(mIntent);
                break;
            case R.id.d_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The base address comes from the system property autotool.server, with a built-in
                // fallback; only the path differs between the agreement and privacy pages.
                mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.vendor.example") + "/private/autotool/server.html");
                startActivity(mIntent);
                break;
            case R.id.d_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", System.getProperty("autotool.server", "https://api.vendor.example") + "/private/autotool/private.html");
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }
}
