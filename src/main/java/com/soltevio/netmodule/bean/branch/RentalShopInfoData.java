/*
 * Defines the shop-detail response by fixing PayloadBean as the type argument of the generic
 * ResponseDataBean. PayloadBean holds the shop's address and name, its int status codes and
 * coordinates, its tag and red-packet lists, picture and shared-car data, and a coupon with its
 * claim tips. The four other nested beans only store values through getters and setters.
 * PayloadBean is the only class here with its own equals and hashCode; they compare every one of
 * its fields plus the inherited BaseSlideListItemData state. The nested beans have no equals of
 * their own, so two payloads whose coupon, tips or list elements were built separately compare
 * unequal even when the contents match.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：门店详情data
 */

public class RentalShopInfoData extends ResponseDataBean<RentalShopInfoData.PayloadBean> {

    /**
     * Holds the coupon claim prompt as label/value pairs: each *FieldName goes with the matching
     * *FieldValue for gift way, receive way and valid date, and title stands alone. With no equals
     * of its own, PayloadBean compares tips by identity only.
     */
    public static class TipsBean implements Serializable {
        private String giftWayFieldName;
        private String giftWayFieldValue;
        private String receiveWayFieldName;
        private String receiveWayFieldValue;
        private String title;
        private String validDateFieldName;
        private String validDateFieldValue;

        public String getGiftWayFieldName() {
            return giftWayFieldName;
        }

        public void setGiftWayFieldName(String giftWayFieldName) {
            this.giftWayFieldName = giftWayFieldName;
        }

        public String getGiftWayFieldValue() {
            return giftWayFieldValue;
        }

        public void setGiftWayFieldValue(String giftWayFieldValue) {
            this.giftWayFieldValue = giftWayFieldValue;
        }

        public String getReceiveWayFieldName() {
            return receiveWayFieldName;
        }

        public void setReceiveWayFieldName(String receiveWayFieldName) {
            this.receiveWayFieldName = receiveWayFieldName;
        }

        public String getReceiveWayFieldValue() {
            return receiveWayFieldValue;
        }

        public void setReceiveWayFieldValue(String receiveWayFieldValue) {
            this.receiveWayFieldValue = receiveWayFieldValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValidDateFieldName() {
            return validDateFieldName;
        }

        public void setValidDateFieldName(String validDateFieldName) {
            this.validDateFieldName = validDateFieldName;
        }

        public String getValidDateFieldValue() {
            return validDateFieldValue;
        }

        public void setValidDateFieldValue(String validDateFieldValue) {
            this.validDateFieldValue = validDateFieldValue;
        }
    }

    /**
     * Keeps one coupon's fields as received. amount, discount and leastOrderAmount are strings, so
     * any arithmetic or formatting must parse them first. Like the other nested beans it does not
     * override equals, so PayloadBean's couponData check passes only for the same instance or when
     * both are null.
     */
    public static class CouponBean implements Serializable {
        private String amount;
        private String description;
        private String discount;
        private String effectiveCityNames;
        /**
         * An int that is never set reads 0, so here 0 cannot be told apart from a missing value;
         * the String fields read null instead.
         */
        private int favConfCouponId;
        private int getNum;
        private int id;
        private int indate;
        private String indateEnd;
        private String indateStart;
        /**
         * indateType, indate and the indateStart/indateEnd pair are stored independently, and
         * nothing here checks that they agree.
         */
        private int indateType;
        private String leastOrderAmount;
        private String name;
        private int purpose;
        private int type;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getEffectiveCityNames() {
            return effectiveCityNames;
        }

        public void setEffectiveCityNames(String effectiveCityNames) {
            this.effectiveCityNames = effectiveCityNames;
        }

        public int getFavConfCouponId() {
            return favConfCouponId;
        }

        public void setFavConfCouponId(int favConfCouponId) {
            this.favConfCouponId = favConfCouponId;
        }

        public int getGetNum() {
            return getNum;
        }

        public void setGetNum(int getNum) {
            this.getNum = getNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIndate() {
            return indate;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public String getIndateEnd() {
            return indateEnd;
        }

        public void setIndateEnd(String indateEnd) {
            this.indateEnd = indateEnd;
        }

        public String getIndateStart() {
            return indateStart;
        }

        public void setIndateStart(String indateStart) {
            this.indateStart = indateStart;
        }

        public int getIndateType() {
            return indateType;
        }

        public void setIndateType(int indateType) {
            this.indateType = indateType;
        }

        public String getLeastOrderAmount() {
            return leastOrderAmount;
        }

        public void setLeastOrderAmount(String leastOrderAmount) {
            this.leastOrderAmount = leastOrderAmount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPurpose() {
            return purpose;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * As a non-static inner class, each instance is bound to an enclosing RentalShopInfoData, so
     * outside code can only create one through such an instance (outer.new RentalShopTagVo()). All
     * three fields are plain strings, and nothing here checks the colour format.
     */
    public class RentalShopTagVo implements Serializable {
        /**
         * color : #333333
         * content : 4.2公里
         * iconCode : 1
         */

        private String color;
        private String content;
        private String iconCode;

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

    /**
     * Also a non-static inner class bound to an enclosing RentalShopInfoData. It holds one text
     * entry of the payload's redPackageList and, with no equals of its own, compares by identity
     * inside that list.
     */
    public class RentalShopRedPacketsRuleVo implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Extends BaseSlideListItemData, so inherited state takes part in equals and hashCode through
     * the super calls. Several int codes below document -1 as unknown, but an int that is never
     * set reads 0. An unfilled dispatchSupportFlag therefore reads as 0 (self pickup), and an
     * unfilled shopStatus reads as 0, not as unknown. couponFlag is the exception: it documents 0
     * itself as unknown.
     */
    public static class PayloadBean extends BaseSlideListItemData  implements Serializable {
        /**
         * 地址
         */
        private String address;
        /**
         * 取车方式标识(-1:默认未知，0:到店自取，1:送车服务)
         */
        private int dispatchSupportFlag;
        /**
         * 门店名称
         */
        private String name;
        /**
         * The list may be null. equals and hashCode treat a null list and an empty list as
         * different: a null list adds 43 to the hash, while an empty list's hash is 1.
         */
        private List<RentalShopRedPacketsRuleVo> redPackageList;
        /**
         * 门店id
         */
        private String rentalShopId;
        /**
         * As with redPackageList, the getter returns and the setter stores this same list
         * reference, so adding to the returned list changes this payload's equals and hashCode.
         */
        private List<RentalShopTagVo> rentalShopTagList;
        /**
         * 还车类型
         */
        private int returnFlag;
        /**
         * 门店运营状态(-1:默认未知；0:营业中，包括未营业和打烊；1:营业中；2:未营业)
         */
        private int shopStatus;
        /**
         * 门店在线状态(-1:默认未知，1:门店已点亮，2:门店非营业中)
         */
        private int onlineType;
        /**
         * 是否将规定时间内的车辆提醒用户注意（0:未提醒，1:已提醒）：0表示不判定；
         */
        private int vehicleRemindFlag;
        /**
         * 车辆提醒时间：距今多少时间有用车；0表示不判定；
         */
        private long vehicleRemindTime;
        /**
         * 车辆提醒车型id：如果是提醒用户注意某款车型，则提醒车型id；
         */
        private String vehicleRemindId;
        /**
         * 门店内车位数量
         */
        private int spaceCount;
        /**
         * 门店送车服务费用描述
         */
        private String dispatchFeeTag;
        /**
         * 是否展开标签列表
         */
        private boolean isExtend;
        /**
         * 门店经度
         */
        private Double longitude;
        /**
         * 门店纬度
         */
        private Double latitude;
        /**
         * 门店图片列表信息
         */
        private BranchOverallData livePictures;
        /**
         * 是否支持预定
         */
        private boolean supportRentalReservation;

        /**
         * Reuses the payload type of BranchShareRentalCarData; how this field compares depends on
         * that type's own equals and hashCode.
         */
        private BranchShareRentalCarData.PayloadBean shareRentalCarData;
        /**
         * 否是支持立即试驾
         */
        private boolean supportTestDriveImmediately;
        /**
         * 否是支持预约试驾
         */
        private boolean supportTestDriveReservation;
        /**
         * 标识是否有优惠券(0:默认未知，1:有券，2:无券)
         */
        private int couponFlag;
        /**
         * 优惠券数据
         */
        private CouponBean couponData;
        /**
         * 优惠券领券提示
         */
        private TipsBean tips;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getDispatchSupportFlag() {
            return dispatchSupportFlag;
        }

        public void setDispatchSupportFlag(int dispatchSupportFlag) {
            this.dispatchSupportFlag = dispatchSupportFlag;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<RentalShopRedPacketsRuleVo> getRedPackageList() {
            return redPackageList;
        }

        public void setRedPackageList(List<RentalShopRedPacketsRuleVo> redPackageList) {
            this.redPackageList = redPackageList;
        }

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }

        public List<RentalShopTagVo> getRentalShopTagList() {
            return rentalShopTagList;
        }

        public void setRentalShopTagList(List<RentalShopTagVo> rentalShopTagList) {
            this.rentalShopTagList = rentalShopTagList;
        }

        public int getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(int returnFlag) {
            this.returnFlag = returnFlag;
        }

        public int getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(int shopStatus) {
            this.shopStatus = shopStatus;
        }

        public int getOnlineType() {
            return onlineType;
        }

        public void setOnlineType(int onlineType) {
            this.onlineType = onlineType;
        }

        public int getVehicleRemindFlag() {
            return vehicleRemindFlag;
        }

        public void setVehicleRemindFlag(int vehicleRemindFlag) {
            this.vehicleRemindFlag = vehicleRemindFlag;
        }

        public long getVehicleRemindTime() {
            return vehicleRemindTime;
        }

        public void setVehicleRemindTime(long vehicleRemindTime) {
            this.vehicleRemindTime = vehicleRemindTime;
        }

        public String getVehicleRemindId() {
            return vehicleRemindId;
        }

        public void setVehicleRemindId(String vehicleRemindId) {
            this.vehicleRemindId = vehicleRemindId;
        }

        public int getSpaceCount() {
            return spaceCount;
        }

        public void setSpaceCount(int spaceCount) {
            this.spaceCount = spaceCount;
        }

        public String getDispatchFeeTag() {
            return dispatchFeeTag;
        }

        public void setDispatchFeeTag(String dispatchFeeTag) {
            this.dispatchFeeTag = dispatchFeeTag;
        }

        /**
         * The getter is named after the field isExtend. The flag is part of equals and hashCode,
         * so toggling it makes the object unequal to a copy taken before and changes its hash.
         */
        public boolean isExtend() {
            return isExtend;
        }

        /**
         * Changing this, or any other field through its setter, while the payload is in a HashSet
         * or used as a HashMap key leaves it filed under its old hash, so lookups miss. Remove it
         * first, set the field, then add it back.
         */
        public void setExtend(boolean extend) {
            isExtend = extend;
        }

        /**
         * Boxed Double so a coordinate can be null. equals treats null as equal only to null, and
         * hashCode adds 43 for it. Non-null values compare with Double.equals, which tells 0.0
         * from -0.0 and counts NaN as equal to NaN.
         */
        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public BranchOverallData getLivePictures() {
            return livePictures;
        }

        public void setLivePictures(BranchOverallData livePictures) {
            this.livePictures = livePictures;
        }

        public BranchShareRentalCarData.PayloadBean getShareRentalCarData() {
            return shareRentalCarData;
        }

        public void setShareRentalCarData(BranchShareRentalCarData.PayloadBean shareRentalCarData) {
            this.shareRentalCarData = shareRentalCarData;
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


        public int getCouponFlag() {
            return couponFlag;
        }

        public void setCouponFlag(int couponFlag) {
            this.couponFlag = couponFlag;
        }

        public CouponBean getCouponData() {
            return couponData;
        }

        public void setCouponData(CouponBean couponData) {
            this.couponData = couponData;
        }

        public TipsBean getTips() {
            return tips;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        /**
         * Compares field by field and returns false at the first difference. The primitive and
         * boolean fields are checked first, then the nullable object fields with a null-safe
         * check. Example: two payloads that differ only in rentalShopId, A versus B, pass every
         * primitive check and fail at rentalShopId.
         */
        @Override
        public boolean equals(final Object o) {
            // The same reference is equal without further checks.
            if (o == this) return true;
            // instanceof also rejects null, so equals(null) returns false.
            if (!(o instanceof PayloadBean)) return false;
            final PayloadBean other = (PayloadBean) o;
            // Asks the other object whether it accepts this class. A subclass that overrides
            // canEqual to require its own type can refuse a plain PayloadBean, which keeps
            // a.equals(b) and b.equals(a) in step.
            if (!other.canEqual(this)) return false;
            // Passes the other object to BaseSlideListItemData's equals, so the inherited fields
            // must also match.
            if (!super.equals(o)) return false;
            // Primitive fields compare with !=; vehicleRemindTime is a long, so all 64 bits must
            // match.
            if (this.getDispatchSupportFlag() != other.getDispatchSupportFlag()) return false;
            if (this.getReturnFlag() != other.getReturnFlag()) return false;
            if (this.getShopStatus() != other.getShopStatus()) return false;
            if (this.getOnlineType() != other.getOnlineType()) return false;
            if (this.getVehicleRemindFlag() != other.getVehicleRemindFlag()) return false;
            if (this.getVehicleRemindTime() != other.getVehicleRemindTime()) return false;
            if (this.getSpaceCount() != other.getSpaceCount()) return false;
            if (this.isExtend() != other.isExtend()) return false;
            if (this.isSupportRentalReservation() != other.isSupportRentalReservation()) return false;
            if (this.isSupportTestDriveImmediately() != other.isSupportTestDriveImmediately())
                return false;
            if (this.isSupportTestDriveReservation() != other.isSupportTestDriveReservation())
                return false;
            if (this.getCouponFlag() != other.getCouponFlag()) return false;
            // Each object field follows the same pattern: both null passes, exactly one null
            // fails, otherwise the field's own equals decides.
            final Object this$longitude = this.getLongitude();
            final Object other$longitude = other.getLongitude();
            if (this$longitude == null ? other$longitude != null : !this$longitude.equals(other$longitude))
                return false;
            final Object this$latitude = this.getLatitude();
            final Object other$latitude = other.getLatitude();
            if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude))
                return false;
            final Object this$address = this.getAddress();
            final Object other$address = other.getAddress();
            if (this$address == null ? other$address != null : !this$address.equals(other$address))
                return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            // List.equals compares size and then each element in order. The element classes have
            // no equals of their own, so lists built from different element instances are unequal
            // even with the same content.
            final Object this$redPackageList = this.getRedPackageList();
            final Object other$redPackageList = other.getRedPackageList();
            if (this$redPackageList == null ? other$redPackageList != null : !this$redPackageList.equals(other$redPackageList))
                return false;
            final Object this$rentalShopId = this.getRentalShopId();
            final Object other$rentalShopId = other.getRentalShopId();
            if (this$rentalShopId == null ? other$rentalShopId != null : !this$rentalShopId.equals(other$rentalShopId))
                return false;
            final Object this$rentalShopTagList = this.getRentalShopTagList();
            final Object other$rentalShopTagList = other.getRentalShopTagList();
            if (this$rentalShopTagList == null ? other$rentalShopTagList != null : !this$rentalShopTagList.equals(other$rentalShopTagList))
                return false;
            final Object this$vehicleRemindId = this.getVehicleRemindId();
            final Object other$vehicleRemindId = other.getVehicleRemindId();
            if (this$vehicleRemindId == null ? other$vehicleRemindId != null : !this$vehicleRemindId.equals(other$vehicleRemindId))
                return false;
            final Object this$dispatchFeeTag = this.getDispatchFeeTag();
            final Object other$dispatchFeeTag = other.getDispatchFeeTag();
            if (this$dispatchFeeTag == null ? other$dispatchFeeTag != null : !this$dispatchFeeTag.equals(other$dispatchFeeTag))
                return false;
            final Object this$livePictures = this.getLivePictures();
            final Object other$livePictures = other.getLivePictures();
            if (this$livePictures == null ? other$livePictures != null : !this$livePictures.equals(other$livePictures))
                return false;
            final Object this$shareRentalCarData = this.getShareRentalCarData();
            final Object other$shareRentalCarData = other.getShareRentalCarData();
            if (this$shareRentalCarData == null ? other$shareRentalCarData != null : !this$shareRentalCarData.equals(other$shareRentalCarData))
                return false;
            // CouponBean and TipsBean do not override equals, so these two checks pass only for
            // the same instance or when both are null.
            final Object this$couponData = this.getCouponData();
            final Object other$couponData = other.getCouponData();
            if (this$couponData == null ? other$couponData != null : !this$couponData.equals(other$couponData))
                return false;
            final Object this$tips = this.getTips();
            final Object other$tips = other.getTips();
            if (this$tips == null ? other$tips != null : !this$tips.equals(other$tips))
                return false;
            return true;
        }

        /**
         * Returns true for any PayloadBean, subclasses included; a subclass that adds fields can
         * override it to demand its own type.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof PayloadBean;
        }

        /**
         * Mixes the same 25 fields that equals compares into a running int. At each step the value
         * is multiplied by 59 and the field's term is added, and int overflow simply wraps. Two
         * payloads that equals accepts therefore get the same hash, provided
         * BaseSlideListItemData's hash follows its equals.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            // Starts from the inherited hash. Example: if that were 1 and dispatchSupportFlag were
            // 1, the next line would give 1 * 59 + 1 = 60.
            int result = super.hashCode();
            result = result * PRIME + this.getDispatchSupportFlag();
            result = result * PRIME + this.getReturnFlag();
            result = result * PRIME + this.getShopStatus();
            result = result * PRIME + this.getOnlineType();
            result = result * PRIME + this.getVehicleRemindFlag();
            final long $vehicleRemindTime = this.getVehicleRemindTime();
            // Folds the long into an int by XOR-ing its high 32 bits into its low ones. For
            // vehicleRemindTime 0x100000002 this gives 1 ^ 0x100000002 = 0x100000003, which casts
            // to the int 3.
            result = result * PRIME + (int) ($vehicleRemindTime >>> 32 ^ $vehicleRemindTime);
            result = result * PRIME + this.getSpaceCount();
            // Booleans add 79 for true and 97 for false, so a false flag still changes the hash
            // instead of adding 0.
            result = result * PRIME + (this.isExtend() ? 79 : 97);
            result = result * PRIME + (this.isSupportRentalReservation() ? 79 : 97);
            result = result * PRIME + (this.isSupportTestDriveImmediately() ? 79 : 97);
            result = result * PRIME + (this.isSupportTestDriveReservation() ? 79 : 97);
            result = result * PRIME + this.getCouponFlag();
            final Object $longitude = this.getLongitude();
            // A null field adds 43. A non-null Double adds Double.hashCode, which folds its 64-bit
            // pattern into an int the same way as the long above.
            result = result * PRIME + ($longitude == null ? 43 : $longitude.hashCode());
            final Object $latitude = this.getLatitude();
            result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
            final Object $address = this.getAddress();
            result = result * PRIME + ($address == null ? 43 : $address.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $redPackageList = this.getRedPackageList();
            result = result * PRIME + ($redPackageList == null ? 43 : $redPackageList.hashCode());
            final Object $rentalShopId = this.getRentalShopId();
            result = result * PRIME + ($rentalShopId == null ? 43 : $rentalShopId.hashCode());
            final Object $rentalShopTagList = this.getRentalShopTagList();
            result = result * PRIME + ($rentalShopTagList == null ? 43 : $rentalShopTagList.hashCode());
            final Object $vehicleRemindId = this.getVehicleRemindId();
            result = result * PRIME + ($vehicleRemindId == null ? 43 : $vehicleRemindId.hashCode());
            final Object $dispatchFeeTag = this.getDispatchFeeTag();
            result = result * PRIME + ($dispatchFeeTag == null ? 43 : $dispatchFeeTag.hashCode());
            final Object $livePictures = this.getLivePictures();
            result = result * PRIME + ($livePictures == null ? 43 : $livePictures.hashCode());
            final Object $shareRentalCarData = this.getShareRentalCarData();
            result = result * PRIME + ($shareRentalCarData == null ? 43 : $shareRentalCarData.hashCode());
            final Object $couponData = this.getCouponData();
            result = result * PRIME + ($couponData == null ? 43 : $couponData.hashCode());
            final Object $tips = this.getTips();
            result = result * PRIME + ($tips == null ? 43 : $tips.hashCode());
            return result;
        }
    }
}
