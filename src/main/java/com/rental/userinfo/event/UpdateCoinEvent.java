/*
 * Carries a coin amount kept as a string, not a number, plus a flag saying whether an update is
 * needed; both fields are stored as given.
 */
package com.rental.userinfo.event;

public class UpdateCoinEvent {
    private boolean needUpdata;
    private String coinAmount;

    public String getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(String coinAmount) {
        this.coinAmount = coinAmount;
    }

    public boolean isNeedUpdata() {
        return needUpdata;
    }

    public void setNeedUpdata(boolean needUpdata) {
        this.needUpdata = needUpdata;
    }
}
