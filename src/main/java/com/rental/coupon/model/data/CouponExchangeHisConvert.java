/*
 * Turns an exchange-history response into one CouponExchangeHisViewData per payload entry, keeping
 * payload order. Each entry is staged in the three instance fields: resetData restores the
 * defaults, and judgeData copies only the values that JudgeCouponExchangeHisList reports as
 * present. The row is then filled from those fields. The finished list is kept for
 * getViewDataList, which returns null until convertData has run.
 */
package com.rental.coupon.model.data;

import com.soltevio.netmodule.bean.coupon.CouponExchangeHisData;
import com.rental.coupon.model.judge.JudgeCouponExchangeHisList;
import com.rental.coupon.view.data.CouponExchangeHisViewData;

import java.util.ArrayList;
import java.util.List;

public class CouponExchangeHisConvert {

    private String createdAt = "0";

    private String code = "";

    private String couponDesc = "";

    private List<CouponExchangeHisViewData> viewDataList;

    public List<CouponExchangeHisViewData> convertData(CouponExchangeHisData data) {
        viewDataList = new ArrayList<>();
        List<CouponExchangeHisData.PayloadBean> list = data.getPayload();
        for (CouponExchangeHisData.PayloadBean payloadBean : list) {
            CouponExchangeHisViewData viewData = new CouponExchangeHisViewData();
            // Resetting before each entry stops a value from the previous entry leaking into a row
            // that lacks its own. Such a row gets "0" for createdAt or "" for the other fields
            // instead.
            resetData();
            judgeData(payloadBean);
            viewData.setCreatedAt(createdAt);
            viewData.setCode(code);
            viewData.setCouponDesc(couponDesc);
            viewDataList.add(viewData);
        }
        return viewDataList;
    }

    public void resetData() {
        createdAt = "0";
        code = "";
        couponDesc = "";
    }

    public void judgeData(CouponExchangeHisData.PayloadBean payloadBean) {
        JudgeCouponExchangeHisList list = new JudgeCouponExchangeHisList(payloadBean);
        if (list.isHaveCreateAt()) {
            createdAt = payloadBean.getCreatedAt();
        }
        if (list.isHaveCode()) {
            code = payloadBean.getCode();
        }
        if (list.isHaveCouponDesc()) {
            couponDesc = payloadBean.getCouponDesc();
        }
    }

    /**
     * 获得转化后的ViewData
     */
    public List<CouponExchangeHisViewData> getViewDataList() {
        return viewDataList;
    }
}
