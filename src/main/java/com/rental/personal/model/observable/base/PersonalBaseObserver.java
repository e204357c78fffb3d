/*
 * Turns each emitted response's raw code into a ServerCode and passes both to the subclass's
 * onHandle; subclasses must still supply onError and onCompleted.
 */
package com.rental.personal.model.observable.base;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.rental.personal.code.ServerCode;

import rx.Observer;

public abstract class PersonalBaseObserver<T extends ResponseDataBean> implements Observer<T> {

    @Override
    public void onNext(T data) {
        ServerCode serverCode = ServerCode.get(data.getCode());
        onHandle(data,serverCode);
    }

    public abstract void onHandle(T data, ServerCode serverCode);
}
