/*
 * Holds the texts and image addresses of the user operation guide. These cover hints for map
 * navigation, returning, service and waiting for pickup, five numbered return steps, and images
 * for the vehicle list, order confirmation refresh and destination map pages. All fifteen fields
 * are Strings with plain getters and setters, so any of them is null when not set, and no field
 * depends on another.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 *
 * 用户操作指引
 */

public class UserOperationGuideData extends ResponseDataBean<UserOperationGuideData.PayloadBean> {

    /**
     * Static nested payload. The doc comment lists twelve of the fifteen fields, so mapImg,
     * usingImg and waitPickupCarImg carry no described meaning here.
     */
    public static class PayloadBean {


        /**
         * mapGoHint : 没有去头
         * returnCourseHint : 1.点击车身，手机打开蓝牙
         * serviceHint : 1.点击车身，手机打开蓝牙
         * waitPickupCarHint : 1.点击车身，手机打开蓝牙
         * vehicleListPageReturnImg : 车辆列表未查询到可用车辆示例图
         * vehicleReturnHintOne : 步骤一提示
         * vehicleReturnHintTwo : 步骤二提示
         * vehicleReturnHintThree : 步骤三提示
         * vehicleReturnHintFour : 步骤四提示
         * vehicleReturnHintFive : 步骤五提示
         * vehicleConfirmPageRefreshImg : 订单确认页位置刷新异常时,预览图url
         * destinationMapPageImg : 地图首页未查询到85、90号码车信息弹窗提示 图对应地址
         */

        private String mapGoHint;
        private String mapImg;
        /**
         * returnCourseHint, serviceHint and waitPickupCarHint share the same sample text in the
         * doc comment, so that sample does not tell them apart.
         */
        private String returnCourseHint;
        private String serviceHint;
        private String usingImg;
        private String waitPickupCarHint;
        /**
         * Pairs by name with waitPickupCarHint, but the two are independent strings and either may
         * be set without the other.
         */
        private String waitPickupCarImg;
        private String vehicleListPageReturnImg;
        /**
         * The return steps are five separate fields rather than a list, so their order lives only
         * in the names One to Five. A sixth step would need a new field, getter and setter.
         */
        private String vehicleReturnHintOne;
        private String vehicleReturnHintTwo;
        private String vehicleReturnHintThree;
        private String vehicleReturnHintFour;
        private String vehicleReturnHintFive;
        private String vehicleConfirmPageRefreshImg;
        private String destinationMapPageImg;


        public String getMapGoHint() {
            return mapGoHint;
        }

        public void setMapGoHint(String mapGoHint) {
            this.mapGoHint = mapGoHint;
        }

        /**
         * Returns the stored value as is; it is not tied to getMapGoHint.
         */
        public String getMapImg() {
            return mapImg;
        }

        public void setMapImg(String mapImg) {
            this.mapImg = mapImg;
        }

        public String getReturnCourseHint() {
            return returnCourseHint;
        }

        public void setReturnCourseHint(String returnCourseHint) {
            this.returnCourseHint = returnCourseHint;
        }

        public String getServiceHint() {
            return serviceHint;
        }

        public void setServiceHint(String serviceHint) {
            this.serviceHint = serviceHint;
        }

        public String getUsingImg() {
            return usingImg;
        }

        public void setUsingImg(String usingImg) {
            this.usingImg = usingImg;
        }

        public String getWaitPickupCarHint() {
            return waitPickupCarHint;
        }

        public void setWaitPickupCarHint(String waitPickupCarHint) {
            this.waitPickupCarHint = waitPickupCarHint;
        }

        public String getWaitPickupCarImg() {
            return waitPickupCarImg;
        }

        public void setWaitPickupCarImg(String waitPickupCarImg) {
            this.waitPickupCarImg = waitPickupCarImg;
        }

        public String getVehicleListPageReturnImg() {
            return vehicleListPageReturnImg;
        }

        public void setVehicleListPageReturnImg(String vehicleListPageReturnImg) {
            this.vehicleListPageReturnImg = vehicleListPageReturnImg;
        }

        /**
         * Returns null until setVehicleReturnHintOne runs, and no step hint falls back to another.
         */
        public String getVehicleReturnHintOne() {
            return vehicleReturnHintOne;
        }

        public void setVehicleReturnHintOne(String vehicleReturnHintOne) {
            this.vehicleReturnHintOne = vehicleReturnHintOne;
        }

        public String getVehicleReturnHintTwo() {
            return vehicleReturnHintTwo;
        }

        public void setVehicleReturnHintTwo(String vehicleReturnHintTwo) {
            this.vehicleReturnHintTwo = vehicleReturnHintTwo;
        }

        public String getVehicleReturnHintThree() {
            return vehicleReturnHintThree;
        }

        public void setVehicleReturnHintThree(String vehicleReturnHintThree) {
            this.vehicleReturnHintThree = vehicleReturnHintThree;
        }

        public String getVehicleReturnHintFour() {
            return vehicleReturnHintFour;
        }

        public void setVehicleReturnHintFour(String vehicleReturnHintFour) {
            this.vehicleReturnHintFour = vehicleReturnHintFour;
        }

        public String getVehicleReturnHintFive() {
            return vehicleReturnHintFive;
        }

        public void setVehicleReturnHintFive(String vehicleReturnHintFive) {
            this.vehicleReturnHintFive = vehicleReturnHintFive;
        }

        public String getVehicleConfirmPageRefreshImg() {
            return vehicleConfirmPageRefreshImg;
        }

        public void setVehicleConfirmPageRefreshImg(String vehicleConfirmPageRefreshImg) {
            this.vehicleConfirmPageRefreshImg = vehicleConfirmPageRefreshImg;
        }

        public String getDestinationMapPageImg() {
            return destinationMapPageImg;
        }

        public void setDestinationMapPageImg(String destinationMapPageImg) {
            this.destinationMapPageImg = destinationMapPageImg;
        }
    }
}
