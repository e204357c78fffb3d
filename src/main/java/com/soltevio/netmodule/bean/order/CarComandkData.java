/*
 * A response for a vehicle command. The payload carries the operationId, and a description field
 * sits on the response itself.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 车辆指令下发结果：operationId 用来轮询执行结果
 */
public class CarComandkData extends ResponseDataBean<CarComandkData.PayloadBean> {
    /**
     * Declared on CarComandkData, not on PayloadBean, so it is read from the response object
     * directly.
     */
    private String description; //失败时的说明

    public static class PayloadBean implements Serializable {
        private String operationId;

        public String getOperationId() {
            return operationId;
        }

        public void setOperationId(String operationId) {
            this.operationId = operationId;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
