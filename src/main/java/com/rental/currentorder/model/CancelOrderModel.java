/*
 * Handles order cancellation and the cancellation-time query. Both calls run on the IO scheduler
 * and report to an OnGetDataListener on the main thread. askCancelTime turns a successful
 * user-info reply into view data through a replaceable CancelTimeConvert. cancelRentalCarOrder
 * reads the current order id from shared preferences and posts a body to cancel it. After a
 * successful cancel it calls the listener and then broadcasts a CancelOrderEvent on the default
 * EventBus, so other screens can react.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.order.CancelOrderParam;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.User;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.convert.CancelTimeConvert;
import com.rental.currentorder.view.data.AskCancelTimeViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.CancelOrderEvent;
import com.rental.theme.model.BaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 取消订单，发送取消订单的指令
 */

public class CancelOrderModel extends BaseModel {
    private static final String TYPE_CANCEL = "1";
    /**
     * Created in the constructor; setCancelTimeConvert can swap it before askCancelTime runs.
     */
    private CancelTimeConvert cancelTimeConvert;

    public CancelOrderModel(Context context) {
        super(context);
        this.context = context;
        cancelTimeConvert = new CancelTimeConvert();
    }

    public void setCancelTimeConvert(CancelTimeConvert cancelTimeConvert) {
        this.cancelTimeConvert = cancelTimeConvert;
    }

    /**
     * Derives the cancellation time view data from the user info response; only a User whose
     * code maps to ServerCode.CODE_SUCCESS counts as success.
     */
    public void askCancelTime( final OnGetDataListener<AskCancelTimeViewData> listener) {
        api.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors give null data and an empty message; server rejections at
                        // the line below carry the code as text.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(User user) {
                        if (ServerCode.get(user.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(cancelTimeConvert.convertData(user));
                        } else {
                            listener.fail(null, String.valueOf(user.getCode()));
                        }
                    }
                });
    }

    /**
     * Replaces the API client used by every later request from this model.
     */
    public void setApi(AdvanceAPI api) {
        this.api = api;
    }


    /**
     * Subscribers receive an event with cancel set to true; it is posted only after a cancel
     * succeeds.
     */
    private static void sendCancelOrderSuccess() {
        CancelOrderEvent event = new CancelOrderEvent();
        event.setCancel(true);
        EventBus.getDefault().post(event);
    }

    /**
     * 取消租赁订单
     */
    public void cancelRentalCarOrder( final OnGetDataListener<EmptyData> listener) {
        // The parameter object is serialized with its default field values, because nothing is set
        // on it before conversion to JSON.
        CancelOrderParam param = new CancelOrderParam();
        // A missing stored order id gives an empty string, which is still sent as the path value.
        String orderId = (String) SharePreferencesUtil.get(context, "orderId", "");

        Gson gson = new Gson();
        RequestBody bodyApplyJson = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(param));

        api.cancelRentalOrder(orderId,bodyApplyJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(EmptyData emptyData) {
                        if (isRequestSuccess(emptyData)) {
                            // The listener hears about success before the event is posted, so its
                            // handling runs first.
                            listener.success(emptyData);
                            sendCancelOrderSuccess();
                        } else {
                            listener.fail(null, String.valueOf(emptyData.getCode()));
                        }
                    }
                });
    }

    /**
     * Maps the numeric code through ServerCode.get and accepts only CODE_SUCCESS.
     */
    private static boolean isRequestSuccess(EmptyData emptyData) {
        return ServerCode.get(emptyData.getCode()) == ServerCode.CODE_SUCCESS;
    }

}
