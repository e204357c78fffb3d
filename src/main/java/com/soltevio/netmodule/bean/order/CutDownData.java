/*
 * A plain bean, neither a response nor Serializable, holding a booking time as text and three
 * millisecond times as longs.
 */
package com.soltevio.netmodule.bean.order;

/**
 * 倒计时数据：时间为毫秒
 */
public class CutDownData {
    private String bookTime;
    /**
     * endTime minus currentTime gives the remaining milliseconds. For example, 90000 − 30000 =
     * 60000, or 60 s. A negative result means currentTime is past endTime.
     */
    private long endTime;
    private long currentTime;
    private long billingEndTime;

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getBillingEndTime() {
        return billingEndTime;
    }

    public void setBillingEndTime(long billingEndTime) {
        this.billingEndTime = billingEndTime;
    }
}
