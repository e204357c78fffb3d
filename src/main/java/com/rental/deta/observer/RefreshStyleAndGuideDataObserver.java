/*
 * Validates two parts of an app boot response, the app style and the user operation guide, and
 * passes the whole response on only when both pass. Each part is checked through the shared
 * ResponseDataBean type: it must exist, have a payload and carry CODE_SUCCESS. Any failure,
 * including a stream error, reports null data and an empty message.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.app.AppBootData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class RefreshStyleAndGuideDataObserver implements Observer<AppBootData> {

    private OnGetDataListener<AppBootData> listener;

    public RefreshStyleAndGuideDataObserver(OnGetDataListener<AppBootData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(AppBootData appBootData) {
        // The && short-circuits, so the guide data is checked only when the style part passes;
        // CODE_NO_DATA in either part counts as failure.
        if (isRequestSuccess(appBootData.getAppStyle()) && isRequestSuccess(appBootData.getUserOperationGuideData())) {
            listener.success(appBootData);
        } else {
            listener.fail(null, "");
        }
    }

    private boolean isDataSuccess(ResponseDataBean data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(ResponseDataBean data) {
        return isDataSuccess(data) && (ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS);
    }
}
