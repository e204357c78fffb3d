/*
 * Creates one WeChat API handle and registers it under AppContext.APP_ID. It is built from the
 * application context on first use and handed to later callers through a synchronized getInstance.
 */
package com.rental.theme.utils.wx;

import android.content.Context;

import com.rental.theme.setting.AppContext;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享接口（单例），以 AppContext.APP_ID 注册
 */
public class WeChatUtils {
    private static WeChatUtils instance;
    private final IWXAPI api;

    private WeChatUtils(Context context) {
        // The application context keeps the singleton from holding an Activity; true asks the SDK
        // to check the app signature.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), AppContext.APP_ID, true);
        api.registerApp(AppContext.APP_ID);
    }

    public static synchronized WeChatUtils getInstance(Context context) {
        if (instance == null) {
            // Calls after the first ignore their context argument.
            instance = new WeChatUtils(context);
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }
}
