/*
 * Asks the server whether an app update is available. It sends the app version, the value passed
 * as systemVersion and the inner version number, plus two fixed fields. The call runs on an IO
 * thread, and CheckUpdateObserver reports the result to the listener on the main thread.
 */
package com.rental.map.model;

import android.content.Context;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.observer.CheckUpdateObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查 APP 升级
 */

public class CheckUpDateModel extends BaseModel {

    public CheckUpDateModel(Context context) {
        super(context);
    }

    /**
     * 检查 APP 更新
     *
     * @param listener            网络监听
     * @param appVersion          APP版本号
     * @param systemVersion       系统版本号
     * @param innerVersionNumbers 内部版本号
     */

    public void requestUpdate(final OnGetDataListener<AppVersion> listener, String appVersion, String systemVersion, int innerVersionNumbers) {
        Map<String, String> options = new HashMap<>();
        options.put("version", appVersion);
        // The systemVersion argument is sent under the "deviceNo" key.
        options.put("deviceNo", systemVersion);
        // The inner version is sent as a decimal string, so 42 becomes "42".
        options.put("innerVersionNum", Integer.toString(innerVersionNumbers));
        options.put("osType", "1");
        options.put("cpType", "detai");

        // Turning the reply into listener calls is left entirely to CheckUpdateObserver.
        api.getAppUpdate(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckUpdateObserver(listener));
    }
}
