/* Stand-in for the megvii MegLive face liveness SDK (not the real library): a plain stand-in for
 * the liveness service. There is no camera or face model here: preDetect accepts any non-empty
 * biz token (code 1000) and startDetect reports a captured face (code 1000) whose result data
 * names the token, which the verify service (the local stand-in backend) then checks. */
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

public class MegLiveManager {

    public static final int CODE_SUCCESS = 1000;

    private static MegLiveManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String bizToken;
    private int verticalDetectionType;

    public static synchronized MegLiveManager getInstance() {
        if (instance == null) {
            instance = new MegLiveManager();
        }
        return instance;
    }

    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        this.bizToken = bizToken;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreStart();
                if (bizToken == null || bizToken.isEmpty()) {
                    callback.onPreFinish(bizToken, 4201, "BIZ_TOKEN_DENIED");
                } else {
                    callback.onPreFinish(bizToken, CODE_SUCCESS, "");
                }
            }
        });
    }

    public void setVerticalDetectionType(int type) {
        this.verticalDetectionType = type;
    }

    public int getVerticalDetectionType() {
        return verticalDetectionType;
    }

    public void startDetect(final DetectCallback callback) {
        final String token = bizToken;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onDetectFinish(token, CODE_SUCCESS, "", "meglive:" + token);
            }
        });
    }
}
