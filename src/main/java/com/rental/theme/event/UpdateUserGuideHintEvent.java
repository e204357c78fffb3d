/*
 * Holds one updateEnable flag, explicitly set to false at first and switched on only through
 * setUpdateEnable.
 */
package com.rental.theme.event;

public class UpdateUserGuideHintEvent {
    private boolean updateEnable = false;

    public boolean isUpdateEnable() {
        return updateEnable;
    }

    public void setUpdateEnable(boolean updateEnable) {
        this.updateEnable = updateEnable;
    }
}
