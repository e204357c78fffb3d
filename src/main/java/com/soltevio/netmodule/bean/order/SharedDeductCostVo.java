/*
 * A serializable holder for one deducted usage cost. It has two descriptive strings for time and
 * mileage, a BigDecimal cost and a long begin time.
 */
package com.soltevio.netmodule.bean.order;

import java.io.Serializable;
import java.math.BigDecimal;

public class SharedDeductCostVo implements Serializable {
    private String useTimeDesc;
    private String mileageDesc;
    /**
     * BigDecimal keeps the cost exact; it is null until set.
     */
    private BigDecimal cost;
    /**
     * beginTime is a long and reads as 0 until set, and this class does not fix its unit.
     */
    private long beginTime;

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


    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }
}
