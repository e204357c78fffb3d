/*
 * Drives the refund flow through UserDepositPresenter. execute registers this object as the
 * confirm handler and then requests the refund status. Dialog confirmations come back through
 * confirm: QUERY_STATUS calls requestRefundStatusExceptCertification and APPLY_REFUND calls
 * requestRefund.
 */
package com.rental.pay.command;

import com.rental.pay.enu.DialogConfirmType;
import com.rental.pay.presenter.UserDepositPresenter;
import com.rental.pay.view.IDialogConfirm;

public class RefundCommand implements DepositCommand, IDialogConfirm {

    private UserDepositPresenter presenter;

    public RefundCommand(UserDepositPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void execute() {

        // Set first, so the presenter already holds this handler when requestRefundStatus runs.
        presenter.setConfirmEvent(this);

        presenter.requestRefundStatus();
    }

    @Override
    public void confirm(DialogConfirmType confirmType) {
        switch (confirmType) {
            case QUERY_STATUS:
                presenter.requestRefundStatusExceptCertification();
                break;

            case APPLY_REFUND:
                presenter.requestRefund();
                break;
        }
    }

    public IDialogConfirm getDialogConfirm(){

        return RefundCommand.this;
    }
}
