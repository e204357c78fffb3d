/*
 * Keeps the code and message as plain values and the payload as an untyped Gson JsonElement. Any
 * payload shape can be held and passed on without a class of its own.
 */
package com.rental.deta.weex.bean;

import com.google.gson.JsonElement;

/**
 * 网络请求的返回：the service's envelope as the page reads it.
 */
public class WeexResponsBean {
    private int code;
    private String message;
    private JsonElement payload;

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

    public JsonElement getPayload() {
        return payload;
    }

    public void setPayload(JsonElement payload) {
        this.payload = payload;
    }
}
