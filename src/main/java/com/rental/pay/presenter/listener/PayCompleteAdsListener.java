/*
 * Network callback that shows post-payment ad info through a finish-pay view: success calls
 * showContent, failure calls showNetError with only the message, and completion does nothing.
 */
package com.rental.pay.presenter.listener;

import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.IFinishPayView;

/**
 * 描    述：获取支付完成广告信息
 * =======================================================================
 */

public class PayCompleteAdsListener implements OnGetDataListener<AdInfoData> {

    /**
     * Typed to AdInfoData so the view receives the result without a cast.
     */
    private IFinishPayView<AdInfoData> adsView;

    public PayCompleteAdsListener(IFinishPayView<AdInfoData> view){
        adsView = view;
    }

    @Override
    public void success(AdInfoData result) {
        adsView.showContent(result);
    }

    @Override
    public void fail(AdInfoData result, String msg) {
        adsView.showNetError(msg);
    }

    @Override
    public void complete() {

    }
}
