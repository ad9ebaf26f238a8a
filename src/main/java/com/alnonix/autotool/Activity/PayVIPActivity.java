/*
 * Shows the VIP purchase screen: a grid of six perks, three price cards (month, year, permanent)
 * and a choice of payment channel. Prices and allowed channels come from the notice bean shared in
 * DataUtil, which is downloaded and parsed first if it is missing. Clicking a plan sets mLevel and
 * mPayMoneyNum, clicking a channel sets mIsWx, and showFinaleMoney renders the total from both.
 * The pay button calls HttpUtilNew.regist, then starts a WeChat order or one of two Alipay flows,
 * chosen by the bean's pay type. One Alipay flow runs PayTask on a background thread and returns
 * its PayResult through EventBus, so the activity registers in onCreate and unregisters in
 * onDestroy.
 */
package com.alnonix.autotool.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alnonix.autotool.AD.Bean.XyNoticBean;
import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.NewBean.PayResBean;
import com.alnonix.autotool.Bean.NewBean.WxPayResBean;
import com.alnonix.autotool.Bean.VipSupportBean;
import com.alnonix.autotool.KeYi.HttpUtilXYPro;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.ActivityUtil;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.DebugUtli;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.alipay.AliPaySuccesBean;
import com.alnonix.autotool.alipay.AliPayTool;
import com.alnonix.autotool.alipay.PayResult;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.autotool.View.MyGridView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the chosen plan and channel in four fields that onClick and showData write and that the
 * payment methods read.
 */
public class PayVIPActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "PayVIPActivity";

    private LinearLayout mIdTipLayout;
    private TextView mIdTipMsg;
    private TextView mIdMoney02;
    private TextView mIdMoney02Name;
    private LinearLayout mIdPayMonth;
    private TextView mIdMoney02Old;
    private TextView mIdMoney03;
    private TextView mIdMoney03Name;
    private LinearLayout mIdPayYear;
    private TextView mIdMoney03Old;
    private TextView mIdMoney04;
    private TextView mIdMoney04Name;
    private LinearLayout mIdPayEver;
    private TextView mIdMoney04Old;
    private ImageView mIdZfbChose;
    private LinearLayout mIdZfbLayout;
    private ImageView mIdWxChose;
    private LinearLayout mIdWxLayout;
    private MyGridView mIdGridview;
    private TextView mIdMoney;
    private LinearLayout mIdBtPay;
    private AlnonixTitleBar mIdTitleBar;

    /**
     * True when WeChat is the chosen channel; both the shown total and the WeChat order amount
     * then add 1 to the plan price.
     */
    private boolean mIsWx;
    /**
     * Price of the chosen plan as read from the bean (v02, v03 or v04); the pay types 3 and 4
     * Alipay branch multiplies it by 100 before sending.
     */
    private int mPayMoneyNum;
    /**
     * Plan key sent with every order and mapped to a one-letter suffix in the order text; it
     * starts as "year" to match the default price that showData selects.
     */
    private String mLevel = "year";
    /**
     * pay_type copied from the bean in showData; it decides which channel rows are shown and, for
     * values 3 and 4, which Alipay flow aliPay uses.
     */
    private int mSecondPayType;
    private LinearLayout mBtPayServer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        initView();

        // The guard avoids registering the same subscriber twice; registration must be in place
        // before payByInfo posts its PayResult.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

        // The tip row, which opens RequestVIPActivity, is shown to users logged in through WeChat
        // or in debug builds, and hidden otherwise.
        if (DataUtil.getLoginByWx(MyApp.getContext())) {
            mIdTipLayout.setVisibility(View.VISIBLE);
        } else {
            if (DebugUtli.isDebugVersion(MyApp.getContext())) {
                mIdTipLayout.setVisibility(View.VISIBLE);
            } else {
                mIdTipLayout.setVisibility(View.GONE);
            }
        }

        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                PayVIPActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        // The grid is static, while prices need the notice bean and may wait for a download, so
        // showMoney runs last.
        showGridView();
        showMoney();
    }

    /**
     * 显示现价
     */
    private void showMoney() {
        // Reuses the bean cached in DataUtil by an earlier load; otherwise it fetches the bean
        // and, if the fetch fails, shows an error toast and closes the screen.
        if (DataUtil.nowNoicBean != null) {
            showData();
        } else {
            downNotic(new OnBasicListener() {
                @Override
                public void result(boolean isOk, String msg) {
                    if (isOk) {
                        showData();
                    } else {
                        ToastUtil.err("数据请求出错，请重启APP或检查网络！");
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Downloads the notice text into the app files directory as "nt.xy", parses it with Gson into
     * XyNoticBean and stores it in DataUtil.nowNoicBean. The listener gets true only when a bean
     * is present afterwards. Each failure path (network error, null file, read or parse exception)
     * reports false.
     */
    private void downNotic(OnBasicListener basicListener) {
        File filesDir = MyApp.getContext().getFilesDir();
        //2.1 定义远程url
        String url = System.getProperty("autotool.server", "https://app-host.example:441") + "/download/HelpVideo/autotool/" + "noticText.txt";
        LogUtil.d(TAG, url);
        //2.2 执行文件下载
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(filesDir.getAbsolutePath(), "nt.xy") {
            @Override
            public void onError(Call call, Exception e) {
                if (basicListener != null) basicListener.result(false, "");
            }

            @Override
            public void onResponse(File response) {
                try {
                    if (response != null) {
                        String s = FileUtils.readFileToString(response);
                        XyNoticBean xyNoticBean = new Gson().fromJson(s, XyNoticBean.class);
                        // A null parse result leaves DataUtil.nowNoicBean unchanged, so the
                        // reported result depends on whether a bean was already stored.
                        if (xyNoticBean != null) {
                            DataUtil.nowNoicBean = xyNoticBean;
                        }
                        if (basicListener != null) basicListener.result(DataUtil.nowNoicBean != null, "");
                    } else {
                        if (basicListener != null) basicListener.result(false, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (basicListener != null) basicListener.result(false, "");
                }
            }

            @Override
            public void inProgress(float progress, long total) {

            }
        });
    }

    /**
     * Applies the bean's pay_type to the channel rows and the default channel, then fills the
     * three price cards. Cases 0 and 3 show both rows with Alipay selected, case 1 shows only
     * WeChat and selects it, and cases 2 and 4 show only Alipay. Any other value leaves the rows
     * as laid out and mIsWx unchanged.
     */
    private void showData() {
        mSecondPayType = DataUtil.nowNoicBean.getPay_type();
        switch (mSecondPayType) {
            case 0:
                mIdZfbLayout.setVisibility(View.VISIBLE);
                mIdWxLayout.setVisibility(View.VISIBLE);
                mIdWxChose.setVisibility(View.GONE);
                mIdZfbChose.setVisibility(View.VISIBLE);
                mIsWx = false;
                break;
            case 1:
                mIdZfbLayout.setVisibility(View.GONE);
                mIdWxLayout.setVisibility(View.VISIBLE);
                mIdWxChose.setVisibility(View.VISIBLE);
                mIdZfbChose.setVisibility(View.GONE);
                mIsWx = true;
                break;
            case 2:
                mIdZfbLayout.setVisibility(View.VISIBLE);
                mIdWxLayout.setVisibility(View.GONE);
                mIdWxChose.setVisibility(View.GONE);
                mIdZfbChose.setVisibility(View.VISIBLE);
                mIsWx = false;
                break;
            case 3:
                mIdZfbLayout.setVisibility(View.VISIBLE);
                mIdWxLayout.setVisibility(View.VISIBLE);
                mIdWxChose.setVisibility(View.GONE);
                mIdZfbChose.setVisibility(View.VISIBLE);
                mIsWx = false;
                break;
            case 4:
                mIdZfbLayout.setVisibility(View.VISIBLE);
                mIdWxLayout.setVisibility(View.GONE);
                mIdWxChose.setVisibility(View.GONE);
                mIdZfbChose.setVisibility(View.VISIBLE);
                mIsWx = false;
                break;
        }

        // v01 acts only as a gate: if it is zero the price data is treated as unusable and the
        // screen closes. v01 itself is never displayed.
        if (DataUtil.nowNoicBean.getV01() != 0) {
            mIdMoney02.setText("" + DataUtil.nowNoicBean.getV02());
            mIdMoney02Old.setText("原价：" + DataUtil.nowNoicBean.getV02_src());
            // OR-ing in the strike-through flag keeps the TextView's other paint flags.
            mIdMoney02Old.setPaintFlags(mIdMoney02Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            mIdMoney03.setText("" + DataUtil.nowNoicBean.getV03());
            mIdMoney03Old.setText("原价：" + DataUtil.nowNoicBean.getV03_src());
            mIdMoney03Old.setPaintFlags(mIdMoney03Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            mIdMoney04.setText("" + DataUtil.nowNoicBean.getV04());
            mIdMoney04Old.setText("原价：" + DataUtil.nowNoicBean.getV04_src());
            mIdMoney04Old.setPaintFlags(mIdMoney04Old.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The year price is the starting selection, matching the initial mLevel of "year".
            mPayMoneyNum = DataUtil.nowNoicBean.getV03();
            showFinaleMoney();
        } else {
            ToastUtil.err("数据请求出错，请联系管理员！");
            finish();
        }
    }

    /**
     * 显示最终价格
     */
    private void showFinaleMoney() {
        // The WeChat total is one unit above the plan price. For example, a price of 30 shows ¥31
        // with WeChat and ¥30 with Alipay. startWxPay sends the same +1 amount.
        if (mIsWx) {
            mIdMoney.setText("¥" + (mPayMoneyNum + 1));
        } else {
            mIdMoney.setText("¥" + mPayMoneyNum);
        }

    }

    /**
     * 显示表格
     */
    private void showGridView() {
        // MyAdapter.getCount returns a fixed 6, so this list must hold exactly six entries for the
        // grid to show every item and for getView to stay inside the list.
        List<VipSupportBean> list = new ArrayList<>();
        list.add(new VipSupportBean("解锁所有功能", R.drawable.s_lock));
        list.add(new VipSupportBean("支持本地备份", R.drawable.s_yun));
        list.add(new VipSupportBean("去启动页广告", R.drawable.s_ad));
        list.add(new VipSupportBean("支持分享动作", R.drawable.auto_share));
        list.add(new VipSupportBean("支持设备管理", R.drawable.s_group));
        list.add(new VipSupportBean("支持更多权益", R.drawable.s_more));

        mIdGridview.setAdapter(new MyAdapter(list));
    }


    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdTipMsg = (TextView) findViewById(R.id.id_tip_msg);
        mIdTipLayout = (LinearLayout) findViewById(R.id.id_tip_layout);
        mIdMoney02 = (TextView) findViewById(R.id.id_money02);
        mIdMoney02Old = (TextView) findViewById(R.id.id_money02_old);
        mIdMoney02Name = (TextView) findViewById(R.id.id_money02_name);
        mIdPayMonth = (LinearLayout) findViewById(R.id.id_pay_month);
        mIdMoney03 = (TextView) findViewById(R.id.id_money03);
        mIdMoney03Old = (TextView) findViewById(R.id.id_money03_old);
        mIdMoney03Name = (TextView) findViewById(R.id.id_money03_name);
        mIdPayYear = (LinearLayout) findViewById(R.id.id_pay_year);
        mIdMoney04 = (TextView) findViewById(R.id.id_money04);
        mIdMoney04Old = (TextView) findViewById(R.id.id_money04_old);
        mIdMoney04Name = (TextView) findViewById(R.id.id_money04_name);
        mIdPayEver = (LinearLayout) findViewById(R.id.id_pay_ever);
        mIdZfbChose = (ImageView) findViewById(R.id.id_zfb_chose);
        mIdZfbLayout = (LinearLayout) findViewById(R.id.id_zfb_layout);
        mIdWxChose = (ImageView) findViewById(R.id.id_wx_chose);
        mIdWxLayout = (LinearLayout) findViewById(R.id.id_wx_layout);
        mIdGridview = (MyGridView) findViewById(R.id.id_gridview);
        mIdMoney = (TextView) findViewById(R.id.id_money);
        mIdBtPay = (LinearLayout) findViewById(R.id.id_bt_pay);

        mIdTipLayout.setOnClickListener(this);
        mIdPayMonth.setOnClickListener(this);
        mIdPayYear.setOnClickListener(this);
        mIdPayEver.setOnClickListener(this);
        mIdZfbLayout.setOnClickListener(this);
        mIdWxLayout.setOnClickListener(this);
        mIdBtPay.setOnClickListener(this);
        mBtPayServer = findViewById(R.id.bt_pay_server);
        mBtPayServer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Plan cases move the highlighted background, read the matching price when the bean exists
        // and refresh the total. Channel cases toggle the check marks and mIsWx.
        switch (view.getId()) {
            case R.id.id_tip_layout:
                ActivityUtil.skipActivity(PayVIPActivity.this, RequestVIPActivity.class);
                break;
            case R.id.id_pay_month:
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01_chose);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01);
                mIdPayEver.setBackgroundResource(R.drawable.vipbg01);
                // If there is no bean, mPayMoneyNum keeps its previous value while mLevel still
                // changes to the clicked plan.
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getV02();
                }
                showFinaleMoney();
                mLevel = "month";
                break;
            case R.id.id_pay_year:
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01_chose);
                mIdPayEver.setBackgroundResource(R.drawable.vipbg01);
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getV03();
                }
                showFinaleMoney();
                mLevel = "year";
                break;
            case R.id.id_pay_ever:
                mIdPayMonth.setBackgroundResource(R.drawable.vipbg01);
                mIdPayYear.setBackgroundResource(R.drawable.vipbg01);
                mIdPayEver.setBackgroundResource(R.drawable.vipbg01_chose);
                if (DataUtil.nowNoicBean != null) {
                    mPayMoneyNum = DataUtil.nowNoicBean.getV04();
                }
                showFinaleMoney();
                mLevel = "ever";
                break;
            case R.id.id_zfb_layout:
                mIdWxChose.setVisibility(View.GONE);
                mIdZfbChose.setVisibility(View.VISIBLE);
                mIsWx = false;
                showFinaleMoney();
                break;
            case R.id.id_wx_layout:
                mIdWxChose.setVisibility(View.VISIBLE);
                mIdZfbChose.setVisibility(View.GONE);
                mIsWx = true;
                showFinaleMoney();
                break;
            // Both channels call HttpUtilNew.regist first and start the payment from its callback,
            // whatever isOk is.
            case R.id.id_bt_pay:
                if (mIsWx) {
                    // WeChat is attempted only when the API object from MyApp reports that the
                    // WeChat app is installed.
                    if (!MyApp.getInstance().getApi().isWXAppInstalled()) {
                        ToastUtil.warning("请先下载安装微信！");
                    } else {
                        HttpUtilNew.getInstance().regist(new OnBasicListener() {
                            @Override
                            public void result(boolean isOk, String msg) {
                                startWxPay();
                            }
                        });
                    }
                } else {
                    HttpUtilNew.getInstance().regist(new OnBasicListener() {
                        @Override
                        public void result(boolean isOk, String msg) {
                            aliPay(PayVIPActivity.this);
                        }
                    });
                }
                break;
            case R.id.bt_pay_server:
                // Opens the service agreement page in WebViewActivity. The host comes from the
                // autotool.server system property, with a built-in default.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "《会员服务协议》");
                intent.putExtra("url", System.getProperty("autotool.server", "https://app-host.example:441") + "/download/HelpVideo/autotool/payserver.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝
     */
    public void aliPay(Context context) {
        // Maps mLevel to a one-letter code (ever to E, year to Y, month to M, anything else to D).
        // The code is appended to an order description built from the device IMEI, e.g. the IMEI
        // followed by "免ROOTVIP费用_Y" for the year plan.
        String type = "D";
        switch (mLevel) {
            case "ever":
                type = "E";
                break;
            case "day":
                type = "D";
                break;
            case "year":
                type = "Y";
                break;
            case "month":
                type = "M";
                break;
        }

        String afterKey = TimeUtils.getPayID();
        String ordre = PhoneUtil.getIMEI(context) + "免ROOTVIP费用" + "_" + type;

        // Pay types 3 and 4 request signed order info from HttpUtilXYPro and pay through
        // payByInfo. All other types create the order through HttpUtilNew and pay with AliPayTool.
        if (mSecondPayType == 3 || mSecondPayType == 4) { //支付宝支付宝
            // This flow sends the amount in hundredths, so 30 becomes "3000". The other branch
            // passes mPayMoneyNum unchanged.
            int payCount = mPayMoneyNum * 100;
            String funid = DataUtil.nowNoicBean.getPay_company();
            String appid = DataUtil.nowNoicBean.getPay_appid();
            HttpUtilXYPro.getInstance().zfbPay(mLevel, payCount + "", ordre, funid, appid, new OnBasicListener() {
                @Override
                public void result(boolean isOk, String msg) {
                    if (isOk) {
                        payByInfo(msg);
                    } else {
                        ToastUtil.err(msg);
                    }
                }
            });
        } else {
            // The key from TimeUtils.getPayID identifies the order, and the same order text fills
            // two argument positions.
            HttpUtilNew.getInstance().aliPay(afterKey, ordre, "alipay", mPayMoneyNum, ordre, mLevel, new HttpUtilNew.OnPayResultListener() {
                @Override
                public void result(boolean isSucc, String errMag, PayResBean.BodyBean.DataBean dataBean) {
                    if (isSucc) {
                        // context is cast to Activity, so callers must pass an Activity; onClick
                        // passes this screen.
                        AliPayTool.aliPay(((Activity) context), dataBean, new AliPayTool.OnSuccessAndErrorListener() {
                            @Override
                            public void onSuccess(String msg, AliPaySuccesBean aliPaySuccesBean) {
                                ToastUtil.success("支付成功！");
                                // After a successful payment the user record is reloaded, and
                                // MainActivity starts once that reload returns. finish is in the
                                // finally block, so the screen closes even if starting
                                // MainActivity throws.
                                HttpUtilNew.getInstance().findUserBean(new HttpUtilNew.OnUserBeanListener() {
                                    @Override
                                    public void result(boolean myIsVip) {
                                        try {
                                            Intent intent = new Intent(PayVIPActivity.this, MainActivity.class);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            finish();
                                        }
                                    }
                                }, new HttpUtilNew.OnOffLine() {
                                    @Override
                                    public void result(boolean myIsOffLine) {
                                    }
                                });
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtil.err("支付失败：" + msg);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 微信支付
     */
    private void startWxPay() {
        // Uses the same plan letter and order text as aliPay, but the amount is mPayMoneyNum plus
        // 1, matching the WeChat total shown on screen.
        String type = "D";
        switch (mLevel) {
            case "ever":
                type = "E";
                break;
            case "day":
                type = "D";
                break;
            case "year":
                type = "Y";
                break;
            case "month":
                type = "M";
                break;
        }
        int money = mPayMoneyNum;
        money = money + 1;
        String afterKey = TimeUtils.getPayID();

        String ordre = PhoneUtil.getIMEI(PayVIPActivity.this) + "免ROOTVIP费用" + "_" + type;
        HttpUtilNew.getInstance().wxpay("WX_APP_ID_PLACEHOLDER", afterKey, ordre, "wxpay", money, ordre, mLevel, new HttpUtilNew.OnWxPayListener() {
            @Override
            public void result(boolean isSuccess, WxPayResBean wxPayResBean) {
                // Builds a PayReq from the server's prepay data and passes it to the WeChat API.
                // Any exception while reading the response, including a missing body or data
                // object, shows an error toast.
                try {
                    WxPayResBean.BodyBean.DataBean data = wxPayResBean.getBody().getData();
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    // A fixed package value is sent along with the server-signed fields; the other
                    // fields are copied as returned.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = data.getNoncestr();
                    request.timeStamp = data.getTimestamp();
                    request.sign = data.getSign();
                    MyApp.getInstance().getApi().sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("付款失败，请联系开发者！");
                }
            }
        });

    }

    /**
     * PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The result
     * map is wrapped in PayResult and posted to EventBus, which delivers it to onMessageEvent on
     * the main thread.
     */
    private void payByInfo(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "支付宝付款信息：" + orderInfo);
                PayTask alipay = new PayTask(PayVIPActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                PayResult payResult = new PayResult(result);

                LogUtil.d("PayDemoActivity", "付款结果：" + payResult.getResult() + ":" + payResult.getResultStatus());
                EventBus.getDefault().post(payResult);
            }
        };
        // The Thread subclass only calls super.run, so it runs payRunnable as given.
        new Thread(payRunnable) {
            @Override
            public void run() {
                super.run();
            }
        }.start();
    }

    /**
     * Receives the PayResult from payByInfo on the main thread. Only a result status equal to
     * "9000" counts as success and triggers a user refresh, whose callbacks do nothing here. Any
     * other status, including null, shows the failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayResult payResult) {
        LogUtil.d(TAG, "支付宝付款结果：" + payResult.getResult());
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            ToastUtil.success("支付成功");
            //刷新个人信息
            HttpUtilNew.getInstance().findUserBean(new HttpUtilNew.OnUserBeanListener() {
                @Override
                public void result(boolean myIsVip) {

                }
            }, new HttpUtilNew.OnOffLine() {
                @Override
                public void result(boolean myIsOffLine) {
                }
            });
        } else {
            ToastUtil.err("支付失败");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so EventBus stops holding this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Feeds the perk grid. Each getView call inflates a new item_vip row without reusing
     * convertView, sets the name and loads the drawable id with Glide. getItem returns null and
     * getItemId returns 0 for every position, so only getView reads the list.
     */
    private class MyAdapter extends BaseAdapter {
        List<VipSupportBean> mList = null;

        public MyAdapter(List<VipSupportBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // This fixed count matches the six entries built in showGridView.
            return 6;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = View.inflate(PayVIPActivity.this, R.layout.item_vip, null);
            ImageView id_img = (ImageView) inflate.findViewById(R.id.id_img);
            TextView id_name = (TextView) inflate.findViewById(R.id.id_name);

            VipSupportBean vipSupportBean = mList.get(position);
            id_name.setText(vipSupportBean.getName());
            Glide.with(PayVIPActivity.this).load(vipSupportBean.getImg()).into(id_img);

            return inflate;
        }
    }
}
