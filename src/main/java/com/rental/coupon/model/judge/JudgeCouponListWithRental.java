/*
 * Gives the same presence checks as the plain coupon-list judge, but over a rental response, while
 * the entry is still the plain coupon-list entry type. isDataSuccess, isRequestSuccess and
 * isHaveList guard the response. Each entry check needs isHaveList, a non-null entry and a
 * non-null field, so any failure in the response makes every field read as absent. There is no
 * paging check here.
 */
package com.rental.coupon.model.judge;

import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.soltevio.netmodule.bean.coupon.UserCouponsDataWithRental;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

public class JudgeCouponListWithRental {
    private UserCouponsDataWithRental netData;
    private UserCouponsData.PayloadBean.ListBean listData;

    /**
     * The entry type comes from UserCouponsData, not from the rental response. It may be null,
     * because each entry check tests it.
     */
    public JudgeCouponListWithRental(UserCouponsDataWithRental netData, UserCouponsData.PayloadBean.ListBean listData) {
        this.netData = netData;
        this.listData = listData;
    }

    //netdata属性
    public boolean isDataSuccess() {
        return JudgeNullUtil.isObjectNotNull(netData) && JudgeNullUtil.isObjectNotNull(netData.getPayload());

    }

    public boolean isRequestSuccess() {
        // getCode is only read after isDataSuccess has ruled out a null response.
        return isDataSuccess() && netData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    public boolean isHaveList() {
        // This tests the payload again, which isDataSuccess already required, so it is true
        // exactly when isRequestSuccess is; no list field is checked.
        return isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload());
    }

    //listData属性
    public boolean isHaveStatus() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getStatus());
    }

    public boolean isHaveMoney() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getAmount());
    }

    public boolean isHaveCouponName() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getCouponName());
    }

    public boolean isHaveCouponDesc() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getDescription());
    }

    public boolean isHaveStartTime() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getIndateStart());
    }

    public boolean isHaveEndTime() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getIndateEnd());
    }

    public boolean isHaveCreatTime() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getCreatedAt());
    }

    public boolean isHaveCode() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getCode());
    }

    public boolean isHaveUseType() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getUseType());
    }

    public boolean isHaveCouponId() {
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getId());
    }

    public boolean isHaveDiscount(){
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getDiscount());
    }

    public boolean isHaveCouponType(){
        return isHaveList() && listData != null && JudgeNullUtil.isObjectNotNull(listData.getCouponType());
    }

}
