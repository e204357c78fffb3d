/*
 * Reports whether face recognition is blocked for the user, as a string flag, and how many
 * attempts have failed, as an int.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 人脸识别失败次数校验
 */
public class ScanFaceFailCountValidationData extends ResponseDataBean<ScanFaceFailCountValidationData.PayloadBean> {

    public static class PayloadBean {

        /**
         * A string, so compare it with equals on "0"; a null flag never matches and an int
         * comparison cannot be used.
         */
        private String banFlag; //"0" 未被禁止
        private int count; //失败次数

        public String getBanFlag() {
            return banFlag;
        }

        public void setBanFlag(String banFlag) {
            this.banFlag = banFlag;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
