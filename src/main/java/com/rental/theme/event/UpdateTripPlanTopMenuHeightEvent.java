/*
 * Holds one int topMenuHeight, 0 by default, set through a setter that returns this for chaining.
 */
package com.rental.theme.event;

public class UpdateTripPlanTopMenuHeightEvent {

    private int topMenuHeight;

    public int getTopMenuHeight() {
        return topMenuHeight;
    }

    public UpdateTripPlanTopMenuHeightEvent setTopMenuHeight(int topMenuHeight) {
        this.topMenuHeight = topMenuHeight;
        return this;
    }
}
