/*
 * Handles payment-channel lookup and submission for the payment screen. getPaymentChannelUseable
 * shows loading and asks the model for the channels usable for the given id. Both outcomes hide
 * loading: success passes the payload to the view, and failure shows a generic net error without
 * the error text. submit sets a global fee-payment flag and hands the pay type to the view.
 */
package com.rental.userinfo.presenter;

import com.soltevio.netmodule.bean.pay.PaymentChannelUseableData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.PaymentChannelModel;
import com.rental.theme.setting.AppContext;
import com.rental.userinfo.activity.PaymentActivity;
import com.rental.userinfo.view.IPaymentView;
import com.rental.userinfo.view.holder.PaymentViewHolder;

public class PaymentPresenter {

    private PaymentActivity context;

    private PaymentViewHolder viewHolder;

    private IPaymentView view;

    private PaymentChannelModel paymentChannelModel;

    /**
     * Within this class it stays "", so submit passes ";" to confirmPay.
     */
    private String selfPayType = "";

    public PaymentPresenter(PaymentActivity context, PaymentViewHolder viewHolder, IPaymentView view) {
        this.context = context;
        this.viewHolder = viewHolder;
        this.view = view;
        paymentChannelModel = new PaymentChannelModel(context);
    }

    public void submit() {
        view.showLoading();
        // The static flag is set before confirmPay, so it is already true when the view handles
        // the payment.
        AppContext.pushFeePayment = true;
        view.confirmPay(selfPayType + ";");
    }

    public void getPaymentChannelUseable(String id) {
        view.showLoading();
        paymentChannelModel.getPaymentChannelUseable(new OnGetDataListener<PaymentChannelUseableData>() {
            @Override
            public void success(PaymentChannelUseableData paymentChannelUseableData) {
                view.hideLoading();
                view.onPaymentChannelFinish(paymentChannelUseableData.getPayload());
            }

            @Override
            public void fail(PaymentChannelUseableData paymentChannelUseableData, String errorInfo) {
                view.hideLoading();
                view.showNetError();
            }

            @Override
            public void complete() {

            }
        }, id);
    }
}
