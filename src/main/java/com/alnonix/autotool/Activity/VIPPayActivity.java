/*
 * Lets the user pick one of two payment methods for a VIP purchase and then pays through that
 * method. Tapping a payment row moves the check mark, changes the shown price and sets mIsWx.
 * Tapping pay runs a chain of server calls in a fixed order: a reset check, an optional clearing
 * of local user data, registration, and finally either the WeChat or the Alipay payment. A
 * successful Alipay payment of at least 10 marks the user as VIP locally. The WeChat path only
 * sends the payment request from this class.
 */
package com.alnonix.autotool.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnonix.autotool.App.MyApp;
import com.alnonix.autotool.Bean.NewBean.PayResBean;
import com.alnonix.autotool.Bean.NewBean.WxPayResBean;
import com.alnonix.autotool.R;
import com.alnonix.autotool.Util.DataUtil;
import com.alnonix.autotool.Util.FileUtils;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LogUtil;
import com.alnonix.autotool.Util.PhoneUtil;
import com.alnonix.autotool.Util.RandomUtil;
import com.alnonix.autotool.Util.TimeUtils;
import com.alnonix.autotool.Util.ToastUtil;
import com.alnonix.autotool.alipay.AliPaySuccesBean;
import com.alnonix.autotool.alipay.AliPayTool;
import com.alnonix.autotool.inteface.OnBasicListener;
import com.alnonix.tiblebarlibrary.AlnonixTitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;

public class VIPPayActivity extends AppCompatActivity {


    private static final String TAG = "VIPPayActivity";
    @Bind(R.id.id_yideng168_title_bar)
    AlnonixTitleBar mIdTitleBar;
    @Bind(R.id.id_zfb_chose)
    ImageView mIdZfbChose;
    @Bind(R.id.id_zfb_layout)
    LinearLayout mIdZfbLayout;
    @Bind(R.id.id_wx_chose)
    ImageView mIdWxChose;
    @Bind(R.id.id_wx_layout)
    LinearLayout mIdWxLayout;
    @Bind(R.id.id_money)
    TextView mIdMoney;
    @Bind(R.id.id_bt_pay)
    TextView mIdBtPay;

    /**
     * Starts as false, so the Alipay branch is used if the user taps pay without first choosing a
     * row.
     */
    private boolean mIsWx;
    /**
     * Reused for each screen this activity opens; it is replaced on every tap of the menu item.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // The back item closes the screen, and the menu item opens the bundled privacy page in
        // WebViewActivity.
        mIdTitleBar.setOnItemClickListener(new AlnonixTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                VIPPayActivity.this.finish();
            }

            @Override
            public void onMenuClick(View v) {
                //隐私协议
                mIntent = new Intent(VIPPayActivity.this,WebViewActivity.class);
                mIntent.putExtra("title","《隐私政策》");
                mIntent.putExtra("url","file:///android_asset/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @OnClick({R.id.id_zfb_layout, R.id.id_wx_layout, R.id.id_bt_pay})
    public void onViewClicked(View view) {
        // The two row cases change only the selection and the shown price. Nothing is sent until
        // the pay button is tapped.
        switch (view.getId()) {
            case R.id.id_zfb_layout:
                //支付宝
                mIdWxChose.setVisibility(View.GONE);
                mIdZfbChose.setVisibility(View.VISIBLE);
                // The shown price of 10.00 matches the amount 10 that aliPay sends. The WeChat
                // case shows 11.00, which matches the 11 sent by startWxPay.
                mIdMoney.setText("\u00a510.00");
                mIsWx = false;
                break;
            case R.id.id_wx_layout:
                //微信
                mIdWxChose.setVisibility(View.VISIBLE);
                mIdZfbChose.setVisibility(View.GONE);
                mIdMoney.setText("\u00a511.00");
                mIsWx = true;
                break;
            case R.id.id_bt_pay:
                //检验版本是否已重置
                HttpUtilNew.getInstance().checkVIPReset(new HttpUtilNew.OnUserBeanListener() {
                    @Override
                    public void result(boolean isSuccess) {
                        if (isSuccess){
                            //表示重置successs==true
                            FileUtils.saveIDFile("zdata", PhoneUtil.getIMEI(MyApp.getContext()) + RandomUtil.getRandomNum(10, 100));
                            DataUtil.setUserID(MyApp.getContext(), null);
                            DataUtil.setVip(MyApp.getContext(), false);
                            DataUtil.setLocked(MyApp.getContext(), false);
                            DataUtil.setUserRetist(MyApp.getContext(), false);
                        }

                        //默认注册到服务器
                        HttpUtilNew.getInstance().regist(new OnBasicListener() {
                            @Override
                            public void result(boolean isSuccess, String msg) {
                                if (mIsWx){
                                    //微信
                                    if (!ActionNormalSDK.getInstance().checkPackName(MyApp.getContext(), "com.tencent.mm")){
                                        ToastUtil.warning("请先安装微信！");
                                    }
                                    startWxPay();
                                }else {
                                    //支付宝
                                    if (!ActionNormalSDK.getInstance().checkPackName(MyApp.getContext(), "com.eg.android.AlipayGphone")){
                                        ToastUtil.warning("请先安装支付宝！");
                                    }
                                    aliPay(VIPPayActivity.this);
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Static and given a Context. The context is cast to Activity before the Alipay SDK call, so
     * callers must pass an Activity.
     */
    public static void aliPay(final Context context){
        String outTradeNo = TimeUtils.createWxPayID();
        final String deviceID = PhoneUtil.getIMEI(MyApp.getContext());
        String deviceName = deviceID + "ROOT新VIP费用";
        // The order ID comes from TimeUtils.createWxPayID, and the subject and body are both the
        // IMEI followed by the fixed text. On failure the callback does nothing, so the user gets
        // no message.
        HttpUtilNew.getInstance().aliPay(outTradeNo, deviceName, "alipay", 10, deviceName, new HttpUtilNew.OnPayResultListener() {
            @Override
            public void result(boolean isSuccess, String msg, PayResBean.BodyBean.DataBean body) {
                if (isSuccess){
                    // A ClassCastException is thrown here if the context is not an Activity.
                    AliPayTool.aliPay((Activity) context, body, new AliPayTool.OnSuccessAndErrorListener() {
                        @Override
                        public void onSuccess(String outTradeNo, AliPaySuccesBean aliPaySuccesBean) {
                            // The paid total arrives as text and is truncated to an int. For
                            // example, "10.00" becomes 10 and passes the check, while "9.99"
                            // becomes 9 and leaves the VIP flags unchanged.
                            int money = (int) Double.parseDouble(aliPaySuccesBean.getAlipay_trade_app_pay_response().getTotal_amount());
                            LogUtil.d(TAG,"支付成功："+money);
                            if (money >= 10){
                                DataUtil.setLocalPay(MyApp.getContext(),true);
                                DataUtil.setVip(MyApp.getContext(),true);
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            LogUtil.d(TAG,"支付识别："+msg);
                        }
                    });
                }
            }
        });

    }

    /**
     * Asks the server to create a WeChat order for the amount 11, then builds a PayReq from the
     * returned fields and hands it to the app-wide API object.
     */
    private void startWxPay() {
        String wxApplicationId = "YOUR_WX_APP_ID";// 填应用AppId
        String outTradeNo = TimeUtils.createWxPayID();
        final String deviceID = PhoneUtil.getIMEI(MyApp.getContext());
        String deviceName = deviceID + "ROOT新VIP费用";
        HttpUtilNew.getInstance().wxpay(wxApplicationId, outTradeNo, deviceName, "wxpay", 11, deviceName, new HttpUtilNew.OnWxPayListener() {
            @Override
            public void result(boolean isCreate, WxPayResBean wxData) {
                // isCreate is not checked. A failed order shows up as a null somewhere in
                // wxData.getBody().getData(), and the catch turns it into the error toast.
                try {
                    WxPayResBean.BodyBean.DataBean data = wxData.getBody().getData();
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    // This is a fixed value and is not taken from the server response, unlike the
                    // other fields.
                    request.packageValue = "Sign=WXPay";
                    request.nonceStr = data.getNoncestr();
                    request.timeStamp = data.getTimestamp();
                    request.sign = data.getSign();
                    MyApp.getInstance().getApi().sendReq(request);
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.err("付款失败，请联系开发者！");
                }
            }
        });
    }
}
