/*
 * Client for the feedback and payment server, used through the single getInstance() object. Each
 * request goes to getHost() plus a path. The JSON calls go through OkHttpUtils, while the
 * screenshot upload uses a raw OkHttpClient and hands its result to the main thread through
 * mHandler. resloveResult turns replies of the form errcode/errmsg/data into an OnBasicListener
 * (success, message) pair. The suggestion list is the exception: it is parsed into SuggListBeanRes
 * and passed on as a list.
 */
package com.alnonix.autotool.KeYi;

import android.os.Handler;
import android.os.Looper;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 反馈服务：付款截图上传、更换会员ID申请及其审核列表、支付宝下单
 * 服务器返回 {errcode, errmsg, data}，errcode为0表示成功
 */
public class HttpUtilXYPro {
    private static final String TAG = "HttpUtilXYPro";
    public static final String HOST = "https://api.keyi.example";
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();
    /**
     * Bound to the main looper, so listener calls made from OkHttp's background callback thread
     * run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    //设置了autotool.server时连本机的服务器
    private String getHost() {
        // The property is read on every request, so setting it at runtime redirects later calls;
        // when it is unset, HOST is used.
        return System.getProperty("autotool.server", HOST);
    }

    /**
     * 上传付款截图，成功时msg为服务器保存的图片名
     */
    public void uploadImg(String oldID, String imgPath, String email, final OnBasicListener onBasicListener) {
        // Only the file's name, not its path, is sent as file_name.
        File file = new File(imgPath);
        HttpUrl url = HttpUrl.parse(getHost() + "/suggestion/uploadimg").newBuilder()
                .addQueryParameter("dev_id", PhoneUtil.getIMEI(MyApp.getContext()))
                .addQueryParameter("file_name", file.getName())
                .build();
        Request request = new Request.Builder().url(url).post(RequestBody.create(MediaType.parse("image/*"), file)).build();
        // A new OkHttpClient is made for each upload, and enqueue runs the call off the calling
        // thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d(TAG, "上传失败：" + e.getMessage());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onBasicListener.result(false, "上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the callback thread, because it can be consumed only
                // once and reading it is network I/O; only the resulting string is posted to the
                // main thread.
                String body = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        resloveResult(body, onBasicListener);
                    }
                });
            }
        });
    }

    /**
     * 提交更换会员ID的申请：旧ID、付款截图名、接收结果的邮箱
     */
    public void addSuggesion(String oldID, String img, String email, OnBasicListener onBasicListener) {
        SuggListBeanRes.DataBean dataBean = new SuggListBeanRes.DataBean();
        // newID is the PhoneUtil.getIMEI value, the same one sent as dev_id below. The
        // ChangeVIPData JSON travels as a plain string inside suggestion_name.
        dataBean.setSuggestion_name(new Gson().toJson(new ChangeVIPData(oldID, PhoneUtil.getIMEI(MyApp.getContext()), img, email)));
        dataBean.setSuggestion_type("changevip");
        dataBean.setSuggestion_time(TimeUtils.getCurrentTime());
        dataBean.setApp_packname(MyApp.getContext().getPackageName());
        dataBean.setDev_id(PhoneUtil.getIMEI(MyApp.getContext()));
        // The reply is decoded by resloveResult through post().
        post("/suggestion/add", new Gson().toJson(dataBean), onBasicListener);
    }

    /**
     * 本机提交过的申请及审核状态
     */
    public void suggestionList(final OnSuggeListResult onSuggeListResult) {
        // The query is keyed only by this app's package name and the PhoneUtil.getIMEI value.
        SuggListBean suggListBean = new SuggListBean(MyApp.getContext().getPackageName(), PhoneUtil.getIMEI(MyApp.getContext()));
        OkHttpUtils.postString().url(getHost() + "/suggestion/list").content(new Gson().toJson(suggListBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onSuggeListResult.result(false, "请求失败", null);
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            SuggListBeanRes suggListBeanRes = new Gson().fromJson(response, SuggListBeanRes.class);
                            // Success means errcode is 0. The list is passed on as parsed, so it
                            // can be null if data is absent, and on a non-zero errcode it is
                            // whatever data the server sent.
                            onSuggeListResult.result(suggListBeanRes.getErrcode() == 0, suggListBeanRes.getErrmsg(), suggListBeanRes.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            onSuggeListResult.result(false, "请求失败", null);
                        }
                    }
                });
    }

    /**
     * 支付宝下单，金额单位为分，成功时msg为交给支付宝的订单信息
     */
    public void zfbPay(String level, String money, String orderName, String company, String appid, OnBasicListener onBasicListener) {
        String imei = PhoneUtil.getIMEI(MyApp.getContext());
        // Each call takes a new order ID from TimeUtils.getPayID() and stamps the current time;
        // orderName fills two slots of NewPayBean.
        NewPayBean newPayBean = new NewPayBean(TimeUtils.getPayID(), orderName, orderName, "alipay", imei, MyApp.getContext().getString(R.string.app_name),
                MyApp.getContext().getPackageName(), money, level, "", TimeUtils.getCurrentTime(), company, appid);
        post("/pay/zfbpay", new Gson().toJson(newPayBean), onBasicListener);
    }

    /**
     * Shared by addSuggesion and zfbPay. It sends json as a UTF-8 JSON body and routes the reply
     * through resloveResult.
     */
    private void post(String path, String json, final OnBasicListener onBasicListener) {
        OkHttpUtils.postString().url(getHost() + path).content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.d(TAG, "请求失败：" + e.getMessage());
                        // A network error reports a fixed message; the exception text goes only to
                        // the log.
                        onBasicListener.result(false, "请求失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        resloveResult(response, onBasicListener);
                    }
                });
    }

    //errcode为0时回调data，否则回调errmsg
    private void resloveResult(String response, OnBasicListener onBasicListener) {
        // Example: errcode 0 with data "a.png" gives (true, "a.png"); errcode 0 with no data key
        // gives (true, ""); errcode 2 with errmsg "busy" gives (false, "busy").
        try {
            JsonObject jsonObject = new Gson().fromJson(response, JsonObject.class);
            if (jsonObject.get("errcode").getAsInt() == 0) {
                JsonElement data = jsonObject.get("data");
                // data must be a JSON primitive. An object, an array or a JSON null makes
                // getAsString throw, and the catch below reports that as a failure.
                onBasicListener.result(true, data == null ? "" : data.getAsString());
            } else {
                onBasicListener.result(false, jsonObject.get("errmsg").getAsString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            onBasicListener.result(false, "请求失败");
        }
    }

    /**
     * Callback for suggestionList. list is null on a network or parse failure; on a non-zero
     * errcode it holds whatever data the server sent.
     */
    public interface OnSuggeListResult {
        void result(boolean isSuccess, String msg, List<SuggListBeanRes.DataBean> list);
    }
}
