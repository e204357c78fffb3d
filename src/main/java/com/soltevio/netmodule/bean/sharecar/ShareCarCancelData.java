/*
 * Carries a cancel response whose payload holds a single int count, read and written through one
 * getter and setter pair.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class ShareCarCancelData extends ResponseDataBean<ShareCarCancelData.PayloadBean> {


    public static class PayloadBean {
        /**
         * cancelTimes :0
         */


        private int cancelTimes;

        public int getCancelTimes() {
            return cancelTimes;
        }

        public void setCancelTimes(int cancelTimes) {
            this.cancelTimes = cancelTimes;
        }
    }
}
