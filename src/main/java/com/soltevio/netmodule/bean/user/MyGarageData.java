/*
 * Holds the garage view, which pairs the vehicle picture with the bound device number.
 * EditMyGarageData in the same package carries a device number as a request field.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 我的车库
 */
public class MyGarageData extends ResponseDataBean<MyGarageData.PayloadBean> {

    public static class PayloadBean {

        private String image; //车辆图片
        /**
         * The field reads null until it is set, so checks for an unbound device should treat null
         * the same as an empty string.
         */
        private String deviceId; //绑定的设备号，为空表示未绑定

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
