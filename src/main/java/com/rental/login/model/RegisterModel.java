/*
 * Handles the verification-code login flow. One request overload asks the server to send a code to
 * a phone number, and requestVerifyCodeAgain repeats that request. The other request overload logs
 * in with the code and fills a LoginViewData from the response. The two code requests share the
 * register field, so the first request must run before a resend. All calls run on the io scheduler
 * and deliver results on the Android main thread.
 */
package com.rental.login.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.LoginData;
import com.soltevio.netmodule.bean.user.LoginParam;
import com.soltevio.netmodule.bean.user.VerifyCodeParam;
import com.soltevio.netmodule.bean.user.VerifyCodes;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.login.code.ServerCode;
import com.rental.login.view.data.LoginViewData;
import com.rental.login.view.data.RegisterViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.setting.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterModel extends BaseModel {
    /**
     * Created by the code-request overload and reused by requestVerifyCodeAgain, which only
     * updates its time.
     */
    private RegisterViewData register;
    /**
     * Recreated on each login request and passed to the listener for success and for both failure
     * branches.
     */
    private LoginViewData loginViewData;

    public RegisterModel(Context context) {
        super(context);
    }

    /**
     * Records the phone number in a fresh RegisterViewData before the request, so the success
     * payload carries both the number and the timeout.
     */
    public void request(final OnGetDataListener<RegisterViewData> onGetDataListener, String userNo) {
        this.register = new RegisterViewData();
        register.phoneNumber = userNo;
        RequestBody verifyCode = getVerifyRequestBody(userNo);
        api.askVerifyCode(verifyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VerifyCodes>() {
            @Override
            public void onCompleted() {
                onGetDataListener.complete();
            }

            @Override
            public void onError(Throwable e) {
                onGetDataListener.fail(null, ServerCode.CODE_ERROR.getMessage());
            }

            @Override
            public void onNext(VerifyCodes verifyCodes) {
                // A code of 0 copies the payload timeout into register.time. For code 40100,
                // fail() gets a new empty RegisterViewData instead of null, so the listener can
                // tell this case apart from other failures, which pass null.
                if (verifyCodes.getCode() == 0) {
                    register.time = verifyCodes.getPayload().getTimeout();
                    onGetDataListener.success(register);
                }else if(verifyCodes.getCode() == 40100){
                    onGetDataListener.fail(new RegisterViewData(), verifyCodes.getDescription());
                }else {
                    onGetDataListener.fail(null, verifyCodes.getDescription());
                }
            }
        });
    }

    /**
     * Precondition: request(listener, userNo) must have run first, because the success path writes
     * to the register object that call creates.
     */
    public void requestVerifyCodeAgain(final OnGetDataListener<RegisterViewData> onGetDataListener, String userNo) {
        RequestBody verifyCode = getVerifyRequestBody(userNo);
        api.askVerifyCode(verifyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VerifyCodes>() {
            @Override
            public void onCompleted() {
                onGetDataListener.complete();
            }

            @Override
            public void onError(Throwable e) {
                onGetDataListener.fail(null, ServerCode.CODE_ERROR.getMessage());
            }

            @Override
            public void onNext(VerifyCodes verifyCodes) {
                if (verifyCodes.getCode() == 0) {
                    register.time = verifyCodes.getPayload().getTimeout();
                    onGetDataListener.success(register);
                }else {
                    onGetDataListener.fail(null, verifyCodes.getDescription());
                }
            }
        });
    }

    /**
     * Two headers are sent next to the JSON body: action-Id and request-id, taken from actionId
     * and requestId.
     */
    public void request(String actionId, String requestId, final OnGetDataListener<LoginViewData> dataListener, String identifyingCode, String oppenId, String phoneNo, String source) {
        this.loginViewData = new LoginViewData();

        LoginParam param = new LoginParam();

        param.setPhoneNo(phoneNo);
        // The cid stored in preferences, or "" if none has been stored, is logged and sent with
        // the login.
        String cid = SharePreferencesUtil.get(context, "cid", "").toString();
        L.getInstance(AppContext.isDebug).d("umeng device_token     " + cid);
        param.setCid(cid);
        param.setIdentifyingCode(identifyingCode);
        param.setOpenId(oppenId);
        param.setSource(source);
        param.setAccount(phoneNo);
        // The city id defaults to "1" when no "local_city_id" has been saved.
        param.setCityId(SharePreferencesUtil.get(context, "local_city_id", "1").toString());

        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));

        Map<String, String> header = new HashMap<>();
        header.put("action-Id", actionId);
        header.put("request-id", requestId);

        api.askLogin(requestBody, header).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BffBaseObserver<LoginData>() {
            @Override
            public void onError(Throwable e) {
                dataListener.fail(null, "");
            }

            @Override
            public void onHandle(LoginData loginData, String message) {
                // Every login field in the payload is copied into loginViewData. The short token
                // is passed to the current client before the listener runs, so the client already
                // holds the new token when success handling starts.
                if (loginData.getCode() == ServerCode.CODE_SUCCESS.getCode()){
                    l.d("get back token");
                    loginViewData.isPublic = loginData.getPayload().getIsPublic();
                    loginViewData.fafaToken = loginData.getPayload().getFafaToken();
                    loginViewData.auditFlag = loginData.getPayload().getAuditFlag();
                    loginViewData.expires = loginData.getPayload().getExpires();
                    loginViewData.longToken = loginData.getPayload().getLongToken();
                    loginViewData.shortToken = loginData.getPayload().getShortToken();
                    loginViewData.authToken = loginData.getPayload().getAuthToken();
                    loginViewData.newUser = loginData.getPayload().getNewUser();
                    getCurrentClient().setShortToken(loginViewData.shortToken);
                    dataListener.success(loginViewData);
                    // The analytics event depends on newUser: any non-zero value records
                    // "__register", and 0 records "__login". Both send the phone number as
                    // "userid" and are sent after the listener's success call.
                    boolean b = (loginData.getPayload().getNewUser() != 0);
                    if (b) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", phoneNo);
                        MobclickAgent.onEvent(context, "__register", map);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", phoneNo);
                        MobclickAgent.onEvent(context, "__login", map);
                    }
                } else if(loginData.getCode() == ServerCode.CODE_USER_30.getCode()){
                    // For CODE_USER_30 the server message is forwarded and loginViewData.code is
                    // left unset.
                    dataListener.fail(loginViewData,message);
                } else {
                    l.d("login error :" + loginData.toString());
                    // For any other code the code is stored on loginViewData and the message is
                    // empty, so the listener must use the code to decide what to show.
                    loginViewData.code = loginData.getCode();
                    dataListener.fail(loginViewData, "");
                }
            }

            @Override
            public void onCompleted() {
                dataListener.complete();
            }
        });
    }

    private RequestBody getVerifyRequestBody(String userNo) {
        VerifyCodeParam param = new VerifyCodeParam();
        param.setPhone(userNo);
        Gson gson = new Gson();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
    }
}
