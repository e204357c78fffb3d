/*
 * Holds charging orders that can be invoiced. InvoiceChargeData wraps a PayloadBean whose list
 * holds Data entries. Data is declared beside PayloadBean, at the top level of the response class,
 * so it is referenced as InvoiceChargeData.Data. InvoiceRentalData uses the same layout with its
 * own Data.
 */
package com.soltevio.netmodule.bean.invoice;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 可开票的充电订单分页列表
 */
public class InvoiceChargeData extends ResponseDataBean<InvoiceChargeData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * This payload carries no page total, only the list, which stays null unless set.
         */
        private List<Data> list;

        public List<Data> getList() {
            return list;
        }

        public void setList(List<Data> list) {
            this.list = list;
        }
    }

    /**
     * 一个充电订单
     */
    public static class Data implements Serializable {
        private String id;
        /**
         * Text, not a long. The class does not state its format.
         */
        private String orderStartTime;
        private String rentalShopName;
        private String anchorName;
        /**
         * Text, so any total over the list needs each value parsed first, for example new
         * BigDecimal(disbursements).
         */
        private String disbursements;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public void setOrderStartTime(String orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        public String getRentalShopName() {
            return rentalShopName;
        }

        public void setRentalShopName(String rentalShopName) {
            this.rentalShopName = rentalShopName;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public String getDisbursements() {
            return disbursements;
        }

        public void setDisbursements(String disbursements) {
            this.disbursements = disbursements;
        }
    }
}
