/*
 * Feeds the result of the authentication protocol request to ProtocolViewImpl. A success shows the
 * protocol page with the data, and a failure shows a network error without passing on the server's
 * message.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.view.data.ProtocolViewData;
import com.rental.personal.view.impl.ProtocolViewImpl;

/**
 * 获取认证协议信息
 */
public class ProtocolDataListener implements OnGetDataListener<ProtocolViewData> {

    private ProtocolViewImpl protocolViewImpl;

    public ProtocolDataListener(ProtocolViewImpl protocolViewImpl){
        this.protocolViewImpl = protocolViewImpl;
    }

    @Override
    public void success(ProtocolViewData protocolViewData) {
        protocolViewImpl.showProtocolPage(protocolViewData);
    }

    @Override
    public void fail(ProtocolViewData protocolViewData, String s) {
        protocolViewImpl.showNetError();
    }

    @Override
    public void complete() {

    }
}
