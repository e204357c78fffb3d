/*
 * Holds a nearby shop's id, vehicle count and distance. Each setter returns this, so all three can
 * be set in one chained expression. No getters are provided.
 */
package com.rental.log.data.behavior;

public class GrabNearShopData {

    private String shopId;

    private int vehicleNum;

    private String distance;

    public GrabNearShopData setShopId(String shopId){
        this.shopId = shopId;
        return this;
    }

    public GrabNearShopData setVehicleNum(int vehicleNum){
        this.vehicleNum = vehicleNum;
        return this;
    }

    public GrabNearShopData setDistance(String distance){
        this.distance = distance;
        return this;
    }
}
