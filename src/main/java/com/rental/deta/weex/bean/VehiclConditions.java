/*
 * Holds one vehicle-condition report as plain fields with getters and setters.
 * VehicleConditionsModel.request turns it into JSON with a default Gson, so each field name
 * becomes a JSON key and any null field is left out. Being Serializable, it can travel in an
 * Intent or Bundle. No serialVersionUID is declared, so the id is computed from the class shape
 * and changes whenever the fields change.
 */
package com.rental.deta.weex.bean;

import java.io.Serializable;

/**
 * 车况上报：the order and vehicle, the stage (1 taking, 2 returning the vehicle), the feedback text,
 * the URLs of the photos of each side, and the app and system versions.
 */
public class VehiclConditions implements Serializable {
    /**
     * Field names are the keys the server receives. Renaming one, such as orderId, renames its
     * key, because Gson uses the Java name as it stands.
     */
    private String orderId;
    /**
     * These are Integer rather than int so they can stay unset. An unset businessType or stage is
     * null and drops out of the JSON, where an int would always send 0.
     */
    private Integer businessType;
    private String rentalShopId;
    private String rentalShopName;
    private String vehicleId;
    private String vehicleNo;
    private Integer stage;
    private String phoneNo;
    private String content;
    /**
     * Each photo field holds one address as a string. One that is never set stays null and is not
     * sent.
     */
    private String vehicleFront;
    private String vehicleTail;
    private String vehicleLeft;
    private String vehicleRight;
    private String vehicleInside;
    private String other;
    /**
     * The version and system fields are plain strings filled by the caller; nothing here reads or
     * checks them.
     */
    private String appVersionNo;
    private String sysType;
    private String sysVersionNo;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public String getRentalShopId() {
        return rentalShopId;
    }

    public void setRentalShopId(String rentalShopId) {
        this.rentalShopId = rentalShopId;
    }

    public String getRentalShopName() {
        return rentalShopName;
    }

    public void setRentalShopName(String rentalShopName) {
        this.rentalShopName = rentalShopName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public Integer getStage() {
        return stage;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVehicleFront() {
        return vehicleFront;
    }

    public void setVehicleFront(String vehicleFront) {
        this.vehicleFront = vehicleFront;
    }

    public String getVehicleTail() {
        return vehicleTail;
    }

    public void setVehicleTail(String vehicleTail) {
        this.vehicleTail = vehicleTail;
    }

    public String getVehicleLeft() {
        return vehicleLeft;
    }

    public void setVehicleLeft(String vehicleLeft) {
        this.vehicleLeft = vehicleLeft;
    }

    public String getVehicleRight() {
        return vehicleRight;
    }

    public void setVehicleRight(String vehicleRight) {
        this.vehicleRight = vehicleRight;
    }

    public String getVehicleInside() {
        return vehicleInside;
    }

    public void setVehicleInside(String vehicleInside) {
        this.vehicleInside = vehicleInside;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getAppVersionNo() {
        return appVersionNo;
    }

    public void setAppVersionNo(String appVersionNo) {
        this.appVersionNo = appVersionNo;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public String getSysVersionNo() {
        return sysVersionNo;
    }

    public void setSysVersionNo(String sysVersionNo) {
        this.sysVersionNo = sysVersionNo;
    }
}
