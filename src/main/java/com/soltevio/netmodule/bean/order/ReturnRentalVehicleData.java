/*
 * Models the return command reply, with the command id inside PayloadBean and a description on the
 * response object itself.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 还车指令下发结果：commandId 用来轮询还车结果
 */
public class ReturnRentalVehicleData extends ResponseDataBean<ReturnRentalVehicleData.PayloadBean> {
    /**
     * Sits on this subclass, not in PayloadBean, so it is read from the response object rather
     * than from its payload.
     */
    private String description; //失败时的说明

    public static class PayloadBean implements Serializable {
        private String commandId;

        public String getCommandId() {
            return commandId;
        }

        public void setCommandId(String commandId) {
            this.commandId = commandId;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
