/*
 * OkHttp interceptor that times each call, logs one line per response or per transport failure,
 * and watches a response header. Lines go to logcat unless the level is NONE, and at SAVE each
 * line is also appended, with a millisecond timestamp, to a file in the JVM temp directory. The
 * last seen environment value is static and shared by every instance, so the callback fires only
 * when the header differs from the value last seen by any instance.
 */
package com.soltevio.netmodule.interceptor;

import android.util.Log;

import com.soltevio.netmodule.tools.IOnEnvironmentChanaged;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求日志：BASIC 打印请求行与返回码、耗时；SAVE 另将日志追加保存到本地文件。
 * 返回头 environment 标明处理请求的服务环境，变化时通知 IOnEnvironmentChanaged
 */
public class HttpLoggerInterceptor implements Interceptor {

    private static final String TAG = "HttpLogger";
    /**
     * 返回头中的服务环境标识，如 zone-rc、test
     */
    public static final String HEADER_ENVIRONMENT = "environment";
    /**
     * SAVE 级别的日志文件
     */
    public static final String LOG_FILE = "net_http_log.txt";

    public enum Level {
        NONE,
        BASIC,
        SAVE
    }

    /**
     * Starts null, so the first response that carries the header always triggers the callback.
     */
    private static String lastEnvironment;

    /**
     * volatile, so a level set through setLevel is seen by threads already running intercept.
     */
    private volatile Level level = Level.NONE;
    private IOnEnvironmentChanaged onEnvironmentChanaged;

    public HttpLoggerInterceptor setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public HttpLoggerInterceptor setOnEnvironmentChanaged(IOnEnvironmentChanaged onEnvironmentChanaged) {
        this.onEnvironmentChanaged = onEnvironmentChanaged;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startNs = System.nanoTime();
        Response response;
        try {
            // A failure is logged and then rethrown unchanged, so the caller still gets the
            // original exception.
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + request.method() + " " + request.url() + " " + e);
            throw e;
        }
        // The measured time covers everything after this interceptor in the chain, including later
        // interceptors and the network.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        log("--> " + request.method() + " " + request.url()
                + " <-- " + response.code() + " " + response.message() + " (" + tookMs + "ms)");

        String environment = response.header(HEADER_ENVIRONMENT);
        // Responses without the header leave lastEnvironment as it is. For example, headers
        // "test", "test", "zone-rc" in a row notify twice: once for the first "test" and once for
        // "zone-rc".
        if (environment != null && !environment.equals(lastEnvironment)) {
            lastEnvironment = environment;
            if (onEnvironmentChanaged != null) {
                onEnvironmentChanaged.onEnvironmentChanged(environment);
            }
        }
        return response;
    }

    private void log(String message) {
        if (level == Level.NONE) {
            return;
        }
        Log.d(TAG, message);
        if (level == Level.SAVE) {
            save(message);
        }
    }

    /**
     * Synchronized on the class, so lines from parallel calls are appended one at a time; a write
     * failure is only logged and never reaches the request.
     */
    private static synchronized void save(String message) {
        File file = new File(System.getProperty("java.io.tmpdir"), LOG_FILE);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(System.currentTimeMillis() + " " + message + "\n");
        } catch (IOException e) {
            Log.e(TAG, "save log failed", e);
        }
    }
}
