/*
 * Holds payment data in public fields, with codes for three payment methods.
 */
package com.rental.pay.command;

public class PayCommand {

    public String paymentId;
    public boolean result;
    public String price;
    public String subject;

    public final static int ALI = 1;
    public final static int WECHAT = 2;
    public final static int BALANCE = 3;

}
