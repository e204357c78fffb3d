package com.rental.coupon.view.data;

/**
 * One row of the coupon exchange history: when the code was redeemed, the code, what it gave, and
 * whether a further page can be loaded.
 */
public class CouponExchangeHisViewData {
    private String createdAt;
    private String code;
    private String couponDesc;
    /**
     * This flag is carried on each row rather than on the list. It defaults to false, so a row
     * built without it reports no further page.
     */
    private boolean canLoadMore;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
