/*
 * A response for the current charging order, whose PayloadBean holds only a rental shop name and
 * an anchor name as text.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 当前充电订单
 */
public class CurrentChargeOrderData extends ResponseDataBean<CurrentChargeOrderData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * Both names stay null unless set, so check them before display.
         */
        private String rentalShopName;
        private String anchorName;

        public String getRentalShopName() {
            return rentalShopName;
        }

        public void setRentalShopName(String rentalShopName) {
            this.rentalShopName = rentalShopName;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }
    }
}
