/* Stand-in for the weex SDK (not the real library): posts work to the main thread. */
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

public final class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WXSDKManager() {
    }

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void postOnUiThread(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void postOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
