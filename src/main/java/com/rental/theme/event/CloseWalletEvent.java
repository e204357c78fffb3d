/*
 * Event with one flag that says whether the wallet page should close.
 */
package com.rental.theme.event;

/**
 * 关闭个人钱包页面
 */

public class CloseWalletEvent {

    private boolean closePage;

    public boolean isClosePage() {
        return closePage;
    }

    public void setClosePage(boolean closePage) {
        this.closePage = closePage;
    }
}
