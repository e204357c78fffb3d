/*
 * Carries one showEnable flag that the only constructor requires, so every instance starts with an
 * explicit value; the setter can change it later.
 */
package com.rental.theme.event;

public class ShowSelectReturnBranchDialogEvent {
    private boolean showEnable;

    public ShowSelectReturnBranchDialogEvent(boolean showEnable) {
        this.showEnable = showEnable;
    }

    public boolean isShowEnable() {
        return showEnable;
    }

    public void setShowEnable(boolean showEnable) {
        this.showEnable = showEnable;
    }
}
