// Stand-in for the maker's email sign-in service (yyhttplibrary): accounts are kept in memory while
// the app runs. New accounts are not VIP (no purchase is possible here). The reset code that the
// service would mail is written to the log (tag YYHttpSDK).
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.brabevel.yyhttplibrary.Bean.DevBean;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class YYHttpSDK {
    private static final String TAG = "YYHttpSDK";
    private static final YYHttpSDK ourInstance = new YYHttpSDK();
    private final Map<String, String> mPasswordMap = new HashMap<>();
    private final Map<String, DevBean> mDevBeanMap = new HashMap<>();
    private final Map<String, String> mCodeMap = new HashMap<>();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public synchronized void registEmail(Context context, String email, String password, OnHttpListener listener) {
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            listener.result(false, "邮箱和密码不能为空");
        } else if (mPasswordMap.containsKey(email)) {
            listener.result(false, "该邮箱已注册");
        } else {
            mPasswordMap.put(email, password);
            mDevBeanMap.put(email, new DevBean("", false, ""));
            listener.result(true, "注册成功");
        }
    }

    /**
     * 登录成功换一个新的会话 ID，旧设备上的会话随之失效
     */
    public synchronized void loginByEmail(String email, String password, OnDevBeanListener listener) {
        if (!mPasswordMap.containsKey(email)) {
            listener.result(false, "账号不存在", null);
        } else if (!mPasswordMap.get(email).equals(password)) {
            listener.result(false, "密码错误", null);
        } else {
            DevBean old = mDevBeanMap.get(email);
            DevBean devBean = new DevBean(UUID.randomUUID().toString(), old.isVip(), old.getVip_end_time());
            mDevBeanMap.put(email, devBean);
            listener.result(true, "登录成功", devBean);
        }
    }

    public synchronized void sendCode(String email, OnHttpListener listener) {
        if (!mPasswordMap.containsKey(email)) {
            listener.result(false, "账号不存在");
            return;
        }
        String code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        mCodeMap.put(email, code);
        Log.i(TAG, "验证码：" + email + "：" + code);
        listener.result(true, "验证码已发送");
    }

    public synchronized void forget(String email, String code, String password, OnHttpListener listener) {
        if (!mPasswordMap.containsKey(email)) {
            listener.result(false, "账号不存在");
        } else if (TextUtils.isEmpty(code) || !code.equals(mCodeMap.get(email))) {
            listener.result(false, "验证码错误");
        } else {
            mCodeMap.remove(email);
            mPasswordMap.put(email, password);
            listener.result(true, "修改成功");
        }
    }

    public synchronized void find(String email, OnDevBeanListener listener) {
        DevBean devBean = mDevBeanMap.get(email);
        if (devBean == null) {
            listener.result(false, "账号不存在", null);
        } else {
            listener.result(true, "", devBean);
        }
    }

    public interface OnDevBeanListener {
        void result(boolean isSuccess, String msg, DevBean devBean);
    }
}
