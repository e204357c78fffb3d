/*
 * Holds the result of scanning a charging pile. PayloadBean gives the pile id, device number, name
 * and three separate status strings, plus nested beans for the site the pile belongs to, its model
 * and its billing. The billing type comes from PileList, so this response shares its billing
 * structure with the pile list. RentalShopBean keeps the site's coordinates as strings, and
 * ElePileTypeBean describes the model by type, picture, connector standard and power, all as text.
 */
package com.soltevio.netmodule.bean.scan;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.branch.PileList;

/**
 * 扫码查询充电桩
 */
public class ScanPileData extends ResponseDataBean<ScanPileData.PayloadBean> {

    public static class PayloadBean {

        private String pileId; //充电桩 id
        private String sedevId; //设备号
        private String anchorName; //充电桩名称
        /**
         * Usage, operation and device state are three independent strings, so any combination can
         * occur, such as free in use but out of operation; check each one that matters.
         */
        private String status; //使用状态
        private String operationStatus; //运营状态
        private String deviceStatus; //设备状态
        /**
         * Starts null until setRentalShop is called, so check it before reading the site's name or
         * position.
         */
        private RentalShopBean rentalShop; //所在网点
        private ElePileTypeBean elePileType; //充电桩型号信息
        /**
         * Reuses the nested billing type from PileList, so changing that class also changes this
         * payload.
         */
        private PileList.PayloadBean.ListBean.ChargingBillingInfoBean chargingBillingInfo; //计费信息

        public String getPileId() {
            return pileId;
        }

        public void setPileId(String pileId) {
            this.pileId = pileId;
        }

        public String getSedevId() {
            return sedevId;
        }

        public void setSedevId(String sedevId) {
            this.sedevId = sedevId;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOperationStatus() {
            return operationStatus;
        }

        public void setOperationStatus(String operationStatus) {
            this.operationStatus = operationStatus;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public RentalShopBean getRentalShop() {
            return rentalShop;
        }

        public void setRentalShop(RentalShopBean rentalShop) {
            this.rentalShop = rentalShop;
        }

        public ElePileTypeBean getElePileType() {
            return elePileType;
        }

        public void setElePileType(ElePileTypeBean elePileType) {
            this.elePileType = elePileType;
        }

        public PileList.PayloadBean.ListBean.ChargingBillingInfoBean getChargingBillingInfo() {
            return chargingBillingInfo;
        }

        public void setChargingBillingInfo(PileList.PayloadBean.ListBean.ChargingBillingInfoBean chargingBillingInfo) {
            this.chargingBillingInfo = chargingBillingInfo;
        }

        public static class RentalShopBean {

            private String name;
            private String status; //网点状态
            /**
             * Primitive int, so an absent value reads as 0, the same as offline.
             */
            private int onlineType; //网点在线类型（0:线下，1:在线）
            /**
             * Latitude and longitude are strings, so parse them, for example with
             * Double.parseDouble, before any numeric use; a null value throws NullPointerException
             * there and a blank one throws NumberFormatException.
             */
            private String latitude;
            private String longitude;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getOnlineType() {
                return onlineType;
            }

            public void setOnlineType(int onlineType) {
                this.onlineType = onlineType;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }

        public static class ElePileTypeBean {

            private String type; //充电桩类型
            private String pictureUrl;
            private String interfaceNormalName; //接口标准
            /**
             * Kept as text and not parsed here, so comparing the power of two piles needs a parse
             * first.
             */
            private String power; //功率

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getInterfaceNormalName() {
                return interfaceNormalName;
            }

            public void setInterfaceNormalName(String interfaceNormalName) {
                this.interfaceNormalName = interfaceNormalName;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }
        }
    }
}
