/*
 * Event that carries the integer type of the navigation tab that was selected.
 */
package com.rental.theme.event;

public class NaviTabSelectedEvent {
    private int tabType;

    public int getTabType() {
        return tabType;
    }

    public void setTabtype(int tabType) {
        this.tabType = tabType;
    }
}
