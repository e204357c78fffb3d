/*
 * Response type for a ride-share price valuation. It adds a description string beside the fields
 * inherited from ResponseDataBean, and its payload class declares no fields.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 顺风车计价结果
 */
public class ValuationResultData extends ResponseDataBean<ValuationResultData.PayloadBean> {
    private String description; //失败时的说明

    public static class PayloadBean implements Serializable {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
