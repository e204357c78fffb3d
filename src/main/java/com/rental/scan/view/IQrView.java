/*
 * Screen callbacks for coupon lookup success or failure, loading state and light switching.
 */
package com.rental.scan.view;

import com.soltevio.netmodule.bean.scan.ScanCouponsData;

public interface IQrView {

    void getCouponsSucces(ScanCouponsData scanCouponsData);

    void getCouponsFail(ScanCouponsData scanCouponsData);

    void showLoading();

    void hideLoading();

    void turnLight(int modle);
}
