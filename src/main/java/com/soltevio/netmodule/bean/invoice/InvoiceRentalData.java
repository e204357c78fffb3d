/*
 * Holds rental orders that can be invoiced. InvoiceRentalData wraps a PayloadBean whose list holds
 * Data entries, with Data declared beside PayloadBean. It mirrors InvoiceChargeData, but the
 * entries describe a vehicle and a booking instead of a charging station.
 */
package com.soltevio.netmodule.bean.invoice;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 可开票的租车订单分页列表
 */
public class InvoiceRentalData extends ResponseDataBean<InvoiceRentalData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * No page total in this payload, only the list, which stays null unless set.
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
     * 一个租车订单
     */
    public static class Data implements Serializable {
        private String id;
        /**
         * Text here, whereas HistoryRentalListData keeps bookTime as a millisecond long, so code
         * moving between the two needs Long.parseLong or String.valueOf.
         */
        private String bookTime;
        private String vehicleModelName;
        private String vno;
        /**
         * Text, so arithmetic needs parsing first.
         */
        private String actualPayment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBookTime() {
            return bookTime;
        }

        public void setBookTime(String bookTime) {
            this.bookTime = bookTime;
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
    }
}
