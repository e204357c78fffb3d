package com.rental.theme.observer;

import com.soltevio.netmodule.bean.ResponseDataBean;

import rx.Observer;

/**
 * BFF 接口返回的订阅者：每个返回交给 onHandle，附带服务器返回的提示信息（message 字段）。
 * Subclasses that override onNext handle the response there instead.
 */
public abstract class BffBaseObserver<T> implements Observer<T> {

    @Override
    public void onNext(T t) {
        String message = "";
        // A null server message stays as the empty string, so onHandle never receives a null
        // message.
        if (t instanceof ResponseDataBean && ((ResponseDataBean) t).getMessage() != null) {
            message = ((ResponseDataBean) t).getMessage();
        }
        onHandle(t, message);
    }

    public void onHandle(T t, String message) {
    }
}
