/*
 * Chain handler that blocks a refund while the user has an active, booked or unpaid order, passing
 * the server's message to the matching view callback.
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositRefundStatusData;
import com.rental.pay.enu.RefundDepositTips;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 是否可退押金
 * =======================================================================
 */

public class RefundCurrentOrderManager extends AbstractRefundHandler {

    @Override
    public void handleDeposit(DepositRefundStatusData data, IUserDepositView mView) {
        // Each branch compares the payload's error status with one RefundDepositTips code; only a
        // status matching none of the three is forwarded, so the successor must be linked first.
        if (data.getPayload().getErrorStatus() == RefundDepositTips.REFUND_DEPOSIT_TIPS_2.getCode()) {// 当前订单
            mView.hasCurrentOrder(data.getPayload().getErrorMsg());

        } else if (data.getPayload().getErrorStatus() == RefundDepositTips.REFUND_DEPOSIT_TIPS_4.getCode()) {// 预定订单
            mView.hasBookOrder(data.getPayload().getErrorMsg());

        } else if (data.getPayload().getErrorStatus() == RefundDepositTips.REFUND_DEPOSIT_TIPS_16.getCode()) {// 待支付订单
            mView.hasPaymentInfo(data.getPayload().getErrorMsg());

        } else{
            successor.handleDeposit(data, mView);
        }
    }
}
