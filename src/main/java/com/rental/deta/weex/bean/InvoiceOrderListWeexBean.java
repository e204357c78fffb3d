package com.rental.deta.weex.bean;

import com.rental.invoice.view.data.InvoiceListViewData;

import java.util.List;

/**
 * 发票订单列表：what the invoice pages get back; code 0 for a good list, -1 after a network error.
 */
public class InvoiceOrderListWeexBean {
    private int code;
    /**
     * Read with code: the rows count as a good list only when code is 0.
     */
    private List<InvoiceListViewData> payload;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<InvoiceListViewData> getPayload() {
        return payload;
    }

    public void setPayload(List<InvoiceListViewData> payload) {
        this.payload = payload;
    }
}
