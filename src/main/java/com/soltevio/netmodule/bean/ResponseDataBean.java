/*
 * Generic response envelope; each subclass fixes T to its own payload type. Fields are set through
 * the setters, and primitives default to 0 when unset.
 */
package com.soltevio.netmodule.bean;

import java.io.Serializable;

/**
 * 接口统一返回结构：code 为 0 表示成功，payload 为业务数据
 */
public class ResponseDataBean<T> implements Serializable {

    /**
     * A primitive, so an envelope whose code was never set reads as 0.
     */
    private int code;
    private String message;
    private T payload;
    private String requestId;
    private String sign;
    /**
     * Stays 0 when never set.
     */
    private long timestamp;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getPayload() {
        return payload;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    /**
     * 失败时的说明，与 message 相同
     */
    public String getDescription() {
        // No separate field here; subclasses that declare their own description override this
        // getter.
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
