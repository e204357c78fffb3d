/*
 * Coupon offer response whose payload is one offer with an id and two titles.
 */
package com.soltevio.netmodule.bean.coupon;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 可领取的优惠券礼包
 */
public class CouponsOfferData extends ResponseDataBean<CouponsOfferData.PayloadBean> {

    /**
     * A single offer, not a list.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Offer id; 0 when unset.
         */
        private int id;
        /**
         * Main title text.
         */
        private String title;
        /**
         * Secondary title text.
         */
        private String subTitle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
