/*
 * Fetches the parameters for uploading to Aliyun OSS and hands them to OssParamObserver on the
 * main thread.
 */
package com.rental.deta.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.component.aliyunoss.OssParamObserver;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OSSUploadMode extends BaseModel {
    public OSSUploadMode(Context context) {
        super(context);
    }

    public void request(OnGetDataListener<OssParamViewData> listener) {
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(listener));
    }
}
