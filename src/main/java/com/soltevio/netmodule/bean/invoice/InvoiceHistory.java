/*
 * Holds invoice history as a response whose payload is a List of PayloadBean records directly.
 * There is no page wrapper, so there is no page count to read. Each PayloadBean is one invoice
 * application made only of text fields.
 */
package com.soltevio.netmodule.bean.invoice;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 开票历史
 */
public class InvoiceHistory extends ResponseDataBean<List<InvoiceHistory.PayloadBean>> {

    /**
     * 一次开票：applyState 为数字文本
     */
    public static class PayloadBean implements Serializable {
        private String id;
        /**
         * Text with no format stated here. InvoiceDetailData documents its applyTime as
         * millisecond text.
         */
        private String applyTime;
        private String invoiceTitle;
        /**
         * Text, so summing amounts over the list needs parsing first, for example new
         * BigDecimal(invoiceAmount).
         */
        private String invoiceAmount;
        private String applyState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }
    }
}
