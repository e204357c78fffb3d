/*
 * Sends the log module's two network requests through the api inherited from BaseModel: fetching
 * OSS upload parameters and posting vehicle control records. Each request is subscribed on a new
 * thread and delivers its result on the Android main thread, so listener callbacks can touch the
 * UI. Results reach callers only through the OnGetDataListener they pass in.
 */
package com.rental.log.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.component.aliyunoss.OssParamObserver;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BaseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogModel extends BaseModel {

    public LogModel(Context mContext) {
        super(mContext);
    }

    /**
     * 请求oss参数
     *
     * @param listener 监听器
     */
    public void requestOssParam(final OnGetDataListener<OssParamViewData> listener) {
        // The listener is handed to OssParamObserver, which handles the response.
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(listener));
    }

    //上传车辆控制记录
    public void uploadVehicleControlRecords(String datas, final OnGetDataListener<EmptyData> listener) {

        // If datas is a run of comma-separated JSON objects, the brackets make it a JSON array,
        // e.g. {"a":1},{"b":2} becomes [{"a":1},{"b":2}]; an empty string yields [].
        String dataList = "[" + datas + "]";
        //请求体字符串
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, dataList);
        api.uploadVehicleControlRecord(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(

                        new BaseObserver<EmptyData>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport error carries no response body, so fail gets null
                                // data and only the throwable's message.
                                listener.fail(null, e.getMessage());
                            }

                            @Override
                            public void onHandle(EmptyData emptyData, String errorMessage) {
                                // A response can arrive and still report failure; isRequestSuccess
                                // decides, and on failure the body is passed on with the error
                                // message.
                                if (isRequestSuccess(emptyData)) {
                                    listener.success(emptyData);
                                } else {
                                    listener.fail(emptyData, errorMessage);
                                }
                            }
                        }
                );
    }
}
