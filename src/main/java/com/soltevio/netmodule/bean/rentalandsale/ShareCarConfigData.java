/*
 * Holds the payload of a carpool-settings response: one icon string plus a list of per-city on/off
 * entries, each a ShareCarStatus. Both fields stay null until set, and the getters return the
 * stored list itself.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 拼车状况
 */
public class ShareCarConfigData extends ResponseDataBean<ShareCarConfigData.PayloadBean> {

    public static class PayloadBean {
        private String sharedIcon;
        private List<ShareCarStatus> list;

        public List<ShareCarStatus> getList() {
            return list;
        }

        public void setList(List<ShareCarStatus> list) {
            this.list = list;
        }

        public String getSharedIcon() {
            return sharedIcon;
        }

        public void setSharedIcon(String sharedIcon) {
            this.sharedIcon = sharedIcon;
        }
    }

    /**
     * Declared beside PayloadBean, not inside it. typeValue is an int, so an entry that was never
     * set reads 0, which by the field's own comment is the closed state.
     */
    public static class ShareCarStatus {
        /**
         * 城市code
         */
        private String cityId;
        /**
         * 拼车状态(0：关闭，1：开启)
         */
        private int typeValue;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public int getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(int typeValue) {
            this.typeValue = typeValue;
        }
    }
}
