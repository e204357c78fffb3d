/*
 * Request parameter for reporting an API response tied to a user action. It holds the action id,
 * request id, response code and payload, all as strings.
 */
package com.soltevio.netmodule.bean.system;

/**
 * 用户行为（接口响应）上报参数
 */
public class UserResponseBehaviorParam {

    private String actionId;
    private String requestId;
    private String code;
    /**
     * A string, so a structured response body must be serialized by the caller before being set.
     */
    private String payload;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
