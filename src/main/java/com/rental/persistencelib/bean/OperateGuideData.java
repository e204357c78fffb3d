package com.rental.persistencelib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @Describe 操作引导的数据表
 */
@Entity
public class OperateGuideData {
    @Id(autoincrement = true)
    private Long id;

    /**
     *  地图 车辆标注 用户操作引导 URL
     */
    private String mapMarkOperationUrlForRental;
    private boolean isShowedForMapMarkOperation;

    /**
     * 租车点车辆列表页/确认车辆页 出发按钮下方提示
     */
    private String goHintForRental;

    private boolean isShowedForGoHintOperation;

    /**
     * 出发-途中-结束流程 中的 返回流程路线 提示
     */
    private String returnCourseHint;

    /**
     * 出发-途中-结束流程 中的 返回服务包 提示
     */
    private String serviceHint;

    private boolean isShowedForReturnCourseHint;
    private boolean isShowedForReturnServiceHint;

    /**
     * 租车中用车页 使用牵引线 问号点开后 的 url 地址
     */
    private String usingVehicleOperationUrlForRental;
    private boolean isShowedForUsingVehiclePageOperation;

    /**
     * 确认用车页 使用牵引线 问号点开后 的 url 地址
     */
    private String waitingTakeVehicleOperationUrlForRental;
    private String waitingTakeVehicleOperationHintWithHelpForRental;
    private boolean isShowedForWaitingVehiclePageOperation;
    private boolean isShowedForWaitingVehicleOperationHintWithHelp;

    /**
     * (租车-还车逻辑)0
     * 站点/车辆列表 返回键下面的 提示文案
     */
    private String vehicleListPageReturnImg;
    private boolean isShowedForVehicleListPageReturnImg;

    /**
     * (租车-还车逻辑)1
     * 确认车辆页的 刷新 按钮 下面提示
     */
    private String vehicleConfirmPageRefreshImg;

    /**
     * (租车-还车逻辑)2
     * 目的地 地图 页面 车辆放置位说明
     */
    private String destinationMapPageImg;
    private boolean isShowedForDestinationMapPageImg;

    /**
     * (租车-还车逻辑)3
     * 还车优惠 请按规定位置停放车辆哦（减5元）
     */
    private String vehicleReturnHintOne;

    /**
     * (租车-还车逻辑)4
     * 请拍照或录像记录车辆状况（减2元）
     */
    private String vehicleReturnHintTwo;

    /**
     * (租车-还车逻辑)5
     * 基础套包/尊享包/安心车服，类型名称需显示
     */
    private String vehicleReturnHintThree;

    /**
     * (租车-还车逻辑)6
     * 确定还车，展示名称是收取费用，而不是已支付费用，关于还车的说明：确认还车后车辆循环租赁时计费为租赁费加待租费，为您结算费用将实时更新，还未下系统实际费用有变化以界面显示为准
     */
    private String vehicleReturnHintFour;

    /**
     * (租车-还车逻辑)7
     */
    private String vehicleReturnHintFive;

    public String getVehicleReturnHintFive() {
        return vehicleReturnHintFive;
    }

    public void setVehicleReturnHintFive(String vehicleReturnHintFive) {
        this.vehicleReturnHintFive = vehicleReturnHintFive;
    }

    public String getVehicleReturnHintFour() {
        return vehicleReturnHintFour;
    }

    public void setVehicleReturnHintFour(String vehicleReturnHintFour) {
        this.vehicleReturnHintFour = vehicleReturnHintFour;
    }

    public String getVehicleReturnHintThree() {
        return vehicleReturnHintThree;
    }

    public void setVehicleReturnHintThree(String vehicleReturnHintThree) {
        this.vehicleReturnHintThree = vehicleReturnHintThree;
    }

    public String getVehicleReturnHintTwo() {
        return vehicleReturnHintTwo;
    }

    public void setVehicleReturnHintTwo(String vehicleReturnHintTwo) {
        this.vehicleReturnHintTwo = vehicleReturnHintTwo;
    }

    public String getVehicleReturnHintOne() {
        return vehicleReturnHintOne;
    }

    public void setVehicleReturnHintOne(String vehicleReturnHintOne) {
        this.vehicleReturnHintOne = vehicleReturnHintOne;
    }

    public boolean getIsShowedForDestinationMapPageImg() {
        return this.isShowedForDestinationMapPageImg;
    }

    public void setIsShowedForDestinationMapPageImg(boolean isShowedForDestinationMapPageImg) {
        this.isShowedForDestinationMapPageImg = isShowedForDestinationMapPageImg;
    }

    public String getDestinationMapPageImg() {
        return this.destinationMapPageImg;
    }

    public void setDestinationMapPageImg(String destinationMapPageImg) {
        this.destinationMapPageImg = destinationMapPageImg;
    }

    public String getVehicleConfirmPageRefreshImg() {
        return this.vehicleConfirmPageRefreshImg;
    }

    public void setVehicleConfirmPageRefreshImg(String vehicleConfirmPageRefreshImg) {
        this.vehicleConfirmPageRefreshImg = vehicleConfirmPageRefreshImg;
    }

    public boolean getIsShowedForVehicleListPageReturnImg() {
        return this.isShowedForVehicleListPageReturnImg;
    }

    public void setIsShowedForVehicleListPageReturnImg(
            boolean isShowedForVehicleListPageReturnImg) {
        this.isShowedForVehicleListPageReturnImg = isShowedForVehicleListPageReturnImg;
    }

    public String getVehicleListPageReturnImg() {
        return this.vehicleListPageReturnImg;
    }

    public void setVehicleListPageReturnImg(String vehicleListPageReturnImg) {
        this.vehicleListPageReturnImg = vehicleListPageReturnImg;
    }

    public boolean getIsShowedForWaitingVehicleOperationHintWithHelp() {
        return this.isShowedForWaitingVehicleOperationHintWithHelp;
    }

    public void setIsShowedForWaitingVehicleOperationHintWithHelp(
            boolean isShowedForWaitingVehicleOperationHintWithHelp) {
        this.isShowedForWaitingVehicleOperationHintWithHelp = isShowedForWaitingVehicleOperationHintWithHelp;
    }

    public boolean getIsShowedForWaitingVehiclePageOperation() {
        return this.isShowedForWaitingVehiclePageOperation;
    }

    public void setIsShowedForWaitingVehiclePageOperation(boolean isShowedForWaitingVehiclePageOperation) {
        this.isShowedForWaitingVehiclePageOperation = isShowedForWaitingVehiclePageOperation;
    }

    public String getWaitingTakeVehicleOperationHintWithHelpForRental() {
        return this.waitingTakeVehicleOperationHintWithHelpForRental;
    }

    public void setWaitingTakeVehicleOperationHintWithHelpForRental(String waitingTakeVehicleOperationHintWithHelpForRental) {
        this.waitingTakeVehicleOperationHintWithHelpForRental = waitingTakeVehicleOperationHintWithHelpForRental;
    }

    public String getWaitingTakeVehicleOperationUrlForRental() {
        return this.waitingTakeVehicleOperationUrlForRental;
    }

    public void setWaitingTakeVehicleOperationUrlForRental(String waitingTakeVehicleOperationUrlForRental) {
        this.waitingTakeVehicleOperationUrlForRental = waitingTakeVehicleOperationUrlForRental;
    }

    public boolean getIsShowedForUsingVehiclePageOperation() {
        return this.isShowedForUsingVehiclePageOperation;
    }

    public void setIsShowedForUsingVehiclePageOperation(boolean isShowedForUsingVehiclePageOperation) {
        this.isShowedForUsingVehiclePageOperation = isShowedForUsingVehiclePageOperation;
    }

    public String getUsingVehicleOperationUrlForRental() {
        return this.usingVehicleOperationUrlForRental;
    }

    public void setUsingVehicleOperationUrlForRental(String usingVehicleOperationUrlForRental) {
        this.usingVehicleOperationUrlForRental = usingVehicleOperationUrlForRental;
    }

    public boolean getIsShowedForReturnServiceHint() {
        return this.isShowedForReturnServiceHint;
    }

    public void setIsShowedForReturnServiceHint(boolean isShowedForReturnServiceHint) {
        this.isShowedForReturnServiceHint = isShowedForReturnServiceHint;
    }

    public boolean getIsShowedForReturnCourseHint() {
        return this.isShowedForReturnCourseHint;
    }

    public void setIsShowedForReturnCourseHint(boolean isShowedForReturnCourseHint) {
        this.isShowedForReturnCourseHint = isShowedForReturnCourseHint;
    }

    public String getServiceHint() {
        return this.serviceHint;
    }

    public void setServiceHint(String serviceHint) {
        this.serviceHint = serviceHint;
    }

    public String getReturnCourseHint() {
        return this.returnCourseHint;
    }

    public void setReturnCourseHint(String returnCourseHint) {
        this.returnCourseHint = returnCourseHint;
    }

    public boolean getIsShowedForGoHintOperation() {
        return this.isShowedForGoHintOperation;
    }

    public void setIsShowedForGoHintOperation(boolean isShowedForGoHintOperation) {
        this.isShowedForGoHintOperation = isShowedForGoHintOperation;
    }

    public String getGoHintForRental() {
        return this.goHintForRental;
    }

    public void setGoHintForRental(String goHintForRental) {
        this.goHintForRental = goHintForRental;
    }

    public boolean getIsShowedForMapMarkOperation() {
        return this.isShowedForMapMarkOperation;
    }

    public void setIsShowedForMapMarkOperation(boolean isShowedForMapMarkOperation) {
        this.isShowedForMapMarkOperation = isShowedForMapMarkOperation;
    }

    public String getMapMarkOperationUrlForRental() {
        return this.mapMarkOperationUrlForRental;
    }

    public void setMapMarkOperationUrlForRental(String mapMarkOperationUrlForRental) {
        this.mapMarkOperationUrlForRental = mapMarkOperationUrlForRental;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 784937522)
    public OperateGuideData(Long id, String mapMarkOperationUrlForRental,
                            boolean isShowedForMapMarkOperation, String goHintForRental,
                            boolean isShowedForGoHintOperation, String returnCourseHint, String serviceHint,
                            boolean isShowedForReturnCourseHint, boolean isShowedForReturnServiceHint,
                            String usingVehicleOperationUrlForRental,
                            boolean isShowedForUsingVehiclePageOperation,
                            String waitingTakeVehicleOperationUrlForRental,
                            String waitingTakeVehicleOperationHintWithHelpForRental,
                            boolean isShowedForWaitingVehiclePageOperation,
                            boolean isShowedForWaitingVehicleOperationHintWithHelp,
                            String vehicleListPageReturnImg, boolean isShowedForVehicleListPageReturnImg,
                            String vehicleConfirmPageRefreshImg, String destinationMapPageImg,
                            boolean isShowedForDestinationMapPageImg, String vehicleReturnHintOne,
                            String vehicleReturnHintTwo, String vehicleReturnHintThree,
                            String vehicleReturnHintFour, String vehicleReturnHintFive) {
        this.id = id;
        this.mapMarkOperationUrlForRental = mapMarkOperationUrlForRental;
        this.isShowedForMapMarkOperation = isShowedForMapMarkOperation;
        this.goHintForRental = goHintForRental;
        this.isShowedForGoHintOperation = isShowedForGoHintOperation;
        this.returnCourseHint = returnCourseHint;
        this.serviceHint = serviceHint;
        this.isShowedForReturnCourseHint = isShowedForReturnCourseHint;
        this.isShowedForReturnServiceHint = isShowedForReturnServiceHint;
        this.usingVehicleOperationUrlForRental = usingVehicleOperationUrlForRental;
        this.isShowedForUsingVehiclePageOperation = isShowedForUsingVehiclePageOperation;
        this.waitingTakeVehicleOperationUrlForRental = waitingTakeVehicleOperationUrlForRental;
        this.waitingTakeVehicleOperationHintWithHelpForRental = waitingTakeVehicleOperationHintWithHelpForRental;
        this.isShowedForWaitingVehiclePageOperation = isShowedForWaitingVehiclePageOperation;
        this.isShowedForWaitingVehicleOperationHintWithHelp = isShowedForWaitingVehicleOperationHintWithHelp;
        this.vehicleListPageReturnImg = vehicleListPageReturnImg;
        this.isShowedForVehicleListPageReturnImg = isShowedForVehicleListPageReturnImg;
        this.vehicleConfirmPageRefreshImg = vehicleConfirmPageRefreshImg;
        this.destinationMapPageImg = destinationMapPageImg;
        this.isShowedForDestinationMapPageImg = isShowedForDestinationMapPageImg;
        this.vehicleReturnHintOne = vehicleReturnHintOne;
        this.vehicleReturnHintTwo = vehicleReturnHintTwo;
        this.vehicleReturnHintThree = vehicleReturnHintThree;
        this.vehicleReturnHintFour = vehicleReturnHintFour;
        this.vehicleReturnHintFive = vehicleReturnHintFive;
    }

    @Generated(hash = 398794882)
    public OperateGuideData() {
    }

}
