/*
 * Listener that passes a loaded interstitial to AdvertiseViewImpl.showList and, on failure, drops
 * the message and calls hasNoResult with RefreshType.REFRESH.
 */
package com.rental.deta.presenter.datalistenerimpl;

import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.enu.RefreshType;
import com.rental.deta.view.impl.AdvertiseViewImpl;

public class AdvertiseDataListener implements OnGetDataListener<InterstitialBean> {

    private AdvertiseViewImpl view;

    public AdvertiseDataListener(AdvertiseViewImpl view) {
        this.view = view;
    }

    @Override
    public void success(InterstitialBean interstitialBean) {
        view.showList(interstitialBean);
    }

    @Override
    public void fail(InterstitialBean interstitialBean, String message) {
        view.hasNoResult(RefreshType.REFRESH);
    }

    @Override
    public void complete() {

    }
}
