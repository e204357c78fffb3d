/*
 * Holds the display data for one map point, whose kind the type field records: flags and counts as
 * ints or booleans, position as text, and distances as pre-formatted strings. Nearly every setter
 * returns this, so an instance can be built in one chained expression; setPictureList alone
 * returns void. Many fields are also public and can be read or written directly, bypassing the
 * accessors. No setter checks or converts its value, so the code ranges listed in the field
 * comments are kept only by callers. Being Serializable and extending BaseSlideListItemData, it
 * can be handed to code that takes either type.
 */
package com.rental.map.data;

import android.view.View;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.PictureList;
import com.soltevio.netmodule.bean.branch.RentalBranchData;

import java.io.Serializable;
import java.util.List;

public class MapBranchViewData extends BaseSlideListItemData implements Serializable {

    public static final int OFF_LINE = 2;
    /**
     * Fixed so that serialization does not compute an id from the class shape; changing it makes
     * earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -4688565498810187706L;
    /**
     * 支持租车预约标志
     */
    private boolean supportRentalReservation;

    /**
     * 支持立即试驾标志
     */
    private boolean supportTestDriveImmediately;

    /**
     * 支持试驾预约标志
     */
    private boolean supportTestDriveReservation;
    /**
     * 还车方式 0全域还车 1区域还车 2原点还车
     */
    private int returnMode;
    /**
     * 停车位显示标志 0为不显示 1为显示
     */
    private int spaceCount;
    /**
     * 支持电子围栏标识
     */
    private int railFlag;
    /**
     * 电子围栏列表
     */
    private List<RentalBranchData.PayLoad.Rail> railList;
    /**
     * 0 线下 1 线上
     **/
    public int onlineType;
    /**
     * 营业状态 1开业 2闭店 3装修
     **/
    public int status;
    /**
     * 其他功能状态
     */
    public int operateFlag;
    /**
     * pile, car and returnFlag are public and stored exactly as passed to their setters, with no
     * range check.
     */
    public int pile;
    public int car;
    public int returnFlag;
    //初始距离 比如 500
    public String originalDistance;
    //currentDistance > 1000 ? (currentDistance / 1000.0) + "km" : currentDistance + "m"
    public String distance;
    //(int)(currentDistance / 1000.0 * 60 / speed) + "min"
    public String endDistance;
    //0：人人车上架，道路送车有权限；1：人人车上架，道路送车无权限；2：人人车下架，不展示，不能调度，道路送车直接认为人人车没开
    public int dispatchRuleFlag;
    /**
     * Latitude and longitude are kept as text, so a caller must parse them before numeric use;
     * nothing here checks the format.
     */
    public String lat;
    public String lng;
    public int redPacketsSendPickUp;
    public int redPacketsSendReturn;
    public String address;
    /**
     * Private, unlike its public neighbours, so it is reached only through getVehicleRemindFlag
     * and setVehicleRemindFlag.
     */
    private int vehicleRemindFlag;
    /**
     * Starts false and has no accessor, so code reads and writes the field directly.
     */
    public boolean isDarwRail = false;
    /**
     * Starts as an empty string rather than null, but setName stores whatever it gets, null
     * included.
     */
    public String name = "";
    public String branchId;
    public String branchNo;
    public View popView;
    //0：网点
    //1：充电桩
    //2：道路送车
    public int type;
    /**
     * 可试驾数量
     */
    private int availableTestDriveVehicles;

    /**
     * Stored by reference: getPictureList returns the same list, so changes made through it show
     * here.
     */
    private List<PictureList> pictureList;

//  获取优惠券标识
    private int couponFlag;
//  优惠券id
    private String couponId;
//    是否超出合法停车区域
    private int overParkState;
//    是否有公有车可试驾
    private boolean havePublic;

    public boolean isSupportRentalReservation() {
        return supportRentalReservation;
    }

    /**
     * Returns this so that setters chain, e.g. new
     * MapBranchViewData().setName(n).setStatus(s).setType(t).
     */
    public MapBranchViewData setSupportRentalReservation(boolean supportRentalReservation) {
        this.supportRentalReservation = supportRentalReservation;
        return this;
    }

    public boolean isSupportTestDriveImmediately() {
        return supportTestDriveImmediately;
    }

    public MapBranchViewData setSupportTestDriveImmediately(boolean supportTestDriveImmediately) {
        this.supportTestDriveImmediately = supportTestDriveImmediately;
        return this;
    }

    public boolean isSupportTestDriveReservation() {
        return supportTestDriveReservation;
    }

    public MapBranchViewData setSupportTestDriveReservation(boolean supportTestDriveReservation) {
        this.supportTestDriveReservation = supportTestDriveReservation;
        return this;
    }

    public int getRailFlag() {
        return railFlag;
    }

    public MapBranchViewData setRailFlag(int railFlag) {
        this.railFlag = railFlag;
        return this;
    }

    public List<PictureList> getPictureList() {
        return pictureList;
    }

    /**
     * Returns void, unlike the other setters, so it must be called as its own statement rather
     * than inside a chain.
     */
    public void setPictureList(List<PictureList> pictureList) {
        this.pictureList = pictureList;
    }

    public MapBranchViewData setRedPacketsSendPickUp(int redPacketsSendPickUp) {
        this.redPacketsSendPickUp = redPacketsSendPickUp;
        return this;
    }

    public MapBranchViewData setRedPacketsSendReturn(int redPacketsSendReturn) {
        this.redPacketsSendReturn = redPacketsSendReturn;
        return this;
    }

    public int getVehicleRemindFlag() {
        return vehicleRemindFlag;
    }

    public MapBranchViewData setVehicleRemindFlag(int vehicleRemindFlag) {
        this.vehicleRemindFlag = vehicleRemindFlag;
        return this;
    }

    public MapBranchViewData setBranchId(String branchId) {
        this.branchId = branchId;
        return this;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public MapBranchViewData setBranchNo(String branchNo) {
        this.branchNo = branchNo;
        return this;
    }

    public MapBranchViewData setName(String name) {
        this.name = name;
        return this;
    }


    public MapBranchViewData setAddress(String address) {
        this.address = address;
        return this;
    }

    public MapBranchViewData setOriginalDistance(String originalDistance) {
        this.originalDistance = originalDistance;
        return this;
    }

    /**
     * Stored as given; by the formula on the field, 3000 metres at speed 30 gives (int)(3.0 * 60 /
     * 30) = 6, which arrives here as "6min".
     */
    public MapBranchViewData setEndDistance(String endDistance) {
        this.endDistance = endDistance;
        return this;
    }

    /**
     * No formatting happens here; by the formula on the field, 1500 metres arrives as "1.5km", 800
     * as "800m", and exactly 1000 as "1000m" because the test is strictly greater than 1000.
     */
    public MapBranchViewData setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public MapBranchViewData setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public MapBranchViewData setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public MapBranchViewData setReturnFlag(int returnFlag) {
        this.returnFlag = returnFlag;
        return this;
    }

    public MapBranchViewData setCar(int car) {
        this.car = car;
        return this;
    }


    public MapBranchViewData setPile(int pile) {
        this.pile = pile;
        return this;
    }

    public MapBranchViewData setStatus(int status) {
        this.status = status;
        return this;
    }

    public MapBranchViewData setOnlineType(int onlineType) {
        this.onlineType = onlineType;
        return this;
    }

    /**
     * Any int is kept; the three kinds listed on the field are not enforced, so an unknown value
     * passes through unchanged.
     */
    public MapBranchViewData setType(int type) {
        this.type = type;
        return this;
    }

    public MapBranchViewData setOperateFlag(int operateFlag) {
        this.operateFlag = operateFlag;
        return this;
    }


    /**
     * The three rule values described on the field are not checked here; any int is stored.
     */
    public MapBranchViewData setDispatchRuleFlag(int dispatchRuleFlag) {
        this.dispatchRuleFlag = dispatchRuleFlag;
        return this;
    }

    public MapBranchViewData setPopView(View popView) {
        this.popView = popView;
        return this;
    }

    /**
     * The field comment treats this as a 0 or 1 show flag despite its name; any int is accepted.
     */
    public MapBranchViewData setSpaceCount(int spaceCount) {
        this.spaceCount = spaceCount;
        return this;
    }

    /**
     * Accepts any int, though only the codes 0, 1 and 2 have meanings listed on the field.
     */
    public MapBranchViewData setReturnMode(int returnMode) {
        this.returnMode = returnMode;
        return this;
    }

    /**
     * Stored by reference like pictureList, so getRailList hands back the same list, or null if it
     * was never set.
     */
    public MapBranchViewData setRailList(List<RentalBranchData.PayLoad.Rail> railList) {
        this.railList = railList;
        return this;
    }

    public MapBranchViewData setAvailableTestDriveVehicles(int availableTestDriveVehicles) {
        this.availableTestDriveVehicles = availableTestDriveVehicles;
        return this;
    }

    public List<RentalBranchData.PayLoad.Rail> getRailList() {
        return railList;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }


    public String getOriginalDistance() {
        return originalDistance;
    }


    public String getDistance() {
        return distance;
    }


    public String getLat() {
        return lat;
    }


    public String getLng() {
        return lng;
    }


    public int getReturnFlag() {
        return returnFlag;
    }


    public int getCar() {
        return car;
    }


    public int getPile() {
        return pile;
    }


    public int getStatus() {
        return status;
    }


    public int getOnlineType() {
        return onlineType;
    }


    public int getType() {
        return type;
    }


    public int getOperateFlag() {
        return operateFlag;
    }

    public int getReturnMode() {
        return returnMode;
    }

    public View getPopView() {
        return popView;
    }

    public int getSpaceCount() {
        return spaceCount;
    }

    public int getDispatchRuleFlag() {
        return dispatchRuleFlag;
    }

    public int getRedPacketsSendPickUp() {
        return redPacketsSendPickUp;
    }

    public int getRedPacketsSendReturn() {
        return redPacketsSendReturn;
    }

    public int getAvailableTestDriveVehicles() {
        return availableTestDriveVehicles;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public MapBranchViewData setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    /**
     * Nothing here ties this to couponFlag, so the two are set independently and either can be
     * left unset.
     */
    public MapBranchViewData setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public int getOverParkState() {
        return overParkState;
    }

    public MapBranchViewData setOverParkState(int overParkState) {
        this.overParkState = overParkState;
        return this;
    }

    public boolean isHavePublic() {
        return havePublic;
    }

    /**
     * Stays false until this setter is called.
     */
    public MapBranchViewData setHavePublic(boolean havePublic) {
        this.havePublic = havePublic;
        return this;
    }
}
