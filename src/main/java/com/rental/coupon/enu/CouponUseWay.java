/*
 * Maps coupon usage kinds (rental, charging, general) to int codes 1 to 3 and back.
 */
package com.rental.coupon.enu;

/**
 * 优惠券用法
 */
public enum CouponUseWay {
    /**
     * 租车优惠券
     */
    RENTAL_COUPON("租车优惠券", 1),
    /**
     * 充电优惠券
     */
    CHARGE_COUPON("充电优惠券", 2),
    /**
     * 通用优惠券
     */
    NORMAL_COUPON("通用优惠券", 3);

    private String name;
    private int code;

    CouponUseWay(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans values() for a matching code; an unknown code such as 0 or 4 yields RENTAL_COUPON
     * instead of null.
     */
    public static CouponUseWay get(int code){
        for (CouponUseWay status:CouponUseWay.values()){
            if(status.code==code){
                return status;
            }
        }
        return RENTAL_COUPON;
    }
}
