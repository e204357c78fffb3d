/*
 * Splash ad response; the payload is a list of items, each holding image addresses.
 */
package com.soltevio.netmodule.bean.app;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 开屏广告素材，首条会整体存入本地（splash_data）
 */
public class SplashAdInfoData extends ResponseDataBean<List<SplashAdInfoData.PayloadBean>> {

    /**
     * adContent：第 0 项为开屏图地址，其后为标语图地址
     */
    public static class PayloadBean implements Serializable {
        /**
         * Index 0 must exist before the other entries are read.
         */
        private List<String> adContent;

        public List<String> getAdContent() {
            return adContent;
        }

        public void setAdContent(List<String> adContent) {
            this.adContent = adContent;
        }
    }
}
