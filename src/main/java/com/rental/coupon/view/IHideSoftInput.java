/*
 * A single-callback contract for screens that can dismiss their keyboard.
 */
package com.rental.coupon.view;

public interface IHideSoftInput {
    /**
     * 隐藏软键盘
     */
    void hideInput();


}
