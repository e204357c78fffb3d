/*
 * Lets Weex script open the native picture screen and receive the captured image. camera stores
 * the callback and starts NativePicActivity for a result. When the activity resumes, the URL read
 * from shared preferences is wrapped as a map whose "data" entry is a one-item list and sent back.
 */
package com.rental.deta.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.deta.weex.activity.NativePicActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoRecoderStatusModule extends WXModule {

    public JSCallback callback;

    @JSMethod(uiThread = true)
    public void camera(String params, JSCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(mWXSDKInstance.getContext(), NativePicActivity.class);
        ((Activity)mWXSDKInstance.getContext()).startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResume() {
        // The capture screen is expected to leave the image URL in shared preferences under
        // "ImageUrl". Each capture delivers its result at most once.
        String url = (String) SharePreferencesUtil.get(mWXSDKInstance.getContext(), "ImageUrl","");
        // An empty or missing URL leaves the callback waiting for a later resume.
        if(url != null && !"".equals(url) && callback != null){
            Map<String,Object> params = new HashMap<>();
            List<String> urlList = new ArrayList<>();
            urlList.add(url);
            params.put("data",urlList);
            callback.invoke(params);
            callback = null;
            Log.e("nativePic","onActivityResume:" + url);
        }
    }
}
