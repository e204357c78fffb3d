/*
 * Response type for the activity and advertisement list. The payload is a List of Data entries,
 * one per ad, and a lastUpdateTime string sits outside that list. Data holds display fields such
 * as the name, detail link, two image sizes and share texts. It also holds two control fields,
 * status and sort, which callers read to filter and order entries; nothing in this class filters
 * or sorts.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 活动（广告）列表
 */
public class AdvertiseListData extends ResponseDataBean<List<AdvertiseListData.Data>> {

    /**
     * Kept as an opaque string. Nothing here parses or compares it, so its format is whatever the
     * server sends.
     */
    private String lastUpdateTime; //数据更新时间，存到城市表用于增量更新

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * One ad entry with plain mutable fields and no validation. Its string fields stay null until
     * set.
     */
    public static class Data {

        private String id;
        private String name;
        private String details; //详情地址
        /**
         * Compared as a string, so a caller checking validity must match "1", not the int 1.
         */
        private String status; //1:有效
        private String fullPicUrl; //大图
        private String stripPicUrl; //条形图
        /**
         * A primitive int that reads 0 when never set. Under a descending order, unset entries
         * therefore sort after any entry with a positive value.
         */
        private int sort; //排序，大的在前
        private String shareTitle;
        private String shareDesc;
        private String shareImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFullPicUrl() {
            return fullPicUrl;
        }

        public void setFullPicUrl(String fullPicUrl) {
            this.fullPicUrl = fullPicUrl;
        }

        public String getStripPicUrl() {
            return stripPicUrl;
        }

        public void setStripPicUrl(String stripPicUrl) {
            this.stripPicUrl = stripPicUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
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
}
