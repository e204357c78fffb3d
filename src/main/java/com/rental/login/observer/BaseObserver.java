/*
 * Maps each response's code through ServerCode into a message, stores it, and hands both to
 * onHandle; subclasses still implement onError and onCompleted.
 */
package com.rental.login.observer;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.rental.login.code.ServerCode;

import rx.Observer;

public abstract class BaseObserver <T extends ResponseDataBean>  implements Observer<T> {


    protected String message;

    @Override
    public void onNext(T t) {
        ServerCode code = ServerCode.get(t.getCode());
        message = code.getMessage();
        onHandle(t,message);

    }

    public abstract void onHandle(T t,String message);
}
