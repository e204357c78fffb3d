package com.rental.persistencelib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

// 放到greendao里面用,记得build Project 生成对应的get / set 方法
@Entity
public class FutureSwitchData {

    @Id(autoincrement = true)
    private Long id;
    /**
     * 城市id
     */
    private String cityId;
    /**
     * 直接租车
     */
    private Integer rentalSwitch;
    /**
     * 预上车
     */
    private Integer provisionalPassSwitch;
    /**
     * 旧 预定租车 开关
     */
    private Integer reservationSwitch;
    /**
     * 新 预定租车 开关
     */
    private Integer newReservationSwitch;
    /**
     * 预定买车逻辑
     */
    private Integer carSale;
    /**
     * 预定试驾
     */
    private Integer testDrive;
    /**
     * 充电
     */
    private Integer chargeSwitch;
    /**
     * 芝麻免押
     */
    private Integer sesameCredit;
    /**
     * 租车提前开门
     */
    private Integer rentalPreLicensing;
    /**
     * 预约开门
     */
    private Integer bookPreLicensing;
    /**
     * 退款
     */
    private Integer refund;
    /**
     * 评估车沟通服务 用
     */
    private Integer valuationPackage;
    /**
     * 还车提醒 用
     */
    private Integer carReminder;
    /**
     * 当日最大公里 用
     */
    private Integer maxKm;
    /**
     * 消毒
     */
    private Integer disinfection;
    /**
     *  租车过程中 牵引线使用 的操作说明
     */
    private Integer operationGuide;
    /**
     * 优惠券提前返回逻辑
     */
    private Integer discountPrepose;
    /**
     * 拼租逻辑
     */
    private Integer shareCarSwitch;

    public Integer getNewReservationSwitch() {
        return newReservationSwitch;
    }

    public void setNewReservationSwitch(Integer newReservationSwitch) {
        this.newReservationSwitch = newReservationSwitch;
    }

    public Integer getMaxKm() {
        return maxKm;
    }

    public void setMaxKm(Integer maxKm) {
        this.maxKm = maxKm;
    }

    public Integer getCarReminder() {
        return carReminder;
    }

    public void setCarReminder(Integer carReminder) {
        this.carReminder = carReminder;
    }

    public Integer getValuationPackage() {
        return valuationPackage;
    }

    public void setValuationPackage(Integer valuationPackage) {
        this.valuationPackage = valuationPackage;
    }

    public Integer getRefund() {
        return refund;
    }

    public void setRefund(Integer refund) {
        this.refund = refund;
    }

    public Integer getBookPreLicensing() {
        return bookPreLicensing;
    }

    public void setBookPreLicensing(Integer bookPreLicensing) {
        this.bookPreLicensing = bookPreLicensing;
    }

    public Integer getRentalPreLicensing() {
        return rentalPreLicensing;
    }

    public void setRentalPreLicensing(Integer rentalPreLicensing) {
        this.rentalPreLicensing = rentalPreLicensing;
    }

    public Integer getSesameCredit() {
        return sesameCredit;
    }

    public void setSesameCredit(Integer sesameCredit) {
        this.sesameCredit = sesameCredit;
    }

    public Integer getChargeSwitch() {
        return chargeSwitch;
    }

    public void setChargeSwitch(Integer chargeSwitch) {
        this.chargeSwitch = chargeSwitch;
    }

    public Integer getTestDrive() {
        return testDrive;
    }

    public void setTestDrive(Integer testDrive) {
        this.testDrive = testDrive;
    }

    public Integer getCarSale() {
        return carSale;
    }

    public void setCarSale(Integer carSale) {
        this.carSale = carSale;
    }

    public Integer getReservationSwitch() {
        return reservationSwitch;
    }

    public void setReservationSwitch(Integer reservationSwitch) {
        this.reservationSwitch = reservationSwitch;
    }

    public Integer getProvisionalPassSwitch() {
        return provisionalPassSwitch;
    }

    public void setProvisionalPassSwitch(Integer provisionalPassSwitch) {
        this.provisionalPassSwitch = provisionalPassSwitch;
    }

    public Integer getRentalSwitch() {
        return rentalSwitch;
    }

    public void setRentalSwitch(Integer rentalSwitch) {
        this.rentalSwitch = rentalSwitch;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getDisinfection() {
        return disinfection;
    }

    public void setDisinfection(Integer disinfection) {
        this.disinfection = disinfection;
    }

    public Integer getOperationGuide() {
        return operationGuide;
    }

    public void setOperationGuide(Integer operationGuide) {
        this.operationGuide = operationGuide;
    }

    public Integer getDiscountPrepose() {
        return discountPrepose;
    }

    public void setDiscountPrepose(Integer discountPrepose) {
        this.discountPrepose = discountPrepose;
    }

    public Integer getShareCarSwitch() {
        return shareCarSwitch;
    }

    public void setShareCarSwitch(Integer shareCarSwitch) {
        this.shareCarSwitch = shareCarSwitch;
    }

    @Generated(hash = 1978628638)
    public FutureSwitchData(Long id, String cityId, Integer rentalSwitch,
            Integer provisionalPassSwitch, Integer reservationSwitch,
            Integer newReservationSwitch, Integer carSale, Integer testDrive,
            Integer chargeSwitch, Integer sesameCredit, Integer rentalPreLicensing,
            Integer bookPreLicensing, Integer refund, Integer valuationPackage,
            Integer carReminder, Integer maxKm, Integer disinfection,
            Integer operationGuide, Integer discountPrepose, Integer shareCarSwitch) {
        this.id = id;
        this.cityId = cityId;
        this.rentalSwitch = rentalSwitch;
        this.provisionalPassSwitch = provisionalPassSwitch;
        this.reservationSwitch = reservationSwitch;
        this.newReservationSwitch = newReservationSwitch;
        this.carSale = carSale;
        this.testDrive = testDrive;
        this.chargeSwitch = chargeSwitch;
        this.sesameCredit = sesameCredit;
        this.rentalPreLicensing = rentalPreLicensing;
        this.bookPreLicensing = bookPreLicensing;
        this.refund = refund;
        this.valuationPackage = valuationPackage;
        this.carReminder = carReminder;
        this.maxKm = maxKm;
        this.disinfection = disinfection;
        this.operationGuide = operationGuide;
        this.discountPrepose = discountPrepose;
        this.shareCarSwitch = shareCarSwitch;
    }

    @Generated(hash = 1924889769)
    public FutureSwitchData() {
    }
}
