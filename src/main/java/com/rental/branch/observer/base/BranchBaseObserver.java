/*
 * Turns each response's raw code into a ServerCode before passing both to subclasses, which
 * implement onHandle along with the Observer onError and onCompleted callbacks.
 */
package com.rental.branch.observer.base;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.rental.theme.error.ServerCode;

import rx.Observer;

/**
 * 网络请求结果观察基类
 * 将返回参数的code转换为ServerCode
 * 不同情况的逻辑不在此处判断，交给子类进行
 */
public abstract class BranchBaseObserver<T extends ResponseDataBean>  implements Observer<T> {

    @Override
    public void onNext(T data) {
        // The data item must not be null, because getCode is called on it before any subclass sees
        // it.
        onHandle(data, ServerCode.get(data.getCode()));
    }

    public abstract void onHandle(T data, ServerCode code);

}
