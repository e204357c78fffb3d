/*
 * Network callback for the refund-eligibility check that runs each result through a three-step
 * handler chain: certification first, then active, booked or unpaid orders, then a final handler
 * that ends with a dialog or notice. Failures skip the chain and show the network error;
 * completion is passed to the view.
 */
package com.rental.pay.presenter.listener;

import com.soltevio.netmodule.bean.user.DepositRefundStatusData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.presenter.chain.RefundCurrentOrderManager;
import com.rental.pay.presenter.chain.RefundHisOrderManager;
import com.rental.pay.presenter.chain.StandardCertificationManager;
import com.rental.pay.view.IUserDepositView;

/**
 * =======================================================================
 * 描    述   - 页面数据回调
 * =======================================================================
 */

public class RefundDepositStatusListener implements OnGetDataListener<DepositRefundStatusData> {

    private IUserDepositView view;

    private  StandardCertificationManager standardCertificationManager;
    private  RefundCurrentOrderManager currentOrderManager;
    private  RefundHisOrderManager     hisOrderManager;

    /**
     * The three handlers are created once per listener and reused for every response.
     */
    public RefundDepositStatusListener(IUserDepositView view){
        this.view = view;
        standardCertificationManager = new StandardCertificationManager();
        currentOrderManager = new RefundCurrentOrderManager();
        hisOrderManager= new RefundHisOrderManager();
    }

    @Override
    public void success(DepositRefundStatusData result) {
        view.hideLoading();
        // Links are set before handleDeposit because the first two handlers forward without a null
        // check; later responses just reassign the same links.
        standardCertificationManager.setSuccessor(currentOrderManager);
        currentOrderManager.setSuccessor(hisOrderManager);
        standardCertificationManager.handleDeposit(result, view);
    }

    @Override
    public void fail(DepositRefundStatusData result, String msg) {
        view.hideLoading();
        view.showNetError(msg);
    }

    @Override
    public void complete() {
        view.complete();
    }
}
