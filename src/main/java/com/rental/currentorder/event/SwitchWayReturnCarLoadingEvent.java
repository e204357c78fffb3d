/*
 * Carries one loading flag, which the constructor sets through setShowLoading; the setter can also
 * change it later.
 */
package com.rental.currentorder.event;

public class SwitchWayReturnCarLoadingEvent {
    private boolean isShowLoading;

    public SwitchWayReturnCarLoadingEvent(boolean flag) {
        setShowLoading(flag);
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }
}
