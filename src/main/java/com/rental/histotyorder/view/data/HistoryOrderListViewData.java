/*
 * Plain holder for one row of the order history list: the ids and type codes, display strings for
 * date, title, content and money, two status enums, the payment lines and three flags. Every field
 * is set through a setter with no checks, so unset strings, enums and the list read null, ints
 * read 0 and flags read false.
 */
package com.rental.histotyorder.view.data;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.enu.LongRentalOrderStatus;
import com.rental.histotyorder.enu.RentalOrderStatus;
import java.util.List;

/**
 * 历史订单列表的一项
 */
public class HistoryOrderListViewData {

    private String orderId;
    private int orderType;
    private int useType;//5为长租
    /**
     * The date is kept as a ready string; nothing here parses or formats it.
     */
    private String date;
    private String title;
    private String content;
    /**
     * Money is a String, so any number format or currency sign is decided by whoever fills it.
     */
    private String money;
    /**
     * There are two separate status fields, one for each enum; nothing in this class ties which
     * one is filled to useType.
     */
    private RentalOrderStatus orderStatus;
    private LongRentalOrderStatus longOrderStatus;
    /**
     * The setter keeps the caller's list object itself, so later changes to that list show up
     * through getPaymentInfo.
     */
    private List<PaymentInfoBean> paymentInfo;
    private boolean canLoadMore;
    /**
     * commented and commentedAgain are independent booleans; nothing here stops commentedAgain
     * being true while commented is false.
     */
    private boolean commented;
    private boolean commentedAgain;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public RentalOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(RentalOrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public LongRentalOrderStatus getLongOrderStatus() {
        return longOrderStatus;
    }

    public void setLongOrderStatus(LongRentalOrderStatus longOrderStatus) {
        this.longOrderStatus = longOrderStatus;
    }

    public List<PaymentInfoBean> getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(List<PaymentInfoBean> paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public boolean isCommentedAgain() {
        return commentedAgain;
    }

    public void setCommentedAgain(boolean commentedAgain) {
        this.commentedAgain = commentedAgain;
    }
}
