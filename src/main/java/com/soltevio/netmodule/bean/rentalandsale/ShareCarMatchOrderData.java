/*
 * Holds the result of pairing carpool orders: a list of passenger entries, typed with a class from
 * OpenShareCarDriveData, and a count of accepted orders.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 拼车订单配对
 *
 */
public class ShareCarMatchOrderData extends ResponseDataBean<ShareCarMatchOrderData.PayloadBean> {
    /**
     * 返回结果集
     */
    public static class PayloadBean {
        //乘客信息列表
        private List<OpenShareCarDriveData.CarpoolMatchPayloadBean> passengers;
        //受理开通拼车的订单数
        private int matchCount;
        
        public List<OpenShareCarDriveData.CarpoolMatchPayloadBean> getPassengers() {
            return passengers;
        }
        
        public void setPassengers(List<OpenShareCarDriveData.CarpoolMatchPayloadBean> passengers) {
            this.passengers = passengers;
        }

        /**
         * matchCount is stored on its own and is not taken from passengers.size(), so the two can
         * differ; it reads 0 if never set.
         */
        public int getMatchCount() {
            return matchCount;
        }

        public void setMatchCount(int matchCount) {
            this.matchCount = matchCount;
        }
    }
}
