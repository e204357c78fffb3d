/*
 * Loads the city list from one of two sources, chosen by a stored network-environment flag. The
 * reply goes to CityModelObserver together with the requested city name, and that observer reports
 * to the listener on the main thread.
 */
package com.rental.map.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.observer.CityModelObserver;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.model.BaseModel;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 城市列表加载
 */

public class CityModel extends BaseModel {

    private Context context;

    public CityModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 加载当前城市
     *
     * @param city
     */
    public void request(String city, final OnGetDataListener<List<CityData>> listener) {
        Observable observable;
        // The stored flag defaults to the release code, so the test file is used only when the
        // flag was saved as the test code. The stored value must be an Integer, because the result
        // is cast to int.
        if (EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode() == (int) SharePreferencesUtil.get(context, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode())) {
            observable = api.getCities("http://test-files.example/cityinfo/test/city.json");
        } else {
            observable = api.getCityList();
        }

        // The raw Observable from either branch is subscribed the same way. CityModelObserver
        // receives the context and the requested city so it can process the list.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityModelObserver(listener, context, city));
    }
}
