/*
 * Adapts a JsonObject network callback onto a WeexNetImpl: a successful response goes unchanged to
 * callbaclJsResponse, a failure becomes netError, and completion does nothing.
 */
package com.rental.deta.weex.presenter.listener;

import com.google.gson.JsonObject;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.weex.view.WeexNetImpl;

public class WeexNetListener implements OnGetDataListener<JsonObject> {

    private WeexNetImpl weexNetImpl;

    public WeexNetListener(WeexNetImpl weexNetImpl) {
        this.weexNetImpl = weexNetImpl;
    }

    @Override
    public void success(JsonObject object) {
        weexNetImpl.callbaclJsResponse(object);
    }

    @Override
    public void fail(JsonObject object, String errCode) {
        // The error payload and errCode are dropped, so the receiver only learns that the request
        // failed.
        weexNetImpl.netError();
    }

    @Override
    public void complete() {

    }
}
