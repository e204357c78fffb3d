/*
 * Requests the coupons in a package and claims a single coupon. Each call runs on the IO scheduler
 * and delivers to a BffBaseObserver supplied by the caller on the main thread. The observer
 * decides what counts as success.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.coupon.CouponsWithPackageData;
import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectCouponsModel extends BaseModel {

    public CollectCouponsModel(Context context) {
        super(context);
    }

    public void request(String code, BffBaseObserver<CouponsWithPackageData> observer) {
        // The code string is passed to the API as given.
        api.getCouponsWithPackage(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void collectCoupon(String packageId, String couponId, BffBaseObserver<EmptyStringData> observer) {
        // The package id and coupon id together identify the coupon to claim.
        api.collectCouponWithPackage(packageId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
