/*
 * Ad slot list response whose payload is a list of slot beans, one per slot.
 */
package com.soltevio.netmodule.bean.app;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 广告素材：payload 为广告位列表，adType 区分开屏/横幅/插屏，platformId 为广告平台
 */
public class AdInfoData extends ResponseDataBean<List<AdInfoData.PayloadBean>> {

    /**
     * 单个广告位；subAdIds 为各平台的子广告位 id（平台编号 -> id），可能为 null
     */
    public static class PayloadBean implements Serializable {
        private int adType; //广告类型
        private int platformId; //广告平台
        private String adId; //广告位id
        private Map<Integer, String> subAdIds; //各平台子广告位id

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getPlatformId() {
            return platformId;
        }

        public void setPlatformId(int platformId) {
            this.platformId = platformId;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        /**
         * Returns the stored map itself, not a copy, so caller changes show in this bean.
         */
        public Map<Integer, String> getSubAdIds() {
            return subAdIds;
        }

        public void setSubAdIds(Map<Integer, String> subAdIds) {
            this.subAdIds = subAdIds;
        }
    }
}
