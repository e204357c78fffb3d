/*
 * Requests event-promotion data, an activity URL and an ad list, and delivers each result to an
 * OnGetDataListener on the main thread. Requests that need a city read it from shared preferences.
 * A response counts as success only when isRequestSuccess holds and its payload is non-null;
 * anything else calls fail with a message and no data. None of the three methods calls the
 * listener's complete(), because each onCompleted is empty.
 */
package com.rental.popularize.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.soltevio.netmodule.bean.system.EventPromotionData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.enu.AdSourceType;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventPromotionModel extends BaseModel {

    public EventPromotionModel(Context context) {
        super(context);
    }

    /**
     * The city depends on pageCode. The three listed page codes read the saved order city, and all
     * others read the switched city. Either way, an empty value falls back to the local city, with
     * default "1". For example, pageCode "1015001000022" with no saved order city uses the local
     * city, even when a switched city is set.
     */
    public void requestUpdate(OnGetDataListener<EventPromotionData> onGetDataListener,String pageCode,String businessLine) {
        String mCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        if(TextUtils.equals("1015001000001",pageCode) || TextUtils.equals("1015001000022",pageCode) ||
           TextUtils.equals("1015001000049",pageCode) ){
            mCityId = SharePreferencesUtil.get(context, "order_city_id", "").toString();
        }

        if (TextUtils.isEmpty(mCityId)) {
            mCityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }


        Map<String, String> eventMap = new HashMap();
        eventMap.put("cityId", mCityId);
        eventMap.put("pageCode", pageCode);
        eventMap.put("businessLine", businessLine);
        api.getEventPromotionData(eventMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EventPromotionData>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message passed to fail is the throwable's own message, which may be
                        // null.
                        onGetDataListener.fail(null, e.getMessage());
                    }

                    @Override
                    public void onNext(EventPromotionData data) {
                        // isRequestSuccess comes from BaseModel and checks the response wrapper.
                        // The payload null check is a separate step after it.
                        if (isRequestSuccess(data)) {
                            if(data.getPayload() != null){
                                onGetDataListener.success(data);
                            }else{
                                onGetDataListener.fail(null, "getPayload() 为 NULL");
                            }
                        } else {
                            onGetDataListener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * Unlike the other two methods, success delivers only the payload string, not the wrapper
     * object.
     */
    public void requestActivityUrl(OnGetDataListener<String> listener,String activityid) {
        api.getEventPromotionUrlData(activityid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyStringData>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, e.getMessage());
                    }

                    @Override
                    public void onNext(EmptyStringData data) {
                        if (isRequestSuccess(data)) {
                            if(data.getPayload() != null){
                                listener.success(data.getPayload());
                            }else{
                                listener.fail(null, "getPayload() 为 NULL");
                            }

                        } else {
                            listener.fail(null,"");
                        }
                    }
                });
    }

    /**
     * 请求广告列表
     *
     * @param mNext
     */
    public void requestAds(OnGetDataListener<AdInfoData> mNext) {
        // The same city fallback as requestUpdate, but without the order-city case.
        String mCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        if (TextUtils.isEmpty(mCityId)) {
            mCityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }

        Map map = new HashMap();
        map.put("cityId", mCityId);
        // pageCode is fixed, and platformIds holds the single AdHub source code converted to a
        // string, so only that platform's ads are requested.
        map.put("pageCode", "1026001000");
        map.put("platformIds", AdSourceType.SOURCE_ADHUB.getCode() + "");
        api.requestAdInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AdInfoData>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mNext.fail(null, e.getMessage());
                    }

                    @Override
                    public void onNext(AdInfoData data) {
                        if (isRequestSuccess(data)) {
                            if(data.getPayload() != null){
                                mNext.success(data);
                            }else{
                                // Both failure messages include the response code, so a rejection
                                // can be told apart from an empty payload.
                                mNext.fail(null, "getPayload() 为 NULL " + " code = " + data.getCode());
                            }

                        } else {
                            mNext.fail(null, "code = " + data.getCode());
                        }
                    }
                });
    }
}
