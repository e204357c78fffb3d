/* Stand-in for the megvii MegLive face liveness SDK (not the real library): the callback of the
 * detection step. */
package com.megvii.meglive_sdk.listener;

public interface DetectCallback {
    /**
     * errorCode 1000 means a face was captured; result is the data the verify service checks.
     */
    void onDetectFinish(String bizToken, int errorCode, String errorMessage, String result);
}
