package com.rental.popularize.presenter.listener;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.data.P2pShareViewData;
import com.rental.popularize.view.impl.P2pShareImpl;

/**
 * Fills the P2P share page with the user's share code, the two pictures and the rule text. The
 * observer answers success even for a failed code, so isSuccess decides what is shown.
 */
public class P2pShareListener implements OnGetDataListener<P2pShareViewData> {
    private P2pShareImpl view;
    private Context mContext;

    public P2pShareListener(P2pShareImpl view, Context mContext) {
        this.view = view;
        this.mContext = mContext;
    }

    @Override
    public void success(P2pShareViewData data) {
        // The loading view is hidden before the data is checked, so a null or failed answer does
        // not leave it on screen.
        view.hideLoading();
        // A null answer is handled like a failed code: only the no-result view shows.
        if (data != null && data.isSuccess()) {
            view.showNoResultView(false);
            view.showShareCode(data.getShareCode());
            view.showContent(data.getImageUrlTop(), data.getImageUrlBottom(), data.getRuleExplain());
        } else {
            view.showNoResultView(true);
        }
    }

    @Override
    public void fail(P2pShareViewData data, String message) {
        // A transport failure shows both the network error and the no-result view.
        view.showNetError();
        view.showNoResultView(true);
    }

    @Override
    public void complete() {

    }
}
