/*
 * Delivers coin account info to the coin view: success unwraps the response and passes only its
 * payload to showCoinInfo, fail passes the message to showNetError, and complete does nothing. No
 * loading indicator is touched here.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.bean.order.CoinInfo;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.IHkrCoinView;

public class HkrCoinInfoListener implements OnGetDataListener<CoinInfo> {

    private IHkrCoinView hkrCoinView;

    public HkrCoinInfoListener(IHkrCoinView hkrCoinView){
        this.hkrCoinView = hkrCoinView;
    }

    @Override
    public void success(CoinInfo coinInfo) {
        hkrCoinView.showCoinInfo(coinInfo.getPayload());
    }

    @Override
    public void fail(CoinInfo coinInfo, String s) {
        hkrCoinView.showNetError(s);
    }

    @Override
    public void complete() {

    }
}
