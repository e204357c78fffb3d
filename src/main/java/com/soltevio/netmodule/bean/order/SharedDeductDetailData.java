/*
 * Serializable record of one shared deduction line, not a response wrapper: begin time, use-time
 * text, mileage text and cost, all Strings with getter and setter pairs.
 */
package com.soltevio.netmodule.bean.order;

import java.io.Serializable;

/**
 * 共享抵扣明细：beginTime 为毫秒时间戳文本，cost 为金额文本
 */
public class SharedDeductDetailData implements Serializable {
    /**
     * Long.parseLong turns this into a number and throws NumberFormatException on null or
     * non-numeric text.
     */
    private String beginTime;
    private String useTimeDesc;
    private String mileageDesc;
    private String cost;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getUseTimeDesc() {
        return useTimeDesc;
    }

    public void setUseTimeDesc(String useTimeDesc) {
        this.useTimeDesc = useTimeDesc;
    }

    public String getMileageDesc() {
        return mileageDesc;
    }

    public void setMileageDesc(String mileageDesc) {
        this.mileageDesc = mileageDesc;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
