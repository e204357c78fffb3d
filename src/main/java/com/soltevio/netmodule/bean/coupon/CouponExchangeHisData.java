/*
 * Coupon exchange history; each payload item is one exchange.
 */
package com.soltevio.netmodule.bean.coupon;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券兑换记录
 */
public class CouponExchangeHisData extends ResponseDataBean<List<CouponExchangeHisData.PayloadBean>> {

    /**
     * 一条兑换记录：createdAt 为毫秒时间戳文本
     */
    public static class PayloadBean implements Serializable {
        /**
         * Kept as text; parse it to a number before formatting it as a time.
         */
        private String createdAt;
        /**
         * Exchange code as text.
         */
        private String code;
        /**
         * Coupon description text.
         */
        private String couponDesc;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCouponDesc() {
            return couponDesc;
        }

        public void setCouponDesc(String couponDesc) {
            this.couponDesc = couponDesc;
        }
    }
}
