/*
 * First check of the refund chain: a status equal to the certification tip code opens the
 * certification dialog with the server's message, and any other status goes to the successor,
 * which must already be linked.
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositRefundStatusData;
import com.rental.pay.enu.RefundDepositTips;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述  - 用户是否认证
 * =======================================================================
 */

public class StandardCertificationManager extends AbstractRefundHandler {

    @Override
    public void handleDeposit(DepositRefundStatusData data, IUserDepositView mView) {
        if (data.getPayload().getErrorStatus() == RefundDepositTips.REFUND_DEPOSIT_TIPS_1.getCode()) {// 用户是否认证
            mView.showCertificationDialog(data.getPayload().getErrorMsg());

        } else{
            successor.handleDeposit(data, mView);
        }
    }
}
