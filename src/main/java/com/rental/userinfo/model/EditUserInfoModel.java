/*
 * Loads and saves the user's editable profile details and fetches OSS upload parameters. Profile
 * reads unwrap the payload before calling the listener, while saves serialize the parameter object
 * to a JSON request body with Gson. All three requests deliver on the Android main thread. The
 * profile calls reach complete() only after a stream that did not error, since RxJava sends either
 * onCompleted or onError, not both.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.UserAvatarInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.component.aliyunoss.OssParamObserver;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.EmptyUtils;
import com.rental.userinfo.model.param.EditUserAvatarParam;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditUserInfoModel extends BaseModel {

    public EditUserInfoModel(Context context) {
        super(context);
    }

    public void requestEditDetail(final OnGetDataListener<UserAvatarInfoData.PayloadBean> listener) {
        api.requestEditUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserAvatarInfoData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(UserAvatarInfoData data) {
                        // Success needs both the response and its payload to be non-empty; the
                        // listener then gets only the payload, not the wrapper.
                        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getPayload())) {
                            listener.success(data.getPayload());
                        } else {
                            listener.fail(null, data.getDescription());
                        }
                    }
                });
    }

    public void submitEditDetail(EditUserAvatarParam param,  final OnGetDataListener<EmptyData> listener) {
        // The body is sent as JSON text with a UTF-8 charset, so the server sees the param's
        // fields under the names Gson gives them.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(param));
        api.submitEditUserInfo(body)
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
                    public void onNext(EmptyData data) {
                        // Code 0 is success; any other code fails with the server's description
                        // and a null data argument.
                        if (data.getCode() == 0) {
                            listener.success(data);
                        } else {
                            listener.fail(null, data.getDescription());
                        }
                    }
                });
    }

    public void requestOssParam(final OnGetDataListener<OssParamViewData> listener) {
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(listener));
    }
}
