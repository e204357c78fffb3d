/*
 * View contract for exchange history, with separate calls for a list and for more items, plus
 * loading, empty and completion states.
 */
package com.rental.coupon.view;

import com.rental.coupon.enu.CouponRefreshType;
import com.rental.coupon.view.data.CouponExchangeHisViewData;

import java.util.List;

public interface ICouponExchangeHistoryView {

    void showLoading();

    void hideLoading();

    void hasNoResult(CouponRefreshType pageState);

    void complete();

    void showList(List<CouponExchangeHisViewData> viewData);

    void showMoreList(List<CouponExchangeHisViewData> viewData);
}
