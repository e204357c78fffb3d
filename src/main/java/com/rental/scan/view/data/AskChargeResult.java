/*
 * Public-field result holder with a message, an order id and int outcome fields that all start at
 * zero until set.
 */
package com.rental.scan.view.data;

public class AskChargeResult {
    public String msg;
    public int orderSuccess = 0;
    public int otherError = 0;
    public int wrong = 0;
    public int unCatched = 0;
    public int accountForbib = 0;
    public int branchForbib = 0;
    public int unableReserve = 0;
    public int oneKeyPause = 0;
    public String orderId;
}
