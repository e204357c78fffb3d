/*
 * A plain parameter bean for reporting one vehicle control attempt, with a getter and setter per
 * field. It neither extends ResponseDataBean nor implements Serializable.
 */
package com.soltevio.netmodule.bean.order;

/**
 * 车辆控制记录上报参数
 */
public class AddControlRecordParameter {
    private String controlModuleType; //模块类型
    private int command; //指令
    private int controlType; //操作类型
    /**
     * Only 2 and 1 have a meaning given here. An unset field reads 0, which is neither, so the
     * sender has to set it.
     */
    private int controlResult; //操作结果，2-成功，1-失败
    /**
     * failReason and failCode are strings that stay null unless set. Nothing here clears them when
     * controlResult is 2.
     */
    private String failReason; //失败原因
    private String failCode;

    public String getControlModuleType() {
        return controlModuleType;
    }

    public void setControlModuleType(String controlModuleType) {
        this.controlModuleType = controlModuleType;
    }

    public int getCommand() {
        return command;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public int getControlResult() {
        return controlResult;
    }

    public void setControlResult(int controlResult) {
        this.controlResult = controlResult;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public String getFailCode() {
        return failCode;
    }

    public void setFailCode(String failCode) {
        this.failCode = failCode;
    }
}
