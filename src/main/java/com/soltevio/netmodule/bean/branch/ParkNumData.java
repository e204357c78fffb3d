/*
 * Models a response whose payload is a list of Payload entries, each giving a count num for one
 * city and rental shop pair. num is a primitive int, so an absent value reads 0.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * Describe:用于展示网点的停车点的信息
 */
public class ParkNumData  extends ResponseDataBean<List<ParkNumData.Payload>>{




    /**
     * A non-static inner class, so each instance holds a reference to an enclosing ParkNumData.
     */
    public class Payload{
        private String cityId;
        private String rentalShopId;
        private int num;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
