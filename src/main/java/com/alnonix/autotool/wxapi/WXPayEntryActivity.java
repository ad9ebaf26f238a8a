/*
 * Receives WeChat SDK payment callbacks. onCreate builds an IWXAPI from WxConstants.appID and
 * hands the launching intent to handleIntent, and onNewIntent does the same for later intents,
 * which routes responses into onResp. onResp branches on errCode: 0 shows success, refreshes the
 * user through HttpUtilNew.findUserBean, then opens MainActivity and finishes. -2 and any other
 * code show an error toast and finish at once.
 */
package com.alnonix.autotool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alnonix.autotool.Activity.MainActivity;
import com.alnonix.autotool.Util.HttpUtilNew;
import com.alnonix.autotool.Util.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alnonix.autotool.Util.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api built here is reused by onNewIntent, which only works because onCreate always
        // runs first.
        api = WXAPIFactory.createWXAPI(this, WxConstants.appID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent so later getIntent calls return the newest one, not the
        // launching intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // The cast requires every response reaching this handler to be a PayResp. extData is only
        // logged here.
        String payType = ((PayResp) resp).extData;
        int type = resp.getType();
        LogUtil.d(TAG, "微信支付返回结果：errstr:" + resp.toString() + "  errcode:" + resp.errCode + ",payType:" + payType + ",type:" + type);
        if (resp.errCode == 0) {
            ToastUtil.success("订单付款成功!");
            ToastUtil.success("支付成功！");
            HttpUtilNew.getInstance().findUserBean(new HttpUtilNew.OnUserBeanListener() {
                        @Override
                        public void result(boolean isLogin) {
                            try {
                                // The finally closes the activity even if starting MainActivity
                                // throws. The isLogin value is not consulted.
                                startActivity(new Intent(WXPayEntryActivity.this, MainActivity.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                finish();
                            }
                        }
                    },
                    new HttpUtilNew.OnOffLine() {
                        @Override
                        public void result(boolean isLogin) {
                        }
                    }
            );
        } else if (resp.errCode == -2) {
            // Code -2 is treated as the user cancelling payment.
            ToastUtil.err("您已取消付款!");
            finish();
        } else {
            // Every code other than 0 and -2 falls into this branch.
            ToastUtil.err("参数错误");
            finish();
        }
    }
}
