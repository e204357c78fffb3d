/*
 * Carries a list of per-shop status entries as the payload of ResponseDataBean, one PayloadBean
 * per shop. Each entry holds the shop id, free spaces, dispatch rule, pick-up and return
 * red-packet flags, and over-park state. That is a subset of RentalOrderShopHotData.PayloadBean
 * without the red-packet detail list or popup strings.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 网点热点列表数据
 * 网点列表数据
 */
public class RentalOrderShopHotDataList extends ResponseDataBean<List<RentalOrderShopHotDataList.PayloadBean>> {

    /**
     * Static nested class, so list elements can be built without an enclosing
     * RentalOrderShopHotDataList.
     */
    public static class PayloadBean {
        /**
         * The same String id field appears in every shop bean in this package. It is the only text
         * field in this entry.
         */
        private String rentalShopId;//网点Id

        /**
         * Zero means no free spaces, but an int that was never set also reads 0, so a missing
         * value looks like a full shop.
         */
        private int parkingVehiclesNum;//空闲车位数（0:无空闲车位）

        /**
         * The three values 0, 1 and 2 must be compared individually, because a non-zero test would
         * merge the two rule kinds.
         */
        private int dispatchRuleFlag;//网点派单规则（0:无派单规则，1:存在网点内自动派券，2:存在被同网点预约派单红包）

        private int redPacketsSendPickUp;//网点取车赠送红包标识（0:取车不送红包，1:取车送红包）

        private int redPacketsSendReturn;//网点还车赠送红包标识（0:还车不送红包，1:还车送红包）

        /**
         * An unset value reads 0, which is the "no" state.
         */
        private int overParkState;//超停状态（0：无专车，1：有专车）

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public int getParkingVehiclesNum() {
            return parkingVehiclesNum;
        }

        public void setParkingVehiclesNum(int parkingVehiclesNum) {
            this.parkingVehiclesNum = parkingVehiclesNum;
        }

        public int getDispatchRuleFlag() {
            return dispatchRuleFlag;
        }

        public void setDispatchRuleFlag(int dispatchRuleFlag) {
            this.dispatchRuleFlag = dispatchRuleFlag;
        }

        public int getRedPacketsSendPickUp() {
            return redPacketsSendPickUp;
        }

        public void setRedPacketsSendPickUp(int redPacketsSendPickUp) {
            this.redPacketsSendPickUp = redPacketsSendPickUp;
        }

        public int getRedPacketsSendReturn() {
            return redPacketsSendReturn;
        }

        public void setRedPacketsSendReturn(int redPacketsSendReturn) {
            this.redPacketsSendReturn = redPacketsSendReturn;
        }

        public int getOverParkState() {
            return overParkState;
        }

        public void setOverParkState(int overParkState) {
            this.overParkState = overParkState;
        }
    }
}
