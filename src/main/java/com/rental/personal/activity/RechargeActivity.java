/*
 * The recharge page. It hosts RechargeFragment, listens on the default EventBus for
 * PayModelViewResult payment info, and handles the "pay_result" extra returned through
 * onActivityResult. On success it builds a bundle and routes to "paySuccess". The bundle holds the
 * success text of the channel matched to AppContext.PayType, the paid amount, the payment id and
 * the stored order id; on fail or cancel it only shows a notice. The right text button opens the
 * rechargeable card page. EventBus registration is undone in both finish and onDestroy, and the
 * isRegistered guards make the second call do nothing.
 */
package com.rental.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.log.handler.DataGrabHandler;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.personal.R;
import com.rental.personal.fragment.RechargeFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.FragmentUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends JStructsBase {
    private RechargeFragment rechargeFragment;
    /**
     * The latest payment info from the event bus; while it is null, "price" and "payment_id" are
     * sent as null.
     */
    private PayModelViewResult result;


    @Override
    protected void init() {
        // The guard is needed because EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rechargeFragment = new RechargeFragment();
        FragmentUtil.setFragment(this, rechargeFragment, R.id.container);
        title.setText(getResources().getString(R.string.str_recharge));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickBackActionForRechargePageDataGrab(RechargeActivity.this);
                finish();
            }
        });
        rightBtnText.setText("充值卡");
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickRechargeableCardActionDataGrab(RechargeActivity.this);
                Router.build("rechargeableCardActivity").go(RechargeActivity.this);
            }
        });
    }


    @Override
    public void finish() {
        // Unregisters as soon as the page starts closing, so events stop arriving before
        // onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void getPaymentInfo(PayModelViewResult result) {
        // Removes the base page's cover when payment info arrives and keeps that info for the
        // success bundle.
        removeCover();
        this.result = result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no extras or no "pay_result" value are ignored.
        if (data == null || data.getExtras() == null) {
            return;
        }
        String resultstr = data.getExtras().getString("pay_result");
        if (TextUtils.isEmpty(resultstr)) {
            return;
        }
        /**
         * result的处理：
         * success-支付成功，跳转至支付成功页面
         * fail-支付失败，给用户一个toast提示，告知失败
         * cancel-用户取消支付
         */
        if (resultstr.equalsIgnoreCase("success")) {
            new JMessageNotice(this, "支付成功").show();
            Bundle bundle = new Bundle();
            // The up_pay type takes its success text from the channel with id 6, and any other
            // type from id 4. If several channels match, the last one wins; if none match,
            // "Success_DES" is left out.
            if(AppContext.PayType.equals(getResources().getString(R.string.up_pay))){
                for (RentalPayDetails.PaymentChannel channel : rechargeFragment.getChannelGroup()){
                    if(channel.getId()== 6){
                        bundle.putString("Success_DES",channel.getPaymentSuccessText());
                    }
                }
            } else {
                for (RentalPayDetails.PaymentChannel channel : rechargeFragment.getChannelGroup()){
                    if(channel.getId()== 4){
                        bundle.putString("Success_DES",channel.getPaymentSuccessText());
                    }
                }
            }
            bundle.putString("pay_type", AppContext.PayType);
            bundle.putString("price", result != null ? result.actualPayment : null);
            bundle.putString("payment_id", result != null ? result.paymentId : null);
            // The order id comes from shared preferences and defaults to an empty string.
            bundle.putString("order_id", (String) SharePreferencesUtil.get(this, "orderId", ""));
            Router.build("paySuccess").with(bundle).go(this);
            // Finishing after routing means back from the success page does not return to
            // recharge.
            finish();
        } else if (resultstr.equalsIgnoreCase("fail")) {
            new JMessageNotice(this, "支付失败，请重试").show();
        } else if (resultstr.equalsIgnoreCase("cancel")) {
            new JMessageNotice(this, "支付已取消").show();
        }
    }
}
