/*
 * Carries the shop directory: a list of PayloadBean entries plus lastUpdateTime, which sits
 * outside that list. Each entry holds location, status flags, pictures, tags, supported services
 * and a list of rail coordinate points. RentalShopRailsResult is one such point and
 * RentalShopTagVo one label. lastUpdateTime is a field of this subclass next to ResponseDataBean's
 * payload, so it describes the whole list rather than any one shop.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 网点列表状态
 */
public class RentalShopBaseDataList extends ResponseDataBean<List<RentalShopBaseDataList.PayloadBean>> {

    /**
     * Stored as a String and never parsed here. It belongs to the whole response, not to
     * individual shops.
     */
    private String lastUpdateTime;//本次数据的服务器更新时间

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Static nested class, so list elements can be created without an enclosing
     * RentalShopBaseDataList.
     */
    public static class PayloadBean {

        private String rentalShopId;//网点Id

        private String name;//网点名称

        private String address;//网点地址

        /**
         * Longitude and latitude are doubles that read 0.0 when unset, a point that is still a
         * valid coordinate.
         */
        private double longitude;//网点经度

        private double latitude;//网点纬度

        /**
         * returnFlag controls whether cars can be returned here, independently of status and
         * onlineType.
         */
        private int returnFlag;//网点还车标识（0:不可还车，1:可还车）

        /**
         * status and onlineType are separate axes. A shop can be in the online type (1) yet closed
         * online (status 0).
         */
        private int status;//网点状态（0:线上关闭，1:线上开启）

        private int onlineType;//网点在线类型（0:线下，1:在线）

        private String rentalShopNo;//网点编号

        /**
         * Only the values 2 and 3 are listed. Any other number has no meaning defined in this
         * class.
         */
        private int returnMode;//还车模式（复用2=租完即还,3=增值业务）

        /**
         * Zero means "not synchronized", not "no spaces". A count of 0 should not hide the shop or
         * block any action.
         */
        private int carportTotalCount;//车位总数（0:表示未与管家平台同步，前端无需根据此字段进行展示或者功能控制）

        /**
         * A logical-delete flag with no value list given here.
         */
        private int delFlag;//判断网点是否删除（逻辑）

        /**
         * Only 0 is visible. Test with hiddenFlag != 0 rather than == 1, because value 4 is both
         * system-hidden and self-hidden, and 3 marks bad data.
         */
        private int hiddenFlag;//网点隐藏标识（0:正常状态，1:系统隐藏，2:主动隐藏，3:未知状态（数据异常），4:主动隐藏且系统隐藏），除0以外都是被隐藏的网点状态

        /**
         * railFlag switches the rail on or off, while railList holds its points. A shop can have
         * points while the flag is 0.
         */
        private int railFlag;//网点安栏开关标识（0:关闭，1:打开）

        /**
         * bookPicUrl is used on the booking page and returnPicUrl on the return page. Both are
         * stored as plain strings.
         */
        private String bookPicUrl;//预约页面背景图网点列表图片url

        private String returnPicUrl;//还车页面背景图地址

        /**
         * Each tag gives color, content and iconCode. The list can stay null if it was never set.
         */
        private List<RentalShopTagVo> rentalShopTagList;//网点标签集合

        private String dispatchFeeTag;//预约派券标签

        /**
         * The three support flags are primitive booleans, so they read false when absent.
         */
        private boolean supportRentalReservation;//支持即时预约

        private boolean supportTestDriveImmediately;//支持即时试乘

        private boolean supportTestDriveReservation;//支持预约试乘

        private List<RentalShopRailsResult> railList;//安栏集合

        public int getRailFlag() {
            return railFlag;
        }

        public void setRailFlag(int railFlag) {
            this.railFlag = railFlag;
        }

        public List<RentalShopRailsResult> getRailList() {
            return railList;
        }

        public void setRailList(List<RentalShopRailsResult> railList) {
            this.railList = railList;
        }

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(int returnFlag) {
            this.returnFlag = returnFlag;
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

        public String getRentalShopNo() {
            return rentalShopNo;
        }

        public void setRentalShopNo(String rentalShopNo) {
            this.rentalShopNo = rentalShopNo;
        }

        public int getReturnMode() {
            return returnMode;
        }

        public void setReturnMode(int returnMode) {
            this.returnMode = returnMode;
        }

        /**
         * This instance field is declared among the methods, and its value format is not
         * documented here.
         */
        private String cityId;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public int getCarportTotalCount() {
            return carportTotalCount;
        }

        public void setCarportTotalCount(int carportTotalCount) {
            this.carportTotalCount = carportTotalCount;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getHiddenFlag() {
            return hiddenFlag;
        }

        public void setHiddenFlag(int hiddenFlag) {
            this.hiddenFlag = hiddenFlag;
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

        public List<RentalShopTagVo> getRentalShopTagList() {
            return rentalShopTagList;
        }

        public void setRentalShopTagList(List<RentalShopTagVo> rentalShopTagList) {
            this.rentalShopTagList = rentalShopTagList;
        }

        public String getDispatchFeeTag() {
            return dispatchFeeTag;
        }

        public void setDispatchFeeTag(String dispatchFeeTag) {
            this.dispatchFeeTag = dispatchFeeTag;
        }

        public boolean isSupportRentalReservation() {
            return supportRentalReservation;
        }

        public void setSupportRentalReservation(boolean supportRentalReservation) {
            this.supportRentalReservation = supportRentalReservation;
        }

        public boolean isSupportTestDriveImmediately() {
            return supportTestDriveImmediately;
        }

        public void setSupportTestDriveImmediately(boolean supportTestDriveImmediately) {
            this.supportTestDriveImmediately = supportTestDriveImmediately;
        }

        public boolean isSupportTestDriveReservation() {
            return supportTestDriveReservation;
        }

        public void setSupportTestDriveReservation(boolean supportTestDriveReservation) {
            this.supportTestDriveReservation = supportTestDriveReservation;
        }
    }

    /**
     * One coordinate point of a shop's railList. Longitude and latitude read 0.0 when unset.
     */
    public static class RentalShopRailsResult {

        private double longitude;//经度
        private double latitude;//纬度

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }
    }

    public static class RentalShopTagVo {
        private String color;//标签背景色
        private String content;//标签内容
        /**
         * The code must be assembled into a URL before it can be loaded.
         */
        private String iconCode;//标签图标code（图标地址需要前端将code拼装成url地址）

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

        public String getIconCode() {
            return iconCode;
        }

        public void setIconCode(String iconCode) {
            this.iconCode = iconCode;
        }
    }

}
