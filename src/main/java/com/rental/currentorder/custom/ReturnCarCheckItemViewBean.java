/*
 * Mutable holder for one return-car check item, read through its getters and written by its
 * setters with no checks.
 */
package com.rental.currentorder.custom;

/**
 * 还车检查项：图片、说明、是否显示未通过的遮罩及原因
 */
public class ReturnCarCheckItemViewBean {

    /**
     * position is stored as given; nothing here ties it to a list index or checks its range.
     */
    private int position;//第几项
    private int imageId;//图片
    private String descriptTitle;//检查项说明
    /**
     * showMask and failureStr are set independently; setting one does not change the other, and an
     * unset mask stays false.
     */
    private boolean showMask;//是否显示未通过的遮罩
    private String failureStr;//未通过原因

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getDescriptTitle() {
        return descriptTitle;
    }

    public void setDescriptTitle(String descriptTitle) {
        this.descriptTitle = descriptTitle;
    }

    public boolean isShowMask() {
        return showMask;
    }

    public void setShowMask(boolean showMask) {
        this.showMask = showMask;
    }

    public String getFailureStr() {
        return failureStr;
    }

    public void setFailureStr(String failureStr) {
        this.failureStr = failureStr;
    }
}
