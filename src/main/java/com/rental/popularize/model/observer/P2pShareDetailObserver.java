/*
 * Unwraps the payload of a peer-share detail response for the listener. A body that is non-null,
 * has a non-null payload and has a code mapping to success sends the payload to success. Otherwise
 * the stored Context turns the ServerCode supplied to onHandle into fail's message. Errors give
 * fail with an empty message, and completion is forwarded.
 */
package com.rental.popularize.model.observer;

import android.content.Context;

import com.soltevio.netmodule.bean.p2pshare.P2pShareDetailData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.base.ShareBaseObserver;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

public class P2pShareDetailObserver extends ShareBaseObserver<P2pShareDetailData> {
    private OnGetDataListener<P2pShareDetailData.PayloadEntity> mListener;
    private Context mContext;

    public P2pShareDetailObserver(OnGetDataListener<P2pShareDetailData.PayloadEntity> listener, Context context) {
        this.mListener = listener;
        this.mContext = context;
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    @Override
    public void onHandle(P2pShareDetailData p2pShareDetailData, ServerCode serverCode) {
        if (isRequestSuccess(p2pShareDetailData)) {
            mListener.success(p2pShareDetailData.getPayload());
        } else {
            mListener.fail(null, serverCode.getMessage(mContext));
        }
    }

    /**
     * Unlike the QR code check, the payload must also be present, so success never receives null
     * from this observer.
     */
    private boolean isRequestSuccess(P2pShareDetailData p2pShareDetailData) {
        return JudgeNullUtil.isObjectNotNull(p2pShareDetailData) &&
                JudgeNullUtil.isObjectNotNull(p2pShareDetailData.getPayload()) &&
                ServerCode.get(p2pShareDetailData.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
