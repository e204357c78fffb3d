/*
 * Models one entry in a return-branch list: the pickup branch's name, id and coordinates, the
 * return branch's name and id, a distance and a duration as strings, and a returnFlag code. It
 * extends BaseSlideListItemData and overrides equals and hashCode to compare all nine fields
 * declared here along with the parent's state. canEqual keeps the comparison symmetric when
 * subclasses are involved. The accessors only store and return values, but every setter changes
 * the result of equals and hashCode.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

import java.io.Serializable;

/**
 * The coordinates are primitive doubles, so an unset location reads 0.0 rather than null, unlike
 * the Double coordinates of RentalShopInfoData.PayloadBean.
 */
public class SelectReturnBranchListItemData extends BaseSlideListItemData implements Serializable {
    /**
     * 还车类型
     */
    private int returnFlag;
    /**
     * 取车门店名称
     */
    private String takeBranchName;
    /**
     * 取车门店ID
     */
    private String takeBranchId;
    /**
     * 取车门店经度
     */
    private double takeBranchLng;
    /**
     * 取车门店纬度
     */
    private double takeBranchLat;
    /**
     * 还车门店名称
     */
    private String returnBranchName;
    /**
     * 还车门店ID
     */
    private String returnBranchId;
    /**
     * 取车门店距离
     */
    private String distance;
    /**
     * 驾车时间
     */
    private String duration;

    /**
     * Lets a subclass refuse equality with this class by overriding it; equals calls it on the
     * other object, passing this.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SelectReturnBranchListItemData;
    }

    /**
     * Checks identity, type, canEqual and the parent's equals first. It then compares returnFlag
     * and the two coordinates, and finally the six nullable strings in a null-safe way, returning
     * false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SelectReturnBranchListItemData)) return false;
        final SelectReturnBranchListItemData other = (SelectReturnBranchListItemData) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (this.getReturnFlag() != other.getReturnFlag()) return false;
        // Uses Double.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // matching the doubleToLongBits hashing. With ==, a NaN coordinate would make an entry
        // unequal to itself.
        if (Double.compare(this.getTakeBranchLng(), other.getTakeBranchLng()) != 0) return false;
        if (Double.compare(this.getTakeBranchLat(), other.getTakeBranchLat()) != 0) return false;
        // Both null counts as equal; a single null fails.
        final Object this$takeBranchName = this.getTakeBranchName();
        final Object other$takeBranchName = other.getTakeBranchName();
        if (this$takeBranchName == null ? other$takeBranchName != null : !this$takeBranchName.equals(other$takeBranchName))
            return false;
        final Object this$takeBranchId = this.getTakeBranchId();
        final Object other$takeBranchId = other.getTakeBranchId();
        if (this$takeBranchId == null ? other$takeBranchId != null : !this$takeBranchId.equals(other$takeBranchId))
            return false;
        final Object this$returnBranchName = this.getReturnBranchName();
        final Object other$returnBranchName = other.getReturnBranchName();
        if (this$returnBranchName == null ? other$returnBranchName != null : !this$returnBranchName.equals(other$returnBranchName))
            return false;
        final Object this$returnBranchId = this.getReturnBranchId();
        final Object other$returnBranchId = other.getReturnBranchId();
        if (this$returnBranchId == null ? other$returnBranchId != null : !this$returnBranchId.equals(other$returnBranchId))
            return false;
        final Object this$distance = this.getDistance();
        final Object other$distance = other.getDistance();
        if (this$distance == null ? other$distance != null : !this$distance.equals(other$distance))
            return false;
        final Object this$duration = this.getDuration();
        final Object other$duration = other.getDuration();
        if (this$duration == null ? other$duration != null : !this$duration.equals(other$duration))
            return false;
        return true;
    }

    /**
     * Starts from the parent's hash and mixes in the same nine fields that equals compares. At
     * each step the running value is multiplied by 59, and null strings add 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getReturnFlag();
        // Hashes the exact bit pattern of the coordinate. 0.0 has bits 0 and adds 0. -0.0 has bits
        // 0x8000000000000000, which folds to 0x80000000 (Integer.MIN_VALUE). This matches equals,
        // which also treats the two values as different.
        final long $takeBranchLng = Double.doubleToLongBits(this.getTakeBranchLng());
        result = result * PRIME + (int) ($takeBranchLng >>> 32 ^ $takeBranchLng);
        final long $takeBranchLat = Double.doubleToLongBits(this.getTakeBranchLat());
        result = result * PRIME + (int) ($takeBranchLat >>> 32 ^ $takeBranchLat);
        final Object $takeBranchName = this.getTakeBranchName();
        result = result * PRIME + ($takeBranchName == null ? 43 : $takeBranchName.hashCode());
        final Object $takeBranchId = this.getTakeBranchId();
        result = result * PRIME + ($takeBranchId == null ? 43 : $takeBranchId.hashCode());
        final Object $returnBranchName = this.getReturnBranchName();
        result = result * PRIME + ($returnBranchName == null ? 43 : $returnBranchName.hashCode());
        final Object $returnBranchId = this.getReturnBranchId();
        result = result * PRIME + ($returnBranchId == null ? 43 : $returnBranchId.hashCode());
        final Object $distance = this.getDistance();
        result = result * PRIME + ($distance == null ? 43 : $distance.hashCode());
        final Object $duration = this.getDuration();
        result = result * PRIME + ($duration == null ? 43 : $duration.hashCode());
        return result;
    }

    /**
     * returnFlag accepts any int; the setter stores it unchecked and equals compares it directly.
     */
    public int getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(int returnFlag) {
        this.returnFlag = returnFlag;
    }

    public String getTakeBranchName() {
        return takeBranchName;
    }

    public void setTakeBranchName(String takeBranchName) {
        this.takeBranchName = takeBranchName;
    }

    public String getTakeBranchId() {
        return takeBranchId;
    }

    public void setTakeBranchId(String takeBranchId) {
        this.takeBranchId = takeBranchId;
    }


    public String getReturnBranchName() {
        return returnBranchName;
    }

    public void setReturnBranchName(String returnBranchName) {
        this.returnBranchName = returnBranchName;
    }

    public String getReturnBranchId() {
        return returnBranchId;
    }

    public void setReturnBranchId(String returnBranchId) {
        this.returnBranchId = returnBranchId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The coordinate accessors come after the string ones but feed equals and hashCode like every
     * other field, so setting either coordinate changes the hash.
     */
    public double getTakeBranchLng() {
        return takeBranchLng;
    }

    public void setTakeBranchLng(double takeBranchLng) {
        this.takeBranchLng = takeBranchLng;
    }

    public double getTakeBranchLat() {
        return takeBranchLat;
    }

    public void setTakeBranchLat(double takeBranchLat) {
        this.takeBranchLat = takeBranchLat;
    }
}
