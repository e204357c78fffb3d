/*
 * Event that holds whether a coupon was picked and the order type it applies to. The flag is false
 * and the type is null until they are set.
 */
package com.rental.theme.event;

/**
 * 从选择优惠券的界面回来后的触发
 */

public class CouponSelectEvent {

        private boolean couponSelect;
        private String orderType;

        public boolean isCouponSelect() {
                return couponSelect;
        }

        public void setCouponSelect(boolean couponSelect) {
                this.couponSelect = couponSelect;
        }

        public String getOrderType() {
                return orderType;
        }

        public void setOrderType(String orderType) {
                this.orderType = orderType;
        }
}
