package com.rental.message.model.observer;

import com.soltevio.netmodule.bean.user.User;
import com.rental.message.model.convert.UserInfoConvert;
import com.rental.message.presenter.listener.UserInfoDataListener;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class UserInfoObserver extends BaseObserver<User> {

    private UserInfoDataListener listener;
    private UserInfoConvert convert;

    public UserInfoObserver(UserInfoDataListener listener) {
        this.listener = listener;
        convert = new UserInfoConvert();
    }

    @Override
    public void onHandle(User user, String s) {
        if (isRequestSuccess(user)){
            listener.success(convert.convertData(user));
        } else {
            listener.fail(null, "");
        }
    }

    private boolean isDataSuccess(User user) {
        return JudgeNullUtil.isObjectNotNull(user) && JudgeNullUtil.isObjectNotNull(user.getPayload());
    }

    private boolean isRequestSuccess(User user) {
        return isDataSuccess(user) && user.getCode() == 0;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }
}
