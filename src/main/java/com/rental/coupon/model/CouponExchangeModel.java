/*
 * Sends a coupon exchange code to the server through the inherited api, running the call on an IO
 * thread and reporting on the main thread. A non-null response whose code equals CODE_SUCCESS goes
 * to listener.success. Any other response goes to fail, which gets the response object itself,
 * while a transport error gives fail a null object. complete follows only when no error was
 * raised.
 */
package com.rental.coupon.model;

import android.content.Context;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.coupon.CouponExchangeData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponExchangeModel extends BaseModel {

    public CouponExchangeModel(Context context) {
        super(context);
    }

    /**
     * verCode is passed to exchangeCoupon unchanged; this method does no check on it.
     */
    public void request(final OnGetDataListener<CouponExchangeData> listener,String verCode) {
        api.exchangeCoupon(verCode)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new Observer<CouponExchangeData>() {
               @Override
               public void onCompleted() {
                   listener.complete();
               }

               @Override
               public void onError(Throwable e) {
                   listener.fail(null,"");
               }

               @Override
               public void onNext(CouponExchangeData data) {
                   if (isRequestSuccess(data)) {
                       listener.success(data);
                   } else {
                       // Unlike the error path, this hands the response itself to fail so the
                       // caller can read the server's code. The response is null here when the
                       // server returned none.
                       listener.fail(data,"");
                   }
               }
           });
    }

    private static boolean isDataSuccess(CouponExchangeData data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }

    private static boolean isRequestSuccess(CouponExchangeData data) {
        return isDataSuccess(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

}
