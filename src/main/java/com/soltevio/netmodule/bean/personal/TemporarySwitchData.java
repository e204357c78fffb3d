/*
 * Response bean whose payload holds one boolean switch for temporary validation; a missing value
 * reads as false, the primitive default, so absent and off look alike.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class TemporarySwitchData extends ResponseDataBean<TemporarySwitchData.PayloadBean> {

    public static class PayloadBean {

        private boolean tempValidationSwitch;

        public boolean isTempValidationSwitch() {
            return tempValidationSwitch;
        }

        public void setTempValidationSwitch(boolean tempValidationSwitch) {
            this.tempValidationSwitch = tempValidationSwitch;
        }
    }


}
