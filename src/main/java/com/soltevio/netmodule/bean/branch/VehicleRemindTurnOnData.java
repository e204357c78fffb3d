/*
 * Response to submitting a pickup reminder; its payload returns a long reminder time and a
 * reminder id, the same two values VehicleRemindData keeps next to its on/off flag.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 提交取车提醒
 */

public class VehicleRemindTurnOnData extends ResponseDataBean<VehicleRemindTurnOnData.PayloadBean> {

    /**
     * Non-static inner class, so constructing one needs an enclosing VehicleRemindTurnOnData
     * instance.
     */
    public class PayloadBean {
        private long vehicleRemindTime;
        private String vehicleRemindId;

        public long getVehicleRemindTime() {
            return vehicleRemindTime;
        }

        public void setVehicleRemindTime(long vehicleRemindTime) {
            this.vehicleRemindTime = vehicleRemindTime;
        }

        public String getVehicleRemindId() {
            return vehicleRemindId;
        }

        public void setVehicleRemindId(String vehicleRemindId) {
            this.vehicleRemindId = vehicleRemindId;
        }
    }

}
