/*
 * Pairs a title with a list of pictures. The list items are BranchOverallPicture, which is itself
 * Serializable, so the whole object can go into a Bundle as long as the list implementation also
 * serializes, as ArrayList does.
 */
package com.rental.commonlib.data.branch;

import java.io.Serializable;
import java.util.List;

/**
 * 网点实景图页面数据：网点名称与图片列表，经 Bundle 传给 BranchOverallActivity
 */
public class BranchOverallViewData implements Serializable {
    private String title;
    private List<BranchOverallPicture> pictureList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BranchOverallPicture> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<BranchOverallPicture> pictureList) {
        this.pictureList = pictureList;
    }
}
