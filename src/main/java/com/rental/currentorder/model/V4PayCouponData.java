/*
 * Builds the payment-screen figures for a rental order: fillData reads a RentalPayDetails into
 * private fields and then copies every field into the PayRentalOrderViewData given to the
 * constructor. judgeData uses V4PayJudgeData to guard each read, so a value missing from the
 * payload keeps whatever the field already held. That is the default "0.00" or 0 on first use, or
 * the value from an earlier fillData call on the same object. Coupon and coin fields are filled
 * only when the usable-discount bit mask allows them.
 */
package com.rental.currentorder.model;

import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.currentorder.model.judge.V4PayJudgeData;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.theme.utils.FormatUtil;

public class V4PayCouponData {
    private PayRentalOrderViewData viewData;
    private String couponMoney = "0.00";
    private String hkrCoinMoney = "0.00";
    private int couponCount;
    private String couponNumDesc;//优惠券说明
    private Double coinCount = 0.00;
    private boolean coinSelectAble;//是否能使用欢k币
    private double balance;
    private double baseBalance;
    private double benefitAmount;
    private double giftAmount;
    private String payMoney = "0.00";
    private double payMoneyValue;
    private int useableDiscount;
    private String hkCoinAmount = "0.00";
    private String finalPayment = "0.00";

    public V4PayCouponData(PayRentalOrderViewData data) {
        viewData = data;
    }

    /**
     * The usable-discount value is a bit mask, where bit value 1 enables coupons and bit value 2
     * enables coins. For example, 3 enables both, and 2 reads only the coin fields.
     */
    private void judgeData(RentalPayDetails details){
        V4PayJudgeData judgeData = new V4PayJudgeData(details);
        if(( details.getPayload().getUsableDiscount() & 1) > 0){
            if(judgeData.isHaveCoupon()){
                // The coupon money is the coupon's own value, formatted with the "0.00" pattern.
                couponMoney =  FormatUtil.formate(String.valueOf(details.getPayload().getCouponAmount()),"0.00");
            }
            // The coupon count is taken whenever the coupon bit is set, even when isHaveCoupon is
            // false and the coupon money stays unchanged.
            couponCount = details.getPayload().getCouponNum();
        }
        if(judgeData.isHaveCouponNumDesc()){
            couponNumDesc = details.getPayload().getCouponNumDesc();
        }
        if(( details.getPayload().getUsableDiscount()& 2) > 0){
            if(judgeData.isHaveCoinCount()){
                coinCount = details.getPayload().getHkCoin();
                // Coins are selectable only when the count is above zero: 0.0 gives false and 1.5
                // gives true. When bit 2 is clear, this flag keeps its earlier value.
                coinSelectAble = !(coinCount.compareTo(0.00) <= 0);
            }else{
                coinSelectAble = false;
            }
        }
        if(judgeData.isHaveBalance()){
            balance = details.getPayload().getAmount();
            // The base balance is read only when a balance is present, so a payload with only a
            // base amount leaves it unchanged.
            if(judgeData.isHaveBaseBalance()){
                baseBalance = details.getPayload().getBaseAmount();
            }
        }
        if(judgeData.isHavePay()){
            // Keeps the cost both as a "0.00"-formatted display string and as the raw double for
            // calculations.
            payMoney =  FormatUtil.formate(String.valueOf(details.getPayload().getRentalCost()),"0.00");
            payMoneyValue = details.getPayload().getRentalCost();
        }
        if(judgeData.isHaveUseableDiscount()){
            useableDiscount = details.getPayload().getUsableDiscount();
        }
        if(judgeData.isHaveHkCoinAmount()){
            // Unlike the coupon and pay amounts, these two use String.valueOf without formatting,
            // so 12.5 becomes "12.5" and not "12.50".
            hkCoinAmount = String.valueOf(details.getPayload().getHkCoinAmount());
        }
        if(judgeData.isHaveFinalPayment()){
            finalPayment = String.valueOf(details.getPayload().getFinalCost());
        }
    }

    public void fillData(RentalPayDetails details){
        judgeData(details);
        viewData.setCoupon(couponMoney);
        viewData.setCoin(hkrCoinMoney);
        viewData.setCouponCount(couponCount);
        viewData.setCouponNumDesc(couponNumDesc);
        viewData.setCoinCount(coinCount);
        viewData.setCoinSelectAble(coinSelectAble);
        // The balances are converted with String.valueOf, so a zero balance is shown as "0.0".
        viewData.setBalance(String.valueOf(balance));
        viewData.setBaseBalance(String.valueOf(baseBalance));
        viewData.setBenefitAmount(benefitAmount);
        viewData.setGiftAmount(giftAmount);
        viewData.setPay(payMoney);
        viewData.setPayValue(payMoneyValue);
        viewData.setUseableDiscount(useableDiscount);
        viewData.setHkCoinAmount(hkCoinAmount);
        viewData.setFinalPayment(finalPayment);
    }


}
