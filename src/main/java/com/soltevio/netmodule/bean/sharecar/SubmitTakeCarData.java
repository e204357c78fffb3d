/*
 * Carries the response to a ride submission: a carpool id string and two int second counts, each
 * behind one getter and setter.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class SubmitTakeCarData extends ResponseDataBean<SubmitTakeCarData.PayloadBean> {


    public static class PayloadBean {

        private String carpoolId;
        /**
         * Both counts read 0 when never set, so a caller must decide what 0 means before using
         * them.
         */
        private int matchPollingSecond;
        private int statusPollingSecond;

        public String getCarpoolId() {
            return carpoolId;
        }

        public void setCarpoolId(String carpoolId) {
            this.carpoolId = carpoolId;
        }

        public int getMatchPollingSecond() {
            return matchPollingSecond;
        }

        public void setMatchPollingSecond(int matchPollingSecond) {
            this.matchPollingSecond = matchPollingSecond;
        }

        public int getStatusPollingSecond() {
            return statusPollingSecond;
        }

        public void setStatusPollingSecond(int statusPollingSecond) {
            this.statusPollingSecond = statusPollingSecond;
        }
    }
}
