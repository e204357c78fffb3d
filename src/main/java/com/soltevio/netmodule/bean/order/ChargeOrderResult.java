/*
 * A response for creating a charging order, whose payload carries only the order id as text.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 充电下单结果
 */
public class ChargeOrderResult extends ResponseDataBean<ChargeOrderResult.PayloadBean> {

    public static class PayloadBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
