/*
 * Loads advertising content for the current city. Ad lists are read from the local database first
 * and fetched from the network only when the database has no matches. Other methods fetch
 * interstitial ads, coupon ad images and the operation guide. Each network call runs on the IO
 * scheduler and delivers its result to the main thread. Each reports through an OnGetDataListener,
 * with fail(null, "") as the shared failure signal for coupon and guide requests.
 */
package com.rental.deta.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.app.OperateGuideData;
import com.soltevio.netmodule.bean.coupon.CouponsAdvertisementData;
import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.observer.AdvertiseObserver;
import com.rental.deta.observer.InstertitialObserver;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.Advertise;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvertiseListModel extends BaseModel {

    public AdvertiseListModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<List<Advertise>> listener) {
        Map<String, String> paramMap = new HashMap<>();
        // Picks the city: a city the user switched to wins, otherwise the located city, and "1" if
        // neither is stored.
        String currentCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        if(TextUtils.isEmpty(currentCityId)){
            currentCityId = SharePreferencesUtil.get(context ,"local_city_id" , "1").toString();
        }
        // An empty updateDate is sent with every request.
        paramMap.put("updateDate", "");
        paramMap.put("cityIds", currentCityId);
        api.getActivities(paramMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdvertiseObserver(listener , currentCityId));
    }


    public void requestInsterAd(String pageCode  , double lat , double lng , String localCityId , OnGetDataListener<InterstitialBean> listener){
        // Coordinates become strings by concatenation, so lat 31.2 is sent as "31.2".
        api.getInterstitial(""+lat , ""+lng , pageCode , localCityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstertitialObserver(listener));
    }


    public void requestFromDB(OnGetDataListener<List<Advertise>> listener){
        // Resolves the city in the same order as request, so the database lookup and any network
        // fallback use the same city.
        String currentCityId = SharePreferencesUtil.get(context , "switch_city_id" ,"").toString();
        if(TextUtils.isEmpty(currentCityId)){
            currentCityId = SharePreferencesUtil.get(context ,"local_city_id" , "1").toString();
        }
        // Only rows for this city whose status is "1" count as cached ads.
        List<Advertise> advertiseList = DBManager.getInstance(context).queryAdvertiseListByCityIdAndStatus(currentCityId ,"1");
        // No matching rows: fall back to the network request, which answers later on the main
        // thread. Otherwise success is called at once on the calling thread.
        if(advertiseList.isEmpty()){
            request(listener);
        } else {
            listener.success(advertiseList);
        }
    }

    /**
     * 获取优惠券广告图
     */
    public void requestCouponsAdvertisement(OnGetDataListener<CouponsAdvertisementData>listener){
        api.getCouponsAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<CouponsAdvertisementData>() {
                    @Override
                    public void onHandle(CouponsAdvertisementData couponsAdvertisementData, String code) {
                        // Success needs both the shared request check and a non-null payload. Any
                        // other outcome reaches the listener as fail(null, "").
                        if(isRequestSuccess(couponsAdvertisementData) && isDataSuccess(couponsAdvertisementData)){
                            listener.success(couponsAdvertisementData);
                        }else{
                            listener.fail(null,"");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        listener.fail(null,"");
                    }
                });
    }

    /**
     * 获取操作指引
     */
    public void requestOperateGuide(OnGetDataListener<OperateGuideData> listener) {
        api.getOperateGuide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<OperateGuideData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(OperateGuideData t, String code) {
                        if (isRequestSuccess(t) && isDataSuccess(t)) {
                            listener.success(t);
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * Only the payload is tested here, so a successful response with no payload is still treated
     * as a failure.
     */
    private boolean isDataSuccess(ResponseDataBean responseDataBean) {
        return JudgeNullUtil.isObjectNotNull(responseDataBean.getPayload());
    }
}
