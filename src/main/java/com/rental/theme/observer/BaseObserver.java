package com.rental.theme.observer;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.rental.theme.error.ServerCode;

import rx.Observer;

/**
 * 接口返回的订阅者：每个返回交给 onHandle，附带本地 ServerCode 表中该返回码的提示信息。
 * A null response reaches onHandle with an empty message.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onNext(T t) {
        String message = "";
        if (t instanceof ResponseDataBean) {
            // Any ResponseDataBean gets its message from the local ServerCode table by its code;
            // the server's own message is not used here.
            message = ServerCode.get(((ResponseDataBean) t).getCode()).getMessage();
        }
        onHandle(t, message);
    }

    public abstract void onHandle(T t, String message);
}
