/*
 * Returns a single agreement link as a string; the payload has no other fields, so that URL is its
 * only content.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 协议地址
 */
public class ProtocolData extends ResponseDataBean<ProtocolData.PayloadBean> {

    public static class PayloadBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
