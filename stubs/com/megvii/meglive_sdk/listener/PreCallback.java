/* Stand-in for the megvii MegLive face liveness SDK (not the real library): the callbacks of the
 * preparation step. */
package com.megvii.meglive_sdk.listener;

public interface PreCallback {
    void onPreStart();

    /**
     * errorCode 1000 means the SDK is ready to detect.
     */
    void onPreFinish(String bizToken, int errorCode, String errorMessage);
}
