/*
 * Carries a driver-guide response whose payload pairs an int code with an image link string, each
 * behind one getter and setter.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class ShareCarDriverGuide extends ResponseDataBean<ShareCarDriverGuide.PayloadBean> {


    public static class PayloadBean {
        /**
         * authCode : 0
         * bgImgUrl : string
         */


        private int authCode;
        private String bgImgUrl;

        /**
         * Returns 0 if the code was never set, the default for an int.
         */
        public int getAuthCode() {
            return authCode;
        }

        public void setAuthCode(int authCode) {
            this.authCode = authCode;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }
    }
}
