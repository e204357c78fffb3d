/*
 * Serializable base for library events, holding shared action strings for error and success
 * messages; subclasses add the payload.
 */
package com.zalvolio.sitechblelibrary.bean;

import java.io.Serializable;

public abstract class BaseEvent implements Serializable {

    /**
     * 蓝牙错误消息
     */
    public static final String EV_SITECH_ERROR_MESSAGE = "com.zalvolio.sitech.app.error";

    /**
     * 蓝牙请求成功消息
     */
    public static final String EV_SITECH_SUCCESS_MESSAGE = "com.zalvolio.sitech.app.success";

    public BaseEvent() {

    }

}
