/*
 * Receives the WeChat pay SDK's result. The activity creates an IWXAPI with the app ID and hands
 * each incoming intent to it, from onCreate or from onNewIntent; the SDK then calls back onResp.
 * On errCode 0 it gathers the price, payment id and order id from shared preferences and routes to
 * paySuccess after half a second. Otherwise it shows a failure notice, posts a PayFailBackEvent on
 * RxBus and closes.
 */
package com.rental.deta.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.chenenyu.router.Router;
import com.soltevio.framework.event.RxBus;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.deta.R;
import com.rental.pay.type.PayWayType;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.setting.AppContext;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weichat_call_back);
        //注册api
        api = WXAPIFactory.createWXAPI(this, AppContext.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for a reused instance. The api must already exist,
        // because onCreate created it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is the SDK's success code, and every other value takes the failure branch.
        if (resp.errCode == 0) {
            // These values are read from preferences written elsewhere, and a missing key yields
            // "". The casts expect stored Strings.
            String price = (String) SharePreferencesUtil.get(this, "pay_price", "");
            String payId = (String) SharePreferencesUtil.get(this, "payment_id", "");
            String orderId = SharePreferencesUtil.get(getApplicationContext(), "orderId", "").toString();
            Bundle bundle = new Bundle();
            // The WECHAT code is turned into a string for the bundle.
            bundle.putString("pay_type", PayWayType.WECHAT.getCode() + "");
            bundle.putString("price", price);
            bundle.putString("payment_id", payId);
            bundle.putString("order_id", orderId);
            // The route and finish run 500 ms later on this thread's Looper, so the activity stays
            // open until then.
            new Handler().postDelayed(() -> {

                Router.build("paySuccess")
                        .with(bundle).go(WXPayEntryActivity.this);
                finish();
            }, 500);
        } else {
            new JMessageNotice(WXPayEntryActivity.this, getResources().getString(R.string.pay_fail_please_try_again)).show();
            PayFailBackEvent refreshBookDetailEvent = new PayFailBackEvent();
            refreshBookDetailEvent.setPayFail(true);
            RxBus.getInstance().send(refreshBookDetailEvent);
            finish();
            // finish does not end the method, so the global flag is still cleared afterwards.
            AppContext.paySuccessToMyOrder=false;
        }
    }
}
