package com.rental.theme.event;

/**
 * 关闭打开的窗口，使用 EventBus 进行操作, 能为解锁的时候用
 */
public class CloseScanWindow {

    /**
     * Starts false, so a sender must set it to ask for the window to close.
     */
    public boolean close = false;

}
