/*
 * Carries the result of a return check as the payload of ResponseDataBean. It holds an overall
 * success flag, int status values for charging, door, engine, light, trunk and shop, plus order
 * status, appeal, business type and a command id. Every member is a plain accessor pair with no
 * checks, so the object holds exactly what was last set. Unset ints read as 0, success as false
 * and commandId as null.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class ReturnVerifyData extends ResponseDataBean<ReturnVerifyData.PayloadBean> {


    public static class PayloadBean {

        /**
         * success is stored apart from the status ints and nothing here derives it from them, so a
         * caller must read both.
         */
        private boolean success;
        private int charging;
        /**
         * door, engine, light and trunk are ints, not booleans, so any int value can be stored and
         * no range is enforced.
         */
        private int door;
        private int engine;
        private int light;
        private int returnRentalShop;
        private int redPacketShopFlag;
        private int orderStatus;
        private int trunk;
        private int canAppeal;
        private int businessType;
        /**
         * commandId is the only reference-typed field and is null until set.
         */
        private String commandId;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getCharging() {
            return charging;
        }

        public void setCharging(int charging) {
            this.charging = charging;
        }

        public int getDoor() {
            return door;
        }

        public void setDoor(int door) {
            this.door = door;
        }

        public int getEngine() {
            return engine;
        }

        public void setEngine(int engine) {
            this.engine = engine;
        }

        public int getLight() {
            return light;
        }

        public void setLight(int light) {
            this.light = light;
        }

        public int getReturnRentalShop() {
            return returnRentalShop;
        }

        public void setReturnRentalShop(int returnRentalShop) {
            this.returnRentalShop = returnRentalShop;
        }

        public int getRedPacketShopFlag() {
            return redPacketShopFlag;
        }

        public void setRedPacketShopFlag(int redPacketShopFlag) {
            this.redPacketShopFlag = redPacketShopFlag;
        }

        public int getTrunk() {
            return trunk;
        }

        public void setTrunk(int trunk) {
            this.trunk = trunk;
        }

        public String getCommandId() {
            return commandId;
        }

        public void setCommandId(String commandId) {
            this.commandId = commandId;
        }

        public int getCanAppeal() {
            return canAppeal;
        }

        public void setCanAppeal(int canAppeal) {
            this.canAppeal = canAppeal;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
