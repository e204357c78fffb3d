/*
 * Holds one mileage segment as four strings: start mileage, end mileage, cost and name. All values
 * stay text, and nothing checks that the begin value is below the end, so callers must parse and
 * order them.
 */
package com.soltevio.netmodule.bean.order;

public class MileageSlotList {
    private String beginMileage;
    private String cost;
    private String endMileage;
    private String name;

    public String getBeginMileage() {
        return beginMileage;
    }

    public void setBeginMileage(String beginMileage) {
        this.beginMileage = beginMileage;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getEndMileage() {
        return endMileage;
    }

    public void setEndMileage(String endMileage) {
        this.endMileage = endMileage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
