/*
 * Network callback for the deposit detail request that forwards loaded view data to the deposit
 * view, reports failure through hasNoResult and passes completion on.
 */
package com.rental.pay.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.data.DepositViewData;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 数据回调
 * =======================================================================
 */

public class DepositDetailDataListener implements OnGetDataListener<DepositViewData> {

    private IUserDepositView view;

    public DepositDetailDataListener(IUserDepositView view){
        this.view = view;
    }

    @Override
    public void success(DepositViewData result) {
        view.showContent(result);
    }

    @Override
    public void fail(DepositViewData result, String msg) {
        // A failure is shown as an empty result with the message, not as a network error like the
        // other deposit listeners.
        view.hasNoResult(msg);

    }

    @Override
    public void complete() {
        view.complete();
    }
}
