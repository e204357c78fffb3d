package com.rental.persistencelib.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

// 用管理员模式 选中表，右键Build Selected Tables，点击后 刷新 persistenceLib 项目，可见目录有了新的文件出现
@Entity
public class RentalShopData {

    @Id
    private String id;

    private Integer railFlag;
    private String railList;
    /**
     * 站点名称
     */
    private String name;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 经度
     */
    private Double longitude;
    /**
     * 纬度
     */
    private Double latitude;
    private Integer returnFlag;
    /**
     * 正式站点(0=正式，1=虚拟，2=临时)
     */
    private Integer status;
    /**
     * 是否支持线上操作(-1=未设置, 0=否, 1=是)
     */
    private Integer onlineType;
    /**
     * 站点编号(城市编号+门店编号  010001,010002)
     */
    private String rentalShopNo;
    /**
     * 0:不支持上车还车 1:仅仅支持上车
     */
    private Integer returnMode;
    /**
     * 城市id
     */
    private String cityId;
    /**
     * 车位总数
     */
    private Integer carportTotalCount;
    private Integer delFlag;
    private Integer hiddenFlag;
    /**
     * 站点预订图
     */
    private String bookPicUrl;
    /**
     * 还车提示图片
     */
    private String returnPicUrl;
    /**
     * 站点预订扩展标签
     */
    private String rentalShopTagList;
    /**
     *  支持还车到^重庆^^成都免送车^ 格式
     */
    private String dispatchFeeTag;

    // 支持租车预约、试驾立即、试驾预约参数
    // 租车 - 预约
    private boolean supportRentalReservation;
    // 试驾 - 立即
    private boolean supportTestDriveImmediately;
    // 试驾 - 预约
    private boolean supportTestDriveReservation;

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


    public String getRentalShopTagList() {
        return rentalShopTagList;
    }

    public void setRentalShopTagList(String rentalShopTagList) {
        this.rentalShopTagList = rentalShopTagList;
    }

    public String getReturnPicUrl() {
        return returnPicUrl;
    }

    public void setReturnPicUrl(String returnPicUrl) {
        this.returnPicUrl = returnPicUrl;
    }

    public String getBookPicUrl() {
        return bookPicUrl;
    }

    public void setBookPicUrl(String bookPicUrl) {
        this.bookPicUrl = bookPicUrl;
    }

    public Integer getHiddenFlag() {
        return hiddenFlag;
    }

    public void setHiddenFlag(Integer hiddenFlag) {
        this.hiddenFlag = hiddenFlag;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public Integer getCarportTotalCount() {
        return carportTotalCount;
    }

    public void setCarportTotalCount(Integer carportTotalCount) {
        this.carportTotalCount = carportTotalCount;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Integer getReturnMode() {
        return returnMode;
    }

    public void setReturnMode(Integer returnMode) {
        this.returnMode = returnMode;
    }

    public String getRentalShopNo() {
        return rentalShopNo;
    }

    public void setRentalShopNo(String rentalShopNo) {
        this.rentalShopNo = rentalShopNo;
    }

    public Integer getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(Integer onlineType) {
        this.onlineType = onlineType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(Integer returnFlag) {
        this.returnFlag = returnFlag;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRailList() {
        return railList;
    }

    public void setRailList(String railList) {
        this.railList = railList;
    }

    public Integer getRailFlag() {
        return railFlag;
    }

    public void setRailFlag(Integer railFlag) {
        this.railFlag = railFlag;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDispatchFeeTag() {
        return dispatchFeeTag;
    }

    public void setDispatchFeeTag(String dispatchFeeTag) {
        this.dispatchFeeTag = dispatchFeeTag;
    }

    // 试驾 - 预约
    public boolean getSupportTestDriveReservation() {
        return supportTestDriveReservation;
    }

    // 试驾 - 立即
    public boolean getSupportTestDriveImmediately() {
        return supportTestDriveImmediately;
    }

    // 租车 - 预约
    public boolean getSupportRentalReservation() {
        return supportRentalReservation;
    }


    @Generated(hash = 597013435)
    public RentalShopData(String id, Integer railFlag, String railList,
            String name, String address, Double longitude, Double latitude,
            Integer returnFlag, Integer status, Integer onlineType,
            String rentalShopNo, Integer returnMode, String cityId,
            Integer carportTotalCount, Integer delFlag, Integer hiddenFlag,
            String bookPicUrl, String returnPicUrl, String rentalShopTagList,
            String dispatchFeeTag, boolean supportRentalReservation,
            boolean supportTestDriveImmediately, boolean supportTestDriveReservation) {
        this.id = id;
        this.railFlag = railFlag;
        this.railList = railList;
        this.name = name;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.returnFlag = returnFlag;
        this.status = status;
        this.onlineType = onlineType;
        this.rentalShopNo = rentalShopNo;
        this.returnMode = returnMode;
        this.cityId = cityId;
        this.carportTotalCount = carportTotalCount;
        this.delFlag = delFlag;
        this.hiddenFlag = hiddenFlag;
        this.bookPicUrl = bookPicUrl;
        this.returnPicUrl = returnPicUrl;
        this.rentalShopTagList = rentalShopTagList;
        this.dispatchFeeTag = dispatchFeeTag;
        this.supportRentalReservation = supportRentalReservation;
        this.supportTestDriveImmediately = supportTestDriveImmediately;
        this.supportTestDriveReservation = supportTestDriveReservation;
    }

    @Generated(hash = 1678995276)
    public RentalShopData() {
    }

}
