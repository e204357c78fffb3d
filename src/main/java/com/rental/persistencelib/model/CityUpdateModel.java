/*
 * Asks the server for the city update time on an IO thread and delivers the result on the Android
 * main thread through an OnGetDataListener. A response counts as success only when it is non-null
 * and its code maps to ServerCode.CODE_SUCCESS. Any other code, and any transport error, reaches
 * the listener as fail(null, "").
 */
package com.rental.persistencelib.model;

import android.content.Context;

import com.soltevio.netmodule.bean.map.CityUpdate;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 城市更新时间请求类
 */
public class CityUpdateModel extends BaseModel {
    public CityUpdateModel(Context context) {
        super(context);
    }

    public void request(final OnGetDataListener<CityUpdate> listener) {
        api.getCityUpdateTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityUpdate>() {
                    @Override
                    public void onCompleted() {//完成
                        listener.complete();
                    }
                    @Override
                    public void onError(Throwable error) {//请求失败
                        // Under the Rx contract onError and onCompleted are mutually exclusive, so
                        // after an error the listener gets fail but never complete.
                        listener.fail(null, "");
                    }
                    @Override
                    public void onNext(CityUpdate cityUpdate) {//获取到城市更新时间
                        // A bad code is reported as fail, but the stream can still complete
                        // normally afterwards, so the listener may receive fail and then complete.
                        if(isRequestSuccess(cityUpdate)){
                            listener.success(cityUpdate);
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }


    /**
     * 判断请求是否成功
     */
    private boolean isRequestSuccess(CityUpdate cityUpdate) {
        return JudgeNullUtil.isObjectNotNull(cityUpdate)
                && ServerCode.get(cityUpdate.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
