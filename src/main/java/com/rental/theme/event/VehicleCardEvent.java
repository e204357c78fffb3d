/*
 * Bundles many independent instructions for a vehicle card's receiver: navigation flags, loading
 * flags, licence status, an audit flag, an order type and a deposit amount. Every field starts at
 * its Java default of false, 0 or null, and changes only through its own void setter, so setters
 * cannot be chained as in the other event types. No field depends on another and nothing is
 * validated, so a receiver that checks several flags must choose its own order of precedence when
 * more than one is true.
 */
package com.rental.theme.event;

public class VehicleCardEvent {
    private boolean toCallPhone;//去拨号
    private boolean toLoginPage;//去登陆页
    private boolean toCheckUserPage;//去认证页
    private boolean toMyOrderPage;//去我的订单页
    private boolean toPayContinueOrderDepositPage;//去支付续租押金页
    private boolean toPayDepositPage;//去支付押金页
    /**
     * Its getter is isGetBranchPoi, which follows the boolean getter pattern of the other flags.
     */
    private boolean getBranchPoi;
    private boolean refreshVehicleList;//重新刷新车列表
    /**
     * Separate from driveLicenseExpired below, so both, either or neither may be true.
     */
    private boolean driverLicenseCertification;
    private boolean driveLicenseExpired;//驾照过期
    /**
     * A String, not a boolean, so any text is accepted as the audit value.
     */
    private String auditFlag;//审核标记
    /**
     * Plain int with default 0; nothing in this class restricts which order types are allowed.
     */
    private int orderType;
    /**
     * The amount is kept as a String and is null until setDeposit is called, so any numeric
     * parsing happens outside this class.
     */
    private String deposit;
    /**
     * showLoading and hideLoading are separate flags rather than one toggle, so a single event can
     * set both to true; nothing here prevents that.
     */
    private boolean showLoading;
    private boolean hideLoading;

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isHideLoading() {
        return hideLoading;
    }

    public void setHideLoading(boolean hideLoading) {
        this.hideLoading = hideLoading;
    }

    public boolean isToPayDepositPage() {
        return toPayDepositPage;
    }

    public void setToPayDepositPage(boolean toPayDepositPage) {
        this.toPayDepositPage = toPayDepositPage;
    }

    public boolean isToPayContinueOrderDepositPage() {
        return toPayContinueOrderDepositPage;
    }

    public void setToPayContinueOrderDepositPage(boolean toPayContinueOrderDepositPage) {
        this.toPayContinueOrderDepositPage = toPayContinueOrderDepositPage;
    }

    public boolean isToMyOrderPage() {
        return toMyOrderPage;
    }

    public void setToMyOrderPage(boolean toMyOrderPage) {
        this.toMyOrderPage = toMyOrderPage;
    }

    public boolean isToCheckUserPage() {
        return toCheckUserPage;
    }

    public void setToCheckUserPage(boolean toCheckUserPage) {
        this.toCheckUserPage = toCheckUserPage;
    }

    public boolean isToLoginPage() {
        return toLoginPage;
    }

    public void setToLoginPage(boolean toLoginPage) {
        this.toLoginPage = toLoginPage;
    }

    public boolean isToCallPhone() {
        return toCallPhone;
    }

    public void setToCallPhone(boolean toCallPhone) {
        this.toCallPhone = toCallPhone;
    }

    public boolean isGetBranchPoi() {
        return getBranchPoi;
    }

    public void setGetBranchPoi(boolean getBranchPoi) {
        this.getBranchPoi = getBranchPoi;
    }

    public boolean isRefreshVehicleList() {
        return refreshVehicleList;
    }

    public void setRefreshVehicleList(boolean refreshVehicleList) {
        this.refreshVehicleList = refreshVehicleList;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getAuditFlag() {
        return auditFlag;
    }

    public void setAuditFlag(String auditFlag) {
        this.auditFlag = auditFlag;
    }

    public boolean isDriveLicenseExpired() {
        return driveLicenseExpired;
    }

    public void setDriveLicenseExpired(boolean driveLicenseExpired) {
        this.driveLicenseExpired = driveLicenseExpired;
    }

    public boolean isDriverLicenseCertification() {
        return driverLicenseCertification;
    }

    public void setDriverLicenseCertification(boolean driverLicenseCertification) {
        this.driverLicenseCertification = driverLicenseCertification;
    }
}
