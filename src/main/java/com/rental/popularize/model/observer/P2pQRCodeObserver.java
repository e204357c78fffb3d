/*
 * Extracts the QR code string from a peer-share response. When the body is non-null and its code
 * maps to success, the payload string goes to success. Otherwise fail gets the message that
 * ServerCode resolves through the stored Context. Stream errors give fail with an empty message,
 * and completion is forwarded.
 */
package com.rental.popularize.model.observer;

import android.content.Context;

import com.soltevio.netmodule.bean.p2pshare.P2pQRCodeData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.base.ShareBaseObserver;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

public class P2pQRCodeObserver extends ShareBaseObserver<P2pQRCodeData> {
    private OnGetDataListener<String> mListener;
    private Context mContext;

    public P2pQRCodeObserver(OnGetDataListener<String> listener, Context context) {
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
    public void onHandle(P2pQRCodeData p2pQRCodeData, ServerCode serverCode) {
        if (isRequestSuccess(p2pQRCodeData)) {
            // The payload is not null-checked, so success may receive null.
            mListener.success(p2pQRCodeData.getPayload());
        } else {
            mListener.fail(null, serverCode.getMessage(mContext));
        }
    }

    private boolean isRequestSuccess(P2pQRCodeData p2pQRCodeData) {
        return JudgeNullUtil.isObjectNotNull(p2pQRCodeData) &&
                ServerCode.get(p2pQRCodeData.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
