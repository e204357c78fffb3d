/*
 * Holds one showCurrentOrder flag, false unless setShowCurrentOrder sets it; no constructor
 * argument is required.
 */
package com.rental.theme.event;

public class ShowBookOrderCardEvent {
    private boolean showCurrentOrder;

    public boolean isShowCurrentOrder() {
        return showCurrentOrder;
    }

    public void setShowCurrentOrder(boolean showCurrentOrder) {
        this.showCurrentOrder = showCurrentOrder;
    }
}
