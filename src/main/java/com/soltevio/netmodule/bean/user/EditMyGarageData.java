/*
 * Request parameter that holds the device number to bind. The constructor sets it, and the setter
 * can replace it later.
 */
package com.soltevio.netmodule.bean.user;

/**
 * 编辑我的车库（绑定设备）参数
 */
public class EditMyGarageData {

    private String deviceId; //设备号

    public EditMyGarageData(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
