/*
 * Relays an agreement response straight to a listener without changing it. A null item goes to
 * fail with null data. An item that fails the code and payload check goes to fail with the
 * response passed along, so the caller can inspect it. Stream errors report null data and an empty
 * message.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.user.AgreementData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class AgreementInfoObserver implements Observer<AgreementData> {
    private OnGetDataListener<AgreementData> listener;

    public AgreementInfoObserver(OnGetDataListener<AgreementData> listener) {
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
    public void onNext(AgreementData cacelOrderBean) {
        if (cacelOrderBean == null) {
            listener.fail(null, "");
        } else {
            if (isRequestSuccess(cacelOrderBean)) {
                listener.success(cacelOrderBean);
            } else {
                listener.fail(cacelOrderBean, "");
            }
        }

    }

    private boolean isDataSuccess(AgreementData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(AgreementData data) {
        // Because of the grouping, a CODE_NO_DATA reply passes even with a null payload, while
        // CODE_SUCCESS needs a non-null payload; onNext has already excluded a null response.
        return (isDataSuccess(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS) || ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA;
    }

}
