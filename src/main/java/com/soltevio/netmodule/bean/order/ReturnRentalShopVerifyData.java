/*
 * Carries the result of a return-to-shop check as the payload of ResponseDataBean: an error code,
 * three int status values and an error description string. All members are plain getters and
 * setters. The ints default to 0 and the description to null until set.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class ReturnRentalShopVerifyData extends ResponseDataBean<ReturnRentalShopVerifyData.PayloadBean> {
    public static class PayloadBean {
        /**
         * errorCode and sysErrorDescription are set independently. A nonzero code may therefore
         * come with a null description, and a description may come with a zero code.
         */
        private int errorCode;
        private int vehicleLocation;
        private int charging;
        private int returnRentalShop;
        private String sysErrorDescription;

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getVehicleLocation() {
            return vehicleLocation;
        }

        public void setVehicleLocation(int vehicleLocation) {
            this.vehicleLocation = vehicleLocation;
        }

        public int getCharging() {
            return charging;
        }

        public void setCharging(int charging) {
            this.charging = charging;
        }

        public int getReturnRentalShop() {
            return returnRentalShop;
        }

        public void setReturnRentalShop(int returnRentalShop) {
            this.returnRentalShop = returnRentalShop;
        }

        public String getSysErrorDescription() {
            return sysErrorDescription;
        }

        public void setSysErrorDescription(String sysErrorDescription) {
            this.sysErrorDescription = sysErrorDescription;
        }
    }
}
