/*
 * Describes one rental branch as shown on an order card: its address and coordinates, identity,
 * pictures, status flags, dispatch-fee texts, booking tips, activity tags and photos.
 * ReservationOrderCardData uses this same type for both the pick-up and the return branch. All
 * methods are plain getters and setters with no checks or conversion, and lists are returned by
 * reference. Nested classes give the shape of tag and picture entries.
 */
package com.soltevio.netmodule.bean.order.reservation;

import com.soltevio.netmodule.bean.branch.RentalBranchData;

import java.util.List;

/**
 * Not nested inside any response class, so more than one payload can share it. Fields have no
 * defaults beyond Java's: null for objects and 0 for numbers.
 */
public class ReservationRentalShopData {

    private String address;

    /**
     * Coordinates are doubles here, unlike the String coordinates in the vehicle bean. An unset
     * value is 0.0, which is also a real coordinate, so 0.0 alone does not prove the position is
     * missing.
     */
    private double latitude;

    private double longitude;

    private String name;

    /**
     * The shop id is a long, while cityId below is a String, the same type as the cityId on the
     * order payload.
     */
    private long rentalShopId;

    private String bookPicUrl;

    private String returnPicUrl;

    private String cityId;

    private int status;

    private int onlineType;

    /**
     * Kept as a String even though the order payload stores a field with this name as an int, so
     * compare it as text, for example "2", not as the number 2.
     */
    private String dispatchRuleFlag;

    private int redPacketsSendPickUp;

    /**
     * The entry type comes from the nested PayLoad class of RentalBranchData, so this list follows
     * that class's shape.
     */
    private List<RentalBranchData.PayLoad.Rail> railList;

    /**
     * The return flag is an int with its display text held separately in returnFlagDes. The two
     * stay in step only if the caller sets both.
     */
    private int returnFlag;

    private String returnFlagDes;

    private int dispatchSupportFlag;

    // 调度费标签说明
    private String dispatchFeeTagDes;

    private List<ShopActivityStyleTagVO> shopActivityStyleTags;

    private List<ShopPictureVO> shopPictures;

    //订车提示基础图片地址
    private String bookTipBasePicUrl;

    /**
     * The booking tip is split over this int type, a name, a description and the base picture URL
     * field above, and none of them is derived from another.
     */
    private int bookTipType;

    private String bookTipName;

    private String bookTipDescription;

    //网点调度费提示
    private String dispatchBilling;

    //调度费规则说明
    private List<String> dispatchContentList;

    //网点详情介绍
    private String shopDetailDes;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRentalShopId() {
        return rentalShopId;
    }

    public void setRentalShopId(long rentalShopId) {
        this.rentalShopId = rentalShopId;
    }

    public String getBookPicUrl() {
        return bookPicUrl;
    }

    public void setBookPicUrl(String bookPicUrl) {
        this.bookPicUrl = bookPicUrl;
    }

    public String getReturnPicUrl() {
        return returnPicUrl;
    }

    public void setReturnPicUrl(String returnPicUrl) {
        this.returnPicUrl = returnPicUrl;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public String getDispatchRuleFlag() {
        return dispatchRuleFlag;
    }

    public void setDispatchRuleFlag(String dispatchRuleFlag) {
        this.dispatchRuleFlag = dispatchRuleFlag;
    }

    public int getRedPacketsSendPickUp() {
        return redPacketsSendPickUp;
    }

    public void setRedPacketsSendPickUp(int redPacketsSendPickUp) {
        this.redPacketsSendPickUp = redPacketsSendPickUp;
    }

    public List<RentalBranchData.PayLoad.Rail> getRailList() {
        return railList;
    }

    public void setRailList(List<RentalBranchData.PayLoad.Rail> railList) {
        this.railList = railList;
    }

    public int getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(int returnFlag) {
        this.returnFlag = returnFlag;
    }

    public String getReturnFlagDes() {
        return returnFlagDes;
    }

    public void setReturnFlagDes(String returnFlagDes) {
        this.returnFlagDes = returnFlagDes;
    }

    public int getDispatchSupportFlag() {
        return dispatchSupportFlag;
    }

    public void setDispatchSupportFlag(int dispatchSupportFlag) {
        this.dispatchSupportFlag = dispatchSupportFlag;
    }

    public String getDispatchFeeTagDes() {
        return dispatchFeeTagDes;
    }

    public void setDispatchFeeTagDes(String dispatchFeeTagDes) {
        this.dispatchFeeTagDes = dispatchFeeTagDes;
    }

    public List<ShopActivityStyleTagVO> getShopActivityStyleTags() {
        return shopActivityStyleTags;
    }

    public void setShopActivityStyleTags(List<ShopActivityStyleTagVO> shopActivityStyleTags) {
        this.shopActivityStyleTags = shopActivityStyleTags;
    }

    public List<ShopPictureVO> getShopPictures() {
        return shopPictures;
    }

    public void setShopPictures(List<ShopPictureVO> shopPictures) {
        this.shopPictures = shopPictures;
    }

    public String getBookTipBasePicUrl() {
        return bookTipBasePicUrl;
    }

    public void setBookTipBasePicUrl(String bookTipBasePicUrl) {
        this.bookTipBasePicUrl = bookTipBasePicUrl;
    }

    public int getBookTipType() {
        return bookTipType;
    }

    public void setBookTipType(int bookTipType) {
        this.bookTipType = bookTipType;
    }

    public String getBookTipName() {
        return bookTipName;
    }

    public void setBookTipName(String bookTipName) {
        this.bookTipName = bookTipName;
    }

    public String getBookTipDescription() {
        return bookTipDescription;
    }

    public void setBookTipDescription(String bookTipDescription) {
        this.bookTipDescription = bookTipDescription;
    }

    public String getDispatchBilling() {
        return dispatchBilling;
    }

    public void setDispatchBilling(String dispatchBilling) {
        this.dispatchBilling = dispatchBilling;
    }

    public List<String> getDispatchContentList() {
        return dispatchContentList;
    }

    public void setDispatchContentList(List<String> dispatchContentList) {
        this.dispatchContentList = dispatchContentList;
    }

    public String getShopDetailDes() {
        return shopDetailDes;
    }

    public void setShopDetailDes(String shopDetailDes) {
        this.shopDetailDes = shopDetailDes;
    }

    /**
     * The color is a String with no format checked here, and whatever text was set is returned as
     * is.
     */
    public static class ShopActivityStyleTagVO {

        // 内容字符
        private String content;

        // 颜色
        private String color;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * The sort field gives the picture order, but this bean never sorts shopPictures, so callers
     * that need that order must sort the list themselves by getSort.
     */
    public static class ShopPictureVO {

        // 排序
        private int sort;

        // 图片地址
        private String url;

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
