/*
 * Sends one deep-drive report and reports the outcome through an OnGetDataListener. request
 * serializes the parameter object with a default Gson into a UTF-8 JSON body and calls the API
 * with the order id. The call runs on the IO scheduler and its result is delivered on the Android
 * main thread, so the listener may touch views.
 */
package com.rental.deta.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.deepdrive.DriveReportParam;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  深度试驾报告提交
 */
public class DriveReportModel extends BaseModel {

    public DriveReportModel(Context context) {
        super(context);
    }

    /**
     * 提交试驾报告：the report goes as the JSON body, for the given order.
     */
    public void request(DriveReportParam param, String orderId, final OnGetDataListener<EmptyData> listener) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        api.submitDTDReport(body, orderId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmptyData>() {
                    @Override
                    public void onHandle(EmptyData response, String message) {
                        // success needs two things: a response that arrived, and a code that
                        // ServerCode maps to CODE_SUCCESS. Otherwise the response, possibly null,
                        // and the message go to fail.
                        if (JudgeNullUtil.isObjectNotNull(response) && ServerCode.get(response.getCode()) == ServerCode.CODE_SUCCESS) {
                            listener.success(response);
                        } else {
                            listener.fail(response, message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx ends a stream with onError or with onCompleted, never both. So after
                        // this fail(null, "") the listener gets no complete().
                        listener.fail(null, "");
                    }
                });
    }
}
