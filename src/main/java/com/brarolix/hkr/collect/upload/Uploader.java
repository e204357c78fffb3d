package com.brarolix.hkr.collect.upload;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.brarolix.hkr.collect.config.GConfig;
import com.brarolix.hkr.collect.data.ResponseData;
import com.brarolix.hkr.net.Response;
import com.brarolix.hkr.net.chain.Interceptor;
import com.brarolix.hkr.net.chain.InterceptorChain;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends one batch of events to the collection server as a JSON array, on the calling thread (the
 * collector's timer thread). The address is GConfig.HTTP_URL unless the setting
 * "rental.collect.url" gives another.
 */
public class Uploader {
    private static final String TAG = "HKr-Uploader";
    public static final String URL_PROPERTY = "rental.collect.url";

    private final List<Interceptor> interceptors = new ArrayList<>();

    public static Uploader build() {
        return new Uploader();
    }

    public Uploader addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /**
     * Nothing is sent, and the listener is not called, for a null or empty batch.
     */
    public void uploadEvents(List<Object> events, UploadResultListener listener) {
        if (events == null || events.isEmpty()) {
            return;
        }
        // The property is read on every call, so a change applies to the next batch.
        String url = System.getProperty(URL_PROPERTY, GConfig.HTTP_URL);
        try {
            // Interceptors run in the order they were added. Each may rewrite the url or body, or
            // answer without sending.
            Response response = new InterceptorChain(interceptors, url, JSON.toJSONString(events)).proceed();
            // A non-2xx status fails without the body being parsed.
            ResponseData data = response.isSuccessful() ? JSON.parseObject(response.getBody(), ResponseData.class) : null;
            if (data != null && data.isSuccess()) {
                listener.success();
            } else {
                listener.failed();
            }
        } catch (Exception e) {
            // Any exception, from I/O or from parsing, is reported through failed and not thrown
            // to the timer thread.
            Log.d(TAG, "upload failed: " + e);
            listener.failed();
        }
    }
}
