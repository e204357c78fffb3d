/*
 * Receives an ArtificialDriverCertificationSubmittedData response through BffBaseObserver and
 * passes it unchanged to an OnGetDataListener. onHandle checks the response and picks success or
 * fail. A transport error reaches fail with null data and an empty message. Completion reaches
 * complete.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class ArtificialDriverCertificationObserver extends BffBaseObserver<ArtificialDriverCertificationSubmittedData> {
    private ArtificialDriverCertificationSubmittedData submittedData;
    private OnGetDataListener<ArtificialDriverCertificationSubmittedData> listener;

    public ArtificialDriverCertificationObserver(OnGetDataListener<ArtificialDriverCertificationSubmittedData> listener) {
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
    public void onHandle(ArtificialDriverCertificationSubmittedData data, String errorMsg) {
        this.submittedData = data;
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else {
            // The failing response is still handed over, so the listener may read its code or
            // payload, and it must cope with null.
            listener.fail(data, errorMsg);
        }
    }

    private boolean isRequestSuccess(ArtificialDriverCertificationSubmittedData data) {
        // The null checks come first so that getCode is never read on a null response. The code is
        // compared numerically against the theme ServerCode success value.
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
