/*
 * A serializable holder for one picture URL, filled by BranchOverallModel from each payload item
 * and carried in BranchOverallViewData.
 */
package com.rental.commonlib.data.branch;

import java.io.Serializable;

/**
 * 网点实景图
 */
public class BranchOverallPicture implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
