package com.rental.popularize.data;

import java.io.Serializable;

/**
 * What a share sends to WeChat: link, title, description and image, the share rule id (for
 * red-packet order shares) and the ways it may be shared (bit 1 friends, bit 2 moments, 0 both).
 * Serializable because it travels to BottomPopupWindow as an extra.
 */
public class ShareConvertData implements Serializable {
    /**
     * Only used for red-packet order shares.
     */
    private String id;
    private String shareUrl;
    private String shareTitle;
    private String shareDescription;
    private String shareImage;
    /**
     * 1 is friends only, 2 moments only, 0 both. 3, with both bits set, also allows both.
     */
    private int shareWay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
