/*
 * Wraps a response whose only payload field is toastUrl, the toast interface address named in its
 * doc comment; it stays null until set.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class CertifiedToastForArtificialData extends ResponseDataBean<CertifiedToastForArtificialData.PayloadBean> {


    public static class PayloadBean {
        /**
         * toastUrl : 吐司接口地址
         */

        private String toastUrl;

        public String getToastUrl() {
            return toastUrl;
        }

        public void setToastUrl(String toastUrl) {
            this.toastUrl = toastUrl;
        }
    }
}
