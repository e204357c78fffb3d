/*
 * Contract for a coupon hint view: a caller supplies the available-coupon payload and display
 * flags, can read it back, and shows or hides the hint.
 */
package com.rental.branch.view;

import com.soltevio.netmodule.bean.order.AvailableCouponsCountData;

public interface IAvailableCouponsHintView {
    void setAvailableCouponsCount(AvailableCouponsCountData.PayLoad data, boolean ifDiscountPrepose, boolean isDiv);
    void updateAvailableCouponsCount();
    AvailableCouponsCountData.PayLoad getAvailableCouponsData();
    void show(boolean isNoCouponShow);
    void hide(boolean isOnlyDismiss);
}
