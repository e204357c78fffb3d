/*
 * Immutable status and body of one HTTP exchange; isSuccessful accepts only codes 200 to 299, so
 * 204 counts and 304 or 404 do not.
 */
package com.brarolix.hkr.net;

/**
 * An HTTP answer: status code and body text.
 */
public class Response {
    private final int code;
    private final String body;

    public Response(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
