/*
 * Request parameter for cancelling a work order, scoped by city ID and business type; workType is
 * a boxed Integer, so it can be null.
 */
package com.soltevio.netmodule.bean.popularize;

public class CancelWorkOrderParameter {

    private String cityId;//城市ID
    private Integer workType;//业务类型

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Integer getWorkType() {
        return workType;
    }

    public void setWorkType(Integer workType) {
        this.workType = workType;
    }
}
