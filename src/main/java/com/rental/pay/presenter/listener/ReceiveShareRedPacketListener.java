/*
 * Network callback for claiming a shared red packet that passes the string result to a finish-pay
 * view's showContent, reports failures by message through showNetError, and leaves completion
 * empty.
 */
package com.rental.pay.presenter.listener;

import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.IFinishPayView;

/**
 * 描    述：收到分享红包回调
 * =======================================================================
 */

public class ReceiveShareRedPacketListener implements OnGetDataListener<StringData> {

    /**
     * Receives the claim result on success and the error text on failure.
     */
    private IFinishPayView<StringData> receiveRedPacketView;

    public ReceiveShareRedPacketListener(IFinishPayView<StringData> view){
        receiveRedPacketView=view;
    }
    @Override
    public void success(StringData result) {
        receiveRedPacketView.showContent(result);
    }

    @Override
    public void fail(StringData result, String msg) {
        receiveRedPacketView.showNetError(msg);
    }

    @Override
    public void complete() {

    }
}
