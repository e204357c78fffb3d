/*
 * Base link of a chain that maps deposit data onto the deposit view's button and amount.
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositData;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 逻辑处理
 * =======================================================================
 */

public abstract class AbstractDepositHandler {

    /**
     * 责任链实现
     */
    protected AbstractDepositHandler successor;

    /**
     * The successor must be set before handleDeposit runs on any handler that forwards, since
     * forwarding dereferences it without a check.
     */
    public void setSuccessor(AbstractDepositHandler successor) {
        this.successor = successor;
    }

    public abstract void handleDeposit(DepositData depositData, IUserDepositView mView);
}
