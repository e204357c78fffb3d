/*
 * Sends the change-password request, which posts the account with the old and new passwords as
 * JSON. The result is delivered on the main thread to a ModifyPwDataListener, and the network call
 * runs on the io scheduler.
 */
package com.rental.login.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.user.LoginData;
import com.rental.login.code.ServerCode;
import com.rental.login.listener.ModifyPwDataListener;
import com.rental.login.model.data.ModifyPwParam;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPwModel extends BaseModel {

    public ModifyPwModel(Context context) {
        super(context);
    }

    public void request(String phone, String oldPwd, String newPwd, final ModifyPwDataListener listener) {
        ModifyPwParam param = new ModifyPwParam();
        param.setAccount(phone);
        param.setPwd(oldPwd);
        param.setNewPwd(newPwd);
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
        api.modifyLoginPassword(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BffBaseObserver<LoginData>() {
            @Override
            public void onError(Throwable e) {
                // A null response with an empty message makes the listener show the generic
                // inner-error notice.
                listener.fail(null, "");
            }

            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onHandle(LoginData loginData, String message) {
                // Only CODE_SUCCESS counts as success. For any other code the response is dropped
                // and only the message is forwarded, so the listener shows it in a dialog if it is
                // non-empty.
                if (loginData.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                    listener.success(loginData);
                }else {
                    listener.fail(null,message);
                }
            }
        });
    }

}
