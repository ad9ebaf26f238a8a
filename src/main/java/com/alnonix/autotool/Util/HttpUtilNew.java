/*
 * Builds JSON requests for a remote user, payment and backup service and posts them asynchronously
 * with OkHttpUtils, handing results back through small listener interfaces. Each request is a head
 * (cmd code, fixed session id "000000000", millisecond time stamp) plus a body holding a result
 * block preset to errcode "-1" and a data block; Gson serializes it and it is posted as
 * application/json to getHost() plus a path. The device identifier from PhoneUtil.getIMEI keys
 * registration, user lookups, payments and backups, while shared automation files are stored under
 * the package name instead. Parsed responses are handed to callers, and several handlers also
 * write VIP state, points or flags into DataUtil preferences. The backup flows (upLoad, shareAll)
 * Base64-encode a zip from disk and send it through upLoadFile, then hide the LmiotDialog and show
 * a toast.
 */
package com.alnonix.autotool.Util;

import android.os.Environment;
import android.text.TextUtils;

import com.example.yideng.loaddialoglibrary.LmiotDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.NewBean.DelDataBean;
import com.alnonix.autotool.Bean.NewBean.EditUserBean;
import com.alnonix.autotool.Bean.NewBean.FindDataBean;
import com.alnonix.autotool.Bean.NewBean.FindDataResBean;
import com.alnonix.autotool.Bean.NewBean.FindUserBean;
import com.alnonix.autotool.Bean.NewBean.FindUserResBean;
import com.alnonix.autotool.Bean.NewBean.PayAliBean;
import com.alnonix.autotool.Bean.NewBean.PayResBean;
import com.alnonix.autotool.Bean.NewBean.RegistBean;
import com.alnonix.autotool.Bean.NewBean.UpdateBean;
import com.alnonix.autotool.Bean.NewBean.WxPayBean;
import com.alnonix.autotool.Bean.NewBean.WxPayResBean;
import com.alnonix.autotool.Bean.SQL.AutoBeanSqlUtil;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.autotool.jpush.PushTemplate;
import com.alnonix.autotool.jpush.PushUtils;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.alnonix.autotool.Util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Eagerly created singleton with no mutable fields, so every caller of getInstance shares one
 * stateless request builder and each method builds its own request objects.
 */
public class HttpUtilNew {

    private static final String TAG = "HttpUtilNew";
    private static final HttpUtilNew ourInstance = new HttpUtilNew();
    /**
     * Default server base URL, used by getHost whenever the system property is absent.
     */
    public static final String HOST = "https://api.backend.example:441";

    public static HttpUtilNew getInstance() {
        return ourInstance;
    }

    private HttpUtilNew() {
    }

    //服务器地址，设置了autotool.server时用它代替HOST
    private static String getHost() {
        return System.getProperty("autotool.server", HOST);
    }

    /**
     * 绑定微信参数
     */
    public void editUserWx(String account_name,
                           String wx_id,
                           String wx_img_url,
                           String phone,
                           final OnBasicListener onBasicListener) {
        // Sends cmd "1005" with two parallel lists: the server pairs fieldlist[i] with
        // valuelist[i], so the two add sequences below must stay in the same order and length.
        EditUserBean mEditUserBean = new EditUserBean();
        //1、head
        EditUserBean.HeadBean mHeadBean = new EditUserBean.HeadBean();
        mHeadBean.setCmd("1005");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp(System.currentTimeMillis() + "");
        //2、body
        //2.1、result
        EditUserBean.BodyBean.ResultBean mResultBean = new EditUserBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2、data
        EditUserBean.BodyBean.DataBean mDataBean = new EditUserBean.BodyBean.DataBean();
        //2.2.1、待修改字段
        List<String> fieldlist = new ArrayList<>();
        List<String> valuelist = new ArrayList<>();
        // Column names for the update; for example, the third entry "c_wx_img_url" receives
        // wx_img_url, the third value added below.
        fieldlist.add("c_account_name");
        fieldlist.add("c_wx_id");
        fieldlist.add("c_wx_img_url");
        fieldlist.add("c_phone");
        valuelist.add(account_name);
        valuelist.add(wx_id);
        valuelist.add(wx_img_url);
        // findUserBean passes the locally saved session id as this phone argument, so c_phone ends
        // up holding that session id and is later compared with it to detect another login.
        valuelist.add(phone);
        // The row to edit is chosen by the device IMEI, not by the WeChat id being bound.
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        mDataBean.setFieldlist(fieldlist);
        mDataBean.setValuelist(valuelist);
        //body
        EditUserBean.BodyBean mBodyBean = new EditUserBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mEditUserBean.setHead(mHeadBean);
        mEditUserBean.setBody(mBodyBean);

        String url = getHost() + "/user/edtuserinfo";
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mEditUserBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Transport failures report false with an empty message; the registered flag is
                // left untouched.
                if (onBasicListener != null) onBasicListener.result(false, "");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                // The response body is not inspected: any reply that reaches onResponse marks the
                // user as registered and reports success.
                DataUtil.setUserRetist(MyApp.getContext(), true);
                if (onBasicListener != null) onBasicListener.result(true, "");
            }
        });
    }

    /**
     * 注册
     */
    public void regist(final OnBasicListener onBasicListener) {
        // Registers this device under its IMEI with cmd "1001"; on success it records the
        // registered flag in DataUtil and reports true to the listener.
        LogUtil.d(TAG, "im：" + PhoneUtil.getIMEI(MyApp.getContext()));

        RegistBean mRegistBean = new RegistBean();
        //1.head
        RegistBean.HeadBean mHeadBean = new RegistBean.HeadBean();
        mHeadBean.setCmd("1001");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp(System.currentTimeMillis()+"");
        //2.body
        //2.1.result
        RegistBean.BodyBean.ResultBean mResultBean = new RegistBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        RegistBean.BodyBean.DataBean mDataBean = new RegistBean.BodyBean.DataBean();
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        // Concatenating with "" turns a null brand into the text "null" rather than leaving the
        // field out of the JSON.
        mDataBean.setAccount_name(""+PhoneUtil.getBrand());
        mDataBean.setAccount_passwd("123456");
        mDataBean.setDev_factory(""+PhoneUtil.getBrand());
        mDataBean.setDev_type(""+PhoneUtil.getModel());
        mDataBean.setOs_version(""+PhoneUtil.getSystemVersion());
        mDataBean.setSoft_code("XY001");
        mDataBean.setSoft_version(PhoneUtil.getAPPVersion());
        mDataBean.setGroup_id("reguser001");
        // Initial point balance sent with the registration; freshPoint and findUserBean later read
        // the server's acc_point back into DataUtil.setShareFen.
        mDataBean.setAcc_point(1000);
        mDataBean.setRemark("");
        //2.3.body
        RegistBean.BodyBean mBodyBean = new RegistBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mRegistBean.setHead(mHeadBean);
        mRegistBean.setBody(mBodyBean);

        String url = getHost() + "/user/reguser";
        LogUtil.d(TAG, "开始注册：" + url);
        // Logs the full request JSON, including the account id and password fields.
        LogUtil.d(TAG, "开始注册：" + new Gson().toJson(mRegistBean));
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mRegistBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "注册失败：" + e.getMessage());
                if (onBasicListener != null) onBasicListener.result(false, "");
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "注册结果：" + response);
                // As in editUserWx, reaching onResponse is treated as success without checking the
                // reply's errcode.
                DataUtil.setUserRetist(MyApp.getContext(), true);
                if (onBasicListener != null) onBasicListener.result(true, "");
            }
        });
    }
    /**
     * 以带后缀的账号注册
     */
    public void registOther(  String suffix) {
        // Registers an extra account whose id is the IMEI with suffix appended; results are
        // neither parsed nor reported to a caller.
        LogUtil.d(TAG, "im：" + PhoneUtil.getIMEI(MyApp.getContext()));

        RegistBean mRegistBean = new RegistBean();
        //1.head
        RegistBean.HeadBean mHeadBean = new RegistBean.HeadBean();
        mHeadBean.setCmd("1001");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp(System.currentTimeMillis()+"");
        //2.body
        //2.1.result
        RegistBean.BodyBean.ResultBean mResultBean = new RegistBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        RegistBean.BodyBean.DataBean mDataBean = new RegistBean.BodyBean.DataBean();
        // No separator is inserted: an IMEI "abc" with suffix "_2" yields account id "abc_2".
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()) + suffix);
        // Unlike regist, the brand is not prefixed with "", so a null brand stays null and Gson's
        // default settings omit the field from the JSON.
        mDataBean.setAccount_name(PhoneUtil.getBrand());
        mDataBean.setAccount_passwd("444444");
        mDataBean.setDev_factory(""+PhoneUtil.getBrand());
        mDataBean.setDev_type(""+PhoneUtil.getModel());
        mDataBean.setOs_version(""+PhoneUtil.getSystemVersion());
        mDataBean.setSoft_code("XY001");
        mDataBean.setSoft_version(PhoneUtil.getAPPVersion());
        mDataBean.setGroup_id("reguser001");
        mDataBean.setAcc_point(1000);
        mDataBean.setRemark("");
        //2.3.body
        RegistBean.BodyBean mBodyBean = new RegistBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mRegistBean.setHead(mHeadBean);
        mRegistBean.setBody(mBodyBean);

        String json = new Gson().toJson(mRegistBean);

        String url = getHost() + "/user/reguser";
        OkHttpUtils.postString().url(url).content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Only the stack trace is printed; callers get no signal either way.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
            }
        });
    }

    /**
     * 查询账号是否为VIP
     */
    public void checkVIP(String account_id, final OnBasicListener onBasicListener) {
        // Looks up the given account (not necessarily this device) at /user/userinfo and reports
        // true only when its vip field is exactly "Y".
        FindUserBean mFindUserBean = new FindUserBean();
        //1.head
        FindUserBean.HeadBean mHeadBean = new FindUserBean.HeadBean();
        mHeadBean.setCmd("1003");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        FindUserBean.BodyBean.ResultBean mResultBean = new FindUserBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        FindUserBean.BodyBean.DataBean mDataBean = new FindUserBean.BodyBean.DataBean();

        mDataBean.setAccount_id(account_id);

        //2.3.body
        FindUserBean.BodyBean mBodyBean = new FindUserBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mFindUserBean.setHead(mHeadBean);
        mFindUserBean.setBody(mBodyBean);

        String url = getHost() + "/user/userinfo";

        LogUtil.d(TAG, "用户信息查询：" + url);
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mFindUserBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // On a transport error the listener is not called, so callers must not depend on
                // receiving a result.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "用户信息查询成功：" + response);
                try {
                    FindUserResBean mFindUserResBean  = new Gson().fromJson(response, FindUserResBean.class);
                    // If the reply has no body or data block this chain throws, and the catch
                    // below swallows it without calling the listener.
                    String vip  = mFindUserResBean.getBody().getData().getVip();
                    // A missing or empty vip is treated as "N"; the null test is already covered
                    // by TextUtils.isEmpty.
                    if (vip == null || TextUtils.isEmpty(vip)) {
                        vip = "N";
                    }
                    // The comparison is case-sensitive, so "y" or "YES" report false.
                    if (vip.equals("Y")) {
                        if (onBasicListener != null) onBasicListener.result(true, "");
                    } else {
                        if (onBasicListener != null) onBasicListener.result(false, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void aliPay(String order_no,
                       String order_name,
                       String pay_form,
                       int send_amount,
                       String remark,
                       String vip_level,
                       final OnPayResultListener onPayResultListener) {
        // Requests an Alipay order with cmd "3001" at /pay/alisend and passes the parsed data
        // block of the reply to the listener.
        PayAliBean mPayAliBean = new PayAliBean();
        //1.head
        PayAliBean.HeadBean mHeadBean = new PayAliBean.HeadBean();
        mHeadBean.setCmd("3001");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        PayAliBean.BodyBean.ResultBean mResultBean = new PayAliBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        PayAliBean.BodyBean.DataBean mDataBean = new PayAliBean.BodyBean.DataBean();
        mDataBean.setOrder_no(order_no);
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        // This request carries soft code "XY003", while every other request built in this class
        // sends "XY001".
        mDataBean.setSoft_code("XY003");
        mDataBean.setOrder_name(order_name);
        mDataBean.setPay_form(pay_form);
        // The amount is sent as the caller's int unchanged; no unit conversion happens here.
        mDataBean.setSend_amount(send_amount);
        mDataBean.setRemark(remark);
        mDataBean.setVip_level(vip_level);
        //2.3.body
        PayAliBean.BodyBean mBodyBean = new PayAliBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mPayAliBean.setHead(mHeadBean);
        mPayAliBean.setBody(mBodyBean);

        String url = getHost() + "/pay/alisend";
        LogUtil.d(TAG, "开始支付：" + url);
        LogUtil.d(TAG, "开始支付：" + new Gson().toJson(mPayAliBean));
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mPayAliBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "支付失败：" + e.getMessage());
                // Transport errors report false, the fixed message "支付失败" and a null data bean.
                if (onPayResultListener != null) onPayResultListener.result(false, "支付失败", null);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    LogUtil.d(TAG, "支付成功：" + response);
                    // Gson leaves absent fields null, so payDataBean can be null even though true
                    // is reported; only a JsonSyntaxException turns into a failure result.
                    PayResBean payResBean = new Gson().fromJson(response, PayResBean.class);
                    PayResBean.BodyBean.DataBean payDataBean = payResBean.getBody().getData();
                    if (onPayResultListener != null)
                        onPayResultListener.result(true, "", payDataBean);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (onPayResultListener != null)
                        onPayResultListener.result(false, "支付失败", null);
                }
            }
        });
    }

    /**
     * 微信支付
     */
    public void wxpay(String app_id,
                      String order_no,
                      String order_name,
                      String pay_form,
                      int send_amount,
                      String remark,
                      String vip_level,
                      final OnWxPayListener onWxPayListener) {
        // Requests a WeChat Pay order at /pay/wxsend; it uses the same cmd "3001" as aliPay, so
        // only the path and the extra app_id distinguish the two.
        WxPayBean mWxPayBean = new WxPayBean();
        //1.head
        WxPayBean.HeadBean mHeadBean = new WxPayBean.HeadBean();
        mHeadBean.setCmd("3001");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        WxPayBean.BodyBean.ResultBean mResultBean = new WxPayBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        WxPayBean.BodyBean.DataBean mDataBean = new WxPayBean.BodyBean.DataBean();
        mDataBean.setApp_id(app_id);
        mDataBean.setOrder_no(order_no);
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        mDataBean.setSoft_code("XY001");
        mDataBean.setOrder_name(order_name);
        mDataBean.setPay_form(pay_form);
        mDataBean.setSend_amount(send_amount);
        mDataBean.setRemark(remark);
        mDataBean.setVip_level(vip_level);
        //2.3.body
        WxPayBean.BodyBean mBodyBean = new WxPayBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mWxPayBean.setHead(mHeadBean);
        mWxPayBean.setBody(mBodyBean);

        String url = getHost() + "/pay/wxsend";
        LogUtil.d(TAG, "微信支付：" + url);
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mWxPayBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "微信支付错误：" + e.getMessage());
                e.printStackTrace();
                // The listener is invoked without a null check here and in onResponse, so callers
                // must always pass one.
                onWxPayListener.result(false, null);
            }

            @Override
            public void onResponse(String response) {
                try {
                    LogUtil.d(TAG, "微信支付：" + response);
                    WxPayResBean mWxPayResBean = new Gson().fromJson(response, WxPayResBean.class);
                    // The whole parsed reply is handed over, leaving errcode and field checks to
                    // the caller; any exception while parsing reports false with null.
                    onWxPayListener.result(true, mWxPayResBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onWxPayListener.result(false, null);
                }
            }
        });
    }


    /**
     * 上传备份文件，soft_code 为 XY001
     */
    public void upLoadFile(String path,
                           String back_file_name,
                           String file_note,
                           String need_acc_point,
                           String context,
                           final OnUploadListener onUploadListener) {
        // Posts one backup record to /bak/bakinfo with 15-second timeouts; the caller supplies the
        // id, name, note, remark and Base64 content, and the device IMEI is added as account_id.
        UpdateBean mUploadBean = new UpdateBean();
        //1、head
        UpdateBean.HeadBean mHeadBean = new UpdateBean.HeadBean();
        mHeadBean.setCmd("1001");           //更新备份文件
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2、body
        //2.1、result
        UpdateBean.BodyBean.ResultBean mResultBean = new UpdateBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2、data
        UpdateBean.BodyBean.DataBean mDataBean = new UpdateBean.BodyBean.DataBean();
        // The parameter named path is sent as back_id; upLoad and shareAll pass the
        // package-name-plus-IMEI id here, not a file path.
        mDataBean.setBack_id(path);
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        mDataBean.setFile_name(back_file_name);
        mDataBean.setFile_note(file_note);
        // The context parameter is the Base64 file content, not an Android Context.
        mDataBean.setFile_context(context);
        mDataBean.setSoft_code("XY001");
        mDataBean.setSoft_version_code("" + PhoneUtil.getAPPVersion());
        mDataBean.setEnabled_down(1);
        // need_acc_point is sent as 0 regardless of arguments; the need_acc_point parameter goes
        // into remark on the next line instead.
        mDataBean.setNeed_acc_point(0);
        // Callers pass the "brand#model#width#height" device string here, so the server's remark
        // column carries the device description.
        mDataBean.setRemark(need_acc_point);
        //2、body
        UpdateBean.BodyBean mBodyBean = new UpdateBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mUploadBean.setHead(mHeadBean);
        mUploadBean.setBody(mBodyBean);

        String url = getHost() + "/bak/bakinfo";

        // The 15000 ms connect, read and write timeouts apply to this call only; the larger Base64
        // body is the reason the backup calls set them while the user calls do not.
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mUploadBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(15000L)
                .readTimeOut(15000L).writeTimeOut(15000L).execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "备份失败：" + e.getMessage());
                // The upload listener is dereferenced without a null check on both paths, so a
                // non-null listener is required.
                onUploadListener.result(false);
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "备份成功：" + response);
                // Any reply that reaches onResponse counts as a successful backup; the body is
                // only logged.
                onUploadListener.result(true);
            }
        });
    }
    /**
     * 分享至服务器
     */
    public void shareAll(String path,
                         String back_file_name,
                         Set<String> userIDList) {
        // Uploads the zip at path as a backup record, then on success pushes a notice naming that
        // record to every id in userIDList; the caller is expected to have shown the LmiotDialog,
        // which is hidden on all exits.
        try {
            // Example: package "com.alnonix.autotool" and IMEI "X" give back_id
            // "com.alnonix.autotool_X".
            String back_id = MyApp.getContext().getPackageName() + "_" + PhoneUtil.getIMEI(MyApp.getContext());
            // back_file_name is appended directly, so "_all" yields "com.alnonix.autotool_X_all";
            // searchBckFile rebuilds the same name from an account id and suffix.
            String file_name = MyApp.getContext().getPackageName() + "_" + PhoneUtil.getIMEI(MyApp.getContext()) + back_file_name;
            // The note records how many automation rows the local database holds at upload time,
            // via searchAll().size().
            String file_note = PhoneUtil.getIMEI(MyApp.getContext()) + "备份文件，包含：" + AutoBeanSqlUtil.getInstance().searchAll().size() + "个自动化数据";
            // For a 1080x1920 screen this gives "Brand#Model#1080#1920"; it is sent through
            // upLoadFile's need_acc_point parameter, which stores it as remark.
            String remerk = PhoneUtil.getBrand() + "#" + PhoneUtil.getModel() + "#" + MyApp.mWidth + "#" + MyApp.mHeight;
            File zipFile = new File(path);
            // A missing zip is created empty, including its parent directories, so the upload
            // still goes ahead with empty content instead of failing on the read.
            if (!zipFile.exists()) {
                File parentFile = new File(zipFile.getParent());
                parentFile.mkdirs();
                zipFile.createNewFile();
            }
            String zipStr = FileUtils.fileToBase64String(zipFile.getAbsolutePath());
            getInstance().upLoadFile(back_id, file_name, file_note, remerk, zipStr, new OnUploadListener() {
                @Override
                public void result(boolean isSuccess) {
                    // The dialog is hidden as soon as the upload finishes, whether or not it
                    // succeeded, before the push request starts.
                    LmiotDialog.hidden();
                    if (isSuccess) {
                        // The extra string carries the tag "PUSH_SHARE_AUTO_ALL" and file_name, so
                        // recipients get the name they need for a later /bak/getbak lookup.
                        PushUtils.getInstance().pushList(PushTemplate.PushType.NoticAndExtra, userIDList, "收到自动化数据包", "来自用户：" + PhoneUtil.getIMEI(MyApp.getContext()), PushUtils.getInstance().getAdminExtraString("PUSH_SHARE_AUTO_ALL", file_name), new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String context) {
                                LogUtil.d(TAG, "个推：推送结果：isSuccess:" + isSuccess);
                                LmiotDialog.hidden();
                                // The success toast reflects only the push result; the upload has
                                // already succeeded to reach this point.
                                if (isSuccess) {
                                    ToastUtil.success("分享成功!");
                                } else {
                                    ToastUtil.err("分享失败!");
                                }
                            }
                        });


                    } else {
                        ToastUtil.err("上传失败！");
                    }
                }
            });
        } catch (Exception e) {
            // File creation, Base64 reading or the database count can throw here; the dialog is
            // hidden and a read-error toast is shown, and no request is sent.
            LmiotDialog.hidden();
            e.printStackTrace();
            ToastUtil.err("读取数据错误！");
        }

    }

    /**
     * 备份 全部功能列表
     */
    public void upLoad(String back_file_name) {
        // Backs up the fixed zip "AutoFile.zip" under the AutoToolShortCut folder as this device's
        // backup record and, on success, stores the time taken before the upload as the most
        // recent backup time.
        try {

            // Captured before the upload so the saved time marks when the backup started, not when
            // the reply arrived.
            String back_time = TimeUtils.getCurrentTime();

            String back_id = MyApp.getContext().getPackageName() + "_" + PhoneUtil.getIMEI(MyApp.getContext());
            String file_name = MyApp.getContext().getPackageName() + "_" + PhoneUtil.getIMEI(MyApp.getContext()) + back_file_name;
            String file_note = PhoneUtil.getIMEI(MyApp.getContext()) + "备份文件，包含：" + AutoBeanSqlUtil.getInstance().searchAll().size() + "个自动化数据";
            String remerk = PhoneUtil.getBrand() + "#" + PhoneUtil.getModel() + "#" + MyApp.mWidth + "#" + MyApp.mHeight;
            // Uses external storage when YYPerUtils.hasSD() reports an SD card, otherwise the
            // app's private files directory; the zip is expected to have been written to the same
            // place beforehand.
            String path = YYPerUtils.hasSD()
                    ? Environment.getExternalStorageDirectory() + "/AutoToolShortCut"
                    : MyApp.getContext().getFilesDir() + "/AutoToolShortCut";
            File zipFile = new File(path, "AutoFile.zip");
            // As in shareAll, a missing zip becomes an empty file so the upload proceeds with
            // empty content.
            if (!zipFile.exists()) {
                File parentFile = new File(zipFile.getParent());
                parentFile.mkdirs();
                zipFile.createNewFile();
            }
            String zipStr = FileUtils.fileToBase64String(zipFile.getAbsolutePath());
            getInstance().upLoadFile(back_id, file_name, file_note, remerk, zipStr, new OnUploadListener() {
                @Override
                public void result(boolean isSuccess) {
                    LmiotDialog.hidden();
                    if (isSuccess) {
                        ToastUtil.success("备份成功！");
                        // Written only on success, so a failed backup keeps the previous
                        // recent-backup time.
                        DataUtil.setRecentBackFile(MyApp.getContext(), back_time);
                    } else {
                        ToastUtil.err("备份失败！");
                    }
                }
            });
        } catch (Exception e) {
            LmiotDialog.hidden();
            e.printStackTrace();
            ToastUtil.err("读取数据错误！");
        }
    }

    /**
     * Callback for upLoadFile: true when any HTTP reply arrived, false on a transport error.
     */
    public interface OnUploadListener {
        void result(boolean isSuccess);
    }

    /**
     * 查找备份的备份文件
     */
    public void searchBckFile(String accountID, String back_file_name, final OnShareDataListener onShareDataListener) {
        // Fetches backup records for accountID at /bak/getbak, matching on the file name that
        // upLoad and shareAll build from the package name, the id and the suffix.
        LogUtil.d(TAG, "查询备份：" + accountID);
        String back_id = accountID;
        // With accountID "X" and suffix "_all" this is "com.alnonix.autotool_X_all", equal to the
        // upload's name when the uploader's IMEI was "X".
        String file_name = MyApp.getContext().getPackageName() + "_" + accountID + back_file_name;

        FindDataBean mFindDataBean = new FindDataBean();
        //1.head
        FindDataBean.HeadBean mHeadBean = new FindDataBean.HeadBean();
        mHeadBean.setCmd("1001");           //查找备份文件
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        FindDataBean.BodyBean.ResultBean mResultBean = new FindDataBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        FindDataBean.BodyBean.DataBean mDataBean = new FindDataBean.BodyBean.DataBean();
        mDataBean.setAccount_id(back_id);
        mDataBean.setFile_name(file_name);
        //2.3.body
        FindDataBean.BodyBean mBodyBean = new FindDataBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mFindDataBean.setHead(mHeadBean);
        mFindDataBean.setBody(mBodyBean);

        String url = getHost() + "/bak/getbak";

        String json = new Gson().toJson(mFindDataBean);

        OkHttpUtils.postString().url(url).content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(15000L)
                .readTimeOut(15000L).writeTimeOut(15000L).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "查询备份失败：" + e.getMessage());
                e.printStackTrace();
                // The listener receives null on a transport error and is not null-checked, so a
                // non-null listener is required.
                onShareDataListener.result(null);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "查询备份成功：" + response);
                try {
                    FindDataResBean mFindDataResBean = new Gson().fromJson(response, FindDataResBean.class);
                    // The backlist can be null when the reply has no list; callers must handle
                    // both null and empty.
                    List<FindDataResBean.BodyBean.DataBean.BacklistBean> backlistBeanList = mFindDataResBean.getBody().getData().getBacklist();
                    onShareDataListener.result(backlistBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShareDataListener.result(null);
                }
            }
        });
    }

    /**
     * 获取服务器所有分享数据  返回服务器数据包
     */
    public void downAllShare(String back_id, String file_name, final OnShareDataListener onShareDataListener) {
        // Same /bak/getbak query as searchBckFile, but the caller supplies both the account id and
        // the exact file name, with no package prefix added.
        FindDataBean mFindDataBean = new FindDataBean();
        //1.head
        FindDataBean.HeadBean mHeadBean = new FindDataBean.HeadBean();
        mHeadBean.setCmd("1001");           //查找备份文件
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        FindDataBean.BodyBean.ResultBean mResultBean = new FindDataBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        FindDataBean.BodyBean.DataBean mDataBean = new FindDataBean.BodyBean.DataBean();
        mDataBean.setAccount_id(back_id);
        mDataBean.setFile_name(file_name);
        //2.3.body
        FindDataBean.BodyBean mBodyBean = new FindDataBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mFindDataBean.setHead(mHeadBean);
        mFindDataBean.setBody(mBodyBean);

        String url = getHost() + "/bak/getbak";

        OkHttpUtils.postString().url(url).content(new Gson().toJson(mFindDataBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(15000L)
                .readTimeOut(15000L).writeTimeOut(15000L).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "查询备份失败：" + e.getMessage());
                e.printStackTrace();
                onShareDataListener.result(null);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "查询备份成功：" + response);
                try {
                    FindDataResBean mFindDataResBean = new Gson().fromJson(response, FindDataResBean.class);
                    List<FindDataResBean.BodyBean.DataBean.BacklistBean> backlistBeanList = mFindDataResBean.getBody().getData().getBacklist();
                    onShareDataListener.result(backlistBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShareDataListener.result(null);
                }
            }
        });
    }

    /**
     * 删除备份数据；
     */
    public void delFile(String back_id, final OndelDataListener ondelDataListener) {
        // Deletes a backup record at /bak/delbak identified by back_id under the package-name
        // account, the account used by upLoadAutoFile.
        DelDataBean mDelDataBean = new DelDataBean();
        //1、head
        DelDataBean.HeadBean mHeadBean = new DelDataBean.HeadBean();
        mHeadBean.setCmd("1001");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2、body
        //2.1、result
        DelDataBean.BodyBean.ResultBean mResultBean = new DelDataBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2、data
        DelDataBean.BodyBean.DataBean mDataBean = new DelDataBean.BodyBean.DataBean();
        // The account is the package name, so records created by upLoad, which are stored under
        // the IMEI, are not matched by this account id.
        mDataBean.setAccount_id(MyApp.getContext().getPackageName());
        mDataBean.setBack_id(back_id);
        //2.3、body
        DelDataBean.BodyBean mBodyBean = new DelDataBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mDelDataBean.setHead(mHeadBean);
        mDelDataBean.setBody(mBodyBean);

        String url = getHost() + "/bak/delbak";
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mDelDataBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(15000L)
                .readTimeOut(15000L).writeTimeOut(15000L).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "删除备份失败：" + e.getMessage());
                e.printStackTrace();
                ondelDataListener.result(false);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "删除备份成功：" + response);
                // Success means only that a reply arrived; the body is logged but not checked for
                // an errcode.
                ondelDataListener.result(true);
            }
        });
    }

    /**
     * Callback for delFile: true for any HTTP reply, false on a transport error.
     */
    public interface OndelDataListener {
        void result(boolean isSuccess);
    }

    /**
     * 上传一个自动化数据
     */
    public void upLoadAutoFile(String auto_id, final OnBasicListener onBasicListener) {
        // Path of the automation's text file, chosen between SD and internal storage in the same
        // way as the backup zip.
        File autoFile = new File((YYPerUtils.hasSD() ? Environment.getExternalStorageDirectory() : MyApp.getContext().getFilesDir()) + "/AutoToolFileNew", auto_id + ".txt");
        if (!autoFile.exists()) {
            // Writes the automation to disk first so zipAuto has a file to pack.
            FileUtils.saveLocalAuto(auto_id);
        }
        // The request is built inside the zip callback, so nothing is sent until zipAuto reports
        // the zip path.
        LoopUtils.zipAuto(auto_id, new LoopUtils.onZipFinishListener() {
            @Override
            public void result(String zipPath) {
                try {
                    // Example: IMEI "A" and auto_id "7" give back_id "A_7" and file_name
                    // "A_autotoolfile_7"; downAutoFile rebuilds the name from the sharer's IMEI
                    // and the automation id.
                    String back_id = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + auto_id;
                    String file_name = PhoneUtil.getIMEI(MyApp.getContext()) + "_" + "autotoolfile" + "_" + auto_id;
                    String file_note = "自动化助手分享自动化";
                    // If the lookup by id throws, or returns nothing, the exception is caught
                    // below and the listener gets false.
                    String remerk = AutoBeanSqlUtil.getInstance().searchByID(auto_id).getAutoName() + "";
                    String context = FileUtils.fileToBase64String(zipPath);

                    UpdateBean mUploadBean = new UpdateBean();
                    //1、head
                    UpdateBean.HeadBean mHeadBean = new UpdateBean.HeadBean();
                    mHeadBean.setCmd("1001");           //更新备份文件
                    mHeadBean.setSession_id("000000000");
                    mHeadBean.setTime_stamp("" + System.currentTimeMillis());
                    //2、body
                    //2.1、result
                    UpdateBean.BodyBean.ResultBean mResultBean = new UpdateBean.BodyBean.ResultBean();
                    mResultBean.setErrcode("-1");
                    mResultBean.setErrmsg("");
                    //2.2、data
                    UpdateBean.BodyBean.DataBean mDataBean = new UpdateBean.BodyBean.DataBean();
                    mDataBean.setBack_id(back_id);
                    // Shared automations are stored under the package name rather than the device
                    // id, so any install can find them by file_name alone, as downAutoFile does.
                    mDataBean.setAccount_id(MyApp.getContext().getPackageName());
                    mDataBean.setFile_name(file_name);
                    mDataBean.setFile_note(file_note);
                    mDataBean.setFile_context(context);
                    mDataBean.setSoft_code("XY001");
                    mDataBean.setSoft_version_code("" + PhoneUtil.getAPPVersion());
                    mDataBean.setEnabled_down(1);
                    mDataBean.setNeed_acc_point(0);
                    mDataBean.setRemark(remerk);
                    //2、body
                    UpdateBean.BodyBean mBodyBean = new UpdateBean.BodyBean();
                    mBodyBean.setData(mDataBean);
                    mBodyBean.setResult(mResultBean);

                    mUploadBean.setHead(mHeadBean);
                    mUploadBean.setBody(mBodyBean);

                    String url = getHost() + "/bak/bakinfo";

                    LogUtil.d(TAG, "上传url：" + url);
                    OkHttpUtils.postString().url(url).content(new Gson().toJson(mUploadBean))
                            .mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(15000L)
                            .readTimeOut(15000L).writeTimeOut(15000L).execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.d(TAG, "上传失败：" + e.getMessage());
                            e.printStackTrace();
                            if (onBasicListener != null) onBasicListener.result(false, "");
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.d(TAG, "上传成功：" + response);
                            if (onBasicListener != null) onBasicListener.result(true, "");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    if (onBasicListener != null) onBasicListener.result(false, "");
                }

            }
        });

    }

    /**
     * 下载分享的自动化数据
     */
    public void downAutoFile(String shareID, String autoId, final OnShareDataListener onShareDataListener) {
        // Must match the name built in upLoadAutoFile: shareID is the sharer's IMEI, so shareID
        // "A" and autoId "7" give "A_autotoolfile_7".
        String file_name = shareID + "_" + "autotoolfile" + "_" + autoId;
        FindDataBean mFindDataBean = new FindDataBean();
        //1.head
        FindDataBean.HeadBean mHeadBean = new FindDataBean.HeadBean();
        mHeadBean.setCmd("1001");           //查找备份文件
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        FindDataBean.BodyBean.ResultBean mResultBean = new FindDataBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        FindDataBean.BodyBean.DataBean mDataBean = new FindDataBean.BodyBean.DataBean();
        // Same package-name account that upLoadAutoFile writes under.
        mDataBean.setAccount_id(MyApp.getContext().getPackageName());
        mDataBean.setFile_name(file_name);
        //2.3.body
        FindDataBean.BodyBean mBodyBean = new FindDataBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mFindDataBean.setHead(mHeadBean);
        mFindDataBean.setBody(mBodyBean);

        String url = getHost() + "/bak/getbak";
        LogUtil.d(TAG, "下载：" + url);
        String json = new Gson().toJson(mFindDataBean);
        LogUtil.d(TAG, "下载Json：" + json);
        OkHttpUtils.postString().url(url).content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().connTimeOut(15000L)
                .readTimeOut(15000L).writeTimeOut(15000L).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                LogUtil.d(TAG, "下载备份失败：" + e.getMessage());
                e.printStackTrace();
                // Unlike the other lookups, a transport error here also shows a toast with the
                // exception message.
                ToastUtil.err("下载失败："+e.getMessage());
                if (onShareDataListener != null) onShareDataListener.result(null);
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "下载备份成功：" + response);
                try {
                    FindDataResBean mFindDataResBean = new Gson().fromJson(response, FindDataResBean.class);
                    List<FindDataResBean.BodyBean.DataBean.BacklistBean> backlistBeanList = mFindDataResBean.getBody().getData().getBacklist();
                    // This path calls the listener without a null check, so it must be non-null
                    // even though the error path tolerates null.
                    onShareDataListener.result(backlistBeanList);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShareDataListener.result(null);
                }
            }
        });
    }

    /**
     * Receives the server's backlist, or null on a network or parse failure.
     */
    public interface OnShareDataListener {
        void result(List<FindDataResBean.BodyBean.DataBean.BacklistBean> backlistBeanList);
    }

    /**
     * 查找用户  给app调用
     */
    public void freshPoint(final OnBasicListener onBasicListener) {
        // Refreshes this device's point balance and enabled flag from /user/userinfo into
        // DataUtil.
        FindUserBean mFindUserBean = new FindUserBean();
        //1.head
        FindUserBean.HeadBean mHeadBean = new FindUserBean.HeadBean();
        mHeadBean.setCmd("1003");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        FindUserBean.BodyBean.ResultBean mResultBean = new FindUserBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        FindUserBean.BodyBean.DataBean mDataBean = new FindUserBean.BodyBean.DataBean();
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        //2.3.body
        FindUserBean.BodyBean mBodyBean = new FindUserBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mFindUserBean.setHead(mHeadBean);
        mFindUserBean.setBody(mBodyBean);

        String url = getHost() + "/user/userinfo";
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mFindUserBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The listener is not called on a transport error.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                try {
                    FindUserResBean mFindUserResBean = new Gson().fromJson(response, FindUserResBean.class);
                    FindUserResBean.BodyBean.DataBean dataBean = mFindUserResBean.getBody().getData();
                    int acc_point = dataBean.getAcc_point();

                    // Gson defaults a missing acc_point to 0, which would store 0 points.
                    DataUtil.setShareFen(MyApp.getContext(), acc_point);
                    String account_id = dataBean.getAccount_id();
                    // The enabled flag is stored only for a real account id; empty ids and ids
                    // containing the text "null" are skipped.
                    if (!TextUtils.isEmpty(account_id) && !account_id.contains("null")) {
                        DataUtil.setUserEnable(MyApp.getContext(), dataBean.isEnabled());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success and after a parse failure, so true here means only that a
                    // reply arrived.
                    if (onBasicListener != null) onBasicListener.result(true, "");
                }
            }
        });
    }

    /**
     * 从服务器查找 用户信息
     */
    public void findUserBean(final OnUserBeanListener onUserBeanListener, final OnOffLine onOffLine) {
        // Loads this device's user record and updates VIP state, expiry and points in DataUtil;
        // logins by WeChat also go through a session check that can report being pushed offline
        // instead of loaded.
        FindUserBean mFindUserBean = new FindUserBean();
        //1.head
        FindUserBean.HeadBean mHeadBean = new FindUserBean.HeadBean();
        mHeadBean.setCmd("1003");
        mHeadBean.setSession_id("000000000");
        mHeadBean.setTime_stamp("" + System.currentTimeMillis());
        //2.body
        //2.1.result
        FindUserBean.BodyBean.ResultBean mResultBean = new FindUserBean.BodyBean.ResultBean();
        mResultBean.setErrcode("-1");
        mResultBean.setErrmsg("");
        //2.2.data
        FindUserBean.BodyBean.DataBean mDataBean = new FindUserBean.BodyBean.DataBean();
        mDataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        //2.3.body
        FindUserBean.BodyBean mBodyBean = new FindUserBean.BodyBean();
        mBodyBean.setData(mDataBean);
        mBodyBean.setResult(mResultBean);

        mFindUserBean.setHead(mHeadBean);
        mFindUserBean.setBody(mBodyBean);

        String url = getHost() + "/user/userinfo";

        LogUtil.d(TAG, "用户信息查询：" + url);
        OkHttpUtils.postString().url(url).content(new Gson().toJson(mFindUserBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // No listener is called on a transport error.
                LogUtil.d(TAG, "查询失败：" + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response) {
                LogUtil.d(TAG, "用户信息查询成功：" + response);
                try {
                    FindUserResBean mFindUserResBean = new Gson().fromJson(response, FindUserResBean.class);
                    FindUserResBean.BodyBean.DataBean dataBean = mFindUserResBean.getBody().getData();
                    int acc_point = dataBean.getAcc_point();

                    DataUtil.setShareFen(MyApp.getContext(), acc_point);
                    String account_id = dataBean.getAccount_id();
                    if (!TextUtils.isEmpty(account_id) && !account_id.contains("null")) {
                        DataUtil.setUserEnable(MyApp.getContext(), dataBean.isEnabled());
                    }
                    // Device-login users are validated by device model; WeChat-login users by the
                    // session id stored in the phone field.
                    if (!DataUtil.getLoginByWx(MyApp.getContext())) {
                        String dev_type = dataBean.getDev_type();

                        String vip = dataBean.getVip();
                        // An empty dev_type becomes "uknow", which the VIP test below accepts as
                        // matching any device.
                        if (TextUtils.isEmpty(dev_type)) dev_type = "uknow";
                        if (TextUtils.isEmpty(vip)) vip = "N";
                        if (vip.equals("Y")) {
                            // Example: vip "Y" with dev_type equal to PhoneUtil.getModel(), or
                            // "123456", "uknow" or "unknown", stores vip_end and VIP true; vip "Y"
                            // with another model stores false and leaves the old expiry in place.
                            if (dev_type.equals(PhoneUtil.getModel()) || dev_type.equals("123456") || dev_type.equals("uknow") || dev_type.equals("unknown")) {
                                DataUtil.setOffTime(MyApp.getContext(), dataBean.getVip_end());
                                DataUtil.setVip(MyApp.getContext(), true);
                            } else {
                                DataUtil.setVip(MyApp.getContext(), false);
                            }
                        } else {
                            DataUtil.setVip(MyApp.getContext(), false);
                        }
                        if (onUserBeanListener != null) onUserBeanListener.result(true);
                    } else {
                        String phone = dataBean.getPhone();
                        // An empty phone means no session id has been bound yet for this account.
                        if (TextUtils.isEmpty(phone)) {
                            //手机号为空，生成新的会话并重新绑定微信
                            final String session_id = TimeUtils.createSessionID();
                            // Saved locally before sending, so the later comparison against the
                            // server's phone field uses this same value.
                            DataUtil.setSessionID(MyApp.getContext(), session_id);

                            // The phone argument carries the session id; the callback ignores
                            // isSuccess and applies VIP state from the record read before the
                            // edit.
                            HttpUtilNew.getInstance().editUserWx(DataUtil.getWxNickName(MyApp.getContext()), DataUtil.getWxID(MyApp.getContext()), DataUtil.getWxImg(MyApp.getContext()), DataUtil.getSessionID(MyApp.getContext()), new OnBasicListener() {
                                @Override
                                public void result(boolean isSuccess, String context) {
                                    String vip = dataBean.getVip();
                                    if (TextUtils.isEmpty(vip)) {
                                        vip = "N";
                                    }
                                    if (vip.equals("Y")) {
                                        DataUtil.setVip(MyApp.getContext(), true);
                                        DataUtil.setOffTime(MyApp.getContext(), dataBean.getVip_end());
                                    } else {
                                        DataUtil.setVip(MyApp.getContext(), false);
                                        // Clearing the expiry here differs from the device-login
                                        // branch, which leaves it untouched when the user is not a
                                        // VIP.
                                        DataUtil.setOffTime(MyApp.getContext(), "");
                                    }
                                    if (onUserBeanListener != null) onUserBeanListener.result(true);
                                }
                            });
                        } else {
                            // A mismatch means another login has since written its own session id
                            // into the phone field through editUserWx.
                            if (phone.equals(DataUtil.getSessionID(MyApp.getContext()))) {
                                //验证登录
                                String vip = dataBean.getVip();
                                if (TextUtils.isEmpty(vip)) {
                                    vip = "N";
                                }
                                if (vip.equals("Y")) {
                                    DataUtil.setVip(MyApp.getContext(), true);
                                    DataUtil.setOffTime(MyApp.getContext(), dataBean.getVip_end());
                                } else {
                                    DataUtil.setVip(MyApp.getContext(), false);
                                    DataUtil.setOffTime(MyApp.getContext(), "");
                                }
                                if (onUserBeanListener != null) onUserBeanListener.result(true);
                            } else {
                                //说明被挤下线了
                                if (onOffLine != null) onOffLine.result(true);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse failures or a missing body or data block report false; onOffLine is
                    // not called on this path.
                    e.printStackTrace();
                    if (onUserBeanListener != null) onUserBeanListener.result(false);
                }
            }
        });
    }

    /**
     * Callback for wxpay: the raw parsed reply on success, or false with null on error.
     */
    public interface OnWxPayListener {
        void result(boolean isSuccess, WxPayResBean wxPayResBean);
    }

    /**
     * Callback for aliPay: the parsed data block and an empty message on success, or "支付失败" with
     * null on failure.
     */
    public interface OnPayResultListener {
        void result(boolean isSuccess, String message, PayResBean.BodyBean.DataBean payResBeanDataBean);
    }

    /**
     * Called by findUserBean with true when the server's session id differs from the locally saved
     * one.
     */
    public interface OnOffLine {
        void result(boolean isSuccess);
    }

    /**
     * Called by findUserBean with true once VIP state is stored, or false when the reply cannot be
     * parsed.
     */
    public interface OnUserBeanListener {
        void result(boolean isSuccess);
    }
}
