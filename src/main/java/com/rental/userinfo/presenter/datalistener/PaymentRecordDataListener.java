/*
 * Delivers one page of payment records to the record view, using the page number fixed at
 * construction to choose between replacing and appending, and on failure ending the matching
 * refresh or load-more state.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.view.data.PaymentRecordViewData;
import com.rental.userinfo.view.impl.PaymentRecordViewImpl;

import java.util.List;

/**
 * 功能描述：获取支付中流水记录的回调监听接口
 */
public class PaymentRecordDataListener implements OnGetDataListener<List<PaymentRecordViewData>> {

    /**
     * Compared with the failure message, not a numeric code: a message equal to "5" means an empty
     * result.
     */
    private static final String NO_DATA = "5";
    private PaymentRecordViewImpl view;

    private int currentPage;

    public PaymentRecordDataListener(PaymentRecordViewImpl view, int currentPage){
        this.view = view;
        this.currentPage = currentPage;
    }

    @Override
    public void success(List<PaymentRecordViewData> paymentRecordViewDatas) {
        if (currentPage > 0){
            view.showMoreList(paymentRecordViewDatas);
        } else {
            view.showList(paymentRecordViewDatas);
        }
    }

    @Override
    public void fail(List<PaymentRecordViewData> paymentRecordViewDatas, String s) {
        // Example: fail(list, "5") on page 0 shows no error and only calls hasNoResult(REFRESH).
        // The message must not be null, since equals is called on it.
        if (!s.equals(NO_DATA)){
            view.showNetError();
        }
        if (currentPage > 0){
            view.hasNoResult(RefreshType.LOAD_MORE);
        } else {
            view.hasNoResult(RefreshType.REFRESH);
        }
    }

    @Override
    public void complete() {

    }
}
