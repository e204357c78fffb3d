/*
 * Reports the result of a vehicle control command: an int command type plus text for the result,
 * the time and any exception content. Values are stored as given and exposed only through plain
 * accessors.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 实时控制车辆
 */
public class RealControllerCarResult extends ResponseDataBean<RealControllerCarResult.PayloadBean> {


    public static class PayloadBean {
        /**
         * cmdType is an int, so an unset command type reads 0. The other three fields stay null
         * until set and hold raw text, not parsed times or codes.
         */
        private int cmdType;
        private String controlResult;
        private String controlTime;
        private String exceptionContent;

        public int getCmdType() {
            return cmdType;
        }

        public void setCmdType(int cmdType) {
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
