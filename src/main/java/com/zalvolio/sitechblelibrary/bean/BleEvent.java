/*
 * Carries an event name and an optional payload object within the Bluetooth library. The class
 * also declares action strings for car control start, key check, results, firmware download, view
 * refresh, reset and errors, though the constructors accept any name. Both fields stay changeable
 * through their setters.
 */
package com.zalvolio.sitechblelibrary.bean;

/**
 * 存储事件名称、事件对象内容
 *
 */
public class BleEvent extends BaseEvent {

    private String eventName;
    /**
     * Null unless the two-argument constructor or setEventObj supplies one; receivers must cast it
     * to the type they expect.
     */
    private Object eventObj = null;

    public BleEvent(String eventName) {
        this.eventName = eventName;
    }

    public BleEvent(String eventName, Object eventObj) {
        this.eventName = eventName;
        this.eventObj = eventObj;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Object getEventObj() {
        return eventObj;
    }

    public void setEventObj(Object eventObj) {
        this.eventObj = eventObj;
    }

    /**
     * 车辆控制事件
     */
    public static final String EV_SITECH_BLE_CARCONTROL_START_MESSAGE = "com.zalvolio.sitech.ble.car.control.start";
    /**
     * 车辆控制请求车钢发送智能密钥校验结果
     */
    public static final String EV_SITECH_BLE_CARCONTROL_REQUEST_PASSWORD_MESSAGE = "com.zalvolio.sitech.ble.car.control.password";
    /**
     * 车辆控制结果
     */
    public static final String EV_SITECH_BLE_CARCONTROL_RESULT_MESSAGE = "com.zalvolio.sitech.ble.car.control.result";
    /**
     * 蓝牙钥匙：拉取新固件成功
     */
    public static final String EV_SITECH_BLE_DOWNLOAD_SUCCESS_MESSAGE = "com.zalvolio.sitech.ble.download.success";
    /**
     * 更新当前界面
     */
    public static final String EV_SITECH_BLE_VIEW_REFRESH_MESSAGE = "com.zalvolio.sitech.ble.view.refresh";
    /**
     * 蓝牙其它事件
     */
    public static final String EV_SITECH_BLE_MESSAGE = "com.zalvolio.sitech.ble";

    /**
     * 蓝牙错误消息
     */
    public static final String EV_SITECH_BLE_ERROR_MESSAGE = "com.zalvolio.sitech.ble.error";

    /**
     * 蓝牙数据清零成功事件
     */
    public static final String EV_SITECH_BLE_RESET_SUCCESS_MESSAGE = "com.zalvolio.sitech.ble.reset.success";
}
