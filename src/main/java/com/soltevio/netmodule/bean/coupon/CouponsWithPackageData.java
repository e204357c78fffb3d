/*
 * Response whose payload is a list of voucher or gift-pack entries. Each PayloadBean is a mutable
 * holder with a plain getter and setter per field and no checks, so whatever a caller or parser
 * sets is returned unchanged. Its toString writes every field on one line.
 */
package com.soltevio.netmodule.bean.coupon;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 代金券/礼包
 */
public class CouponsWithPackageData extends ResponseDataBean<List<CouponsWithPackageData.PayloadBean>> {

    public static class PayloadBean {

        /**
         * Integer fields default to 0 when never set, so a 0 id or count cannot be told apart from
         * an absent value.
         */
        private int id, indateType, indate, purpose, type, getNum, favConfCouponId, receivedNum;
        /**
         * Text fields, including amount and discount, are kept as strings and default to null;
         * nothing in this class parses them as numbers.
         */
        private String name, amount, indateStart, indateEnd, description, discount, effectiveCityNames;
        /**
         * The only floating-point field; defaults to 0.0 when never set.
         */
        private double leastOrderAmount;
        /**
         * Defaults to false; read through isCanGet rather than a get prefix, following the
         * JavaBean convention for boolean properties.
         */
        private boolean  canGet;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getIndateType() {
            return indateType;
        }

        public void setIndateType(int indateType) {
            this.indateType = indateType;
        }

        public int getIndate() {
            return indate;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public String getIndateStart() {
            return indateStart;
        }

        public void setIndateStart(String indateStart) {
            this.indateStart = indateStart;
        }

        public String getIndateEnd() {
            return indateEnd;
        }

        public void setIndateEnd(String indateEnd) {
            this.indateEnd = indateEnd;
        }

        public int getPurpose() {
            return purpose;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Held as a single string; no splitting into separate city names happens here.
         */
        public String getEffectiveCityNames() {
            return effectiveCityNames;
        }

        public void setEffectiveCityNames(String effectiveCityNames) {
            this.effectiveCityNames = effectiveCityNames;
        }

        public double getLeastOrderAmount() {
            return leastOrderAmount;
        }

        public void setLeastOrderAmount(double leastOrderAmount) {
            this.leastOrderAmount = leastOrderAmount;
        }

        /**
         * Named getGetNum because the field itself is called getNum.
         */
        public int getGetNum() {
            return getNum;
        }

        public void setGetNum(int getNum) {
            this.getNum = getNum;
        }

        public int getFavConfCouponId() {
            return favConfCouponId;
        }

        public void setFavConfCouponId(int favConfCouponId) {
            this.favConfCouponId = favConfCouponId;
        }

        public int getReceivedNum() {
            return receivedNum;
        }

        public void setReceivedNum(int receivedNum) {
            this.receivedNum = receivedNum;
        }

        public boolean isCanGet() {
            return canGet;
        }

        public void setCanGet(boolean canGet) {
            this.canGet = canGet;
        }
        /**
         * Lists all seventeen fields in a fixed order; string fields are wrapped in single quotes
         * and a null one prints as 'null', while numbers and the boolean print bare. For example
         * id 3, name Gift and amount null give PayloadBean{id=3, name='Gift', amount='null', ...},
         * and an unset leastOrderAmount shows as 0.0.
         */
        @Override
        public String toString() {
            return "PayloadBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", amount='" + amount + '\'' +
                    ", indateType=" + indateType +
                    ", indate=" + indate +
                    ", indateStart='" + indateStart + '\'' +
                    ", indateEnd='" + indateEnd + '\'' +
                    ", purpose=" + purpose +
                    ", description='" + description + '\'' +
                    ", discount='" + discount + '\'' +
                    ", type=" + type +
                    ", effectiveCityNames='" + effectiveCityNames + '\'' +
                    ", leastOrderAmount=" + leastOrderAmount +
                    ", getNum=" + getNum +
                    ", favConfCouponId=" + favConfCouponId +
                    ", receivedNum=" + receivedNum +
                    ", canGet=" + canGet +
                    '}';
        }
    }
}
