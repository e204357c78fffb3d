/*
 * Response to cancelling a pickup reminder; its payload holds just a long reminder time.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 取消取车提醒
 */

public class VehicleRemindTurnOffData extends ResponseDataBean<VehicleRemindTurnOffData.PayloadBean> {

    /**
     * Non-static inner class, so constructing one needs an enclosing VehicleRemindTurnOffData
     * instance.
     */
    public class PayloadBean {
        private long vehicleRemindTime;

        public long getVehicleRemindTime() {
            return vehicleRemindTime;
        }

        public void setVehicleRemindTime(long vehicleRemindTime) {
            this.vehicleRemindTime = vehicleRemindTime;
        }
    }

}
