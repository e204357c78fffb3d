/*
 * Network callback for submitting a refund request: both outcomes first hide the loading
 * indicator, then success confirms the submission and switches the button to the in-progress
 * state, while failure shows the error message.
 */
package com.rental.pay.presenter.listener;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 数据回调
 * =======================================================================
 */

public class RefundDepositDataListener implements OnGetDataListener<EmptyData> {

    private IUserDepositView view;

    public RefundDepositDataListener(IUserDepositView view){
        this.view = view;
    }

    @Override
    public void success(EmptyData result) {
        view.hideLoading();
        view.submitSuccess();
        // Sets the button locally right after submission, without re-reading the deposit status.
        view.setButtonInAccept();
    }

    @Override
    public void fail(EmptyData result, String msg) {
        view.hideLoading();
        view.showNetError(msg);
    }

    @Override
    public void complete() {
        view.complete();
    }
}
