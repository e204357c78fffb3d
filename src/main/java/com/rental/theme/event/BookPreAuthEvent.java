/*
 * Event with one flag that tells the receiver whether the booking page should be refreshed.
 */
package com.rental.theme.event;

public class BookPreAuthEvent {

    private boolean refreshBookPage;

    public boolean isRefreshBookPage() {
        return refreshBookPage;
    }

    public void setRefreshBookPage(boolean refreshBookPage) {
        this.refreshBookPage = refreshBookPage;
    }
}
