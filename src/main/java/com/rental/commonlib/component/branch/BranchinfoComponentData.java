/*
 * Plain holder for one branch as BranchInfoComponent consumes it, with public fields filled by the
 * caller and a nested tag type. Its only behavior is updateDistance, which turns the stored
 * coordinates into a formatted distance string through Distance.
 */
package com.rental.commonlib.component.branch;

import android.content.Context;

import com.rental.theme.utils.Distance;

import java.util.List;

public class BranchinfoComponentData {


    public String address;
    public String name;
    public String branchId;
    public String lat;
    public String lng;

    public int car;
    public int dispatchSupportFlag;
    public String distance;
    public int pile;
    public int redPacketsFlag;
    public int redPacketsSendPickUp;
    public int redPacketsSendReturn;
    /**
     * BranchInfoComponent shows its return marker for values 1 and 2.
     */
    public int returnFlag;
    public int type;
    // 线路类型 2离线
    public int lineType;

    public List<BranchShopTag> branchShopTagActivityStyleTag;


    /**
     * Overwrites distance in two steps, raw value then unit translation, and returns this so the
     * call can be chained.
     */
    public BranchinfoComponentData updateDistance(Context context) {
        distance = Distance.getDistance(context, lat, lng);
        distance = Distance.translateUnion(context, distance);
        return this;
    }

    /**
     * Inner, not static, so each tag instance is tied to an enclosing data object.
     */
    public class BranchShopTag {
        // 颜色
        private String color;
        // 内容
        private String content;
        // 图标
        private String iconCode;
        // 门店id
        private String rentalShopId;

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

        public String getRentalShopId() {
            return rentalShopId;
        }

        public void setRentalShopId(String rentalShopId) {
            this.rentalShopId = rentalShopId;
        }
    }
}
