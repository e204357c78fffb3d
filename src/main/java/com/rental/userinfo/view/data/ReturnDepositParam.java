/*
 * Carries a user id, a deposit amount as text and an integer deposit status, each stored and
 * returned as set.
 */
package com.rental.userinfo.view.data;

public class ReturnDepositParam {

    //押金额度
    private String deposi;
    //押金状态 1:已经支付 2：未支付
    private int deposiStatus;
    private String userId;

    public String getDeposi() {
        return deposi;
    }

    public void setDeposi(String deposi) {
        this.deposi = deposi;
    }

    /**
     * The status is a primitive int, so an instance whose status was never set reports 0, which is
     * neither of the two listed codes.
     */
    public int getDeposiStatus() {
        return deposiStatus;
    }

    public void setDeposiStatus(int deposiStatus) {
        this.deposiStatus = deposiStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
