/*
 * Single callback telling the page that the payment is not supported.
 */
package com.rental.pay.view;

public interface IPayNotSupport {
    void notSupport();
}
