/*
 * Sends the credit record result to the credit view: both outcomes hide loading first, then
 * success shows the whole record via showList, while fail passes the server message to
 * showNetError so the view can display it. complete is a no-op.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.ICreditView;

/**
 * 功能描述：获取信用记录回调监听
 */
public class CreditDataListener implements OnGetDataListener<CreditRecordInfo> {

    @Override
    public void complete() {

    }

    public CreditDataListener(ICreditView view) {
        this.view = view;
    }

    @Override
    public void success(CreditRecordInfo creditRecordInfo) {
        view.hideLoading();
        view.showList(creditRecordInfo);
    }

    @Override
    public void fail(CreditRecordInfo creditRecordInfo, String msg) {
        view.hideLoading();
        view.showNetError(msg);
    }

    private ICreditView view;
}
