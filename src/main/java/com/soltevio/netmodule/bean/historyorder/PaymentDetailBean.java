/*
 * Holds the detail of an extra fee payment. PaymentDetailBean wraps a PayloadBean with two
 * separate lists: title-and-content text items and picture strings. Nothing in this code links the
 * two lists by index.
 */
package com.soltevio.netmodule.bean.historyorder;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 补缴费用详情：文字项与图片
 */
public class PaymentDetailBean extends ResponseDataBean<PaymentDetailBean.PayloadBean> {

    public static class PayloadBean implements Serializable {
        private List<PushFeeInfoDataBean> pushFeeInfoData;
        /**
         * Plain strings, one per picture. The class does not check their format, and the list
         * stays null unless set.
         */
        private List<String> pushFeePictureData;

        /**
         * 一项：标题与内容
         */
        public static class PushFeeInfoDataBean implements Serializable {
            private String title;
            private String content;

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

        public List<PushFeeInfoDataBean> getPushFeeInfoData() {
            return pushFeeInfoData;
        }

        public void setPushFeeInfoData(List<PushFeeInfoDataBean> pushFeeInfoData) {
            this.pushFeeInfoData = pushFeeInfoData;
        }

        public List<String> getPushFeePictureData() {
            return pushFeePictureData;
        }

        public void setPushFeePictureData(List<String> pushFeePictureData) {
            this.pushFeePictureData = pushFeePictureData;
        }
    }
}
