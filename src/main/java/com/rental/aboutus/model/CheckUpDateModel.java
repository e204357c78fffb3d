/*
 * Asks the server whether an app update exists and reports the outcome to an OnGetDataListener.
 * requestUpdate fills a shared query map and calls the inherited api on an I/O thread, then
 * delivers the result on the main thread. A response counts as success only when it is non-null
 * and its code maps to CODE_SUCCESS. Any other response, and any error, is reported as fail(null,
 * ""). setApi and setQueryMap let callers replace the api and the map.
 */
package com.rental.aboutus.model;

import android.content.Context;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckUpDateModel extends BaseModel{
    /**
     * This single map is reused on every call, and each call overwrites only its five keys. Any
     * other keys in a map passed to setQueryMap are therefore sent as well.
     */
    private Map<String,String> queryMap = new HashMap<String,String>();
    public CheckUpDateModel(Context context) {
        super(context);
    }

    public void requestUpdate(final OnGetDataListener<AppVersion> listener, String versionName, String deviceNo, int innerVersionnum){

        queryMap.put("version",versionName);
        queryMap.put("deviceNo",deviceNo);
        // Sent as text, so an inner version of 42 becomes "42".
        queryMap.put("innerVersionNum", Integer.toString(innerVersionnum));
        queryMap.put("osType","1");
        queryMap.put("cpType","detai");

        // The network call runs on the I/O scheduler, and every listener callback runs on the
        // Android main thread.
        api.getAppUpdate(queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppVersion>() {
                    @Override
                    public void onCompleted() {
                        // Under the RxJava contract, onCompleted follows onNext only on normal
                        // termination. After an error, complete is not called.
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(AppVersion appVersion) {
                        // A response whose code is not success goes to fail, just like a network
                        // error.
                        if(isRequestSuccess(appVersion)){
                            listener.success(appVersion);
                        } else {
                            listener.fail(null,"");
                        }
                    }
                });

    }

    private boolean isRequestSuccess(AppVersion appVersion){
        return JudgeNullUtil.isObjectNotNull(appVersion)
                && ServerCode.get(appVersion.getCode()) == ServerCode.CODE_SUCCESS;
    }

    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

    /**
     * Returns the live map, so changes made by the caller show up in the next request.
     */
    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public void setQueryMap(Map<String, String> queryMap) {
        this.queryMap = queryMap;
    }
}
