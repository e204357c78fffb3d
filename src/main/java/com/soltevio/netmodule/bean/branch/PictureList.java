/*
 * Standalone picture bean, not a response envelope.
 */
package com.soltevio.netmodule.bean.branch;

import java.io.Serializable;

/**
 * 网点图片
 */
public class PictureList implements Serializable {
    private String url; //图片地址

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
