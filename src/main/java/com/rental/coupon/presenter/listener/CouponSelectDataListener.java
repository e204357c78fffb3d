/*
 * Passes the result of a coupon list request to an ICouponSelectView: data goes to showList, any
 * failure to hasNoResult with no page state, and completion to complete.
 */
package com.rental.coupon.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.coupon.view.ICouponSelectView;
import com.rental.coupon.view.data.CouponViewData;

import java.util.List;

public class CouponSelectDataListener implements OnGetDataListener<List<CouponViewData>> {

    private ICouponSelectView view;

    public CouponSelectDataListener(ICouponSelectView view) {
        this.view = view;
    }

    @Override
    public void success(List<CouponViewData> data) {
        view.showList(data);
    }

    @Override
    public void fail(List<CouponViewData> data, String msg) {
        // Both the message and any data are dropped.
        view.hasNoResult();
    }

    @Override
    public void complete() {
        view.complete();
    }
}
