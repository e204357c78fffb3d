/*
 * Carries a take-car result whose payload is a boolean pick-up flag and an int red-packets flag.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class TakeCarData extends ResponseDataBean<TakeCarData.PayloadEntity> {

    /**
     * PayloadEntity is an inner, not static, class, so creating it directly needs an enclosing
     * TakeCarData instance.
     */
    public class PayloadEntity {
        private boolean pickUpFlag;
        private int redPacketsFlag;

        public void setPickUpFlag(boolean pickUpFlag) {
            this.pickUpFlag = pickUpFlag;
        }

        public void setRedPacketsFlag(int redPacketsFlag) {
            this.redPacketsFlag = redPacketsFlag;
        }

        public boolean isPickUpFlag() {
            return pickUpFlag;
        }

        public int getRedPacketsFlag() {
            return redPacketsFlag;
        }
    }
}
