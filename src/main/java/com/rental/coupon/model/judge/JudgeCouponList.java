/*
 * Answers presence questions about a coupon-list response and one entry from it, so callers can
 * test before reading fields. The checks build on each other: isDataSuccess needs the response and
 * its payload to be non-null, isRequestSuccess adds a code equal to ServerCode.CODE_SUCCESS, and
 * isHaveList adds a non-null list. Each entry check then needs isHaveList, a non-null entry and a
 * non-null field. isCanLoadMore compares a page index with the payload's total pages.
 */
package com.rental.coupon.model.judge;

import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

public class JudgeCouponList {

    private UserCouponsData netData;
    private UserCouponsData.PayloadBean.ListBean listData;

    /**
     * Either argument may be null, because isDataSuccess tests the response and each entry check
     * tests the entry before reading from it.
     */
    public JudgeCouponList(UserCouponsData netData, UserCouponsData.PayloadBean.ListBean listData) {
        this.netData = netData;
        this.listData = listData;
    }

    //netdata属性
    public boolean isDataSuccess() {
        return JudgeNullUtil.isObjectNotNull(netData) && JudgeNullUtil.isObjectNotNull(netData.getPayload());

    }

    public boolean isRequestSuccess() {
        // Short-circuiting means getCode is only read after isDataSuccess has ruled out a null
        // response.
        return isDataSuccess() && netData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    public boolean isHaveList() {
        return isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getList());
    }

    //listData属性
    public boolean isHaveStatus() {
        // Each entry check re-runs the whole response chain, so a field reads as absent whenever
        // the request failed or the list is null, even if the entry itself holds it.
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
    /***
     * 根据页数 判断是否还能再次加载
     * @param page
     * @return
     */
    public boolean isCanLoadMore(String page) {
        // A null or non-numeric page string throws NumberFormatException here, before any response
        // check runs.
        int newPage = Integer.parseInt(page);
        if (isHaveList()) {
            // The page is treated as a zero-based index: with total pages 3, pages 0 and 1 return
            // true, and page 2, the last one, returns false.
            if (newPage < Integer.valueOf(netData.getPayload().getTotalPages()) - 1) {
                return true;
            }
        }
        return false;
    }
}
