/*
 * Models the reply for a user's unfinished order as a ResponseDataBean whose payload carries an
 * order id and a type.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 未完成订单
 */
public class OrderStatus extends ResponseDataBean<OrderStatus.PayloadBean> {

    /**
     * type 1 为租车订单；无订单时为 null
     */
    public static class PayloadBean implements Serializable {
        private String orderId;
        /**
         * Integer, not int, so null stays distinct from 0; unboxing it, as in type == 1, throws
         * NullPointerException when null.
         */
        private Integer type;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
