/*
 * Forwards each JsonObject to the listener's success, and any stream error to fail with null data
 * and an empty message; completion calls nothing on the listener.
 */
package com.rental.deta.weex.model.observer;

import com.google.gson.JsonObject;
import com.soltevio.netmodule.client.OnGetDataListener;

import rx.Observer;

/**
 * Weex网络观察者
 */
public class WeexNetObserver implements Observer<JsonObject> {

    private OnGetDataListener<JsonObject> listener;

    public WeexNetObserver(OnGetDataListener<JsonObject> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(JsonObject json) {
        listener.success(json);
    }

}
