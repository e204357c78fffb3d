/*
 * Callback for the make-up payment query that shows a discount line when the payment had one, and
 * asks the presenter to query again whenever a request fails.
 */
package com.rental.pay.presenter.listener;

import android.view.View;

import com.soltevio.netmodule.bean.pay.UpPayResultData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.presenter.PaySuccessPresenter;
import com.rental.pay.view.ViewHolder;

/**
 * 描    述：补交结算单支付查询回调
 * =======================================================================
 */

public class UpPayResultListener implements OnGetDataListener<UpPayResultData> {

    private String paymentId;
    private String successDes;
    private PaySuccessPresenter presenter;
    private ViewHolder viewHolder;

    public UpPayResultListener(PaySuccessPresenter presenter, ViewHolder viewHolder, String paymentId, String successDes) {
        this.presenter = presenter;
        this.viewHolder = viewHolder;
        this.paymentId = paymentId;
        this.successDes = successDes;
    }

    @Override
    public void success(UpPayResultData data) {
        try {
            // With successDes "Paid" and a discount of "5.00" the line reads "Paid -¥5.00"; a zero
            // amount leaves the discount view as it was, and a null or non-numeric amount is
            // caught and only logged.
            if (0 != Double.parseDouble(data.getPayload().getDiscountAmt())) {
                String discount = successDes + " -¥" + data.getPayload().getDiscountAmt();
                viewHolder.getTvUpPayDiscount().setVisibility(View.VISIBLE);
                viewHolder.getTvUpPayDiscount().setText(discount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fail(UpPayResultData data, String msg) {
        // Re-issues the same query with the same payment id, view holder and text, so each failure
        // starts another request.
        presenter.getUpPayResult(paymentId, viewHolder, successDes);
    }

    @Override
    public void complete() {

    }
}
