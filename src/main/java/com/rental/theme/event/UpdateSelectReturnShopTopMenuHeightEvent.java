/*
 * Holds one int topMenuHeight, 0 until set; setTopMenuHeight returns this for chaining and accepts
 * any int.
 */
package com.rental.theme.event;

public class UpdateSelectReturnShopTopMenuHeightEvent {
    private int topMenuHeight;

    public int getTopMenuHeight() {
        return topMenuHeight;
    }

    public UpdateSelectReturnShopTopMenuHeightEvent setTopMenuHeight(int topMenuHeight) {
        this.topMenuHeight = topMenuHeight;
        return this;
    }
}
