/*
 * Carries two independent flags, showOrder and showOrderPoint, both false by default; setting one
 * does not change the other, so all four combinations can occur.
 */
package com.rental.theme.event;

public class ShowOrderEvent {
    private boolean showOrder;
    private boolean showOrderPoint;

    public boolean isShowOrder() {
        return showOrder;
    }

    public void setShowOrder(boolean showOrder) {
        this.showOrder = showOrder;
    }

    public boolean isShowOrderPoint() {
        return showOrderPoint;
    }

    public void setShowOrderPoint(boolean showOrderPoint) {
        this.showOrderPoint = showOrderPoint;
    }
}
