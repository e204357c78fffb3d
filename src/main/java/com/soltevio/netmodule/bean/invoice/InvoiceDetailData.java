/*
 * A single-object response for one invoice. InvoiceDetailData wraps a PayloadBean of text fields,
 * with no list and no logic.
 */
package com.soltevio.netmodule.bean.invoice;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 发票详情：applyState、payType 为数字文本，applyTime 为毫秒时间戳文本
 */
public class InvoiceDetailData extends ResponseDataBean<InvoiceDetailData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * Numeric text: use Integer.parseInt before any numeric comparison. It throws
         * NumberFormatException for null or non-digit text.
         */
        private String applyState;
        /**
         * Unlike applyState and payType, the class doc gives no format for this field.
         */
        private String invoiceType;
        private String payType;
        /**
         * Millisecond text, so Long.parseLong(applyTime) gives the long value. For example,
         * "90000" parses to 90000 ms, or 90 s.
         */
        private String applyTime;
        private String invoiceAmount;

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getInvoiceAmount() {
            return invoiceAmount;
        }

        public void setInvoiceAmount(String invoiceAmount) {
            this.invoiceAmount = invoiceAmount;
        }
    }
}
