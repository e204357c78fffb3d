/*
 * Gathers the data needed at app start and the data that must be refreshed after the login state
 * changes. request zips five network calls, covering feature switches, app style, splash ad
 * material, the user operation guide and the share-car config, into one AppBootData.
 * refreshStyleAndGuideData clears the stored operation guide and zips only the style and guide
 * calls. agreementInfo asks for agreement updates since the last stored time. Each method
 * subscribes on the IO scheduler and delivers to its own observer on the main thread.
 */
package com.rental.deta.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.bean.app.AppBootData;
import com.soltevio.netmodule.bean.map.FutureSwitch;
import com.soltevio.netmodule.bean.order.AppStyleData;
import com.soltevio.netmodule.bean.rentalandsale.ShareCarConfigData;
import com.soltevio.netmodule.bean.user.AgreementData;
import com.soltevio.netmodule.bean.user.UserOperationGuideData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.observer.AgreementInfoObserver;
import com.rental.deta.observer.FutureSwitchObserver;
import com.rental.deta.observer.RefreshStyleAndGuideDataObserver;
import com.rental.persistencelib.DBManager;
import com.rental.popularize.enu.AdSourceType;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppBootModel extends BaseModel {

    public AppBootModel(Context context) {
        super(context);
    }

    public void request(String pageCode, OnGetDataListener<AppBootData> listener) {
        //开关功能
        Observable<FutureSwitch> futureSwitchObservable = api.getFutureSwitch();
        //样式接口
        String cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        Observable<AppStyleData> appStyleObservable = api.getAppStyle(map);
        //获取开屏页素材
        map.put("pageCode", pageCode);
        // The platform id is the enum's code turned into a string.
        map.put("platformIds", AdSourceType.SOURCE_ADHUB.getCode() + "");
        Observable<AdInfoData> requestAdInfoObservable = api.requestAdInfo(map);
        //用户操作指引
        Map<String, String> params = new HashMap<>();
        // The login flag is stored as an Integer with default 0 and sent as its string form, for
        // example "0" when logged out.
        params.put("loginFlag", (Integer) SharePreferencesUtil.get(context.getApplicationContext(), "islogin", 0) + "");
        Observable<UserOperationGuideData> useroperateionguideObserable = api.requestUserOperationGuideData(cityId , params) ;

        Observable<ShareCarConfigData> shareCarConfigDataObservable = api.shareCarStatus();
        // zip emits only once all five calls have each produced a value. If any one of them
        // errors, the whole result goes to the observer's error path and no partial AppBootData is
        // built.
        Observable.zip(futureSwitchObservable, appStyleObservable, requestAdInfoObservable,useroperateionguideObserable , shareCarConfigDataObservable, (futureSwitch, appStyleData, adInfoData, userOperationGuideData, shareCarConfigData) -> {
            AppBootData appBootData = new AppBootData();
            appBootData.setFutureSwitch(futureSwitch);
            appBootData.setAppStyle(appStyleData);
            appBootData.setAdInfoData(adInfoData);
            appBootData.setUserOperationGuideData(userOperationGuideData) ;
            appBootData.setShareCarConfigData(shareCarConfigData);
            return appBootData;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FutureSwitchObserver(listener));
    }


    public void agreementInfo(OnGetDataListener<AgreementData> listener) {
        // The stored time of the last agreement update is sent, and "0" is sent when none is
        // stored.
        String agreementUpdateTime = SharePreferencesUtil.get(context, "agreementUpdateTime", "0").toString();
        api.requestAgreementUpdateData(agreementUpdateTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AgreementInfoObserver(listener));
    }


    /**
     * 清空操作指引相关信息还有切换登陆状态重新刷新样式相关信息
     */
    public void refreshStyleAndGuideData(OnGetDataListener<AppBootData> listener) {
        // The stored guide state is reset before anything is fetched, so it is cleared even if
        // both calls later fail.
        DBManager.getInstance(context).resetOperateGuide();
        // The switched city wins here, with the located city and then "1" as fallbacks.
        String cityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        if (TextUtils.isEmpty(cityId)) {
            cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }

        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        Observable<AppStyleData> appStyleObservable = api.getAppStyle(map);

        //用户操作指引
        Map<String, String> params = new HashMap<>();
        params.put("loginFlag", (Integer) SharePreferencesUtil.get(context.getApplicationContext(), "islogin", 0) + "");
        Observable<UserOperationGuideData> useroperateionguideObserable = api.requestUserOperationGuideData(cityId , params) ;

        // The result holds only the style and guide data, and the other AppBootData fields are
        // never set.
        Observable.zip(appStyleObservable, useroperateionguideObserable, (appStyleData, userOperationGuideData) -> {
            AppBootData appBootData = new AppBootData();
            appBootData.setAppStyle(appStyleData);
            appBootData.setUserOperationGuideData(userOperationGuideData);
            return appBootData;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshStyleAndGuideDataObserver(listener));
    }
}
