/*
 * Reports the result of a coupon exchange request to an ICouponCenterView: success calls
 * exchangeSuccess, while failure hides the loading indicator and then shows either a server-code
 * message or a network error.
 */
package com.rental.coupon.presenter.listener;

import com.soltevio.netmodule.bean.coupon.CouponExchangeData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.coupon.view.ICouponCenterView;
import com.rental.theme.error.ServerCode;

public class ExchangeDataListener implements OnGetDataListener<CouponExchangeData> {
    private ICouponCenterView view;

    public ExchangeDataListener(ICouponCenterView view) {
        this.view = view;
    }

    @Override
    public void success(CouponExchangeData data) {
        view.exchangeSuccess();
    }

    @Override
    public void fail(CouponExchangeData data, String msg) {
        view.hideLoading();
        // A non-null body carries a code, which ServerCode turns into the message shown; with no
        // body, the network error view is shown instead.
        if (data != null) {
            view.showMessage(ServerCode.get(data.getCode()).getMessage());
        } else {
            view.showNetError();
        }
    }

    @Override
    public void complete() {
        view.complete();
    }
}
