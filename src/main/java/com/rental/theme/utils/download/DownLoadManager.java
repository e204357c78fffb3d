/*
 * Downloads a URL with one shared OkHttpClient. load calls onStart on the caller's thread and
 * enqueues the request. On OkHttp's worker thread it has the callback write the body to disk with
 * saveFile. Success with completion, or an error, is then posted to the main looper. A malformed
 * URL fails at once with onError on the caller's thread.
 */
package com.rental.theme.utils.download;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载（单例）：后台下载，结果回到主线程
 */
public class DownLoadManager {
    private static volatile DownLoadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownLoadManager getInstance() {
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) {
                    instance = new DownLoadManager();
                }
            }
        }
        return instance;
    }

    public void load(String url, final ProgressCallBack<ResponseBody> callBack) {
        // onStart runs synchronously before any network work, on whatever thread called load.
        callBack.onStart();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            callBack.onError(e);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final ResponseBody body = response.body();
                try {
                    // A non-2xx status or a missing body becomes an IOException, so it takes the
                    // same error path as a failed write.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("download failed: " + response.code());
                    }
                    // saveFile runs here on the OkHttp thread, so file writes and progress
                    // callbacks happen off the main thread.
                    callBack.saveFile(body);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(body);
                            // onCompleted is only reached after success; failures end with onError
                            // alone.
                            callBack.onCompleted();
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(e);
                        }
                    });
                } finally {
                    // The response is closed in every case, after saveFile has finished reading
                    // the body.
                    response.close();
                }
            }
        });
    }
}
