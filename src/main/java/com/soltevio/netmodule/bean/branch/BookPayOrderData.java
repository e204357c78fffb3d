/*
 * Booking payment result envelope whose payload class declares no fields.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 预约下单支付结果
 */
public class BookPayOrderData extends ResponseDataBean<BookPayOrderData.PayloadBean> {
    /**
     * Declared here, so getDescription returns this field instead of the inherited message.
     */
    private String description; //失败时的说明

    /**
     * Declares no fields.
     */
    public static class PayloadBean implements Serializable {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
