/*
 * Carries the outcome of topping up with a recharge card. The response class itself adds a
 * description string. PayloadBean holds the amount and a dialog made of a title, content, two
 * button labels and an action for the second button. Every field is a string, so the amount is not
 * parsed here.
 */
package com.soltevio.netmodule.bean.recharge.response;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 充值卡充值结果：弹窗的标题、内容与按钮
 */
public class RechargeableCardResponseData extends ResponseDataBean<RechargeableCardResponseData.PayloadBean> {
    /**
     * Declared on the response class rather than in the payload, so it can be read even when the
     * payload is null.
     */
    private String description; //失败时的说明

    public static class PayloadBean implements Serializable {
        private String amount;
        private String title;
        private String content;
        private String buttonText1;
        private String buttonText2;
        /**
         * Only the second button has an action field; the first button has a label alone.
         */
        private String buttonAction2;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButtonText1() {
            return buttonText1;
        }

        public void setButtonText1(String buttonText1) {
            this.buttonText1 = buttonText1;
        }

        public String getButtonText2() {
            return buttonText2;
        }

        public void setButtonText2(String buttonText2) {
            this.buttonText2 = buttonText2;
        }

        public String getButtonAction2() {
            return buttonAction2;
        }

        public void setButtonAction2(String buttonAction2) {
            this.buttonAction2 = buttonAction2;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
