/*
 * Base for Rx observers of ResponseDataBean: onNext maps each response's numeric code to a
 * ServerCode and passes both to onHandle.
 */
package com.rental.popularize.model.observer.base;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.rental.theme.error.ServerCode;

import rx.Observer;

public abstract class ShareBaseObserver<T extends ResponseDataBean> implements Observer<T> {

    @Override
    public void onNext(T t) {
        onHandle(t, ServerCode.get(t.getCode()));
    }

    public abstract void onHandle(T t, ServerCode code);

}
