/*
 * Sends a charge command for an order as a JSON body and hands the response to
 * ChargeModelObserver, which reports to the listener on the main thread.
 */
package com.rental.branch.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.ChargeCommand;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.observer.ChargeModelObserver;
import com.rental.branch.view.data.ChargeOrderViewResult;
import com.rental.theme.model.BaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求充电模块
 */
public class ChargeModel extends BaseModel {
    public ChargeModel(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<ChargeOrderViewResult> listener, String orderId) {
        // Reads the stored "phoneNo" value, and an empty string is sent when none is stored.
        String phoneNum = (String) SharePreferencesUtil.get(context, "phoneNo", "");
        ChargeCommand chargeCommand = new ChargeCommand();
        chargeCommand.setPhoneNo(phoneNum);
        chargeCommand.setCommand("1");
        //化成json串
        Gson gson = new Gson();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String json = gson.toJson(chargeCommand);
        // Gson serializes the command object's fields into the UTF-8 JSON request body.
        RequestBody body = RequestBody.create(JSON, json);

        // The request runs on the io scheduler. The observer's callbacks, and so the listener's,
        // run on the main thread.
        api.askCharge(body, orderId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChargeModelObserver(listener));
    }
}
