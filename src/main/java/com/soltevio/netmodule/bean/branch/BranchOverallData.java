/*
 * Branch photo response; each payload item holds one image address.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 网点实景图列表
 */
public class BranchOverallData extends ResponseDataBean<List<BranchOverallData.PayloadBean>> {

    /**
     * 一张实景图
     */
    public static class PayloadBean implements Serializable {
        /**
         * Image address as text.
         */
        private String url; //图片地址

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
