/*
 * Chain handler that enables the apply-for-refund button when the refund status shows no refund in
 * progress, and forwards any other status to its successor.
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositData;
import com.rental.pay.enu.UserDepositStatus;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 逻辑处理 - 申请退还押金
 * =======================================================================
 */

public class DepositApplyManager extends AbstractDepositHandler {

    /**
     * Handles NOT_DEPOSIT, REVIEW_FAIL and CANCEL_APPLY itself by enabling the refund button and
     * showing the payload's deposit; anything else goes on unchanged, so a successor must be
     * linked.
     */
    @Override
    public void handleDeposit(DepositData depositData, IUserDepositView mView) {
        if (isApply(depositData)) {
            mView.setButtonApplyRefund();
            mView.setDeposit(depositData.getPayload().getDeposit());
        } else {
            successor.handleDeposit(depositData, mView);
        }
    }

    private static boolean isApply(DepositData depositData) {
        return UserDepositStatus.get(depositData.getPayload().getRefundStatus()) == UserDepositStatus.NOT_DEPOSIT
                || UserDepositStatus.get(depositData.getPayload().getRefundStatus()) == UserDepositStatus.REVIEW_FAIL
                || UserDepositStatus.get(depositData.getPayload().getRefundStatus()) == UserDepositStatus.CANCEL_APPLY;
    }
}
