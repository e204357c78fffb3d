/*
 * Holds the live figures for a rental order that is in progress. Elapsed time, distance driven and
 * cost are kept as Strings, and range and battery level as ints. PayloadBean is the type argument
 * of ResponseDataBean, so each response carries one PayloadBean.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.tools.FieldMeta;

/**
 * 租车订单信息实时数据
 */
public class RentalOrderRealTimeInfoData extends ResponseDataBean<RentalOrderRealTimeInfoData.PayloadBean> {

    /**
     * Declared as an inner (non-static) class, so every instance is bound to an enclosing
     * RentalOrderRealTimeInfoData instance.
     */
    public class PayloadBean {

        /**
         * Held as a String, so the hours-and-minutes value is stored as received and never
         * computed from numbers here. FieldMeta gives "0" as its default string.
         */
        @FieldMeta(defaultString = "0")
        private String spendsTime;//租车时长(h·min)

        @FieldMeta(defaultString = "0")
        private String runningMileage;//已行驶公里数(KM)

        /**
         * Unlike the annotated String fields, this int and power carry no FieldMeta default and
         * read 0 until set.
         */
        private int vehicleMileage;//车辆续航里程

        /**
         * The default of "0.00" has two decimals, matching a yuan amount, while the other two
         * String fields default to "0".
         */
        @FieldMeta(defaultString = "0.00")
        private String rentalCost;//租车费用（元）

        private int power;//电量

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

        public int getVehicleMileage() {
            return vehicleMileage;
        }

        public void setVehicleMileage(int vehicleMileage) {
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
