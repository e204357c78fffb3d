/*
 * Lists the four discount-availability states with a label and codes 0 to 3. get maps a code back
 * to its state.
 */
package com.rental.currentorder.enu;

public enum CouponUseAbleType {

    ALL_UNABLE("都不可用", 0X00),
    COUPON_ONLY("只有优惠券可用", 0X01),
    COIN_ONLY("只有德泰币可用", 0X02),
    ALL_CAN_USE("全部可用", 0X03);

    private String describe;
    private int code;


    CouponUseAbleType(String describe, int code) {
        this.describe = describe;
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public int getCode() {
        return code;
    }

    /**
     * Exact-match scan; note that ALL_CAN_USE's 3 equals COUPON_ONLY's 1 combined with COIN_ONLY's
     * 2. Unknown codes such as 4 or -1 give ALL_UNABLE.
     */
    public static CouponUseAbleType get(int type){
        for (CouponUseAbleType couponUseAbleType: values()){
            if(type == couponUseAbleType.getCode()){
                return couponUseAbleType;
            }
        }
        return ALL_UNABLE;
    }
}
