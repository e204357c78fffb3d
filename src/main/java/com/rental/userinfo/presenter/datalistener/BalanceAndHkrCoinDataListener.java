/*
 * Receives the network result for balance and coin counts and forwards it to the wallet view. Both
 * success and fail hide the loading indicator first; fail ignores the returned data and message
 * and only shows the generic net error, and complete does nothing.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.IWalletView;
import com.rental.userinfo.view.data.UserViewData;

/**
 * 功能描述：获取余额，康币数量回调监听
 */
public class BalanceAndHkrCoinDataListener implements OnGetDataListener<UserViewData>{

    @Override
    public void complete() {

    }

    public BalanceAndHkrCoinDataListener(IWalletView walletView) {

        this.walletView = walletView;
    }

    @Override
    public void success(UserViewData userViewData) {
        walletView.hideLoading();
        walletView.updateBalanceAndHkrCoin(userViewData);
    }

    @Override
    public void fail(UserViewData userViewData, String s) {
        walletView.hideLoading();
        walletView.showNetError();
    }


    private IWalletView walletView;

}
