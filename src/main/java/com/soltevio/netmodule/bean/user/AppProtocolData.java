/*
 * Response type for the app protocol list. The payload is a List of PayloadBean entries, each
 * holding a protocol title and a link to its content.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * APP 协议列表
 */
public class AppProtocolData extends ResponseDataBean<List<AppProtocolData.PayloadBean>> {

    /**
     * Named PayloadBean, but each instance is one list element, not the whole payload.
     */
    public static class PayloadBean {

        private String title; //协议名称
        private String content; //协议地址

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
    }
}
