/*
 * Shows the deposit activity's cover and then asks a PaymentChannelModel, built from that same
 * activity, for the usable payment channels of a given type. The results go straight to the
 * caller's listener.
 */
package com.rental.branch.presenter;

import com.soltevio.netmodule.bean.pay.PaymentChannelUseableData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.activity.DepositActivity;
import com.rental.theme.model.PaymentChannelModel;

/**
 * 押金
 */
public class DepositPresenter {

    private DepositActivity depositActivity;
    private PaymentChannelModel paymentChannelModel;

    public DepositPresenter(DepositActivity depositActivity) {
        paymentChannelModel = new PaymentChannelModel(depositActivity);
        this.depositActivity = depositActivity;
    }

    /**
     * 显示遮罩并获取可用支付渠道
     * @param listener 结果回调
     * @param payMentType 支付的类型
     */
    public void getPaymentChannelUseable(OnGetDataListener<PaymentChannelUseableData> listener, String payMentType) {
        // The cover is added before the request starts, and nothing in this class removes it
        // afterwards.
        depositActivity.addCover();
        paymentChannelModel.getPaymentChannelUseable(listener, payMentType);
    }

}
