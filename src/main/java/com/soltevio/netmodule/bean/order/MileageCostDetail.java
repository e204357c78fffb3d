/*
 * Serializable record of one mileage fee line: a name, a mileage and a cost, each held as text
 * with getter and setter pairs.
 */
package com.soltevio.netmodule.bean.order;

import java.io.Serializable;

/**
 * 里程费用明细：mileage 公里，cost 金额文本
 */
public class MileageCostDetail implements Serializable {
    private String name;
    /**
     * Text, not a number; reads null until set.
     */
    private String mileage;
    private String cost;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }
}
