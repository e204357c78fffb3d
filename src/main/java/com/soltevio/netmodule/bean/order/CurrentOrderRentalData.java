/*
 * A response for the current rental order. PayloadBean holds the pick-up shop and the vehicle,
 * each as a small nested bean with one text field. Reading the plate number goes payload, then
 * getVehicle(), then getVno(), and each step can return null when unset.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 当前租车订单
 */
public class CurrentOrderRentalData extends ResponseDataBean<CurrentOrderRentalData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * Both nested beans stay null unless set. A chain such as getStartRentalShop().getName()
         * throws NullPointerException when the shop is null.
         */
        private StartRentalShopBean startRentalShop;
        private VehicleBean vehicle;

        /**
         * 取车网点
         */
        public static class StartRentalShopBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * 车辆
         */
        public static class VehicleBean implements Serializable {
            private String vno;

            public String getVno() {
                return vno;
            }

            public void setVno(String vno) {
                this.vno = vno;
            }
        }

        public StartRentalShopBean getStartRentalShop() {
            return startRentalShop;
        }

        public void setStartRentalShop(StartRentalShopBean startRentalShop) {
            this.startRentalShop = startRentalShop;
        }

        public VehicleBean getVehicle() {
            return vehicle;
        }

        public void setVehicle(VehicleBean vehicle) {
            this.vehicle = vehicle;
        }
    }
}
