/*
 * Receives an ArtificialCardCertificationSubmittedData response through BffBaseObserver and
 * forwards the raw response to an OnGetDataListener without converting it. onHandle decides the
 * outcome and calls success or fail. onError calls fail with null data and an empty message.
 * onCompleted calls complete.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class ArtificialCardCertificationObserver extends BffBaseObserver<ArtificialCardCertificationSubmittedData> {
    private ArtificialCardCertificationSubmittedData submittedData;
    private OnGetDataListener<ArtificialCardCertificationSubmittedData> listener;

    public ArtificialCardCertificationObserver(OnGetDataListener<ArtificialCardCertificationSubmittedData> listener) {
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
    public void onHandle(ArtificialCardCertificationSubmittedData data, String errorMsg) {
        this.submittedData = data;
        if (isRequestSuccess(data)) {
            listener.success(data);
        } else {
            // On failure the response itself, which may be null or lack a payload, is passed along
            // with the server's message.
            listener.fail(data, errorMsg);
        }
    }

    private boolean isRequestSuccess(ArtificialCardCertificationSubmittedData data) {
        // Success needs three things: a non-null response, a non-null payload, and a code equal to
        // the theme ServerCode.CODE_SUCCESS value. A response with the right code but no payload
        // therefore goes to fail.
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
