/*
 * Describes one shop during the rental flow. It resembles RentalOrderShopHotData but has no
 * free-space count, tips or over-park state. Instead it adds an upcoming-departure reminder (flag,
 * time, vehicle id) and the same three service-support booleans as
 * RentalShopBaseDataList.PayloadBean. ResponseDataBean is parameterized with PayloadBean, so one
 * shop arrives per response.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;

import java.util.List;

/**
 * 租车借车流程网点数据
 */
public class RentalShopHotData extends ResponseDataBean<RentalShopHotData.PayloadBean> {

    /**
     * Static nested class, so it can be created without an enclosing RentalShopHotData instance.
     */
    public static class PayloadBean {

        private String rentalShopId;//网点Id
        /**
         * Three states: compare against 1 and 2 separately, because a non-zero check would merge
         * the auto-coupon and reservation-red-packet cases.
         */
        private int dispatchRuleFlag;//网点派单规则（0:无派单规则，1:存在网点内自动派券，2:存在被同网点预约派单红包）
        /**
         * Pick-up and return rewards are flagged independently, for example pick-up 0 and return
         * 1.
         */
        private int redPacketsSendPickUp;//网点取车赠送红包标识（0:取车不送红包，1:取车送红包）
        private int redPacketsSendReturn;//网点还车赠送红包标识（0:还车不送红包，1:还车送红包）
        /**
         * This is the same element type used by RentalOrderShopHotData. When neither red-packet
         * flag is 1 it can stay null, so check it before iterating.
         */
        private List<RentalShopInfoData.RentalShopRedPacketsRuleVo> redPacketsContent;//网点红包内容（当网点取车或还车赠送红包才返回详细内容）
        /**
         * Read vehicleRemindTime and vehicleRemindId only when this is 1. When it is 0 they keep
         * their defaults of 0 and null unless set.
         */
        private int vehicleRemindFlag;//即将发车时间提醒标识（0：没有即将发车车辆,1:存在即将发车车辆）
        /**
         * A long, wide enough for an epoch timestamp. It is stored as received, with no conversion
         * or time zone applied.
         */
        private long vehicleRemindTime;//即将发车时间（时间戳形式）
        /**
         * The vehicle id is a String and is null until set.
         */
        private String vehicleRemindId;//即将发车车辆ID
        /**
         * Primitive booleans, so all three read false when the value was never set.
         */
        private boolean supportRentalReservation;//支持即时预约
        private boolean supportTestDriveImmediately;//支持即时试乘
        private boolean supportTestDriveReservation;//支持预约试乘

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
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

        public List<RentalShopInfoData.RentalShopRedPacketsRuleVo> getRedPacketsContent() {
            return redPacketsContent;
        }

        public void setRedPacketsContent(List<RentalShopInfoData.RentalShopRedPacketsRuleVo> redPacketsContent) {
            this.redPacketsContent = redPacketsContent;
        }

        public int getVehicleRemindFlag() {
            return vehicleRemindFlag;
        }

        public void setVehicleRemindFlag(int vehicleRemindFlag) {
            this.vehicleRemindFlag = vehicleRemindFlag;
        }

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

        public boolean isSupportRentalReservation() {
            return supportRentalReservation;
        }

        public void setSupportRentalReservation(boolean supportRentalReservation) {
            this.supportRentalReservation = supportRentalReservation;
        }

        public boolean isSupportTestDriveImmediately() {
            return supportTestDriveImmediately;
        }

        public void setSupportTestDriveImmediately(boolean supportTestDriveImmediately) {
            this.supportTestDriveImmediately = supportTestDriveImmediately;
        }

        public boolean isSupportTestDriveReservation() {
            return supportTestDriveReservation;
        }

        public void setSupportTestDriveReservation(boolean supportTestDriveReservation) {
            this.supportTestDriveReservation = supportTestDriveReservation;
        }
    }
}
