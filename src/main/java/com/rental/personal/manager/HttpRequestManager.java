/*
 * Sends the face check's verification as a multipart/form-data POST on a background thread and
 * hands the outcome to a callback on the main thread. verify starts a new thread per call. post
 * builds the body (three text fields through writeField, then one binary part), reads the response
 * stream with read and posts success or failure through mainHandler. Before connecting, resolve
 * can swap the URL's scheme and host for a configured base. A single lazily created instance holds
 * the main-thread Handler.
 */
package com.rental.personal.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Posts the face check's result to the verify service as a multipart form and reports the answer
 * on the main thread. The system property "rental.faceid.base", when set, replaces the scheme and
 * host of the URL given (the local stand-in service sets it).
 */
public class HttpRequestManager {

    /**
     * Read on every request, so setting or clearing the property takes effect on the next call.
     */
    public static final String BASE_URL_PROPERTY = "rental.faceid.base";

    private static HttpRequestManager instance;

    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread finishes the
     * request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpRequestManager() {
    }

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    /**
     * Sends sign, sign_version, biz_token and the SDK's data (meglive_data) to the verify URL.
     */
    public void verify(Context context, final String url, final String sign, final String signVersion,
                       final String bizToken, final byte[] megliveData, final HttpRequestCallBack callBack) {
        // Android forbids network calls on the main thread. Each call gets its own thread, and
        // nothing queues or limits concurrent calls.
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(url, sign, signVersion, bizToken, megliveData, callBack);
            }
        }, "face-verify").start();
    }

    private void post(String url, String sign, String signVersion, String bizToken, byte[] megliveData,
                      final HttpRequestCallBack callBack) {
        // A fresh random boundary per request keeps it from appearing inside the field values or
        // the binary data.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            // Connecting and reading may each take up to 15 seconds before an IOException ends up
            // in onFailure(-1, null).
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            writeField(out, boundary, "sign", sign);
            writeField(out, boundary, "sign_version", signVersion);
            writeField(out, boundary, "biz_token", bizToken);
            // The last part is sent as a file part of raw bytes. With null data the part is sent
            // empty.
            out.writeBytes("--" + boundary + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"meglive_data\"; filename=\"meglive_data\"\r\n");
            out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            if (megliveData != null) {
                out.write(megliveData);
            }
            // The boundary followed by "--" closes the multipart body.
            out.writeBytes("\r\n--" + boundary + "--\r\n");
            out.flush();
            out.close();
            final int status = connection.getResponseCode();
            // A 2xx status reads the normal stream and anything else reads the error stream, which
            // may be null.
            InputStream in = status >= 200 && status < 300 ? connection.getInputStream() : connection.getErrorStream();
            final byte[] body = read(in);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only exactly 200 counts as success. For example, 204 goes to onFailure with
                    // its body.
                    if (status == 200) {
                        callBack.onSuccess(new String(body));
                    } else {
                        callBack.onFailure(status, body);
                    }
                }
            });
        } catch (IOException e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Connection, write and read failures all report status -1 with a null body.
                    callBack.onFailure(-1, null);
                }
            });
        } finally {
            if (connection != null) {
                // Runs on both paths, after the callback has only been posted and not yet run.
                connection.disconnect();
            }
        }
    }

    private static String resolve(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        // Everything after the first slash following the host is kept, including any query. For
        // example, a URL whose path is /x/verify and a base without a trailing slash give base +
        // "/x/verify". A URL with no scheme separator or no path gives base + "/".
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = path < 0 ? "" : url.substring(path + 1);
        return (base.endsWith("/") ? base : base + "/") + rest;
    }

    private static void writeField(DataOutputStream out, String boundary, String name, String value) throws IOException {
        out.writeBytes("--" + boundary + "\r\n");
        out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        // String.valueOf sends a null value as the text "null". Values are encoded as UTF-8, while
        // the headers are written by writeBytes one byte per char.
        out.write(String.valueOf(value).getBytes("UTF-8"));
        out.writeBytes("\r\n");
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // A missing error stream reads as an empty body.
        if (in == null) {
            return buf.toByteArray();
        }
        byte[] b = new byte[4096];
        // Reads in 4 KB chunks until read stops returning positive counts.
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        // The stream is closed only after a full read. An IOException while reading leaves it to
        // the caller's disconnect.
        in.close();
        return buf.toByteArray();
    }
}
