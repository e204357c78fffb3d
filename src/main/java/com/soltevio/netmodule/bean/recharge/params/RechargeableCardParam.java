/*
 * Holds one card secret string behind a plain getter and setter, with no checks or defaults.
 */
package com.soltevio.netmodule.bean.recharge.params;

//充值卡参数
public class RechargeableCardParam {
    /*
     * 充值卡密码
     */
    private String cardSecret;

    public String getCardSecret() {
        return cardSecret;
    }

    public void setCardSecret(String cardSecret) {
        this.cardSecret = cardSecret;
    }
}
