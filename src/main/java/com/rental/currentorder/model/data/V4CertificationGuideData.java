/*
 * Adds a type number and an image URL to the base slide item; setType accepts any int, with no
 * check against the listed values.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

/**
 * 认证引导卡片：1、2 实名认证，3、4 驾照认证
 */
public class V4CertificationGuideData extends BaseSlideListItemData {

    private int type;
    private String imgUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
