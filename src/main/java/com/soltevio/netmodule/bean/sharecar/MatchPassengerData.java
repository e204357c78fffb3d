/*
 * Holds one matched ride as a flat record: names, phone numbers, ids, vehicle details, a fare
 * string, status and direction codes, two time counts and coordinate lists. Unlike the other
 * share-car beans here, it does not extend ResponseDataBean. TakeCarResultDetailData uses it as
 * its whole payload, and TakeCarResultData nests it as one field. Every field is private and
 * reached only through its own getter and setter, which store and return values without checks or
 * conversion.
 */
package com.soltevio.netmodule.bean.sharecar;

import java.util.List;

public class MatchPassengerData {

    /**
     * createTime : string
     * direction : 0
     * driveCurrentPos : {}
     * driveRealName : string
     * driverPhoneNo : string
     * endPos : [{}]
     * orderId : string
     * peOrderId : string
     * phoneNo : string
     * policePhoneNo : string
     * realName : string
     * remainingDestinationTime : 0
     * remainingTime : 0
     * rideAmount : string
     * route : [[{}]]
     * servicePhoneNo : string
     * startPos : [{}]
     * status : 0
     * userId : string
     * vehicleImg : string
     * vehicleModelSeat : string
     * vno : string
     */

    private String createTime;
    /**
     * Int codes read 0 when never set, so a 0 here cannot be told apart from an unset value.
     */
    private int direction;
    private String driveRealName;
    private String driverPhoneNo;
    private String orderId;
    private String peOrderId;
    private String phoneNo;
    private String policePhoneNo;
    private String realName;
    /**
     * Both time counts are longs and read 0 until set; this class fixes no unit for them.
     */
    private long remainingDestinationTime;
    private long remainingTime;
    /**
     * The fare is kept as a String, so no arithmetic or rounding happens here; callers must parse
     * it to get a number.
     */
    private String rideAmount;
    private String servicePhoneNo;
    private int status;
    private String userId;
    private String vehicleImg;
    private String vehicleModelSeat;
    private String vno;
    /**
     * Each position is a list of Double values rather than a point object; no length or coordinate
     * order is enforced, and the list stays null until set.
     */
    private List<Double> driveCurrentPos;
    private List<Double> startPos;
    private List<Double> endPos;
    /**
     * The route is a list of lists shaped like the position lists; a null outer list and an empty
     * one are different states that callers must handle.
     */
    private List<List<Double>> route;
    /**
     * These two place names sit beside the coordinate lists but are separate strings; nothing
     * keeps a name and its coordinates in step.
     */
    private String startPosName;
    private String endPosName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPeOrderId() {
        return peOrderId;
    }

    public void setPeOrderId(String peOrderId) {
        this.peOrderId = peOrderId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public long getRemainingDestinationTime() {
        return remainingDestinationTime;
    }

    public void setRemainingDestinationTime(long remainingDestinationTime) {
        this.remainingDestinationTime = remainingDestinationTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriveRealName() {
        return driveRealName;
    }

    public void setDriveRealName(String driveRealName) {
        this.driveRealName = driveRealName;
    }

    public String getDriverPhoneNo() {
        return driverPhoneNo;
    }

    public void setDriverPhoneNo(String driverPhoneNo) {
        this.driverPhoneNo = driverPhoneNo;
    }

    public String getVno() {
        return vno;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public String getVehicleImg() {
        return vehicleImg;
    }

    public void setVehicleImg(String vehicleImg) {
        this.vehicleImg = vehicleImg;
    }

    public String getVehicleModelSeat() {
        return vehicleModelSeat;
    }

    public void setVehicleModelSeat(String vehicleModelSeat) {
        this.vehicleModelSeat = vehicleModelSeat;
    }

    public String getPolicePhoneNo() {
        return policePhoneNo;
    }

    public void setPolicePhoneNo(String policePhoneNo) {
        this.policePhoneNo = policePhoneNo;
    }

    public String getServicePhoneNo() {
        return servicePhoneNo;
    }

    public void setServicePhoneNo(String servicePhoneNo) {
        this.servicePhoneNo = servicePhoneNo;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it is seen by this object.
     */
    public List<Double> getStartPos() {
        return startPos;
    }

    public void setStartPos(List<Double> startPos) {
        this.startPos = startPos;
    }

    public List<Double> getEndPos() {
        return endPos;
    }

    public void setEndPos(List<Double> endPos) {
        this.endPos = endPos;
    }

    public List<List<Double>> getRoute() {
        return route;
    }

    /**
     * Stores the given reference as is, so a later change to the caller's list also shows up here.
     */
    public void setRoute(List<List<Double>> route) {
        this.route = route;
    }

    public List<Double> getDriveCurrentPos() {
        return driveCurrentPos;
    }

    public void setDriveCurrentPos(List<Double> driveCurrentPos) {
        this.driveCurrentPos = driveCurrentPos;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getRideAmount() {
        return rideAmount;
    }

    public void setRideAmount(String rideAmount) {
        this.rideAmount = rideAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStartPosName() {
        return startPosName;
    }

    public void setStartPosName(String startPosName) {
        this.startPosName = startPosName;
    }

    public String getEndPosName() {
        return endPosName;
    }

    public void setEndPosName(String endPosName) {
        this.endPosName = endPosName;
    }
}
