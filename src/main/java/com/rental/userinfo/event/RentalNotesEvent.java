/*
 * Mutable carrier for a refresh flag and a rental-notes data object. Both start as false and null
 * until set, and the setters store values without checks.
 */
package com.rental.userinfo.event;

import com.rental.userinfo.view.data.HkrNotesViewData;

public class RentalNotesEvent {
    private boolean refreshRental;
    private HkrNotesViewData rentalNotes;

    public boolean isRefreshRental() {
        return refreshRental;
    }

    public void setRefreshRental(boolean refreshRental) {
        this.refreshRental = refreshRental;
    }

    public HkrNotesViewData getRentalNotes() {
        return rentalNotes;
    }

    public void setRentalNotes(HkrNotesViewData rentalNotes) {
        this.rentalNotes = rentalNotes;
    }
}
