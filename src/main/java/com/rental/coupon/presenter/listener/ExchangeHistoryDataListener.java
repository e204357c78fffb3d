/*
 * Feeds the result of an exchange-history request into an ICouponExchangeHistoryView, hiding the
 * loading indicator on success and on failure before it shows the list or a REFRESH no-result
 * state.
 */
package com.rental.coupon.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.coupon.enu.CouponRefreshType;
import com.rental.coupon.view.ICouponExchangeHistoryView;
import com.rental.coupon.view.data.CouponExchangeHisViewData;

import java.util.List;

public class ExchangeHistoryDataListener implements OnGetDataListener<List<CouponExchangeHisViewData>> {

    private ICouponExchangeHistoryView view;

    public ExchangeHistoryDataListener(ICouponExchangeHistoryView view) {
        this.view = view;
    }

    @Override
    public void success(List<CouponExchangeHisViewData> data) {
        view.hideLoading();
        view.showList(data);
    }

    @Override
    public void fail(List<CouponExchangeHisViewData> data, String msg) {
        view.hideLoading();
        // Every failure uses the REFRESH state whatever page was asked for, and the message is not
        // shown.
        view.hasNoResult(CouponRefreshType.REFRESH);
    }

    @Override
    public void complete() {
        view.complete();
    }
}
