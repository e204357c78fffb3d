/*
 * Issues share-related calls: the share code and its QR code, share detail, share counting, and
 * red-packet rewards after order, trip, driving-score or advertisement shares. Each method
 * subscribes on the IO scheduler and passes the caller's listener, together with the stored
 * context in most cases, to a request-specific observer. Only the code and QR code requests switch
 * back to the main thread. The detail and reward observers run on whatever thread the source emits
 * on. The trip, driving-score and advertisement methods make no network call; they wrap a local
 * value in an Observable so that it goes through the same observer path.
 */
package com.rental.popularize.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.p2pshare.P2pShareDetailData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.data.ShareConvertData;
import com.rental.popularize.model.observer.AdvertisementShareObserver;
import com.rental.popularize.model.observer.DriveScoreShareObserver;
import com.rental.popularize.model.observer.OrderShareObserver;
import com.rental.popularize.model.observer.P2pQRCodeObserver;
import com.rental.popularize.model.observer.P2pShareDetailObserver;
import com.rental.popularize.model.observer.P2pShareObserver;
import com.rental.popularize.view.data.P2pShareViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

/**
 * 功    能： 分享流程中的所有接口请求转发类
 */
public class P2pShareModel extends BaseModel {

    /**
     * Context handed to the observers constructed in this class.
     */
    private Context mContext;

    public P2pShareModel(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * 功    能：请求获取分享码
     */
    public void requestShareCode(final OnGetDataListener<P2pShareViewData> listener) {

        api.getShareCode().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new P2pShareObserver(listener, this.mContext));
    }

    /**
     * 功    能：获取分享码二维码
     */
    public void requestShareQRCode(final OnGetDataListener<String> listener, String code) {

        api.getMyShareQRCode(code).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new P2pQRCodeObserver(listener, this.mContext));
    }

    /**
     * 功    能：请求获取分享详情
     */
    public void requestShareDetail(final OnGetDataListener<P2pShareDetailData.PayloadEntity> listener) {

        // There is no observeOn here, so P2pShareDetailObserver is invoked on an IO thread rather
        // than the main thread.
        api.getShareDetail().subscribeOn(Schedulers.io())
                .subscribe(new P2pShareDetailObserver(listener, this.mContext));
    }


    /**
     * 功    能：上传分享信息
     */
    public void uploadShareCount(int type) {

        // The request is fire-and-forget: both the success and error handlers are empty, so the
        // caller gets no result and any failure is dropped.
        Map<String, Integer> params = new HashMap<>();
        params.put("type", type);
        api.uploadShareCount("-1", params).subscribeOn(Schedulers.io()).subscribe(Actions.empty(), Actions.empty());
    }

    /**
     * 功    能：订单分享红包
     */
    public void shareRedPacket(OnGetDataListener<EmptyData> listener, String orderNo, String ruleId, int type) {

        Map<String, String> params = new HashMap<>();
        params.put("orderShareRuleId", ruleId);
        // shareWay is sent as a string; for example type 2 becomes "2".
        params.put("shareWay", type + "");
        api.shareRedPacket(orderNo, params)
                .subscribeOn(Schedulers.io())
                .subscribe(new OrderShareObserver(listener, mContext));
    }

    /**
     * 功    能：行程分享红包
     */
    public void shareTripRedPacket(OnGetDataListener<EmptyData> listener) {

        // No request is made; a new EmptyData is emitted straight to OrderShareObserver, so the
        // listener is driven as if a share call had returned.
        Observable.just(new EmptyData())
                .subscribeOn(Schedulers.io())
                .subscribe(new OrderShareObserver(listener, mContext));
    }

    /**
     * 功    能：驾驶分享
     */
    public void shareDriveScore(OnGetDataListener<ShareConvertData> listener, final ShareConvertData shareData) {

        // The OnSubscribe emits shareData but never calls onCompleted, so the observer receives
        // onNext only.
        Observable.create(new Observable.OnSubscribe<ShareConvertData>() {
            @Override
            public void call(Subscriber<? super ShareConvertData> subscriber) {
                subscriber.onNext(shareData);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new DriveScoreShareObserver(listener, mContext));
    }

    /**
     *
     * 功    能： 消息广告分享
     *
     */
    public void shareAdvertisement(OnGetDataListener<ShareConvertData> listener, String uuid, final ShareConvertData shareData, int from) {

        // Uses the same local emission as shareDriveScore, with the result handed to
        // AdvertisementShareObserver instead.
        Observable.create(new Observable.OnSubscribe<ShareConvertData>() {
            @Override
            public void call(Subscriber<? super ShareConvertData> subscriber) {
                subscriber.onNext(shareData);
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(new AdvertisementShareObserver(listener, mContext));
    }
}
