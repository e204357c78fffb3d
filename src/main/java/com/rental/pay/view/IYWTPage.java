/*
 * Single callback fired when a YWT payment succeeds.
 */
package com.rental.pay.view;

public interface IYWTPage {
    void ywtPaySuccessful();
}
