/*
 * Bundles a user id with three wallet figures, balance, deposit and coin value, as plain strings
 * passed along unchanged. No getter supplies a default, so an unset field reads as null.
 */
package com.rental.userinfo.view.data;

public class MyWalletParam {

    private String balanceValue;
    private String deposiValue;
    private String hkrCoinValue;
    private String userId;

    public String getDeposiValue() {
        return deposiValue;
    }

    public void setDeposiValue(String deposiValue) {
        this.deposiValue = deposiValue;
    }

    public String getBalanceValue() {
        return balanceValue;
    }

    public void setBalanceValue(String balanceValue) {
        this.balanceValue = balanceValue;
    }

    public String getHkrCoinValue() {
        return hkrCoinValue;
    }

    public void setHkrCoinValue(String hkrCoinValue) {
        this.hkrCoinValue = hkrCoinValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
