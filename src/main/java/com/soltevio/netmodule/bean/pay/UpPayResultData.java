/*
 * Holds a payment result whose only payload field is the discount amount. The amount is kept as
 * display text rather than a number, so no arithmetic happens here.
 */
package com.soltevio.netmodule.bean.pay;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 银联支付结果：discountAmt 为优惠金额文本
 */
public class UpPayResultData extends ResponseDataBean<UpPayResultData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        private String discountAmt;

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }
    }
}
