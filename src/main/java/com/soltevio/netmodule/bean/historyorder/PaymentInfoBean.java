/*
 * A Serializable bean for one fee item on an order: an id, a description and a double amount.
 */
package com.soltevio.netmodule.bean.historyorder;

import java.io.Serializable;

/**
 * 订单上的待缴/补缴费用项
 */
public class PaymentInfoBean implements Serializable {
    private String id;
    private String desc;
    /**
     * A double, so sums over several items can pick up binary rounding. For example, 0.1 + 0.2
     * gives 0.30000000000000004. Reads 0.0 when never set.
     */
    private double amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
