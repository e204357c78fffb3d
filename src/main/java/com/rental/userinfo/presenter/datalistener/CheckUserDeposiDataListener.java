/*
 * Delivers the deposit check result to the wallet view. Success hides loading and passes the data
 * on; fail hides loading, clears the deposit display with updateDeposit(null), then shows the net
 * error unless the listener was built with the Update flag.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.data.UserDepositViewData;
import com.rental.userinfo.view.IWalletView;

public class CheckUserDeposiDataListener implements OnGetDataListener<UserDepositViewData> {

    /**
     * Leaves Update false, so a failure here always shows the net error.
     */
    public CheckUserDeposiDataListener(IWalletView walletView) {
        this.walletView = walletView;
    }

    public CheckUserDeposiDataListener(IWalletView walletView,boolean Update) {
        this.walletView = walletView;
        this.Update =Update;
    }

    @Override
    public void success(UserDepositViewData userDepositViewData) {
        walletView.hideLoading();
        walletView.updateDeposit(userDepositViewData);
    }

    @Override
    public void fail(UserDepositViewData userDepositViewData, String msg) {
        walletView.hideLoading();
        walletView.updateDeposit(null);
        // Example: new CheckUserDeposiDataListener(view, true) failing hides loading, passes null
        // and shows no error.
        if (!Update)
            walletView.showNetError();
    }

    @Override
    public void complete() {

    }

    private IWalletView walletView;

    private boolean Update; // true 更新交互

}
