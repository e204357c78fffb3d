/*
 * Holds one page of past rental orders. HistoryRentalListData wraps a PayloadBean with the page
 * count and a list of ListBean orders. Each order may carry PaymentInfoBean fee items from the
 * same package. The classes are plain beans with no logic. PayloadBean, ListBean and
 * PaymentInfoBean all implement Serializable, so an order together with its fee list can go
 * through Java serialization.
 */
package com.soltevio.netmodule.bean.historyorder;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 历史租车订单分页列表
 */
public class HistoryRentalListData extends ResponseDataBean<HistoryRentalListData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * Text here, unlike the int totalPages of UserCouponsData and CoinRecords. Paging code
         * needs Integer.parseInt(totalPages), which throws NumberFormatException on null or
         * non-digit text.
         */
        private String totalPages;
        private List<ListBean> list;

        /**
         * 一个订单：bookTime 为毫秒时间戳
         */
        public static class ListBean implements Serializable {
            private String id;
            /**
             * A millisecond long that reads 0 when never set. InvoiceRentalData.Data keeps
             * bookTime as text, so moving a value between the two needs String.valueOf or
             * Long.parseLong.
             */
            private long bookTime;
            /**
             * useType and orderStatus are ints with no constants defined here. An unset value
             * reads 0.
             */
            private int useType;
            private int orderStatus;
            private String vehicleModelName;
            private String vno;
            /**
             * Text, while each PaymentInfoBean amount is a double, so comparing them needs parsing
             * first.
             */
            private String actualPayment;
            private List<PaymentInfoBean> paymentInfo;
            /**
             * Two independent flags, both false by default. Nothing here stops commentedAgain from
             * being true while commented is false.
             */
            private boolean commented;
            private boolean commentedAgain;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getBookTime() {
                return bookTime;
            }

            public void setBookTime(long bookTime) {
                this.bookTime = bookTime;
            }

            public int getUseType() {
                return useType;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getVehicleModelName() {
                return vehicleModelName;
            }

            public void setVehicleModelName(String vehicleModelName) {
                this.vehicleModelName = vehicleModelName;
            }

            public String getVno() {
                return vno;
            }

            public void setVno(String vno) {
                this.vno = vno;
            }

            public String getActualPayment() {
                return actualPayment;
            }

            public void setActualPayment(String actualPayment) {
                this.actualPayment = actualPayment;
            }

            public List<PaymentInfoBean> getPaymentInfo() {
                return paymentInfo;
            }

            public void setPaymentInfo(List<PaymentInfoBean> paymentInfo) {
                this.paymentInfo = paymentInfo;
            }

            public boolean isCommented() {
                return commented;
            }

            public void setCommented(boolean commented) {
                this.commented = commented;
            }

            public boolean isCommentedAgain() {
                return commentedAgain;
            }

            public void setCommentedAgain(boolean commentedAgain) {
                this.commentedAgain = commentedAgain;
            }
        }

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
    }
}
