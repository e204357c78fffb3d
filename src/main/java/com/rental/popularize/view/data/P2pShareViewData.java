/*
 * Bean for a share page: two image URLs, rule text, a code, a success flag and a share code. The
 * image and rule fields match the three parameters of IP2pShareView.showContent. Nothing is
 * validated: string fields start null and success starts false.
 */
package com.rental.popularize.view.data;

public class P2pShareViewData {
    private String imageUrlBottom;
    private String imageUrlTop;
    private String ruleExplain;
    private String code;
    private boolean success;
    private String shareCode;

    public String getImageUrlBottom() {
        return imageUrlBottom;
    }

    public void setImageUrlBottom(String imageUrlBottom) {
        this.imageUrlBottom = imageUrlBottom;
    }

    public String getImageUrlTop() {
        return imageUrlTop;
    }

    public void setImageUrlTop(String imageUrlTop) {
        this.imageUrlTop = imageUrlTop;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }

    public void setRuleExplain(String ruleExplain) {
        this.ruleExplain = ruleExplain;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
