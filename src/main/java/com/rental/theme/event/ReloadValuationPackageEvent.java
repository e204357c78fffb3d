/*
 * Carries one relaodEnable flag, which the only constructor requires and the setter can change
 * afterwards.
 */
package com.rental.theme.event;

public class ReloadValuationPackageEvent {
    private boolean relaodEnable;

    public ReloadValuationPackageEvent(boolean relaodEnable) {
        this.relaodEnable = relaodEnable;
    }

    public boolean isRelaodEnable() {
        return relaodEnable;
    }

    public void setRelaodEnable(boolean relaodEnable) {
        this.relaodEnable = relaodEnable;
    }
}
