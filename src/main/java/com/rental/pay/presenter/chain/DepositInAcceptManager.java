/*
 * Chain handler that never forwards: WAIT_REVIEW, WAIT_DEPOSIT and IN_REFUND show the in-progress
 * button with the payload's deposit, and every other status shows a disabled refund button with
 * "0.00".
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositData;
import com.rental.pay.enu.UserDepositStatus;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 逻辑处理 - 申请退还中
 * =======================================================================
 */

public class DepositInAcceptManager extends AbstractDepositHandler {

    @Override
    public void handleDeposit(DepositData depositData, IUserDepositView mView) {
        if (isInAccept(depositData)) {
            mView.setButtonInAccept();
            mView.setDeposit(depositData.getPayload().getDeposit());

        } else {
            // A status outside the three in-progress ones is treated as nothing to refund, so the
            // amount is fixed at zero instead of read from the payload.
            mView.setButtonApplyRefundWithoutClick();
            mView.setDeposit("0.00");
        }
    }

    private static boolean isInAccept(DepositData depositData) {
        return UserDepositStatus.get(depositData.getPayload().getRefundStatus()) == UserDepositStatus.WAIT_REVIEW // 待审核
                || UserDepositStatus.get(depositData.getPayload().getRefundStatus()) == UserDepositStatus.WAIT_DEPOSIT // 待退款
                || UserDepositStatus.get(depositData.getPayload().getRefundStatus()) == UserDepositStatus.IN_REFUND; // 退款中

    }
}
