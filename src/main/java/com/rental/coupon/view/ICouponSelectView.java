/*
 * Small view contract for a coupon list with only list, empty and completion calls.
 */
package com.rental.coupon.view;

import com.rental.coupon.view.data.CouponViewData;

import java.util.List;

public interface ICouponSelectView {

    void complete();

    void showList(List<CouponViewData> data);

    void hasNoResult();
}
