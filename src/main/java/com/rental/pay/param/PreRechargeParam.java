/*
 * Mutable holder for pre-recharge request values: amount, payment channel, phone number and rule
 * identifier, exposed through plain getters and setters with no validation or defaults beyond
 * Java's.
 */
package com.rental.pay.param;

public class PreRechargeParam {
    /**
     * 金额
     */
    private String amount;
    /**
     * 支付方式
     */
    private int channel;
    /**
     * 手机号
     */
    private String phoneNo;
    /**
     * 规则
     */
    private String ruleId;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * Channel is the only int field, so an unset channel reads as 0, while every unset string
     * field reads as null.
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
