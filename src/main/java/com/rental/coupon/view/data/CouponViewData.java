/*
 * Plain holder for one coupon row: a getter and a setter per field, with no checks or conversion,
 * so each value reads back exactly as it was set. Unset fields keep Java defaults: 0 for status,
 * couponType and endTime, false for the three flags, and null for every string.
 */
package com.rental.coupon.view.data;

/**
 * One coupon row as the lists show it. Times are kept as the server sends them: the start and\n * creation times as strings of milliseconds, the end time as a long.
 */
public class CouponViewData {
    private int status;
    /**
     * money and discount are strings, so any formatting comes as supplied and no sums are done
     * here.
     */
    private String money;
    private String couponName;
    /**
     * haveDescription and description are set separately; neither setter changes the other.
     */
    private boolean haveDescription;
    private String description;
    /**
     * startTime and creatTime are strings while endTime is a long, so comparing them needs a parse
     * first; e.g. a start of "5000" must become 5000 before it can be set against an endTime of
     * 9000.
     */
    private String startTime;
    private long endTime;
    private String creatTime;
    private String code;
    private String useType;
    private String id;
    /**
     * canLoadMore and canClick are per-row flags set by whoever builds the row; nothing in this
     * class derives them.
     */
    private boolean canLoadMore;
    private String discount;
    private int couponType;
    private boolean canClick;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public boolean isHaveDescription() {
        return haveDescription;
    }

    public void setHaveDescription(boolean haveDescription) {
        this.haveDescription = haveDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
