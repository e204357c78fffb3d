/*
 * Forwards the result of a coupon list request to an ICouponListView: data goes to showList, any
 * failure becomes a REFRESH no-result state, and completion is passed on to complete.
 */
package com.rental.coupon.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.coupon.enu.CouponRefreshType;
import com.rental.coupon.view.ICouponListView;
import com.rental.coupon.view.data.CouponViewData;

import java.util.List;

public class CouponListDataListener implements OnGetDataListener<List<CouponViewData>> {

    private ICouponListView view;

    public CouponListDataListener(ICouponListView view) {
        this.view = view;
    }

    @Override
    public void success(List<CouponViewData> data) {
        view.showList(data);
    }

    @Override
    public void fail(List<CouponViewData> data, String msg) {
        // The failure message and any data sent with it are not used here.
        view.hasNoResult(CouponRefreshType.REFRESH);
    }

    @Override
    public void complete() {
        view.complete();
    }
}
