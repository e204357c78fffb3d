/*
 * Turns each share-car and saved-location server call on the inherited api into a callback on an
 * OnGetDataListener. Every method subscribes on the io scheduler and delivers on the Android main
 * thread, so listener callbacks run on the UI thread. Network or parsing errors reach onError and
 * become fail with a null data argument and an empty message. Responses are then sorted in one of
 * four ways: most compare the code through ServerCode against CODE_SUCCESS, one checks for a raw
 * code of 0, one checks for a non-empty payload, and the rest pass the response through unchecked.
 * The class declares no fields of its own, so its methods do not depend on being called in any
 * order.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.rentalandsale.GrabShareCarDriveOrderData;
import com.soltevio.netmodule.bean.rentalandsale.OpenShareCarDriveData;
import com.soltevio.netmodule.bean.rentalandsale.QueryNearCarOrderData;
import com.soltevio.netmodule.bean.rentalandsale.RentalOrderShareCarInfoData;
import com.soltevio.netmodule.bean.rentalandsale.ShareCarMatchOrderData;
import com.soltevio.netmodule.bean.sharecar.MatchingDistanceData;
import com.soltevio.netmodule.bean.sharecar.ShareCarCancelData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.EmptyUtils;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The api object used by every method is inherited from BaseModel; this class adds only request
 * wrappers.
 */
public class ShareCarModel extends BaseModel {
    public ShareCarModel(Context context) {
        super(context);
    }

    /**
     * 是否能进入顺时代页面
     */
    public void hasEnableShareCar(String orderId, final OnGetDataListener<RentalOrderShareCarInfoData> listener) {
        // Uses a plain rx Observer rather than BffBaseObserver, so the whole response arrives in
        // onNext with no separate server message, and both failure paths report an empty message.
        api.hasEnableShareCar(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RentalOrderShareCarInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener is told of the failure before the stack trace is printed,
                        // so the stack trace is only a log line and does not change what the
                        // caller receives.
                        listener.fail(null, "");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(RentalOrderShareCarInfoData rentalOrderShareCarInfoData) {
                        // ServerCode.get maps the raw numeric code to an enum constant, so success
                        // means the code maps to CODE_SUCCESS, not merely that a response was
                        // parsed.
                        if (ServerCode.get(rentalOrderShareCarInfoData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(rentalOrderShareCarInfoData);
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * 开启轮询查询共享代驾订单状态
     */
    public void startLoopShareCarOrderStatus(String orderId, final OnGetDataListener<GrabShareCarDriveOrderData> listener) {
        // Each response passed to onHandle is checked through ServerCode; on a non-success code
        // the message that BffBaseObserver hands to onHandle is forwarded, so the caller can show
        // the server's own text.
        api.startLoopShareCarOrderStatus(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<GrabShareCarDriveOrderData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors carry an empty message, so a caller cannot tell them
                        // apart from a non-success response whose server message is also empty.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(GrabShareCarDriveOrderData shareCarDriveOrderData, String message) {
                        if (ServerCode.get(shareCarDriveOrderData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(shareCarDriveOrderData);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 开启轮询匹配附近代驾
     */
    public void startLoopShareCarMatch(String orderId, final OnGetDataListener<ShareCarMatchOrderData> listener) {
        // Same success and failure split as the order-status call, typed to ShareCarMatchOrderData
        // so the caller gets the match result on success.
        api.startLoopShareCarMatch(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<ShareCarMatchOrderData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(ShareCarMatchOrderData shareCarMatchOrderData, String message) {
                        if (ServerCode.get(shareCarMatchOrderData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(shareCarMatchOrderData);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 关闭共享代驾
     */
    public void closeShareCarDrive(String orderId, final OnGetDataListener<EmptyData> listener) {
        // Even though the response is an EmptyData, it still carries a code, and that code alone
        // decides between success and fail.
        api.closeShareCarDrive(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<EmptyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(EmptyData emptyData, String message) {
                        if (ServerCode.get(emptyData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(emptyData);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 开启共享代驾
     */
    public void openShareCarDrive(String orderId, Map<String, Object> params, final OnGetDataListener<OpenShareCarDriveData> listener) {
        // params is passed to the api call together with orderId as given; this method neither
        // reads nor checks its entries.
        api.openShareCarDrive(orderId, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<OpenShareCarDriveData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(OpenShareCarDriveData openShareCarDriveData, String message) {
                        if (ServerCode.get(openShareCarDriveData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(openShareCarDriveData);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 取消共享代驾订单
     */
    public void cancelShareCarOrder(String shareCarOrderId, String shareCarReason, final OnGetDataListener<GrabShareCarDriveOrderData> listener) {
        // The only share-car call here whose onHandle does not look at the response code.
        api.cancelShareCarOrder(shareCarOrderId, shareCarReason).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<GrabShareCarDriveOrderData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(GrabShareCarDriveOrderData shareCarDriveOrderData, String message) {
                        // onHandle replaces the payload with a fresh PayloadBean whose passenger
                        // is null and then reports success, so for any response that reaches
                        // onHandle the caller gets an order object with no passenger data,
                        // whatever the code was.
                        GrabShareCarDriveOrderData.PayloadBean payloadBean = new GrabShareCarDriveOrderData.PayloadBean();
                        payloadBean.setPassenger(null);
                        shareCarDriveOrderData.setPayload(payloadBean);
                        listener.success(shareCarDriveOrderData);
                    }
                });
    }

    /**
     * 乘客确认线下支付
     */
    public void onPersonShareCarOrder(String shareCarOrderId, String callOrderId, final OnGetDataListener<GrabShareCarDriveOrderData> listener) {
        // Besides the usual success and fail split, one specific code gets a result of its own.
        api.onPersonShareCarOrder(shareCarOrderId, callOrderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<GrabShareCarDriveOrderData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(GrabShareCarDriveOrderData shareCarDriveOrderData, String message) {
                        if (ServerCode.get(shareCarDriveOrderData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(shareCarDriveOrderData);
                        } else if (shareCarDriveOrderData.getCode() == 304015) {
                            listener.fail(null, "304015");
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 乘客悔单订单
     */
    public void downPersonShareCarOrder(String shareCarOrderId, String callOrderId, final OnGetDataListener<GrabShareCarDriveOrderData> listener) {
        // Same handling as the offline-payment confirmation, but without the special case for
        // 304015, so every non-success code forwards the server message.
        api.downPersonShareCarOrder(shareCarOrderId, callOrderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<GrabShareCarDriveOrderData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(GrabShareCarDriveOrderData shareCarDriveOrderData, String message) {
                        if (ServerCode.get(shareCarDriveOrderData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(shareCarDriveOrderData);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 查询是否有附近的代驾下单
     */
    public void queryNearCarOrder(String orderId, final OnGetDataListener<QueryNearCarOrderData> listener) {
        // The caller learns whether nearby orders exist from the QueryNearCarOrderData payload on
        // success; a non-success code forwards the server message.
        api.queryNearCarOrder(orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<QueryNearCarOrderData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(QueryNearCarOrderData queryNearCarOrderData, String message) {
                        if (ServerCode.get(queryNearCarOrderData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(queryNearCarOrderData);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }

    /**
     * 附近代驾抢单
     */
    public void grabShareCarDriveOrder(String driverId, List<Long> orderIdList, final OnGetDataListener<GrabShareCarDriveOrderData> listener) {
        // orderIdList is passed to the api as given; this method does not filter or check it,
        // including when the list is empty.
        api.grabShareCarDriveOrder(driverId, orderIdList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<GrabShareCarDriveOrderData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(GrabShareCarDriveOrderData grabShareCarDriveOrderData, String message) {
                        if (ServerCode.get(grabShareCarDriveOrderData.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(grabShareCarDriveOrderData);
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }


    /**
     * 插入常用位置
     */
    public void insertPoint(String cityCode, Map<String, Object> params, final OnGetDataListener<EmptyData> listener) {
        // No code check: any parsed response counts as success, so a response the server marks as
        // failed still reaches listener.success, and the caller must read the EmptyData code
        // itself.
        api.insertPoint(cityCode, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData grabShareCarDriveOrderData) {
                        listener.success(grabShareCarDriveOrderData);
                    }
                });
    }

    /**
     * 更改常用位置
     */
    public void updatePoint(String cityCode, Map<String, Object> params, final OnGetDataListener<EmptyData> listener) {
        // Uses the same unchecked handling as insertPoint; only a transport or parsing error leads
        // to fail.
        api.updatePoint(cityCode, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData grabShareCarDriveOrderData) {
                        listener.success(grabShareCarDriveOrderData);
                    }
                });
    }

    /**
     * 删除常用位置
     */
    public void deletePoint(String cityCode, Map<String, Object> params, final OnGetDataListener<EmptyData> listener) {
        // Uses the same unchecked handling as insertPoint; only a transport or parsing error leads
        // to fail.
        api.deletePoint(cityCode, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData grabShareCarDriveOrderData) {
                        listener.success(grabShareCarDriveOrderData);
                    }
                });
    }

    /**
     * 匹配距离配置
     */
    public void matchingDistanceConfig(final OnGetDataListener<MatchingDistanceData> listener) {
        // Delivers the distance config unchecked; only a transport or parsing error leads to fail,
        // so the caller must inspect the data itself.
        api.matchingDistanceConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MatchingDistanceData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(MatchingDistanceData distanceData) {
                        listener.success(distanceData);
                    }
                });
    }

    /**
     * 用户更改距离配置信息
     */
    public void updateMatchingDistanceConfig(String cityCode, Map<String, Object> params, final OnGetDataListener<EmptyData> listener) {
        api.updateMatchingDistance(cityCode, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData emptyData) {
                        // Compares the raw code with 0 directly instead of going through
                        // ServerCode; on failure the response's description text becomes the fail
                        // message.
                        if (emptyData.getCode() == 0) {
                            listener.success(emptyData);
                        } else {
                            listener.fail(null, emptyData.getDescription());
                        }
                    }
                });
    }

    /**
     * 查询司机连续取消中的次数
     */
    public void driverCancelCount(final OnGetDataListener<ShareCarCancelData.PayloadBean> listener) {
        // The listener is typed to the payload, not the response wrapper, so the caller never sees
        // the response code.
        api.driverCancelCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ShareCarCancelData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(ShareCarCancelData emptyData) {
                        // Only a payload that EmptyUtils reports as not empty is delivered;
                        // otherwise the response description becomes the fail message.
                        if (EmptyUtils.isNotEmpty(emptyData.getPayload())) {
                            listener.success(emptyData.getPayload());
                        } else {
                            listener.fail(null, emptyData.getDescription());
                        }
                    }
                });
    }
}
