/*
 * Asks the server whether an app update is available, sending the version name, device number and
 * version code. The AppVersion response goes to a CheckUpdateObserver, which reports to the
 * caller's listener on the Android main thread.
 */
package com.rental.popularize.model;

import android.content.Context;

import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.CheckUpdateObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckUpDateModel extends BaseModel {

    public CheckUpDateModel(Context context) {
        super(context);
    }

    public void requestUpdate(OnGetDataListener<AppVersion> listener, String versionName, String deviceNo, int versionCode) {
        Map<String, String> params = new HashMap<>();
        params.put("version", versionName);
        params.put("deviceNo", deviceNo);
        // The version code is sent as its decimal string, so 57 becomes "57". osType and cpType
        // are the same fixed values on every request.
        params.put("innerVersionNum", Integer.toString(versionCode));
        params.put("osType", "1");
        params.put("cpType", "detai");
        api.getAppUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckUpdateObserver(listener));
    }


}
