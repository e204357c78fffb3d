/*
 * Maps coupon list responses onto CouponViewData rows, using its fields as scratch space for one
 * row at a time. convertData first passes the response and the current queryMap to
 * SortDataManager, which may reorder the list. For each entry it then calls resetData, judgeData
 * and judgeExchangeData and copies every field into a new row. convertDataWithRental does the same
 * for the rental response, but without sorting and with canLoadMore forced to false. A judge step
 * copies a value only when its JudgeCouponList or JudgeCouponListWithRental check reports it
 * present, so absent values keep the defaults from resetData.
 */
package com.rental.coupon.model.data;

import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.soltevio.netmodule.bean.coupon.UserCouponsDataWithRental;
import com.rental.coupon.enu.CouponUseWay;
import com.rental.coupon.model.judge.JudgeCouponList;
import com.rental.coupon.model.judge.JudgeCouponListWithRental;
import com.rental.coupon.view.data.CouponViewData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponListConvert {
    /**
     * This sorter is reused for every conversion. build stores the response in it, so it serves
     * one conversion at a time.
     */
    private SortDataManager sortDataManager;

    /**
     * The sorter reads its "status" key and judgeData reads its "currentPage" key. convertData
     * needs this to be non-null because the sort step calls get on it.
     */
    private Map<String, String> queryMap; //查询所需要的参数

    private List<CouponViewData> viewDataList;

    private String money;

    private String couponName;

    private String description;

    private String startTime;

    /**
     * This is a long because getIndateEnd returns one. It stays 0 when the judge reports no end
     * time.
     */
    private long endTime;

    private String creatTime;

    private String code;

    private String useType;

    /**
     * This defaults to "000000", not to an empty string, when an entry has no id.
     */
    private String couponId;

    private int status;

    private boolean canLoadMore; //是否能够加载更多

    private boolean descriptionShow;

    private String discount;
    private int couponType;

    /**
     * startTime and creatTime start as "0" here but are "" after resetData. Both converters call
     * resetData before each row, so rows only ever see the resetData values.
     */
    public CouponListConvert() {
        this.money = "";
        this.couponName = "";
        this.description = "";
        this.startTime = "0";
        this.creatTime = "0";
        this.code = "";
        this.useType = "";
        this.couponId = "000000";
        this.discount="0.0";
        this.couponType=1;

        this.sortDataManager = new SortDataManager();
    }

    public List<CouponViewData> convertData(UserCouponsData data) {
        // The sort reorders the list inside data in place and returns the same object. When
        // queryMap has no "status" key, the list keeps the order it arrived in.
        data = sortDataManager.build(data)
                              .sort(queryMap);
        viewDataList = new ArrayList<>();
        List<UserCouponsData.PayloadBean.ListBean> list = data.getPayload()
                                                              .getList();
        for (UserCouponsData.PayloadBean.ListBean listBean : list) {
            CouponViewData viewData = new CouponViewData();
            // This must come before both judge calls. Otherwise a field that the current entry
            // lacks would keep the previous entry's value.
            resetData();
            judgeData(data, listBean);
            // The two judge calls set disjoint fields: display values come from the first and
            // creation time, code, use type and id from the second. Their order therefore does not
            // change the row.
            judgeExchangeData(data, listBean);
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
     * 裸车业务  根据服务器接口转化
     */
    public List<CouponViewData> convertDataWithRental(UserCouponsDataWithRental data){
        viewDataList = new ArrayList<>();
        // In the rental response the payload is itself the list of entries.
        List<UserCouponsData.PayloadBean.ListBean> list = data.getPayload();
        for (UserCouponsData.PayloadBean.ListBean listBean : list) {
            CouponViewData viewData = new CouponViewData();
            resetData();
            judgeDataWithRental(data, listBean);
            judgeExchangeDataWithRental(data, listBean);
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

    public void resetData() {

        this.status = 0;
        this.money = "";
        this.couponName = "";
        this.descriptionShow = false;
        this.description = "";
        this.startTime = "";
        this.endTime = 0;
        this.creatTime = "";
        this.code = "";
        this.useType = "";
        this.couponId = "000000";
        this.canLoadMore = false;
        this.discount="0.0";
        this.couponType=1;
    }

    public void judgeData(UserCouponsData data, UserCouponsData.PayloadBean.ListBean listBean) {
        JudgeCouponList judgeCouponList = new JudgeCouponList(data, listBean);
        if (judgeCouponList.isHaveStatus()) {
            // status arrives as text and is parsed to an int. Text that is not numeric throws
            // NumberFormatException out of the whole conversion.
            this.status = Integer.parseInt(listBean.getStatus());
        }
        if (judgeCouponList.isHaveMoney()) {
            this.money = listBean.getAmount();
        }

        if (judgeCouponList.isHaveCouponName()) {
            this.couponName = listBean.getCouponName();
        }

        if (judgeCouponList.isHaveCouponDesc()) {
            // descriptionShow is set only together with a present description, so the row's
            // haveDescription flag matches whether text was copied.
            this.descriptionShow = true;
            this.description = listBean.getDescription();
        }
        if (judgeCouponList.isHaveStartTime()) {
            this.startTime = listBean.getIndateStart();
        }

        if (judgeCouponList.isHaveEndTime()) {
            this.endTime = listBean.getIndateEnd();
        }
        // canLoadMore is worked out from the current page only when the map has a "currentPage"
        // entry. Otherwise it keeps false from resetData.
        if (queryMap != null && queryMap.get("currentPage") != null) {
            this.canLoadMore = judgeCouponList.isCanLoadMore(queryMap.get("currentPage"));
        }
        if(judgeCouponList.isHaveDiscount()){
            this.discount=listBean.getDiscount();
        }
        if(judgeCouponList.isHaveCouponType()){
            this.couponType=listBean.getCouponType();
        }
    }

    /**
     * 裸车业务  根据接口转化数据
     */
    public void judgeDataWithRental(UserCouponsDataWithRental data, UserCouponsData.PayloadBean.ListBean listBean) {
        JudgeCouponListWithRental judgeCouponList = new JudgeCouponListWithRental(data, listBean);
        if (judgeCouponList.isHaveStatus()) {
            this.status = Integer.parseInt(listBean.getStatus());
        }
        if (judgeCouponList.isHaveMoney()) {
            this.money = listBean.getAmount();
        }

        if (judgeCouponList.isHaveCouponName()) {
            this.couponName = listBean.getCouponName();
        }

        if (judgeCouponList.isHaveCouponDesc()) {
            this.descriptionShow = true;
            this.description = listBean.getDescription();
        }
        if (judgeCouponList.isHaveStartTime()) {
            this.startTime = listBean.getIndateStart();
        }

        if (judgeCouponList.isHaveEndTime()) {
            this.endTime = listBean.getIndateEnd();
        }
        // Rental rows always report canLoadMore as false, whatever the query holds.
        this.canLoadMore = false;
        if(judgeCouponList.isHaveDiscount()){
            this.discount=listBean.getDiscount();
        }
        if(judgeCouponList.isHaveCouponType()){
            this.couponType=listBean.getCouponType();
        }
    }

    public void judgeExchangeData(UserCouponsData data, UserCouponsData.PayloadBean.ListBean listBean) {
        JudgeCouponList judgeCouponList = new JudgeCouponList(data, listBean);
        if (judgeCouponList.isHaveCreatTime()) {
            this.creatTime = listBean.getCreatedAt();
        }
        if (judgeCouponList.isHaveCode()) {
            this.code = listBean.getCode();
        }
        if (judgeCouponList.isHaveUseType()) {
            // The numeric use type is parsed and looked up in CouponUseWay. The row stores the
            // looked-up name, not the code; text that is not numeric makes parseInt throw.
            this.useType = CouponUseWay.get(Integer.parseInt(listBean.getUseType()))
                                      .getName();
        }
        if (judgeCouponList.isHaveCouponId()) {
            this.couponId = listBean.getId();
        }
    }

    /**
     * 裸车业务 根据接口数据转换优惠劵
     */
    public void judgeExchangeDataWithRental(UserCouponsDataWithRental data, UserCouponsData.PayloadBean.ListBean listBean) {
        JudgeCouponListWithRental judgeCouponList = new JudgeCouponListWithRental(data, listBean);
        if (judgeCouponList.isHaveCreatTime()) {
            this.creatTime = listBean.getCreatedAt();
        }
        if (judgeCouponList.isHaveCode()) {
            this.code = listBean.getCode();
        }
        if (judgeCouponList.isHaveUseType()) {
            this.useType = CouponUseWay.get(Integer.parseInt(listBean.getUseType()))
                    .getName();
        }
        if (judgeCouponList.isHaveCouponId()) {
            this.couponId = listBean.getId();
        }
    }


    /**
     * 获得转化后的ViewData
     */
    public List<CouponViewData> getViewDataList() {
        return viewDataList;
    }

    /**
     * CouponListModel.request sets this before each request, and convertData reads it when the
     * response arrives.
     */
    public void setQueryMap(Map<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public void setSortDataManager(SortDataManager sortDataManager) {
        this.sortDataManager = sortDataManager;
    }
}
