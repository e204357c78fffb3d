/*
 * Models one page of payment records. PayloadBean holds the total page count and a list of
 * ListBean rows, each with a time, an amount, a refund amount and a remark. The time is a numeric
 * millisecond value while the amounts stay strings, so the caller formats each of them.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 缴费记录
 */
public class PaymentRecordData extends ResponseDataBean<PaymentRecordData.PayloadBean> {

    public static class PayloadBean {

        /**
         * The page total is a String here and must be parsed before it is compared with a page
         * number.
         */
        private String totalPages;
        private List<ListBean> list;

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * As a primitive long this reads 0 when it is never set, so a missing time cannot be
             * told apart from a real value of zero.
             */
            private long updatedAt; //缴费时间（毫秒）
            private String amount; //缴费金额
            /**
             * Kept as a separate string next to amount. Nothing here subtracts it from amount or
             * checks that it is no larger.
             */
            private String refundAmount; //退款金额
            private String remarks; //备注

            public long getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(long updatedAt) {
                this.updatedAt = updatedAt;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}
