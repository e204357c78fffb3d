/*
 * Carries one row of coin history for display: a date, an amount, the balance, a source type code,
 * and a flag for whether another page can be loaded. Getters for the date, amount and balance
 * substitute a default when the field is null, so callers always get a non-null string for these.
 */
package com.rental.userinfo.view.data;

public class HkrCoinViewData {

    //日期
    private String date;
    //汇可币
    private String coinCount;
    //余额
    private String balance;

    //是否可以多加载一页
    private boolean canLoadMore;

    //汇可币来源 1 西瓜卡押金冻结 2 失效 3注册 4支付 5消费 6抵用券支付 7钱包赔偿抵扣 8钱包余额支付 9债务抵扣 10加入俱乐部
    private  String sourceType;

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * An unset amount reads as "0.00" rather than null; a freshly built instance gives "0.00" both
     * here and from getBalance.
     */
    public String getCoinCount() {
        return coinCount == null ? "0.00" : coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }

    public String getBalance() {
        return balance == null ? "0.00" : balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * A primitive, so it reads false until set.
     */
    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Has no default, so it returns null until set, and the code is stored as text, so comparisons
     * must be made against strings.
     */
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
