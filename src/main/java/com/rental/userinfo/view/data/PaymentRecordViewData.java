package com.rental.userinfo.view.data;

/**
 * One row of the payment record list: date, amount paid, refunded amount and remark, with whether
 * another page can be loaded after the page this row came in.
 */
public class PaymentRecordViewData {

    private String date;
    /**
     * Amounts are kept as text and shown as given, with no arithmetic or rounding here.
     */
    private String money;
    private String refound;
    private String remark;
    /**
     * Set on each row of a page.
     */
    private boolean canLoadMore;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRefound() {
        return refound;
    }

    public void setRefound(String refound) {
        this.refound = refound;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
