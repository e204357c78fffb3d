/*
 * Serializable snapshot of a rental branch, including its location, status flags, pictures, rails,
 * tags and a display distance. Most fields are public and set directly, while pictureList uses
 * accessors. updateDistance refreshes distance from lat and lng and returns this so it can be
 * chained.
 */
package com.rental.theme.model;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.PictureList;
import com.soltevio.netmodule.bean.branch.RentalBranchData;
import com.soltevio.netmodule.bean.branch.RentalShopTag;
import com.rental.theme.utils.Distance;

import java.io.Serializable;
import java.util.List;

public class BranchInfo implements Serializable {

    /**
     * Fixed so serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = -1450389898303377528L;
    public String branchId;
    public String name;
    public String address;
    public String lat;
    public String lng;
    public int type;
    public int status;
    public int lineType;
    public String intentionRentalShopId;
    private List<PictureList> pictureList;
    public List<RentalBranchData.PayLoad.Rail> railList;
    public String distance;
    public int car;
    public int pile;
    public int returnFlag;
    public int dispatchSupportFlag;
    public int redPacketsSendReturn;
    public int redPacketsSendPickUp;
    public List<RentalShopTag.PayLoad> rentalshopActivityStyleTag;

    /**
     * Gets a distance from the Distance utility using lat and lng, runs it through translateUnion,
     * and stores the result in distance, replacing any earlier value.
     */
    public BranchInfo updateDistance(Context context) {
        String distance = Distance.getDistance(context, lat, lng);
        distance = Distance.translateUnion(context, distance);
        this.distance = distance;
        return this;
    }


    /**
     * These are separate from lat and lng and are not used by updateDistance.
     */
    public String vehicleLat;
    public String vehicleLon;

    public List<PictureList> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<PictureList> pictureList) {
        this.pictureList = pictureList;
    }
}
