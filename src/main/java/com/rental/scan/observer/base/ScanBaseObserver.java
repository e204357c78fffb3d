/*
 * Routes every rx onNext to onHandle, passing the response together with the ServerCode looked up
 * from its numeric code.
 */
package com.rental.scan.observer.base;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.rental.theme.error.ServerCode;

import rx.Observer;

public abstract class ScanBaseObserver<T extends ResponseDataBean> implements Observer<T> {
  @Override
  public void onNext(T t) {
    onHandle(t, ServerCode.get(t.getCode()));
  }

  public abstract void onHandle(T t, ServerCode code);
}
