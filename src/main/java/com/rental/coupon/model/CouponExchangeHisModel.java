/*
 * Fetches the user's coupon exchange history through the inherited api, runs the call on an IO
 * thread and reports to an OnGetDataListener on the Android main thread. A response is used only
 * when it is non-null, has a payload and its code equals ServerCode.CODE_SUCCESS. Such a response
 * is turned into view rows by the held CouponExchangeHisConvert. Any other response, and any
 * transport error, reaches fail with a null object and an empty message.
 */
package com.rental.coupon.model;

import android.content.Context;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.coupon.CouponExchangeHisData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.coupon.model.data.CouponExchangeHisConvert;
import com.rental.coupon.view.data.CouponExchangeHisViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponExchangeHisModel extends BaseModel {
    /**
     * This is read inside onNext when the response arrives, not when request is called. A
     * converter set through setConvert therefore also applies to a request that is still in
     * flight.
     */
    private CouponExchangeHisConvert convert;

    public CouponExchangeHisModel(Context context) {
        super(context);
        this.convert = new CouponExchangeHisConvert();
    }

    /**
     * The listener gets success or fail from onNext and then complete, or only fail from onError.
     * RxJava calls onCompleted only when no error was raised.
     */
    public void request(final OnGetDataListener<List<CouponExchangeHisViewData>> listener) {
        api.getCouponExchangeHis()
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new Observer<CouponExchangeHisData>() {
               @Override
               public void onCompleted() {
                   listener.complete();
               }

               @Override
               public void onError(Throwable e) {
                   listener.fail(null,"");
               }

               @Override
               public void onNext(CouponExchangeHisData couponExchangeHisData) {
                   // The isHaveList, isRequestSuccess and isDataSuccess chain checks non-null
                   // data, a non-null payload and a success code, short-circuiting in that order.
                   // This lets convertData iterate the payload without its own null check.
                   if (isHaveList(couponExchangeHisData)) {
                       listener.success(convert.convertData(couponExchangeHisData));
                   } else {
                       listener.fail(null,"");
                   }
               }
           });
    }

    private static boolean isDataSuccess(CouponExchangeHisData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data
               .getPayload());
    }

    private static boolean isRequestSuccess(CouponExchangeHisData data) {
        return isDataSuccess(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();

    }

    private static boolean isHaveList(CouponExchangeHisData data) {
        return isRequestSuccess(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    /**
     * This replaces the api field inherited from BaseModel. It only affects requests started after
     * it is set.
     */
    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

    public void setConvert(CouponExchangeHisConvert convert) {
        this.convert = convert;
    }

}
