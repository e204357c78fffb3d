/*
 * Models a page response whose payload carries a bottom description, a list of series entries, and
 * a map of tips keyed by String, where each tip is a TipsBean. The outer class adds nothing but
 * the payload type. PayloadBean is a mutable holder whose fields start null and change only
 * through its setters.
 */
package com.soltevio.netmodule.bean.deeptrydrive;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;
import java.util.Map;

public class TestDrovePageData extends ResponseDataBean<TestDrovePageData.PayloadBean> {


    /**
     * payload : {"bottomDes":"string","seriesList":[{"sort":0,"id":"string","name":"string","brand":{"id":"string","letter":"string","logo":"string","name":"string","nameEn":"string",
     * "productBrands":"string","sort":0},"series":{"id":"string","manufacturer":{"id":"string","name":"string"},"name":"string","price":"string","state":0,"type":"string"},
     * "cityPriceList":[{"cityId":"string","price":"string","cityName":"string","status":0,"areaType":0}],"authoritativeList":["string"],"brandLogo":"string"}],"tips":{"app:EDetail
     * :TestDrovePage":{"tipType":"string","messageContent":"string"},"app:EDetail:TestDrovePage:hotBrandList":{"tipType":"string","messageContent":"string"}}}
     */



    public static class PayloadBean {


        /**
         * Has the same tips shape as CompareCarDetailData, a String key to a TipsBean, and Map.get
         * returns null for any key that is not present.
         */
        private Map<String, TipsBean> tips;
        private String bottomDes;
        /**
         * Null until set; the list is stored and returned as the same reference, with no copy.
         */
        private List<SeriesListBean> seriesList;

        public Map<String, TipsBean> getTips() {
            return tips;
        }

        public void setTips(Map<String, TipsBean> tips) {
            this.tips = tips;
        }

        public String getBottomDes() {
            return bottomDes;
        }

        public void setBottomDes(String bottomDes) {
            this.bottomDes = bottomDes;
        }

        public List<SeriesListBean> getSeriesList() {
            return seriesList;
        }

        public void setSeriesList(List<SeriesListBean> seriesList) {
            this.seriesList = seriesList;
        }

    }

}
