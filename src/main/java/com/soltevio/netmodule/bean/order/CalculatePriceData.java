/*
 * Wraps a price calculation result as a ResponseDataBean whose type argument is PayloadBean, a
 * static nested holder of five double amounts and one boolean. All fields are primitives, so any
 * value never set reads as 0.0 or false instead of null.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class CalculatePriceData extends ResponseDataBean<CalculatePriceData.PayloadBean> {

    public static class PayloadBean {
        /**
         * rentalCost : 2.6
         * hkcoin : 0.0
         * couponAmount : 0.0
         * hkrCoinAmount : 40.0
         * finalCost : -36.2
         */

        private double rentalCost;
        private double hkcoin;
        private double couponAmount;
        private double hkrCoinAmount;
        /**
         * finalCost is stored as given, with no clamping and no recomputation from the other
         * amounts. As a double it can carry binary rounding (0.1 + 0.2 is 0.30000000000000004), so
         * round it before display or comparison.
         */
        private double finalCost;
        /**
         * scaleZeroFlag reads false when never set, and its getter uses the is prefix usual for
         * boolean properties.
         */
        private boolean scaleZeroFlag;

        public double getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(double couponAmount) {
            this.couponAmount = couponAmount;
        }

        public double getFinalCost() {
            return finalCost;
        }

        public void setFinalCost(double finalCost) {
            this.finalCost = finalCost;
        }

        public double getHkcoin() {
            return hkcoin;
        }

        public void setHkcoin(double hkcoin) {
            this.hkcoin = hkcoin;
        }

        public double getHkrCoinAmount() {
            return hkrCoinAmount;
        }

        public void setHkrCoinAmount(double hkrCoinAmount) {
            this.hkrCoinAmount = hkrCoinAmount;
        }

        public double getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(double rentalCost) {
            this.rentalCost = rentalCost;
        }

        public boolean isScaleZeroFlag() {
            return scaleZeroFlag;
        }

        public void setScaleZeroFlag(boolean scaleZeroFlag) {
            this.scaleZeroFlag = scaleZeroFlag;
        }
    }
}
