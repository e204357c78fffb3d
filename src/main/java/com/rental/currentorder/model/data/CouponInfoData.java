/*
 * Slide-list item for one coupon, holding an int id plus a title and subtitle; every setter
 * returns this so the three can be set in one chain, and nothing is validated.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

public class CouponInfoData extends BaseSlideListItemData {
    private int id;
    private String title;
    private String subTitle;

    public int getId() {
        return id;
    }

    public CouponInfoData setId(int id) {
        this.id = id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CouponInfoData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public CouponInfoData setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }
}
