/*
 * Fetches the current info for one rental order through the v4 endpoint. On success it copies the
 * questionnaire fields into AppContext and passes the converted view data to the listener. The
 * subscription joins the caller's CompositeSubscription so that it can be cancelled together with
 * the caller's other requests.
 */
package com.rental.histotyorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.data.MyV4OrderRentalConvert;
import com.rental.histotyorder.view.data.V4MyOrderRentalViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.setting.AppContext;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyRentalOrderModel extends BaseModel {

    /**
     * One converter instance is reused for each response this model handles.
     */
    private MyV4OrderRentalConvert v4Convert = new MyV4OrderRentalConvert();

    public MyRentalOrderModel(Context context) {
        super(context);
    }

    public void requestV4HistoryRentalOrder(CompositeSubscription mCompositeSubscription, final OnGetDataListener<V4MyOrderRentalViewData> listener, String orderId) {
        mCompositeSubscription.add(api.getV4HistoryRentalOrder(
                orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<V4RentalCurrentOrderInfoData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(V4RentalCurrentOrderInfoData data) {
                if (isRequestSuccess(data)) {
                    // These static fields are written before listener.success runs, so code
                    // reacting to success already sees this order's questionnaire id and answer
                    // flag.
                    AppContext.questionnaireId=data.getPayload().getQuestionnaireId();
                    AppContext.answerFlag=data.getPayload().getAnswerFlag();
                    listener.success(v4Convert.covertData(data));
                } else {
                    // Transport errors and rejected responses both report fail(null, ""). The
                    // listener's complete() is reached only through onCompleted.
                    listener.fail(null, "");
                }
            }
        }));
    }



}
