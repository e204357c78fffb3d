/*
 * Loads fragrance data and, when asked, the order's live cost, then zips both into one
 * FragranceIntegrationData. FragranceObserver delivers that to the listener on the main thread.
 * When the cost is not queried, a locally built empty cost object stands in so the zip still emits
 * exactly once.
 */
package com.rental.branch.model;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.FragranceCostData;
import com.soltevio.netmodule.bean.branch.FragranceData;
import com.soltevio.netmodule.bean.branch.FragranceIntegrationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.FragranceObserver;
import com.rental.branch.view.data.FragranceViewData;
import com.rental.theme.model.BaseModel;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 请求交互的香氛数据模块
 */
public class FragranceModel extends BaseModel {
    public FragranceModel(Context context) {
        super(context);
    }

    /**
     * @param listener
     * @param fragranceId 香氛ID
     * @param orderId     订单消费ID
     * @param isQuery     是否查询庸售实时金额
     */
    public void request(OnGetDataListener<FragranceViewData> listener, String fragranceId,
                        String orderId, boolean isQuery) {
        Observable<FragranceData> fragranceData = api.getFragranceData(fragranceId);
        Observable<FragranceCostData> fragranceCostData = null;
        // With isQuery false, orderId is ignored and no cost request is made.
        if (isQuery)
            fragranceCostData = api.getFragranceCostData(orderId);
        else//如果不需要动态查询庸售，则构建一个empty的数据
            fragranceCostData = Observable.create(new Observable.OnSubscribe<FragranceCostData>() {
                @Override
                public void call(Subscriber<? super FragranceCostData> subscriber) {
                    subscriber.onNext(new FragranceCostData());
                    subscriber.onCompleted();
                }
            });

        //合并数据
        Observable.zip(fragranceData, fragranceCostData, new Func2<FragranceData, FragranceCostData,
                FragranceIntegrationData>() {
            @Override
            public FragranceIntegrationData call(FragranceData fragranceData,
                                                 FragranceCostData fragranceCostData) {
                return new FragranceIntegrationData(fragranceData, fragranceCostData);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FragranceObserver(listener));
    }
}
