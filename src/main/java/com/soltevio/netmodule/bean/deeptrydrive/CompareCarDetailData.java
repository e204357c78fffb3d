/*
 * Models a comparison response whose payload ties together the compared vehicle series, tips
 * stored by key, and a list of comment items, each of which can hold comparison rows that list
 * vehicles. Ownership runs downward: PayloadBean owns lists of VehicleSeriesBean and
 * CommentItemBean and a map of TipsBean, each CommentItemBean owns CompareItemBean rows, and each
 * row owns Vehicle entries. Every nested class is static, so each can be created without an
 * enclosing CompareCarDetailData instance, and all of them are plain mutable holders with no
 * logic.
 */
package com.soltevio.netmodule.bean.deeptrydrive;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;
import java.util.Map;

public class CompareCarDetailData extends ResponseDataBean<CompareCarDetailData.PayloadBean> {

    /**
     * One compared series, with its name, id and image all held as Strings.
     */
    public static class VehicleSeriesBean {
        /**
         * vehicleName : string
         * vehicleSeriesId : string
         * vehicleImg : string
         */

        private String vehicleName;
        private String vehicleSeriesId;
        private String vehicleImg;

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getVehicleSeriesId() {
            return vehicleSeriesId;
        }

        public void setVehicleSeriesId(String vehicleSeriesId) {
            this.vehicleSeriesId = vehicleSeriesId;
        }

        public String getVehicleImg() {
            return vehicleImg;
        }

        public void setVehicleImg(String vehicleImg) {
            this.vehicleImg = vehicleImg;
        }
    }


    /**
     * One comment or rating question. commentType is an int whose meaning is not interpreted here,
     * and required and showContent are primitive booleans that read false until set.
     */
    public static class CommentItemBean {
        /**
         * commentType : 0
         * required : false
         * content : string
         * contentHolder : string
         * title : string
         * showContent : false
         * compareItems : [{"title":"string","vehicles":[{"name":"string","seriesId":"string","sort":"string"}]}]
         */

        private int commentType;
        private boolean required;
        private String content;
        private String contentHolder;
        private String title;
        private boolean showContent;
        /**
         * Null until set, so any loop over a comment item's comparison rows must handle a null
         * list as well as an empty one.
         */
        private List<CompareItemBean> compareItems;

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContentHolder() {
            return contentHolder;
        }

        public void setContentHolder(String contentHolder) {
            this.contentHolder = contentHolder;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isShowContent() {
            return showContent;
        }

        public void setShowContent(boolean showContent) {
            this.showContent = showContent;
        }

        public List<CompareItemBean> getCompareItems() {
            return compareItems;
        }

        public void setCompareItems(List<CompareItemBean> compareItems) {
            this.compareItems = compareItems;
        }

    }

    /**
     * One comparison row: a title plus the vehicles listed under it.
     */
    public static class CompareItemBean {
        /**
         * title : string
         * vehicles : [{"name":"string","seriesId":"string","sort":"string"}]
         */

        private String title;
        private List<Vehicle> vehicles;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Vehicle> getVehicles() {
            return vehicles;
        }

        public void setVehicles(List<Vehicle> vehicles) {
            this.vehicles = vehicles;
        }
    }

    /**
     * A vehicle entry inside a comparison row. seriesId and sort are Strings, so ordering by sort
     * compares text unless the reader parses it; as text, "10" sorts before "9".
     */
    public static class Vehicle {

        /**
         * The class keeps no reference from seriesId to VehicleSeriesBean.vehicleSeriesId, so
         * matching a row's vehicles to the payload's series means comparing the String values.
         */
        private String seriesId;
        private String sort;
        private String name;

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PayloadBean {

        /**
         * payload : {"id":"string","userId":"string","createTime":0,"vehicleSeries":[{"vehicleName":"string","vehicleSeriesId":"string","vehicleImg":"string"}],"tips":{"space":{"tipType":"string","messageContent":"string"},"appearance":{"tipType":"string","messageContent":"string"}},"commentItems":[{"commentType":0,"required":false,"content":"string","contentHolder":"string","title":"string","showContent":false,"compareItems":[{"title":"string","vehicles":[{"name":"string","seriesId":"string","sort":"string"}]}]}],"vehicleSeriesIds":[0]}
         */

        private String id;
        private String userId;
        /**
         * A primitive long, so it reads as 0 rather than null when never set; this class does not
         * fix its unit.
         */
        private long createTime;
        /**
         * Keyed by String, so each tip is looked up by its key, and a lookup with a key that is
         * not present returns null from the Map.
         */
        private Map<String, TipsBean> tips;
        private List<VehicleSeriesBean> vehicleSeries;
        private List<CommentItemBean> commentItems;
        /**
         * These ids are Integers, while VehicleSeriesBean and Vehicle hold series ids as Strings,
         * so comparing them means converting one side; Integer 12 and String "12" are not equal
         * otherwise.
         */
        private List<Integer> vehicleSeriesIds;

        public List<Integer> getVehicleSeriesIds() {
            return vehicleSeriesIds;
        }

        public void setVehicleSeriesIds(List<Integer> vehicleSeriesIds) {
            this.vehicleSeriesIds = vehicleSeriesIds;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the stored list itself, so edits made through it change this payload.
         */
        public List<VehicleSeriesBean> getVehicleSeries() {
            return vehicleSeries;
        }

        public void setVehicleSeries(List<VehicleSeriesBean> vehicleSeries) {
            this.vehicleSeries = vehicleSeries;
        }

        public Map<String, TipsBean> getTips() {
            return tips;
        }

        public void setTips(Map<String, TipsBean> tips) {
            this.tips = tips;
        }

        public List<CommentItemBean> getCommentItems() {
            return commentItems;
        }

        public void setCommentItems(List<CommentItemBean> commentItems) {
            this.commentItems = commentItems;
        }
    }
}
