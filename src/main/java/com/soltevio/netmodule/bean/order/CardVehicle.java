/*
 * Wraps one vehicle's details as a ResponseDataBean whose type argument is the inner PayLoad
 * class. PayLoad only stores and returns values: twelve string fields plus assetTags, a list of
 * Integer tags. Numeric-looking values such as seatsNumber stay text, and every field is a
 * reference type that reads null until set.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class CardVehicle extends ResponseDataBean<CardVehicle.PayLoad> {
    /**
     * PayLoad is non-static, so each instance keeps a reference to an enclosing CardVehicle, and
     * direct construction needs the form card.new PayLoad().
     */
    public class PayLoad {
        private String id;
        private String vehicleName;
        private String rentalId;
        private String rentalName;
        private String vehicleModeId;
        private String vehicleModeName;
        private String remarks;
        private String vehicleStatus;
        private String pictureUrl;
        private String vehicleModel;
        /**
         * seatsNumber is text. Integer.parseInt(seatsNumber) throws NumberFormatException on null
         * or non-digit values, so guard before converting.
         */
        private String seatsNumber;
        private String billingTemplateId;
        /**
         * assetTags holds boxed Integers, so a check such as assetTags.contains(5) autoboxes the 5
         * and matches by value.
         */
        private List<Integer> assetTags;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getRentalId() {
            return rentalId;
        }

        public void setRentalId(String rentalId) {
            this.rentalId = rentalId;
        }

        public String getRentalName() {
            return rentalName;
        }

        public void setRentalName(String rentalName) {
            this.rentalName = rentalName;
        }

        public String getVehicleModeId() {
            return vehicleModeId;
        }

        public void setVehicleModeId(String vehicleModeId) {
            this.vehicleModeId = vehicleModeId;
        }

        public String getVehicleModeName() {
            return vehicleModeName;
        }

        public void setVehicleModeName(String vehicleModeName) {
            this.vehicleModeName = vehicleModeName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(String vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getSeatsNumber() {
            return seatsNumber;
        }

        public void setSeatsNumber(String seatsNumber) {
            this.seatsNumber = seatsNumber;
        }

        public String getBillingTemplateId() {
            return billingTemplateId;
        }

        public void setBillingTemplateId(String billingTemplateId) {
            this.billingTemplateId = billingTemplateId;
        }

        /**
         * getAssetTags returns the stored list itself, not a copy, so changes a caller makes to it
         * show up in this PayLoad. It returns null if the list was never set.
         */
        public List<Integer> getAssetTags() {
            return assetTags;
        }

        /**
         * setAssetTags keeps the caller's list reference, so later edits the caller makes to that
         * list also change what getAssetTags returns.
         */
        public void setAssetTags(List<Integer> assetTags) {
            this.assetTags = assetTags;
        }
    }
}
