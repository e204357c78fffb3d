/*
 * Drives the car-sharing order after submission: polling the match result and order status,
 * refreshing a pending match, cancelling a solo or shared order, loading order details and reading
 * the passenger's cancel count. Every method except cancelCount takes an order id. Each fires one
 * inherited api request on the IO scheduler and reports on the Android main thread through an
 * OnGetDataListener. The methods keep no shared state, so each polling round means the caller
 * invokes a loop method again. Their callback rules differ, notably on missing payloads and on
 * whether complete is ever called.
 */
package com.rental.deta.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyIntegerData;
import com.soltevio.netmodule.bean.sharecar.MatchPassengerData;
import com.soltevio.netmodule.bean.sharecar.ShareCarCancelData;
import com.soltevio.netmodule.bean.sharecar.TakeCarResultData;
import com.soltevio.netmodule.bean.sharecar.TakeCarResultDetailData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TakeCarResultModel extends BaseModel {

    private Context mContext;

    public TakeCarResultModel(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 轮询获取拼车结果
     *
     * @param orderId 订单号
     */
    public void loopTakeCarResult(String orderId, final OnGetDataListener<TakeCarResultData.PayloadBean> listener) {
        // One call makes exactly one request; the caller schedules any repeat polls.
        api.loopTakeCarResult(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TakeCarResultData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(TakeCarResultData takeCarResultData) {
                // There is no else branch, so a response without a payload triggers neither
                // success nor fail. The listener then sees only the complete that follows.
                if (JudgeNullUtil.isObjectNotNull(takeCarResultData) && JudgeNullUtil.isObjectNotNull(takeCarResultData.getPayload())) {
                    listener.success(takeCarResultData.getPayload());
                }
            }
        });
    }

    /**
     * 刷新拼车
     *
     * @param orderId 订单ID
     */
    public void refreshTakeCar(String orderId, final OnGetDataListener<EmptyIntegerData> listener) {
        api.refreshTakeCar(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyIntegerData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(EmptyIntegerData emptyIntegerData) {
                // The whole response goes to success unchecked, and the two cancel methods below
                // do the same. The caller decides from its contents whether the request took
                // effect.
                listener.success(emptyIntegerData);
            }
        });
    }

    /**
     * 取消单人用车
     */
    public void cancelNotSpellCar(String orderId, final OnGetDataListener<EmptyIntegerData> listener) {
        // Differs from cancelSpellCar only in the endpoint called; both pass the raw response to
        // success.
        api.cancelNotSpellCar(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyIntegerData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(EmptyIntegerData emptyIntegerData) {
                listener.success(emptyIntegerData);
            }
        });
    }


    /**
     * 取消多人拼车
     */
    public void cancelSpellCar(String orderId, final OnGetDataListener<EmptyIntegerData> listener) {
        api.cancelSpellCar(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyIntegerData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(EmptyIntegerData emptyIntegerData) {
                listener.success(emptyIntegerData);
            }
        });
    }

    /**
     * 轮询获取车单状态
     *
     * @param orderId 车单ID
     */
    public void loopShareCarOrderStatus(String orderId, final OnGetDataListener<MatchPassengerData> listener) {
        // The api returns TakeCarResultDetailData, but the listener receives its
        // MatchPassengerData payload, the same type that carOrderDetail produces.
        api.loopShareCarOrderStatus(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TakeCarResultDetailData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(TakeCarResultDetailData takeCarResultData) {
                // As in loopTakeCarResult, a missing payload is skipped without a fail, leaving
                // the listener with complete only.
                if (JudgeNullUtil.isObjectNotNull(takeCarResultData) && JudgeNullUtil.isObjectNotNull(takeCarResultData.getPayload())) {
                    listener.success(takeCarResultData.getPayload());
                }
            }
        });
    }

    /**
     * 用车列表详情
     *
     * @param orderId 车单ID
     */
    public void carOrderDetail(String orderId, final OnGetDataListener<MatchPassengerData> listener) {
        api.carOrderDetail(orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TakeCarResultDetailData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(TakeCarResultDetailData takeCarResultData) {
                // Same payload mapping as the status poll, but here a missing payload reports fail
                // with the server description instead of being skipped.
                if (JudgeNullUtil.isObjectNotNull(takeCarResultData) && JudgeNullUtil.isObjectNotNull(takeCarResultData.getPayload())) {
                    listener.success(takeCarResultData.getPayload());
                } else {
                    listener.fail(null, takeCarResultData.getDescription());
                }
            }
        });
    }

    /**
     * 乘客取消次数
     * @param listener
     */
    public void cancelCount(final OnGetDataListener<ShareCarCancelData.PayloadBean> listener) {
        // The observer methods appear in a different order here; onError still gives fail with an
        // empty message.
        api.passengerCancelCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareCarCancelData>() {


            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(ShareCarCancelData shareCarCancelData) {
                // Only the payload is checked, via EmptyUtils. An empty payload gives fail with
                // the server description.
                if (EmptyUtils.isNotEmpty(shareCarCancelData.getPayload())) {
                    listener.success(shareCarCancelData.getPayload());
                } else {
                    listener.fail(null, shareCarCancelData.getDescription());
                }
            }

            // Left empty, so this method never calls listener.complete; the listener hears only
            // success or fail.
            @Override
            public void onCompleted() {

            }
        });
    }

}
