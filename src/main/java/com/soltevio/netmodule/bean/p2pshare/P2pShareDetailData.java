/*
 * Holds the content for an invite-sharing screen. PayloadEntity carries the link of the page to
 * share plus the title, description and image for the share, all as plain strings with getter and
 * setter pairs. No value is checked or transformed here.
 */
package com.soltevio.netmodule.bean.p2pshare;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 邀请分享内容
 */
public class P2pShareDetailData extends ResponseDataBean<P2pShareDetailData.PayloadEntity> {

    public static class PayloadEntity implements Serializable {
        /**
         * Link of the web page the share points to, kept exactly as set.
         */
        private String p2pH5Url;
        private String shareTitle;
        private String shareDescription;
        /**
         * Kept as a string, so its form is not checked here.
         */
        private String imageShare;

        public String getP2pH5Url() {
            return p2pH5Url;
        }

        public void setP2pH5Url(String p2pH5Url) {
            this.p2pH5Url = p2pH5Url;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public String getImageShare() {
            return imageShare;
        }

        public void setImageShare(String imageShare) {
            this.imageShare = imageShare;
        }
    }
}
