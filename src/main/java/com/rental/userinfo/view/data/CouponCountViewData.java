/*
 * Holds a coupon count, kept as a string, together with a coupon list, each set by callers through
 * plain setters.
 */
package com.rental.userinfo.view.data;

import com.rental.coupon.view.data.CouponViewData;

import java.util.List;

public class CouponCountViewData {

    //优惠券数量
    private String couponCount;
    //优惠券列表
    private List<CouponViewData> couponViewDatas;

    public List<CouponViewData> getCouponViewDatas() {
        return couponViewDatas;
    }

    /**
     * Setting the list does not update couponCount, so callers must keep the count and the list in
     * step themselves.
     */
    public void setCouponViewDatas(List<CouponViewData> couponViewDatas) {
        this.couponViewDatas = couponViewDatas;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }
}
