/*
 * Describes one request a page asks for as three plain properties. Nothing here checks the method,
 * the URL's form or the headers.
 */
package com.rental.deta.weex.bean;

import java.util.Map;

/**
 * 页面发起的网络请求：method ("GET", "POST", "PUT" or "DELETE"), URL and headers.
 */
public class WeexNetBean {
    private String method;
    private String url;
    /**
     * null until set.
     */
    private Map<String, String> header;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }
}
