/*
 * Carries the address of the user agreement as a single string in the payload. Nothing here checks
 * that it is a valid address.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 用户协议地址
 */
public class UserProtocolData extends ResponseDataBean<UserProtocolData.PayloadBean> {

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
