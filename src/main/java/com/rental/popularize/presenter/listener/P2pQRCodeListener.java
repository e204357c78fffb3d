/*
 * Receives QR code data as a Base64 string, decodes it and shows it in the QR code view, hiding
 * the order loading indicator first on both success and failure.
 */
package com.rental.popularize.presenter.listener;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.impl.MyQRCodeViewImpl;
import com.rental.theme.utils.Base64;

public class P2pQRCodeListener implements OnGetDataListener<String> {

    private static final String TAG = "P2pQRCodeListener";
    private MyQRCodeViewImpl qrCodeView;
    private Context mContext;

    public P2pQRCodeListener(MyQRCodeViewImpl qrCodeView, Context mContext) {
        this.qrCodeView = qrCodeView;
        this.mContext = mContext;
    }

    @Override
    public void success(String data) {
        // data is decoded separately for the log, for the Glide image load and for setDecode.
        // showWindow comes last, after the image and the decoded value are set.
        Log.i(TAG, "successice: " + Base64.decode(data));
        hideLoading();
        Glide.with(mContext).load(Base64.decode(data)).into(qrCodeView.getImageView());
        qrCodeView.setDecode(Base64.decode(data));
        qrCodeView.showWindow();
    }

    @Override
    public void fail(String data, String message) {
        hideLoading();
        qrCodeView.showNetError();
    }


    /**
     * Returns quietly when the view or its layer view is null.
     */
    private void hideLoading() {
        if (qrCodeView == null) return;
        if (qrCodeView.getLayerView() != null) {
            qrCodeView.getLayerView().hideOrderLoading();
        }
    }

    @Override
    public void complete() {
    }
}
