/*
 * View contract for the collect-coupons screen: list, loading, error and content states, refresh
 * of one item after a claim, reload and close.
 */
package com.rental.currentorder.view;

import com.soltevio.netmodule.bean.coupon.CouponsWithPackageData;

import java.util.List;

/**
 * 领取优惠券页面
 */
public interface ICollectCouponsView {

    void showList(List<CouponsWithPackageData.PayloadBean> data);

    void showNetError();

    void showloading();

    void hideloading();

    void showMsg(String msg);

    void showContent();

    /**
     * 某一项已领取后刷新该项
     */
    void updateReceivedStateForItem(int position);

    void finish();

    void reloadData();
}
