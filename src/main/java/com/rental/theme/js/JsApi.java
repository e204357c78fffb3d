/*
 * Exposes native actions to page JavaScript through DSBridge, where each @JavascriptInterface
 * method receives the page's argument and a CompletionHandler for replying. openCameraAndAlbum
 * passes its handler over EventBus as a sticky event and then starts JsCallCameraActivity.
 * dismissWebView posts a FinishDriveScoreEvent. getRequestHeader, which is not exposed to scripts,
 * gathers the stored login tokens into a header map.
 */
package com.rental.theme.js;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.theme.activity.JsCallCameraActivity;
import com.rental.theme.event.FinishDriveScoreEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wendu.dsbridge.CompletionHandler;

public class JsApi {
    private static final String TAG = "JsApi";
    private Context context;

    public JsApi(Context context) {
        this.context = context;
    }

    /**
     * Created once per JsApi and overwritten by every getRequestHeader call, so a map returned
     * earlier changes when the method runs again.
     */
    private Map<String, String> mHeader = new HashMap<>();

    /**
     * Reads four stored values, with empty string as the default for each, and renames the
     * snake_case preference keys to camelCase header keys, e.g. short_token becomes shortToken.
     */
    public Map<String, String> getRequestHeader() {
        String token = SharePreferencesUtil.get(context, "token", "").toString();
        String shortToken = SharePreferencesUtil.get(context, "short_token", "").toString();
        String longToken = SharePreferencesUtil.get(context, "long_token", "").toString();
        String authToken = SharePreferencesUtil.get(context, "authToken", "").toString();

        mHeader.put("token", token);
        mHeader.put("shortToken", shortToken);
        mHeader.put("longToken", longToken);
        mHeader.put("authToken", authToken);
        return mHeader;
    }

    @JavascriptInterface
    public void openCameraAndAlbum(Object msg, CompletionHandler<String> handler) {
        // Posted sticky so the handler can still be delivered to a subscriber that registers after
        // this call returns.
        EventBus.getDefault().postSticky(handler);
        Intent i = new Intent();
        i.setClass(context, JsCallCameraActivity.class);
        context.startActivity(i);
    }

    @JavascriptInterface
    public void dismissWebView(Object msg, CompletionHandler<String> handler) {
        FinishDriveScoreEvent finishDriveScoreEvent = new FinishDriveScoreEvent();
        EventBus.getDefault().post(finishDriveScoreEvent);
    }
}
