/*
 * Checks whether the logged-in user has a current rental order, and loads the data for the side
 * slider. Both requests run on an IO thread, and their results reach the listener on the main
 * thread. The order check reports through a SliderViewData object held in a field, with hasOrder
 * set on every outcome. The order ID is filled in only when the server code is 0.
 */
package com.rental.map.model;

import android.app.Activity;
import android.content.Context;

import com.soltevio.netmodule.bean.app.LeftSilderData;
import com.soltevio.netmodule.bean.order.OrderStatus;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.data.SliderViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuideSliderModel extends BaseModel {

    private RxPermissions permissions;

    /**
     * The observer in request writes through this field rather than a local variable, so it fills
     * whichever object the most recent request call created.
     */
    private SliderViewData viewData;

    public GuideSliderModel(Context context) {
        super(context);
        // Set in the constructor so that every instance of this model uses the same alert setting
        // from BaseModel.
        setAlertOnce(true);
    }

    /**
     * The permissions helper is created only on the first call; later calls keep the instance
     * bound to the first activity.
     */
    public void setPermissions(Activity activity) {
        if (permissions == null) {
            permissions = new RxPermissions(activity);
        }
    }

    /**
     * 检查用户当前是否存在租赁订单数据
     */
    public void request(final String errorType, final OnGetDataListener<SliderViewData> listener) {
        // When the login check fails, the method returns without calling the listener at all, so
        // callers get no complete or fail callback.
        if (!super.validateLogined()) {
            return;
        }

        // A fresh result object is created for each call before the request starts.
        viewData = new SliderViewData();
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
                        // A network or parsing error is reported with hasOrder set to true and the
                        // caller-supplied errorType as the message.
                        viewData.hasOrder = true;
                        listener.fail(viewData, errorType);
                    }

                    @Override
                    public void onNext(OrderStatus orderStatus) {
                        // Code 0 means an order exists and its ID comes from the payload. Any
                        // other code reports hasOrder false with an empty message.
                        if (orderStatus.getCode() == 0) {
                            viewData.hasOrder = true;
                            viewData.orderID = orderStatus.getPayload().getOrderId();
                            listener.success(viewData);
                        } else {
                            viewData.hasOrder = false;
                            listener.fail(viewData, "");
                        }
                    }
                });
    }

    /**
     * 加载滑块的数据
     */

    public void requestSlider(String token, final OnGetDataListener<LeftSilderData> listener) {
        // The token is passed straight to the API. BffBaseObserver hands the response and a
        // message to onHandle, and only code 0 leads to success; other codes forward that message
        // to fail.
        api.getLeftSilderInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<LeftSilderData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(LeftSilderData leftSilderData, String message) {
                        if (leftSilderData.getCode() == 0) {
                            if (leftSilderData == null) {
                                listener.fail(null, message);
                            } else {
                                listener.success(leftSilderData);
                            }
                        } else {
                            listener.fail(null, message);
                        }
                    }
                });
    }
}
