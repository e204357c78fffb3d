/*
 * Carries one vehicle-control record as the payload of a response bean: the command type, its
 * result, the time and any exception text. All four are strings, with no parsing or validation.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class VehicleControlRecordData extends ResponseDataBean<VehicleControlRecordData.PayloadEntity> {

    /**
     * Static nested, so it can be built without an outer instance. Every field stays null until
     * its setter runs, so check exceptionContent before using it.
     */
    public static class PayloadEntity {
        private String cmdType;
        private String controlResult;
        private String controlTime;
        private String exceptionContent;

        public String getCmdType() {
            return cmdType;
        }

        public void setCmdType(String cmdType) {
            this.cmdType = cmdType;
        }

        public String getControlResult() {
            return controlResult;
        }

        public void setControlResult(String controlResult) {
            this.controlResult = controlResult;
        }

        public String getControlTime() {
            return controlTime;
        }

        public void setControlTime(String controlTime) {
            this.controlTime = controlTime;
        }

        public String getExceptionContent() {
            return exceptionContent;
        }

        public void setExceptionContent(String exceptionContent) {
            this.exceptionContent = exceptionContent;
        }
    }
}
