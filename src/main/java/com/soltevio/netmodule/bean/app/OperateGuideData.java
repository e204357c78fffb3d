/*
 * Guide page list response: each payload item is one page with three text lines and one image
 * address. Order in the list is the order given by the response.
 */
package com.soltevio.netmodule.bean.app;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 操作指引页列表
 */
public class OperateGuideData extends ResponseDataBean<List<OperateGuideData.PayloadBean>> {

    /**
     * 一页指引：三行说明文字和一张图
     */
    public static class PayloadBean implements Serializable {
        /**
         * First line of text on the page.
         */
        private String desc1;
        /**
         * Second line of text.
         */
        private String desc2;
        /**
         * Third line of text.
         */
        private String desc3;
        /**
         * Image address for the page.
         */
        private String img1;

        public String getDesc1() {
            return desc1;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public void setDesc2(String desc2) {
            this.desc2 = desc2;
        }

        public String getDesc3() {
            return desc3;
        }

        public void setDesc3(String desc3) {
            this.desc3 = desc3;
        }

        public String getImg1() {
            return img1;
        }

        public void setImg1(String img1) {
            this.img1 = img1;
        }
    }
}
