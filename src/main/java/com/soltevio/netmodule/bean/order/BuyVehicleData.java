/*
 * Wraps a vehicle purchase record as a ResponseDataBean whose type argument is the static nested
 * PayloadBean. PayloadBean only stores and returns values, and it mixes types: id is a Long,
 * paymentStatus an Integer, pendingPayment a BigDecimal and the rest strings. Every field is a
 * reference type, so any of them may be null when never set.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.math.BigDecimal;

public class BuyVehicleData extends ResponseDataBean<BuyVehicleData.PayloadBean> {

    /**
     * Being static, PayloadBean holds no reference to a BuyVehicleData instance. It can be created
     * with new PayloadBean() and serialized on its own, because its field types (String, Long,
     * Integer, BigDecimal) are themselves Serializable.
     */
    public static class PayloadBean implements Serializable {
        /**
         * id : 1
         * pendingPayment : 2
         * idCode : SN-00001
         * paymentStatus : 1
         * picUrl : ["asdfsadfsad"]
         * saleScheme : 分期购买免息0元
         * salePrice : 2000.00
         * vehicleName : 大白可可爆米花(UM-16134406)
         */

        private Long id;
        private String phoneNo;
        /**
         * pendingPayment is the only BigDecimal, so compare it with compareTo rather than equals.
         * new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false because the scales differ,
         * while compareTo returns 0.
         */
        private BigDecimal pendingPayment;
        private String liftShop;
        private String idCode;
        private Integer paymentStatus;
        private String picUrl;
        private String saleScheme;
        /**
         * salePrice is a string even though pendingPayment is a BigDecimal. Arithmetic between
         * them needs new BigDecimal(salePrice) first, which throws NumberFormatException on
         * non-numeric text.
         */
        private String salePrice;
        private String vehicleName;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public BigDecimal getPendingPayment() {
            return pendingPayment;
        }

        public void setPendingPayment(BigDecimal pendingPayment) {
            this.pendingPayment = pendingPayment;
        }

        public String getLiftShop() {
            return liftShop;
        }

        public void setLiftShop(String liftShop) {
            this.liftShop = liftShop;
        }

        public String getIdCode() {
            return idCode;
        }

        public void setIdCode(String idCode) {
            this.idCode = idCode;
        }

        public Integer getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(Integer paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSaleScheme() {
            return saleScheme;
        }

        public void setSaleScheme(String saleScheme) {
            this.saleScheme = saleScheme;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }
    }
}
