/*
 * Runs the payment screen: the constructor sets the title and hides the right button, the loading
 * cover and the submit button are switched on request, and on confirm the entered amount and
 * remark go to the activity with the chosen channel. Once the payment channels arrive, WeChat and
 * Ali are offered in SwitchPaymentFragment. After the fragment reports that it is ready, the pay
 * way stored under "pay_way" is preselected, with the WeChat code as the default.
 */
package com.rental.userinfo.view.impl;

import android.view.View;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.brarolix.userinfo.R;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.PayWayType;
import com.rental.theme.component.JMessageNotice;
import com.rental.userinfo.activity.PaymentActivity;
import com.rental.userinfo.view.IPaymentView;
import com.rental.userinfo.view.holder.PaymentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PaymentViewImpl implements IPaymentView {

    private PaymentViewHolder viewHolder;

    private SwitchPaymentFragment fragment;

    private List<PayWayType> payTypeList;

    private PaymentActivity activity;

    /**
     * The init methods run inside the constructor, so the holder must already contain its views.
     */
    public PaymentViewImpl(PaymentActivity activity, PaymentViewHolder viewHolder, SwitchPaymentFragment fragment) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.fragment = fragment;

        initTitle();
        initRightButton();
    }

    @Override
    public void initTitle() {
        viewHolder.getTitle().setText("缴费");
    }

    @Override
    public void initRightButton() {
        viewHolder.getRightButtonText().setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void setSubmitClickAble() {
        viewHolder.getSubmit().setEnabled(true);
    }

    @Override
    public void setSubmitUnClickAble() {
        viewHolder.getSubmit().setEnabled(false);
    }

    @Override
    public void confirmPay(String payChannelCodeCharge) {
        String remark = viewHolder.getRemark().getText().toString();
        activity.confirmPay(viewHolder.getInputMoney().getText().toString(),remark,payChannelCodeCharge);
    }

    @Override
    public void showNetError() {
        JMessageNotice jMessageNotice = new JMessageNotice(activity, activity.getResources().getString(R.string.net_error));
        jMessageNotice.show();
    }

    @Override
    public void onPaymentChannelFinish(List<RentalPayDetails.PaymentChannel> paymentChannels) {
        activity.setChannelGroup(paymentChannels);
        // WeChat is listed before Ali.
        payTypeList = new ArrayList<>();
        payTypeList.add(PayWayType.WECHAT);
        payTypeList.add(PayWayType.ALI);
        // The default way is set only from this callback, after the fragment has built its items.
        fragment.updatePayItem(payTypeList, paymentChannels, new SwitchPaymentFragment.OnInitFinishListener() {
            @Override
            public void initFinish() {
                setDefaultWay();
            }
        });
    }

    private void setDefaultWay(){
        // The callback may come after the activity has started finishing, and then nothing is
        // selected.
        if(activity == null || activity.isFinishing()) return;
        // The cast expects an integer under "pay_way"; when nothing is stored, the WeChat code is
        // used.
        PayWayType payWayType = PayWayType.get((Integer) SharePreferencesUtil.get(activity, "pay_way", PayWayType.WECHAT.getCode()));
        fragment.setDefaultWay(payWayType);
    }
}
