/*
 * Wraps the car-sharing booking requests: a fare estimate, submitting the ride, the passenger's
 * current order status, the sharing configuration and the driver guide text. Every method
 * subscribes to one inherited api call on the IO scheduler, observes on the Android main thread
 * and reports through the given OnGetDataListener. A usable response produces success followed by
 * complete, and a request error produces fail alone. The methods share no state and need no call
 * order. They differ in what they check and hand on: requestSubmit passes any response as it is,
 * getOrderStatus passes the whole response once its payload is present, and the rest pass only the
 * payload.
 */
package com.rental.deta.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.soltevio.netmodule.bean.sharecar.ShareCarConfirmData;
import com.soltevio.netmodule.bean.sharecar.ShareCarDriverGuide;
import com.soltevio.netmodule.bean.sharecar.SubmitTakeCarData;
import com.soltevio.netmodule.bean.sharecar.ValuationResultData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitTakeCarModel extends BaseModel {
    public SubmitTakeCarModel(Context context) {
        super(context);
    }

    private List<String> mListDay;
    private List<List<String>> mListHour;
    private List<List<List<String>>> mListMinute;

    /**
     * The params map is forwarded unchanged to api.valuationResult; the caller chooses its keys
     * and values.
     */
    public void requestValuationResult(final OnGetDataListener<ValuationResultData.PayloadBean> listener, Map<String,Object> params) {
        api.valuationResult(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ValuationResultData>() {

            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                // Any error raised by the request lands here with an empty message. Complete is
                // not called afterwards, since RxJava 1 ends the stream with onError alone.
                listener.fail(null,"");
            }

            @Override
            public void onNext(ValuationResultData valuationResultData) {
                // Both the response and its payload must be non-null. Otherwise fail carries the
                // server's description text, not the empty string used for request errors.
                if (JudgeNullUtil.isObjectNotNull(valuationResultData)&&JudgeNullUtil.isObjectNotNull(valuationResultData.getPayload())){
                    listener.success(valuationResultData.getPayload());
                }else{
                    listener.fail(null,valuationResultData.getDescription());
                }
            }
        });
    }

    /**
     * 提交拼车
     * @param params
     */
    public void requestSubmit(final OnGetDataListener<SubmitTakeCarData> listener, Map<String,Object> params){
        // Nothing checks the code or payload here. Whatever response arrives is handed to success,
        // so the caller must inspect it.
        api.submitTakeCar(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SubmitTakeCarData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null,"");
            }

            @Override
            public void onNext(SubmitTakeCarData submitTakeCarData) {
                listener.success(submitTakeCarData);
            }
        });
    }

    /**
     * 获取乘客订单状态
     */
    public void getOrderStatus(final OnGetDataListener<EmptyStringData> listener) {
        api.getOrderPassengerStatus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EmptyStringData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(EmptyStringData emptyStringData) {
                // Unlike the other methods, this one hands on the whole response rather than its
                // payload, once EmptyUtils finds both non-empty.
                if (EmptyUtils.isNotEmpty(emptyStringData)&&EmptyUtils.isNotEmpty(emptyStringData.getPayload())) {
                    listener.success(emptyStringData);
                } else {
                    listener.fail(null, emptyStringData.getDescription());
                }

            }
        });
    }

    /**
     * 获取拼车配置信息
     */
    public void requestConfigInfo(final OnGetDataListener<ShareCarConfirmData.PayloadBean> listener){
        // Takes no parameters. The configuration payload is delivered only when EmptyUtils finds
        // both the response and the payload non-empty.
        api.ShareCarConfigInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareCarConfirmData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {

                listener.fail(null, "");
            }

            @Override
            public void onNext(ShareCarConfirmData shareCarConfirmData) {
                if (EmptyUtils.isNotEmpty(shareCarConfirmData)&&EmptyUtils.isNotEmpty(shareCarConfirmData.getPayload())){
                    listener.success(shareCarConfirmData.getPayload());
                }else {
                    listener.fail(null,shareCarConfirmData.getDescription());
                }

            }
        });
    }

    /**
     * 获取司助导 引导语
     * @param listener
     */
    public void requestDriverGuide(final OnGetDataListener<ShareCarDriverGuide.PayloadBean> listener){
        api.ShareCarDriverGuide().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ShareCarDriverGuide>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(ShareCarDriverGuide shareCarDriverGuide) {
                // Same check as requestConfigInfo. When the payload is empty, the listener gets
                // the server description as the fail message.
                if (EmptyUtils.isNotEmpty(shareCarDriverGuide)&&EmptyUtils.isNotEmpty(shareCarDriverGuide.getPayload())){
                    listener.success(shareCarDriverGuide.getPayload());
                }else {
                    listener.fail(null,shareCarDriverGuide.getDescription());
                }
            }
        });
    }
}
