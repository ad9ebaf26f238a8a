/*
 * Client for the script-sharing server, used through the single getInstance() object. Every public
 * request builds a small data map and hands it to post(). post() wraps it as {head:{session_id,
 * time_stamp}, body:{data}} and sends it as JSON with 15-second timeouts. Replies are decoded in
 * one of two ways: basicPost reads the body.result errcode and errmsg into an OnBasicListener,
 * while searchPost and downFile read body.data.script_list into a list, or null on any failure.
 * getTypeName works locally and maps a type code to a display name from resources.
 */
package com.alnonix.autotool.Share;

import android.text.TextUtils;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Share.Bean.DownloadFileBeanRes;
import com.alnonix.autotool.Share.Bean.SearchFileBeanRes;
import com.alnonix.autotool.Share.inteface.OnDownListener;
import com.alnonix.autotool.Share.inteface.OnSearchListener;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 自动化分享服务：上传、编辑、查找、下载、删除分享的自动化，以及积分
 */
public class ShareSDK {

    private static final String TAG = "ShareSDK";
    private static final ShareSDK ourInstance = new ShareSDK();
    public static final String HOST = "https://share.backend.example:442";

    public static ShareSDK getInstance() {
        return ourInstance;
    }

    private ShareSDK() {
    }

    /**
     * 服务器地址：设置了autotool.server时用它
     */
    private String getHost() {
        // An unset property and an empty one both fall back to HOST.
        String host = System.getProperty("autotool.server");
        return TextUtils.isEmpty(host) ? HOST : host;
    }

    /**
     * 上传一个自动化
     */
    public void upLoadFile(String script_type_code, String script_type_id, String script_name, String account_id, String script_img,
                           String script_note, String script_context, String script_size, String script_pwd, int script_action_sum,
                           String user_scene, String phone_size, String soft_code, String soft_version_code, boolean enabled_down,
                           int need_acc_point, OnBasicListener onBasicListener) {
        // The empty script_id is what makes editFile choose the upload path; that empty id is
        // still sent in the data map.
        editFile("", script_type_code, script_type_id, script_name, account_id, script_img, script_note, script_context, script_size,
                script_pwd, script_action_sum, user_scene, phone_size, soft_code, soft_version_code, enabled_down, need_acc_point, onBasicListener);
    }

    /**
     * 修改已上传的自动化；script_id为空时为新上传
     */
    public void editFile(String script_id, String script_type_code, String script_type_id, String script_name, String account_id, String script_img,
                         String script_note, String script_context, String script_size, String script_pwd, int script_action_sum,
                         String user_scene, String phone_size, String soft_code, String soft_version_code, boolean enabled_down,
                         int need_acc_point, OnBasicListener onBasicListener) {
        // A HashMap, so the JSON keys come out in no fixed order. Gson writes the int and boolean
        // values as a JSON number and boolean, and the other values as strings or null.
        Map<String, Object> data = new HashMap<>();
        data.put("script_id", script_id);
        data.put("script_type_code", script_type_code);
        data.put("script_type_id", script_type_id);
        data.put("script_name", script_name);
        data.put("account_id", account_id);
        data.put("script_img", script_img);
        data.put("script_note", script_note);
        data.put("script_context", script_context);
        data.put("script_size", script_size);
        data.put("script_pwd", script_pwd);
        data.put("script_action_sum", script_action_sum);
        data.put("user_scene", user_scene);
        data.put("phone_size", phone_size);
        data.put("soft_code", soft_code);
        data.put("soft_version_code", soft_version_code);
        data.put("enabled_down", enabled_down);
        data.put("need_acc_point", need_acc_point);
        // Example: a script_id of "" or null goes to /script/upload, and "42" goes to
        // /script/edit; either way basicPost decodes the reply.
        basicPost(TextUtils.isEmpty(script_id) ? "/script/upload" : "/script/edit", data, onBasicListener);
    }

    /**
     * 检查该ID上传的数量，已满10个时返回false
     */
    public void checkMyNum(String account_id, OnBasicListener onBasicListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("account_id", account_id);
        // Nothing is counted locally; the answer is the server's errcode and errmsg, passed on by
        // basicPost.
        basicPost("/script/num", data, onBasicListener);
    }

    /**
     * 按关键字查找审核通过的自动化
     */
    public void searchFileByName(String soft_code, String keyword, OnSearchListener onSearchListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("soft_code", soft_code);
        data.put("keyword", keyword);
        // Results arrive through searchPost as a list, or null on failure.
        searchPost("/script/search", data, onSearchListener);
    }

    /**
     * 该ID自己上传的自动化
     */
    public void searchSelfFile(String account_id, OnSearchListener onSearchListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("account_id", account_id);
        // Decoded the same way as the keyword search; only account_id is sent.
        searchPost("/script/self", data, onSearchListener);
    }

    public void delFile(String script_id, OnBasicListener onBasicListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("script_id", script_id);
        // script_id alone identifies what to delete; no account is sent.
        basicPost("/script/del", data, onBasicListener);
    }

    /**
     * 下载一个自动化，script_context为Base64的压缩包；失败时返回null
     */
    public void downFile(String account_id, String script_id, OnDownListener onDownListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("account_id", account_id);
        data.put("script_id", script_id);
        // This does not go through searchPost, because the reply maps to DownloadFileBeanRes,
        // whose entries carry script_context.
        post("/script/down", data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                onDownListener.result(null);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // A missing body, data or script_list throws NullPointerException inside this
                    // chain, so the caller sees null; an empty array arrives as an empty list.
                    onDownListener.result(new Gson().fromJson(response, DownloadFileBeanRes.class).getBody().getData().getScript_list());
                } catch (Exception e) {
                    e.printStackTrace();
                    onDownListener.result(null);
                }
            }
        });
    }

    /**
     * 给该ID增加积分，order_id和trade_id为本次的流水号
     */
    public void addPoit(String account_id, String soft_code, String order_id, String trade_id, int point, OnBasicListener onBasicListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("account_id", account_id);
        data.put("soft_code", soft_code);
        data.put("order_id", order_id);
        data.put("trade_id", trade_id);
        // point goes out as a JSON number; the outcome is the server's errcode, passed on by
        // basicPost.
        data.put("point", point);
        basicPost("/script/addpoint", data, onBasicListener);
    }

    /**
     * 分类名称：top为推荐，0~9为分类，10为搜索结果
     */
    public String getTypeName(String typeCode) {
        // These two codes are checked first because they are not indexes into the share_type
        // array.
        if ("top".equals(typeCode)) {
            return "推荐";
        }
        if ("10".equals(typeCode)) {
            return "搜索";
        }
        String[] names = MyApp.getContext().getResources().getStringArray(R.array.share_type);
        try {
            // Example: "3" returns names[3]. "abc" throws NumberFormatException, and "-1" or a
            // code past the end throws ArrayIndexOutOfBoundsException; both give the last name in
            // the array.
            return names[Integer.parseInt(typeCode)];
        } catch (Exception e) {
            return names[names.length - 1];
        }
    }

    /**
     * Shared by searchFileByName and searchSelfFile; both reply shapes parse into
     * SearchFileBeanRes.
     */
    private void searchPost(String path, Map<String, Object> data, final OnSearchListener onSearchListener) {
        post(path, data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                onSearchListener.result(null);
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Malformed JSON or any missing level is caught below and reported as null,
                    // the same as a network error.
                    onSearchListener.result(new Gson().fromJson(response, SearchFileBeanRes.class).getBody().getData().getScript_list());
                } catch (Exception e) {
                    e.printStackTrace();
                    onSearchListener.result(null);
                }
            }
        });
    }

    /**
     * 结果码为0时成功，errmsg作为提示返回
     */
    private void basicPost(String path, Map<String, Object> data, final OnBasicListener onBasicListener) {
        // onBasicListener may be null, so every path checks it before calling.
        post(path, data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
                if (onBasicListener != null) onBasicListener.result(false, "网络请求失败！");
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Expects {body:{result:{errcode, errmsg}}}. A missing body or result throws
                    // and is reported as a parse error.
                    JsonObject result = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("body").getAsJsonObject("result");
                    if (onBasicListener != null) {
                        // getAsString turns a numeric 0 into "0", so errcode 0 means success
                        // whether it is sent as a number or a string. A missing errmsg throws even
                        // when errcode is 0.
                        onBasicListener.result("0".equals(result.get("errcode").getAsString()), result.get("errmsg").getAsString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (onBasicListener != null) onBasicListener.result(false, "数据解析出错！");
                }
            }
        });
    }

    private void post(String path, Map<String, Object> data, StringCallback callback) {
        //1、head
        Map<String, Object> head = new HashMap<>();
        // The head is rebuilt for each request, with the current time in milliseconds as a decimal
        // string.
        head.put("session_id", "000000000");
        head.put("time_stamp", System.currentTimeMillis() + "");
        //2、body
        Map<String, Object> body = new HashMap<>();
        body.put("data", data);
        Map<String, Object> request = new HashMap<>();
        request.put("head", head);
        request.put("body", body);
        String url = getHost() + path;
        LogUtil.d(TAG, "请求：" + url);
        // The same 15000 ms applies to connect, read and write, and a timeout arrives as the
        // callback's onError.
        OkHttpUtils.postString().url(url).content(new Gson().toJson(request))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(15000L)
                .readTimeOut(15000L).writeTimeOut(15000L).execute(callback);
    }
}
