/*
 * Asks the server whether a newer app version exists. It posts the current version string, the
 * device number and the inner version number, with the OS type fixed to "1". The call runs on the
 * IO scheduler. The reply is handed to a `CheckUpdateObserver` on the main thread, which wraps the
 * listener.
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
 * 检查更新
 */
public class UpdateModel extends BaseModel {
    public UpdateModel(Context context) {
        super(context);
    }

    public void requestUpdate(OnGetDataListener<AppVersion> listener, String currentVerString, String deviceID,int currentVerNumbers) {
        Map<String, String> postData = new HashMap<>();
        postData.put("version", currentVerString);
        postData.put("deviceNo", deviceID);
        // The numeric version goes out as its decimal string, so 42 is sent as "42".
        postData.put("innerVersionNum", Integer.toString(currentVerNumbers));
        postData.put("osType", "1");
        api.getAppUpdate(postData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckUpdateObserver(listener));
    }
}
