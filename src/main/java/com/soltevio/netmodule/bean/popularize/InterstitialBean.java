/*
 * Describes interstitial ads. The payload type is a List with one PayloadBean per ad. Each ad has
 * an id, a list of image links, a TargetBean for the click destination and a ShareBean for the
 * share text and image. Both nested types are static classes inside PayloadBean and are separate
 * from the TargetBean in the route package.
 */
package com.soltevio.netmodule.bean.popularize;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 插屏广告
 */
public class InterstitialBean extends ResponseDataBean<List<InterstitialBean.PayloadBean>> {

    public static class PayloadBean {

        private String adId; //广告 id
        /**
         * Reading the list image at index 1 needs at least two entries; on a one-image list,
         * get(1) throws IndexOutOfBoundsException.
         */
        private List<String> adContent; //广告图片，第二张为列表用图
        /**
         * This nested TargetBean has only a title and a link, while the route TargetBean also
         * carries a type, a page code and a login flag, so the two are not interchangeable.
         */
        private TargetBean target; //点击跳转
        /**
         * Starts null and stays null until setShare is called, so check it before reading share
         * fields.
         */
        private ShareBean share; //分享内容

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public List<String> getAdContent() {
            return adContent;
        }

        public void setAdContent(List<String> adContent) {
            this.adContent = adContent;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public static class TargetBean {

            private String name; //跳转页面标题
            private String pageLink; //跳转地址

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPageLink() {
                return pageLink;
            }

            public void setPageLink(String pageLink) {
                this.pageLink = pageLink;
            }
        }

        public static class ShareBean {

            private String title;
            private String description;
            private String image;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
