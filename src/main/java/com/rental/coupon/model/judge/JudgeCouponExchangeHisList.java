/*
 * Wraps one exchange-history payload entry and reports whether its creation time, code and coupon
 * description are non-null, each through JudgeNullUtil.isObjectNotNull.
 */
package com.rental.coupon.model.judge;

import com.soltevio.netmodule.bean.coupon.CouponExchangeHisData;
import com.rental.theme.utils.JudgeNullUtil;

public class JudgeCouponExchangeHisList {


    private CouponExchangeHisData.PayloadBean listData;

    /**
     * The entry is not null-checked, and every check reads from it, so callers must pass a
     * non-null entry.
     */
    public JudgeCouponExchangeHisList(CouponExchangeHisData.PayloadBean listData) {
        this.listData = listData;
    }

    /***
     * 是否存在创建时间
     * @return
     */
    public boolean isHaveCreateAt() {
        return JudgeNullUtil.isObjectNotNull(listData.getCreatedAt());
    }

    /***
     * 是否存在券码
     * @return
     */
    public boolean isHaveCode(){
        return  JudgeNullUtil.isObjectNotNull(listData.getCode());
    }

    public boolean isHaveCouponDesc(){
        return JudgeNullUtil.isObjectNotNull(listData.getCouponDesc());
    }

}
