/*
 * Network callback that passes post-payment activity data to a finish-pay view's showContent,
 * routes failures to showNetError and ignores completion.
 */
package com.rental.pay.presenter.listener;

import com.soltevio.netmodule.bean.pay.PayCompleteActionsData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.IFinishPayView;

/**
 * 描    述：获取支付完成活动信息
 * =======================================================================
 */

public class PayCompleteActionsListener implements OnGetDataListener<PayCompleteActionsData> {

    private IFinishPayView<PayCompleteActionsData> actionsView;

    public PayCompleteActionsListener(IFinishPayView<PayCompleteActionsData> view){
        actionsView = view;
    }

    @Override
    public void success(PayCompleteActionsData result) {
        actionsView.showContent(result);
    }

    @Override
    public void fail(PayCompleteActionsData result, String msg) {
        // The failed result object is dropped; only the message reaches the view.
        actionsView.showNetError(msg);
    }

    @Override
    public void complete() {

    }
}
