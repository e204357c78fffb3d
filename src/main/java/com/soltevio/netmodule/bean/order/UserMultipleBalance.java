/*
 * Carries a user's balances as the payload of ResponseDataBean, wrapped one level deeper:
 * PayloadBean holds a DataBean under data, which holds four result strings. Reading a balance
 * therefore goes through getData(), which returns null until setData is called.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class UserMultipleBalance extends ResponseDataBean<UserMultipleBalance.PayloadBean> {

    /**
     * totalResult is stored like the other three and is not computed from them here. All four are
     * Strings, so no arithmetic happens in this class.
     */
    public static class DataBean {
        private String commonResult;
        private String totalResult;
        private String benefitResult;
        private String giftResult;

        public String getCommonResult() {
            return commonResult;
        }

        public void setCommonResult(String commonResult) {
            this.commonResult = commonResult;
        }

        public String getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(String totalResult) {
            this.totalResult = totalResult;
        }

        public String getBenefitResult() {
            return benefitResult;
        }

        public void setBenefitResult(String benefitResult) {
            this.benefitResult = benefitResult;
        }

        public String getGiftResult() {
            return giftResult;
        }

        public void setGiftResult(String giftResult) {
            this.giftResult = giftResult;
        }
    }

    public static class PayloadBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }
}
