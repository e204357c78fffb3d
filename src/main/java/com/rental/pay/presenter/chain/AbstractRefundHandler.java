/*
 * Base link of a chain that reads a refund-eligibility result and either shows the matching prompt
 * on the deposit view or passes the data on.
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositRefundStatusData;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述  - 申请退还押金判断
 * =======================================================================
 */

public abstract class AbstractRefundHandler {

    /**
     * 责任链实现
     */
    protected AbstractRefundHandler successor;

    /**
     * Links are wired by the caller before a run; a handler that forwards dereferences this
     * successor directly.
     */
    public void setSuccessor(AbstractRefundHandler successor) {
        this.successor = successor;
    }

    public abstract void handleDeposit(DepositRefundStatusData data, IUserDepositView mView);
}
