/*
 * Builds the list of coupon view items from a user-coupons response. For each coupon, the working
 * fields are reset to defaults and then filled from the coupon wherever JudgeCouponList reports
 * the field present. Those values are then copied into a new CouponViewData, so one item's values
 * never carry into the next. The resulting list stays available through getViewDataList until the
 * next conversion.
 */
package com.rental.userinfo.model.data;

import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.rental.coupon.enu.CouponUseWay;
import com.rental.coupon.model.data.SortDataManager;
import com.rental.coupon.model.judge.JudgeCouponList;
import com.rental.coupon.view.data.CouponViewData;

import java.util.ArrayList;
import java.util.List;

public class PreviewCouponListConvert {

    /**
     * These are the working values for the coupon being converted; resetData sets them before each
     * item.
     */
    private int status;
    private String money = "";
    private String couponName = "";
    private String description = "";
    private String startTime = "0";
    private String creatTime = "0";
    private String code = "";
    private String useType = "";
    private String couponId = "000000";
    private long endTime;

    private List<CouponViewData> viewDataList;
    private boolean canLoadMore;
    private String discount = "0.0";
    private int couponType = 1;

    private boolean descriptionShow;

    private SortDataManager sortDataManager;

    public PreviewCouponListConvert() {
        this.sortDataManager = new SortDataManager();
    }

    public List<CouponViewData> convertData(UserCouponsData userCouponsData) {
        // Each call makes a new list, so a list handed out earlier is not changed by later
        // conversions.
        viewDataList = new ArrayList<>();
        // The payload and its list must be non-null; an empty list gives an empty result.
        for (UserCouponsData.PayloadBean.ListBean listBean : userCouponsData.getPayload().getList()) {
            CouponViewData viewData = new CouponViewData();
            // The order matters: reset comes first, then the two fill steps, so absent fields fall
            // back to defaults rather than to the previous coupon's values.
            resetData();
            judgeData(userCouponsData, listBean);
            judgeExchangeData(userCouponsData, listBean);
            viewData.setStatus(status);
            viewData.setMoney(money);
            viewData.setCouponName(couponName);
            viewData.setHaveDescription(descriptionShow);
            viewData.setDescription(description);
            viewData.setStartTime(startTime);
            viewData.setEndTime(endTime);
            viewData.setCreatTime(creatTime);
            viewData.setCode(code);
            viewData.setUseType(useType);
            viewData.setId(couponId);
            viewData.setCanLoadMore(canLoadMore);
            viewData.setDiscount(discount);
            viewData.setCouponType(couponType);
            viewDataList.add(viewData);

        }
        return viewDataList;
    }

    /**
     * Holds the per-coupon defaults. startTime and creatTime become empty strings here, while
     * their field initialisers use "0".
     */
    public void resetData() {
        status = 0;
        money = "";
        couponName = "";
        descriptionShow = false;
        description = "";
        startTime = "";
        endTime = 0;
        creatTime = "";
        code = "";
        useType = "";
        couponId = "000000";
        canLoadMore = false;
        discount = "0.0";
        couponType = 1;
    }

    public void judgeData(UserCouponsData userCouponsData, UserCouponsData.PayloadBean.ListBean listBean) {
        JudgeCouponList judgeCouponList = new JudgeCouponList(userCouponsData, listBean);
        if (judgeCouponList.isHaveStatus()) {
            // status arrives as a string and is parsed, so a non-numeric value throws
            // NumberFormatException and stops the whole conversion.
            status = Integer.parseInt(listBean.getStatus());
        }
        if (judgeCouponList.isHaveMoney()) {
            money = listBean.getAmount();
        }
        if (judgeCouponList.isHaveCouponName()) {
            couponName = listBean.getCouponName();
        }
        if (judgeCouponList.isHaveCouponDesc()) {
            descriptionShow = true;
            description = listBean.getDescription();
        }
        if (judgeCouponList.isHaveStartTime()) {
            startTime = listBean.getIndateStart();
        }
        if (judgeCouponList.isHaveEndTime()) {
            endTime = listBean.getIndateEnd();
        }

        if (judgeCouponList.isHaveDiscount()) {
            discount = listBean.getDiscount();
        }

        if (judgeCouponList.isHaveCouponType()) {
            couponType = listBean.getCouponType();
        }
    }

    /**
     * Fills creation time, code, use type and id, each only when JudgeCouponList reports it
     * present.
     */
    public void judgeExchangeData(UserCouponsData userCouponsData, UserCouponsData.PayloadBean.ListBean listBean) {
        JudgeCouponList judgeCouponList = new JudgeCouponList(userCouponsData, listBean);
        if (judgeCouponList.isHaveCreatTime()) {
            creatTime = listBean.getCreatedAt();
        }
        if (judgeCouponList.isHaveCode()) {
            code = listBean.getCode();
        }
        if (judgeCouponList.isHaveUseType()) {
            // Parses the use-type string, looks it up in CouponUseWay and stores that entry's
            // name; a non-numeric string throws.
            useType = CouponUseWay.get(Integer.parseInt(listBean.getUseType())).getName();
        }
        if (judgeCouponList.isHaveCouponId()) {
            couponId = listBean.getId();
        }
    }

    /**
     * Returns the list from the last convertData call, or null before any call.
     */
    public List<CouponViewData> getViewDataList() {
        return viewDataList;
    }

    public void setSortDataManager(SortDataManager sortDataManager) {
        this.sortDataManager = sortDataManager;
    }
}
