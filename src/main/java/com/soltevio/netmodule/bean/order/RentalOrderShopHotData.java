/*
 * Describes one rental shop as seen while an order picks up or returns a car. It carries free
 * parking spaces, the dispatch and red-packet rules, the red-packet rule details, and a popup
 * title, text and parameter for the user. ResponseDataBean is parameterized with PayloadBean, so
 * one shop arrives per response. RentalOrderShopHotDataList.PayloadBean repeats most of these
 * fields but leaves out the red-packet list and the three tip strings.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;

import java.util.List;

/**
 * 租车借车流程网点数据
 */
public class RentalOrderShopHotData extends ResponseDataBean<RentalOrderShopHotData.PayloadBean> {
    /**
     * Static nested class, so it can be created without an enclosing RentalOrderShopHotData
     * instance.
     */
    public static class PayloadBean {
        private String rentalShopId;//网点Id
        /**
         * An unset int also reads 0, so "no free spaces" and "value never set" look the same to
         * callers.
         */
        private int parkingVehiclesNum;//空闲车位数（0:无空闲车位）
        /**
         * Three states, not a boolean: compare against 1 and 2 explicitly, because a non-zero
         * check would merge the auto-coupon and reservation-red-packet cases.
         */
        private int dispatchRuleFlag;//网点派单规则（0:无派单规则，1:存在网点内自动派券，2:存在被同网点预约派单红包）
        /**
         * Pick-up and return are separate flags, so a shop can reward one action and not the
         * other, for example pick-up 1 and return 0.
         */
        private int redPacketsSendPickUp;//网点取车赠送红包标识（0:取车不送红包，1:取车送红包）
        private int redPacketsSendReturn;//网点还车赠送红包标识（0:还车不送红包，1:还车送红包）
        /**
         * The element type is borrowed from RentalShopInfoData. When both red-packet flags are 0
         * the list can stay null, so check it before iterating.
         */
        private List<RentalShopInfoData.RentalShopRedPacketsRuleVo> redPacketsContent;//网点红包内容（当网点取车或还车赠送红包才返回详细内容）
        /**
         * The three tip strings are only stored. This class neither inserts tipsParam into
         * tipsText nor checks that any of them is present.
         */
        private String tipsTitle;//需要给用户弹框的提升示标题说明
        private String tipsText;//需要给用户弹框的提升示内容说明
        private String tipsParam;//提示参数说明
        /**
         * Like the other flags it defaults to 0 when unset, which reads as the "no" state.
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

        public List<RentalShopInfoData.RentalShopRedPacketsRuleVo> getRedPacketsContent() {
            return redPacketsContent;
        }

        public void setRedPacketsContent(List<RentalShopInfoData.RentalShopRedPacketsRuleVo> redPacketsContent) {
            this.redPacketsContent = redPacketsContent;
        }

        public String getTipsTitle() {
            return tipsTitle;
        }

        public void setTipsTitle(String tipsTitle) {
            this.tipsTitle = tipsTitle;
        }

        public String getTipsText() {
            return tipsText;
        }

        public void setTipsText(String tipsText) {
            this.tipsText = tipsText;
        }

        public String getTipsParam() {
            return tipsParam;
        }

        public void setTipsParam(String tipsParam) {
            this.tipsParam = tipsParam;
        }

        public int getOverParkState() {
            return overParkState;
        }

        public void setOverParkState(int overParkState) {
            this.overParkState = overParkState;
        }
    }
}
