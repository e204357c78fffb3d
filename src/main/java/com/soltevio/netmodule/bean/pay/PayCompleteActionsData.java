/*
 * Describes what is offered after a payment completes. The payload type is a List of
 * PayloadEntity, one per activity, so a response can hold zero, one or many entries, and callers
 * have to handle an empty list. Each entry has a rule id, an integer actionType, two image links
 * and a nested ShareInformationBean with the share link, texts, image and an integer share way.
 * Every class here is Serializable, so an entry can be passed along together with its share data.
 */
package com.soltevio.netmodule.bean.pay;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 支付完成后的活动（分享、红包...）
 */
public class PayCompleteActionsData extends ResponseDataBean<List<PayCompleteActionsData.PayloadEntity>> {

    /**
     * 一个活动：actionType 决定展示方式
     */
    public static class PayloadEntity implements Serializable {
        private String id; //订单分享规则ID
        /**
         * Primitive int, so a missing value reads as 0, and this class defines no constants for
         * its values.
         */
        private int actionType;
        private String pictureUrl;
        private String couponReminderImgUrl;
        /**
         * Starts null, and nothing here creates a default instance, so check it before reading
         * share fields.
         */
        private ShareInformationBean shareInformation;

        /**
         * 分享信息
         */
        public static class ShareInformationBean implements Serializable {
            private String shareUrl;
            private String shareTitle;
            private String shareDescription;
            private String shareImage;
            /**
             * Integer code with no constants defined in this class; an unset value reads as 0.
             */
            private int shareWay;

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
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

            public String getShareImage() {
                return shareImage;
            }

            public void setShareImage(String shareImage) {
                this.shareImage = shareImage;
            }

            public int getShareWay() {
                return shareWay;
            }

            public void setShareWay(int shareWay) {
                this.shareWay = shareWay;
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getCouponReminderImgUrl() {
            return couponReminderImgUrl;
        }

        public void setCouponReminderImgUrl(String couponReminderImgUrl) {
            this.couponReminderImgUrl = couponReminderImgUrl;
        }

        public ShareInformationBean getShareInformation() {
            return shareInformation;
        }

        public void setShareInformation(ShareInformationBean shareInformation) {
            this.shareInformation = shareInformation;
        }
    }
}
