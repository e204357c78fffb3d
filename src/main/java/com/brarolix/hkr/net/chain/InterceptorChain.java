/*
 * Runs a JSON POST through a list of interceptors and then sends it with HttpURLConnection; each
 * step is a fresh chain one index further along. An interceptor gets the next chain, which carries
 * the current url and body, and calling setUrl or setBody on it changes what its proceed passes on
 * or sends. Past the last interceptor, the body is written as UTF-8 and the status and body text
 * come back as a Response.
 */
package com.brarolix.hkr.net.chain;

import com.brarolix.hkr.net.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A JSON POST passed through the interceptors in order; after the last one the request is sent.
 * An interceptor may change the url or body and call proceed(), or answer by itself.
 */
public class InterceptorChain {
    /**
     * Ten seconds, used for both the connect timeout and the read timeout.
     */
    private static final int TIMEOUT = 10 * 1000;

    private final List<Interceptor> interceptors;
    private final int index;
    private String url;
    private String body;

    public InterceptorChain(List<Interceptor> interceptors, String url, String body) {
        this(interceptors, 0, url, body);
    }

    private InterceptorChain(List<Interceptor> interceptors, int index, String url, String body) {
        this.interceptors = interceptors;
        this.index = index;
        this.url = url;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Response proceed() throws IOException {
        if (index < interceptors.size()) {
            // The new chain takes url and body as they are now, so changes made to this chain
            // later do not reach it.
            return interceptors.get(index).intercept(new InterceptorChain(interceptors, index + 1, url, body));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For status 400 and above the body is on the error stream; either stream may be null,
            // and a null stream yields an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response(code, in == null ? "" : read(in));
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            // read returns -1 at end of stream, which ends the loop; all bytes are joined before
            // decoding, so a UTF-8 character split across two reads stays whole.
            for (int n; (n = input.read(bytes)) > 0; ) {
                buffer.write(bytes, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
