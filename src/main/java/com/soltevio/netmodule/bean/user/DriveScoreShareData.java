/*
 * Carries the content used to share a driving score: a title, a description and an image address.
 * All three are strings with plain accessors, and no value is checked.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 驾驶评分分享内容
 */
public class DriveScoreShareData extends ResponseDataBean<DriveScoreShareData.PayloadBean> {

    public static class PayloadBean {

        private String title;
        private String description;
        /**
         * Stored as given, with no check that the string is a well-formed address.
         */
        private String imgUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
