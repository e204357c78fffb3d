/*
 * Holds the details of one failed request for logging: an error message and type, the URL, the
 * request headers and body, and the response and its headers, all as plain strings. Every setter
 * except setHeaderOffset returns this, so an event can be built in one chained expression. Nothing
 * is parsed or checked, so any unset field reads back as null.
 */
package com.soltevio.netmodule.bean.log;

public class SaveLogEvent {

    private String errorMessage;
    private String errorType;
    private String url;
    private String response;
    private String responseHeaders;
    /**
     * Headers are kept as one flat string each, for the request here and the response in
     * responseHeaders; no key and value structure survives.
     */
    private String headers;
    private String body;

    /*请求头长度*/
    private String headerOffset;

    public String getErrorMessage() {
        return errorMessage;
    }

    public SaveLogEvent setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;

        return this;
    }

    public String getErrorType() {
        return errorType;
    }

    public SaveLogEvent setErrorType(String errorType) {
        this.errorType = errorType;

        return this;
    }

    public String getUrl() {
        return url;
    }

    public SaveLogEvent setUrl(String url) {
        this.url = url;

        return this;
    }

    public String getResponse() {
        return response;
    }

    public SaveLogEvent setResponse(String response) {
        this.response = response;

        return this;
    }

    public String getResponseHeaders() {
        return responseHeaders;
    }

    public SaveLogEvent setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;

        return this;
    }

    public String getHeaders() {
        return headers;
    }

    public SaveLogEvent setHeaders(String headers) {
        this.headers = headers;

        return this;
    }

    public String getBody() {
        return body;
    }

    public SaveLogEvent setBody(String body) {
        this.body = body;

        return this;
    }

    /**
     * The field is declared as a String, so its value must be parsed before any arithmetic.
     */
    public String getHeaderOffset() {
        return headerOffset;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a chain and must be
     * called as a separate statement.
     */
    public void setHeaderOffset(String headerOffset) {
        this.headerOffset = headerOffset;
    }
}
