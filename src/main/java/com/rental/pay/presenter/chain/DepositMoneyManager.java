/*
 * Chain handler that forwards only when the deposit amount is nonzero; a zero deposit leaves the
 * refund button disabled and stops the chain.
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositData;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 逻辑处理 - 判断是否交押金
 * =======================================================================
 */

public class DepositMoneyManager extends AbstractDepositHandler {

    @Override
    public void handleDeposit(DepositData depositData, IUserDepositView mView) {
        if (checkDeposit(depositData.getPayload().getDeposit())) {
            successor.handleDeposit(depositData, mView);

        } else {//押金为0，则申请退押金不可点击
            mView.setButtonApplyRefundWithoutClick();

        }
    }

    /**
     * Compares 0 with the parsed text: "0.00" gives 0 and returns false, "99.50" gives -1 and
     * returns true; null or non-numeric text makes parseDouble throw.
     */
    public static boolean checkDeposit(String reultDeposit) {
        double result = Double.compare(0, Double.parseDouble(reultDeposit));
        if (result != 0) {//押金不为0
            return true;
        } else {
            return false;
        }
    }
}
