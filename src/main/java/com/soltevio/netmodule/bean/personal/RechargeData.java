/*
 * Describes the recharge options. PayloadBean pairs a list of RechargeRule options with a list of
 * payment channels whose type comes from RentalPayDetails. Each rule combines an amount, a bonus
 * amount, a coin count and two integer flags with a checked flag for local selection. The amount
 * is a double while the bonus amount is a string.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.order.RentalPayDetails;

import java.util.List;

/**
 * 充值规则
 */
public class RechargeData extends ResponseDataBean<RechargeData.PayloadBean> {

    public static class PayloadBean {

        private List<RechargeRule> rechargeRuleGroup; //充值规则
        /**
         * Reuses the PaymentChannel type from RentalPayDetails, so a change to that class also
         * changes what this payload holds.
         */
        private List<RentalPayDetails.PaymentChannel> paymentChannelGroup; //支付渠道

        public List<RechargeRule> getRechargeRuleGroup() {
            return rechargeRuleGroup;
        }

        public void setRechargeRuleGroup(List<RechargeRule> rechargeRuleGroup) {
            this.rechargeRuleGroup = rechargeRuleGroup;
        }

        public List<RentalPayDetails.PaymentChannel> getPaymentChannelGroup() {
            return paymentChannelGroup;
        }

        public void setPaymentChannelGroup(List<RentalPayDetails.PaymentChannel> paymentChannelGroup) {
            this.paymentChannelGroup = paymentChannelGroup;
        }
    }

    public static class RechargeRule {

        private String id;
        /**
         * Numeric here while extraAmount is text, so only this figure can be compared or summed
         * directly.
         */
        private double amount; //充值金额
        private String extraAmount; //活动赠送金额
        private int coinCount; //赠送的宝费币
        /**
         * Primitive int, so a flag that was never set reads as 0, not 1.
         */
        private int activitiesFlag; //1:活动充值
        private int recommend; //1:推荐
        /**
         * Defaults to false, so every rule starts unselected until setChecked is called; nothing
         * here keeps only one rule checked at a time.
         */
        private boolean checked; //本地选中状态

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getExtraAmount() {
            return extraAmount;
        }

        public void setExtraAmount(String extraAmount) {
            this.extraAmount = extraAmount;
        }

        public int getCoinCount() {
            return coinCount;
        }

        public void setCoinCount(int coinCount) {
            this.coinCount = coinCount;
        }

        public int getActivitiesFlag() {
            return activitiesFlag;
        }

        public void setActivitiesFlag(int activitiesFlag) {
            this.activitiesFlag = activitiesFlag;
        }

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
