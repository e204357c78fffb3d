/*
 * Bundles six string fields for one advert, with plain setters that check nothing, so every field
 * is null until it is set.
 */
package com.rental.deta.adapter;

/**
 * What a tapped advert row hands to the list view: the page to open and what to share from it.
 */
public class AdDetailParam {
    private String title;
    private String url;
    /**
     * Kept as a string, so no format or range is checked here.
     */
    private String advertiseId;
    /**
     * The share fields are separate from title and url; setting title does not fill shareTitle, so
     * each has to be set on its own.
     */
    private String shareTitle;
    private String shareDesc;
    private String shareImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdvertiseId() {
        return advertiseId;
    }

    public void setAdvertiseId(String advertiseId) {
        this.advertiseId = advertiseId;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
