/*
 * Fetches the payment detail for an order number and hands the listener only its payload. It uses
 * a plain Observer, so it calls the listener's complete callback, which the other models here do
 * not.
 */
package com.rental.deta.model;

import android.content.Context;

import com.soltevio.netmodule.bean.sharecar.PayDetailData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayOrderDetailModel extends BaseModel {
    public PayOrderDetailModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<PayDetailData.PayloadBean> listener , String orderNo){
        api.payDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayDetailData>() {
                    @Override
                    public void onCompleted() {
                        // complete follows onNext on normal completion. The error path calls only
                        // fail, never complete.
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null , "");
                    }

                    @Override
                    public void onNext(PayDetailData payDetailData) {
                        // Success needs both the response and its payload to be non-null, and the
                        // listener receives just the payload.
                        if(JudgeNullUtil.isObjectNotNull(payDetailData) && JudgeNullUtil.isObjectNotNull(payDetailData.getPayload())){
                            listener.success(payDetailData.getPayload());
                        }else{
                            // A response with no payload is reported as a failure, with the
                            // server's description as the message.
                            listener.fail(null , payDetailData.getDescription());
                        }
                    }
                });
    }
}
