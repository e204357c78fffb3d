/*
 * Sends the account-and-password login request as a JSON body. The network call runs on the io
 * scheduler, and the result is delivered on the main thread to a LoginDataListener, which stores
 * the session and navigates.
 */
package com.rental.login.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.user.LoginData;
import com.rental.login.code.ServerCode;
import com.rental.login.listener.LoginDataListener;
import com.rental.login.model.data.PasswordLoginParam;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordLoginModel extends BaseModel {

    public PasswordLoginModel(Context context) {
        super(context);
    }

    public void request(String phoneNo, String password, final LoginDataListener listener) {
        PasswordLoginParam param = new PasswordLoginParam();
        param.setAccount(phoneNo);
        param.setPwd(password);
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
        api.askLoginWithPassword(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BffBaseObserver<LoginData>() {
            @Override
            public void onError(Throwable e) {
                // A null response with an empty message makes the listener fall through to its
                // generic inner-error notice.
                listener.fail(null, "");
            }

            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onHandle(LoginData loginData, String message) {
                if (loginData.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                    listener.success(loginData);
                }else {
                    // The response is kept on failure, unlike in the password-reset models,
                    // because LoginDataListener checks its code for CODE_USER_31 when the message
                    // is empty.
                    listener.fail(loginData,message);
                }
            }
        });
    }

}
