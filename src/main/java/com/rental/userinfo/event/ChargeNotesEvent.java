/*
 * Mutable carrier for a refresh flag and a charge-notes data object. Both start as false and null
 * until set, and the setters store values without checks.
 */
package com.rental.userinfo.event;

import com.rental.userinfo.view.data.HkrNotesViewData;

public class ChargeNotesEvent {
    private boolean refreshCharge;
    private HkrNotesViewData chargeNotes;
    public boolean isRefreshCharge() {
        return refreshCharge;
    }

    public void setRefreshCharge(boolean refreshCharge) {
        this.refreshCharge = refreshCharge;
    }

    public HkrNotesViewData getChargeNotes() {
        return chargeNotes;
    }

    public void setChargeNotes(HkrNotesViewData chargeNotes) {
        this.chargeNotes = chargeNotes;
    }
}
