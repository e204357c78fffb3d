package com.rental.theme.event;

/**
 * 用来隐藏页面显示的dialog
 */

public interface JDissmissEvent {

    /**
     * 隐藏dialog的使用
     *
     */
    public void dismiss();
}
