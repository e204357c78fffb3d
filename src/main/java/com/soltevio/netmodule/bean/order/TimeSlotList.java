/*
 * Serializable record of one time-based fee line: a name, begin and end times and a cost, all
 * Strings. PayDetailTimeSlot extends it without adding members, so any field added here also
 * appears there.
 */
package com.soltevio.netmodule.bean.order;

import java.io.Serializable;

/**
 * 分时费用明细：时间为毫秒时间戳文本，cost 为金额文本
 */
public class TimeSlotList implements Serializable {
    private String name;
    /**
     * Long.parseLong turns a time into a number, and throws NumberFormatException when it is null.
     */
    private String beginTime;
    private String endTime;
    private String cost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
