/*
 * Wraps a trip summary as the payload type of ResponseDataBean: PayloadBean holds elapsed time,
 * two mileages and a cost, each as a string.
 */
package com.soltevio.netmodule.bean.order.reservation;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class ReservationDriveInfoData extends ResponseDataBean<ReservationDriveInfoData.PayloadBean> {

    /**
     * All four values stay as text with no units or parsing here, so callers must parse them, and
     * handle null, before doing arithmetic. The class defines no equals, so comparison is by
     * reference.
     */
    public static class PayloadBean {

        private String spendsTime;
        private String runningMileage;
        private String vehicleMileage;
        private String rentalCost;

        public String getSpendsTime() {
            return spendsTime;
        }

        public void setSpendsTime(String spendsTime) {
            this.spendsTime = spendsTime;
        }

        public String getRunningMileage() {
            return runningMileage;
        }

        public void setRunningMileage(String runningMileage) {
            this.runningMileage = runningMileage;
        }

        public String getVehicleMileage() {
            return vehicleMileage;
        }

        public void setVehicleMileage(String vehicleMileage) {
            this.vehicleMileage = vehicleMileage;
        }

        public String getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(String rentalCost) {
            this.rentalCost = rentalCost;
        }
    }
}
