/*
 * Polls the server for the logged-in user's current order and reports it to an OnGetDataListener
 * as UnFinishOrderViewData. The request runs on an IO thread and its callbacks run on the main
 * thread. A code-0 reply with an order type other than 1 stores the order id in shared preferences
 * under "orderId" and posts a log event through checkOrderId. A type-1 reply or a code-5 reply
 * reports that there is no order.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.log.SaveLogEvent;
import com.soltevio.netmodule.bean.order.OrderStatus;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.view.data.UnFinishOrderViewData;
import com.rental.log.enu.LogType;
import com.rental.theme.model.BaseModel;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnFinishOrderModel extends BaseModel {
    public UnFinishOrderModel(Context context) {
        super(context);
    }

    /**
     * Gives the listener at most one success per emitted status, then complete() when the stream
     * ends, or fail(null, "") on a transport error.
     */
    public void request(OnGetDataListener<UnFinishOrderViewData> listener){
        // When validateLogined fails, the method returns before subscribing, so the listener gets
        // no callback of any kind.
        if(!super.validateLogined())return;
        api.loopOrderByToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderStatus>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(OrderStatus orderStatus) {
                        // Only codes 0 and 5 call success; any other code leaves the listener with
                        // just complete().
                        if(orderStatus.getCode() == 0) {
                            UnFinishOrderViewData vData = new UnFinishOrderViewData();
                            // A null type skips both branches, so success still receives view data
                            // with its default field values.
                            if(orderStatus.getPayload().getType()!= null) {
                                if(orderStatus.getPayload().getType().intValue() == 1){
                                    vData.hasOrder = false;
                                }else {
                                    vData.hasOrder = true;
                                    vData.orderID = orderStatus.getPayload().getOrderId();
                                    // The id is persisted before the log event is posted, so other
                                    // readers of "orderId" see it even if no log subscriber
                                    // exists.
                                    SharePreferencesUtil.put(context,"orderId",orderStatus.getPayload().getOrderId());
                                    checkOrderId("UnFinishOrderModel==request==success==orderId:"+orderStatus.getPayload().getOrderId());
                                    vData.type =  orderStatus.getPayload().getType();
                                }
                            }
                            listener.success(vData);
                        } else if(orderStatus.getCode() == 5) {
                            UnFinishOrderViewData vData = new UnFinishOrderViewData();
                            vData.hasOrder = false;
                            listener.success(vData);
                        }
                    }
                });
    }

    /**
     * Wraps the message in a SaveLogEvent tagged with the UNKNOWN_ERROR description and posts it
     * on the default EventBus; whatever subscribes there decides what is saved.
     */
    private void checkOrderId(String msg){
        SaveLogEvent event = new SaveLogEvent();
        event.setErrorType(LogType.UNKNOWN_ERROR.getErrorDes())
                .setErrorMessage(msg);
        EventBus.getDefault().post(event);

    }
}
