/*
 * A plain holder with a getter and setter for each of its two strings. Both stay null until set,
 * and nothing here parses or checks the time text.
 */
package com.rental.commonlib.component.order;

/**
 * 订单操作记录中的一条：操作名称与时间
 */
public class OrderOperationListComponentData {
    private String event;
    private String time;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
