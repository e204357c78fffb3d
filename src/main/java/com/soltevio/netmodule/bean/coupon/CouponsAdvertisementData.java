/*
 * Coupon ad page response: three image addresses for the top, middle and bottom of the page, plus
 * the list of coupons shown on it. Every coupon value, including amount, discount and validity
 * times, arrives as text and must be parsed by the reader.
 */
package com.soltevio.netmodule.bean.coupon;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券广告页：三张图和可领取的券
 */
public class CouponsAdvertisementData extends ResponseDataBean<CouponsAdvertisementData.PayloadBean> {

    /**
     * Any field may be null when unset.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Image for the top of the page.
         */
        private String topImgUrl;
        /**
         * Image for the middle of the page.
         */
        private String middleImgUrl;
        /**
         * Image for the bottom of the page.
         */
        private String bottomImgUrl;
        /**
         * Coupons to display, in list order.
         */
        private List<CouponResultsBean> couponResults;

        /**
         * 券：金额、折扣为文本；有效期为毫秒时间戳文本
         */
        public static class CouponResultsBean implements Serializable {
            /**
             * Coupon kind as an int; 0 when unset.
             */
            private int type;
            /**
             * Amount text, kept as received.
             */
            private String amount;
            /**
             * Discount text, kept as received.
             */
            private String discount;
            /**
             * Coupon name.
             */
            private String name;
            /**
             * Start of validity as a millisecond timestamp in text form.
             */
            private String indateStart;
            /**
             * End of validity in the same text form as the start.
             */
            private String indateEnd;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
        }

        public String getTopImgUrl() {
            return topImgUrl;
        }

        public void setTopImgUrl(String topImgUrl) {
            this.topImgUrl = topImgUrl;
        }

        public String getMiddleImgUrl() {
            return middleImgUrl;
        }

        public void setMiddleImgUrl(String middleImgUrl) {
            this.middleImgUrl = middleImgUrl;
        }

        public String getBottomImgUrl() {
            return bottomImgUrl;
        }

        public void setBottomImgUrl(String bottomImgUrl) {
            this.bottomImgUrl = bottomImgUrl;
        }

        /**
         * Returns the stored list itself, or null when unset.
         */
        public List<CouponResultsBean> getCouponResults() {
            return couponResults;
        }

        public void setCouponResults(List<CouponResultsBean> couponResults) {
            this.couponResults = couponResults;
        }
    }
}
