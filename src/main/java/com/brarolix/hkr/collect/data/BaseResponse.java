/*
 * Holds the collection server's code, message and typed payload; isSuccess looks only at the code,
 * so a code of 0 counts as accepted whatever the message or payload.
 */
package com.brarolix.hkr.collect.data;

/**
 * The collection server's answer: code 0 means accepted.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T payload;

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

    public boolean isSuccess() {
        return code == 0;
    }
}
