/*
 * Requests the splash ad detail for the user's current city. The request runs on the io scheduler,
 * and an AdSplashObserver wrapping the caller's listener receives the result on the Android main
 * thread.
 */
package com.rental.popularize.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.SplashAdInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.AdSplashObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdSplashModel extends BaseModel {

    private final Context context;

    public AdSplashModel(Context context) {
        super(context);
        this.context = context;
    }

    public void requestSplashAdDetail(OnGetDataListener<SplashAdInfoData> listener) {
        // The saved switched city wins. If it is empty, the saved local city is used instead, with
        // "1" passed as that lookup's default.
        String switchCityId = SharePreferencesUtil.get(context,
                "switch_city_id", "").toString();
        if (TextUtils.isEmpty(switchCityId)) {
            switchCityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }
        Map<String, String> params = new HashMap<>();
        params.put("adIds","");//第三方id
        params.put("cityId", switchCityId);
        // Results are delivered on the main thread, so the listener may update views directly.
        api.requestSplashAdDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdSplashObserver(listener));
    }
}
