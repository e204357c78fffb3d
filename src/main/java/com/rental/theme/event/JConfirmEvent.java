package com.rental.theme.event;

/**
 * 自定义提示框
 */

public interface JConfirmEvent {


    /**
     * 确定按钮操作
     */
    public void executeConfirm();


    /**
     * 取消按钮操作
     */
    public void executeCancel();


    /**
     * 中间按钮操作
     */
    public void executeMiddle();
}
