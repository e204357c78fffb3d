/*
 * Maps each response's code to a ServerCode through ServerCode.get and passes both to onHandle;
 * subclasses still implement onError and onCompleted.
 */
package com.rental.map.observer.base;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.rental.theme.error.ServerCode;

import rx.Observer;

public abstract class MapBaseObserver<T extends ResponseDataBean> implements Observer<T> {

    @Override
    public void onNext(T t) {
        onHandle(t, ServerCode.get(t.getCode()));
    }

    public abstract void onHandle(T data, ServerCode code);
}
