/*
 * Holds the data for the self-service payment form. It has a list of payment types as
 * SelfServiceTypeGroupBean and a list of payment channels. The channels reuse the PaymentChannel
 * type from RentalPayDetails in the order package. Each payment type overrides toString, so a
 * picker can show it directly.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.order.RentalPayDetails;

import java.util.List;

/**
 * 自助缴费
 */
public class SelfPaymentData extends ResponseDataBean<SelfPaymentData.PayloadBean> {

    public static class PayloadBean {

        private List<SelfServiceTypeGroupBean> selfServiceTypeGroup; //缴费类型
        /**
         * This reuses RentalPayDetails.PaymentChannel, so any change to that class also changes
         * this payload.
         */
        private List<RentalPayDetails.PaymentChannel> paymentChannelGroup; //支付渠道

        public List<SelfServiceTypeGroupBean> getSelfServiceTypeGroup() {
            return selfServiceTypeGroup;
        }

        public void setSelfServiceTypeGroup(List<SelfServiceTypeGroupBean> selfServiceTypeGroup) {
            this.selfServiceTypeGroup = selfServiceTypeGroup;
        }

        public List<RentalPayDetails.PaymentChannel> getPaymentChannelGroup() {
            return paymentChannelGroup;
        }

        public void setPaymentChannelGroup(List<RentalPayDetails.PaymentChannel> paymentChannelGroup) {
            this.paymentChannelGroup = paymentChannelGroup;
        }

        /**
         * Holds only a name, which serves both as the value and as the picker label.
         */
        public static class SelfServiceTypeGroupBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * 选择器（SinglePicker）显示的文字
             */
            @Override
            public String toString() {
                // Returns null when name is unset, so a picker would get null instead of text.
                return name;
            }
        }
    }
}
