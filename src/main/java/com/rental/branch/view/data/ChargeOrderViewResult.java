/*
 * Result holder for a charging order attempt: msg and orderId, plus int fields for outcomes such
 * as success, occupied or forbidden, which callers set and test.
 */
package com.rental.branch.view.data;

public class ChargeOrderViewResult {
    public String msg;//弹框显示信息
    public String orderId;//成功返回的订单
    public int orderSuccess;
    public int otherError;
    public int unableReserve;//不可预定
    public int occupied;
    public int branchForbib;
    public int unCatched;

    public int accountForbib;
    public int unfinishedOrder;//有未完成的短时租赁订单
    public int havaBookOrder;//有未完成的预约单
    public int oneKeyPause;
}
