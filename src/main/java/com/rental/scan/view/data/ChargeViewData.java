/*
 * Mutable public-field holder describing a device for a charge screen: ids, names, pile and line
 * status codes, price limits and amounts, and branch coordinates. The three has-flags start false
 * and become true only when a caller sets them, so a reader can tell a filled section from one
 * never set. Every other reference field starts null, and every int starts at zero.
 */
package com.rental.scan.view.data;

public class ChargeViewData {
    public String sedevid;
    public String shopName;
    public String name;
    public int lineStatus;
    public String pileNo;
    public String pictureUrl;
    public String power;
    public String interFaceNormalName;
    public String pileId;
    public int status;
    public boolean hasElePileType = false;
    public int operationStatus;
    public String min;
    public String max;
    public String defaultMoney;
    public String serviceMoney;
    public boolean hasData = false;
    public int useStatus;
    public boolean hasBillingInfo = false;
    public boolean hasServiceMoney = false;
    public String branchLat;
    public String branchLng;
    public int deviceStatus;
    public String kind;
}
