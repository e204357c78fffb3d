/*
 * Works out the discount and payment part of a PayRentalOrderViewData from a PayRentalOrderData
 * response. judgeData gates the coupon fields on bit 1 and the coin fields on bit 2 of the
 * payload's usable discount value, and a PayJudgeData reports which other fields exist. fillData
 * then copies eleven results to the view, converting the coupon count to an Integer and the
 * balance to text.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.order.PayRentalOrderData;
import com.rental.currentorder.model.judge.PayJudgeData;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.theme.utils.FormatUtil;

public class PayCouponData {

    private String couponMoney = "0.00";

    private String hkrCoinMoney = "0.00";

    private String couponCount = "0";

    private Double coinCount = 0.0;

    private String payMoney = "0.00";

    /**
     * 余额
     */
    private double balance;

    private double payMoneyValue;
    /**
     * 用于标识可用的优惠种类
     */
    private int useableDiscount;

    private boolean coinSelectAble;

    private PayRentalOrderViewData viewData;

    private String hkCoinAmount = "0.00";

    private String finalPayment = "0.00";

    public PayCouponData(PayRentalOrderViewData viewData) {
        this.viewData = viewData;
    }

    public void fillData(PayRentalOrderData dataSource) {
        judgeData(dataSource);
        viewData.setCoupon(couponMoney);
        viewData.setCoin(hkrCoinMoney);
        viewData.setCouponCount(Integer.valueOf(couponCount));
        viewData.setCoinCount(coinCount);
        viewData.setCoinSelectAble(coinSelectAble);
        // String.valueOf on the double renders 12.5 as "12.5" and an unset balance as "0.0",
        // without the two-decimal formatting used for the money fields.
        viewData.setBalance(String.valueOf(balance));
        viewData.setPay(payMoney);
        viewData.setPayValue(payMoneyValue);
        viewData.setUseableDiscount(useableDiscount);
        viewData.setHkCoinAmount(hkCoinAmount);
        viewData.setFinalPayment(finalPayment);
    }

    private void judgeData(PayRentalOrderData dataSource) {
        PayJudgeData judgeDataSource = new PayJudgeData(dataSource);

        // Bit 1 enables coupons. With a usable discount of 3, both this block and the coin block
        // run. With 2, only the coin block runs and the coupon values stay at "0.00" and "0".
        if ((dataSource.getPayload().getUsableDiscount() & 1) > 0) {

            if (judgeDataSource.isHaveCoupon()) {
                couponMoney = FormatUtil
                    .formate(dataSource.getPayload().getAmount(), "0.00");
            }

            if (judgeDataSource.isHaveCouponCount()) {
                // A reported count of "0" leaves couponCount at its current value.
                if (!"0".equals(dataSource.getPayload().getHasCoupon())) {
                    couponCount = dataSource.getPayload().getHasCoupon();
                }
            }
        }
        if ((dataSource.getPayload().getUsableDiscount() & 2) > 0) {
            if (judgeDataSource.isHaveCoinCount()) {
                double coin = 0;
                try {
                     // A hkrCoin of "12.5" gives a coinCount of 12.5 and makes the coin
                     // selectable; text that does not parse falls back to 0, which leaves it not
                     // selectable.
                     coin = Double.parseDouble(dataSource.getPayload().getHkrCoin());
                } catch (NumberFormatException ignored) {

                }
                coinCount = coin;
                coinSelectAble = Double.compare(coin, 0.0) > 0;
            } else {
                coinSelectAble = false;
            }
        }

        if (judgeDataSource.isHaveBalance()) {
            balance = dataSource.getPayload().getBalance();
        }

        if (judgeDataSource.isHavePay()) {
            payMoney = FormatUtil
                .formate(dataSource.getPayload().getActualPayment(), "0.00");
            payMoneyValue = Double.valueOf(dataSource.getPayload().getActualPayment());
        }

        if (judgeDataSource.isHaveUseableDiscount()) {
            useableDiscount = dataSource.getPayload().getUsableDiscount();
        }

        if (judgeDataSource.isHaveHkCoinAmount()) {
            hkCoinAmount = dataSource.getPayload().getHkCoinAmount();
        }

        if (judgeDataSource.isHaveFinalPayment()) {
            finalPayment = dataSource.getPayload().getFinalPayment();
        }
    }
}
