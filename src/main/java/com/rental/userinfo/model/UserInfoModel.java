/*
 * Loads user-related data from the backend for a presenter: personal-center data for the current
 * city, and the user profile merged with the authentication-guide activity rule. Each request runs
 * on the IO scheduler and reports on the Android main thread through the listener's success or
 * fail callback. On transport errors, fail receives null and an empty message. The profile request
 * either converts the user into view data through the converter field or hands the raw User back.
 */
package com.rental.userinfo.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.system.AuthenticationGuideActivityRule;
import com.soltevio.netmodule.bean.user.PersonalCenterData;
import com.soltevio.netmodule.bean.user.User;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.model.data.UserInfoConvert;
import com.rental.userinfo.presenter.datalistener.PersonalCenterListener;
import com.rental.userinfo.view.data.UserViewData;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class UserInfoModel extends BaseModel {

    /**
     * Turns a User into UserViewData for requestUserInfo; setConvert can replace it.
     */
    private UserInfoConvert convert;

    public UserInfoModel(Context context) {
        super(context);
        convert = new UserInfoConvert();
    }

    /**
     * 获取个人中心数据
     *
     * @param listener 数据监听
     */
    public void requestPersonalCenterData(final PersonalCenterListener listener) {
        // A city chosen by switching takes priority. When none is stored, the locally saved city
        // is used, and "1" when that is absent too. For example, an empty switch_city_id with
        // local_city_id "5" sends cityId "5".
        String switchId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        String cityId = "";
        if (TextUtils.isEmpty(switchId)) {
            cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        } else {
            cityId = switchId;
        }
        Map<String, String> header = new HashMap<>();
        header.put("cityId", cityId);
        // The cityId header tells the personal-center call which city to answer for. Subscribing
        // on io and observing on mainThread keeps the network work off the UI thread while the
        // listener runs on it.
        api.getPersonalCenterData(header)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<PersonalCenterData>() {
                    @Override
                    public void onHandle(PersonalCenterData personalCenterData, String s) {
                        // A response counts as success only when it, its payload and a success
                        // server code are all present. Otherwise the listener still receives the
                        // response and the message.
                        if (isRequestSuccess(personalCenterData)) {
                            listener.success(personalCenterData);
                        } else {
                            listener.fail(personalCenterData, s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors carry no response, so fail gets null and an
                        // empty message.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 获取用户信息
     *
     * @param listener 数据监听
     */
    public void requestUserInfo(final OnGetDataListener<UserViewData> listener) {
        // zip waits for both the user info and the authentication-guide rule and pairs them. A
        // result is emitted only when both calls deliver, and if either fails, onError runs
        // instead of onNext.
        Observable.zip(api.getUserInfo(),
                api.getAuthenticationGuideActivityRule(),
                new Func2<User, AuthenticationGuideActivityRule, User>() {
                    @Override
                    public User call(User user, AuthenticationGuideActivityRule authenticationGuideActivityRule) {
                        // Attaches the rule payload to the user's payload so later code reads both
                        // from one object. An exception thrown here, such as from a null payload,
                        // reaches onError.
                        user.getPayload().setAuthenticationGuideActivityRule(authenticationGuideActivityRule.getPayload());
                        return user;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        // Called after onNext when the stream ends normally; RxJava does not call
                        // onCompleted after onError.
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(User user) {
                        // A failed check gives the listener null, the same shape it sees for a
                        // transport error.
                        if (isRequestSuccess(user)) {
                            listener.success(convert.convertData(user));
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * 抢单时获取用户信息
     *
     * @param listener 数据监听
     */
    public void requestUserInfoForGrab(final OnGetDataListener<User> listener) {
        // The same merged request as requestUserInfo, but the listener receives the raw User
        // instead of converted view data.
        Observable.zip(api.getUserInfo(),
                api.getAuthenticationGuideActivityRule(),
                new Func2<User, AuthenticationGuideActivityRule, User>() {
                    @Override
                    public User call(User user, AuthenticationGuideActivityRule authenticationGuideActivityRule) {
                        user.getPayload().setAuthenticationGuideActivityRule(authenticationGuideActivityRule.getPayload());
                        return user;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(User user) {
                        if (isRequestSuccess(user)) {
                            listener.success(user);
                        } else {
                            // Unlike requestUserInfo, a failed check passes the User itself, so
                            // the caller can inspect its code or payload.
                            listener.fail(user, "");
                        }
                    }
                });
    }

    /**
     * Replaces the API used by requests made after this call.
     */
    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

    public void setConvert(UserInfoConvert convert) {
        this.convert = convert;
    }

    /**
     * 判断个人中心接口是否请求成功
     *
     * @param data 请求到的数据
     * @return true 成功  false失败
     */
    public boolean isRequestSuccess(PersonalCenterData data) {
        // The short-circuit order matters: the payload and code are read only after the response
        // itself is known to be non-null.
        return JudgeNullUtil.isObjectNotNull(data)
                && JudgeNullUtil.isObjectNotNull(data.getPayload())
                && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

}
