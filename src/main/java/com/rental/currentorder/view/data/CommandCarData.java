/*
 * Plain holder for an int code and an operation id; a new instance reads code 0 and a null id
 * until the setters run.
 */
package com.rental.currentorder.view.data;

/**
 * 控车指令的结果：服务端返回码和异步指令的操作id（为空表示已执行完）
 */
public class CommandCarData {

    private int code;
    private String operationId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }
}
