/*
 * Sends the forgot-password requests. request() posts the account, verification code and new
 * password as JSON and reports the result to a ForgetPwDataListener. requestVerifyCode() asks the
 * server to send a verification code to a phone number. Both run the network call on the io
 * scheduler and deliver callbacks on the Android main thread.
 */
package com.rental.login.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.user.LoginData;
import com.soltevio.netmodule.bean.user.VerifyCodeParam;
import com.soltevio.netmodule.bean.user.VerifyCodes;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.login.R;
import com.rental.login.code.ServerCode;
import com.rental.login.listener.ForgetPwDataListener;
import com.rental.login.model.data.ResetPwParam;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwModel extends BaseModel {

    private RegisterModel register;

    public ForgetPwModel(Context context) {
        super(context);
        this.register = new RegisterModel(context);
    }

    /**
     * Success depends only on the response code matching CODE_SUCCESS. Any other code is passed as
     * fail(null, message), so the listener displays the server's message text.
     */
    public void request(String phone, String verifyCode, String newPwd, final ForgetPwDataListener listener) {
        ResetPwParam param = new ResetPwParam();
        param.setAccount(phone);
        param.setIdentifyingCode(verifyCode);
        param.setNewPwd(newPwd);
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
        api.resetLoginPassword(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BffBaseObserver<LoginData>() {
            @Override
            public void onError(Throwable e) {
                // The empty message sends the listener to its generic inner-error notice, since
                // the response is null as well.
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
                    listener.fail(null,message);
                }
            }
        });
    }

    /**
     * The send-success notice is shown as soon as this is called, before the request is issued, so
     * it appears independently of the result.
     */
    public void requestVerifyCode(String phoneNumber, final OnGetDataListener<VerifyCodes> dataListener) {
        new JMessageNotice(context, context.getString(R.string.send_code_success)).show();
        RequestBody verifyCode = getVerifyRequestBody(phoneNumber);
        api.askVerifyCode(verifyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VerifyCodes>() {
            @Override
            public void onCompleted() {
                dataListener.complete();
            }

            @Override
            public void onError(Throwable e) {
                // Errors on the Rx stream are reported with the CODE_ERROR text and no response
                // object.
                dataListener.fail(null, ServerCode.CODE_ERROR.getMessage());
            }

            @Override
            public void onNext(VerifyCodes verifyCodes) {
                // A code of 0 is treated as success here instead of comparing with ServerCode; any
                // other code reports the response's description.
                if (verifyCodes.getCode() == 0) {
                    dataListener.success(verifyCodes);
                }else {
                    dataListener.fail(null,verifyCodes.getDescription());
                }
            }
        });
    }

    /**
     * Builds the same JSON body shape as RegisterModel, holding only the phone number.
     */
    private RequestBody getVerifyRequestBody(String phoneNumber) {
        VerifyCodeParam param = new VerifyCodeParam();
        param.setPhone(phoneNumber);
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
    }

}
