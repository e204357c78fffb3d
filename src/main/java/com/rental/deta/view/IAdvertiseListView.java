/*
 * View callbacks that receive interstitial ad data, or an empty result tagged with its
 * RefreshType.
 */
package com.rental.deta.view;

import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.rental.deta.enu.RefreshType;

public interface IAdvertiseListView {

    void showList(InterstitialBean interstitialBean);

    void hasNoResult(RefreshType refreshType);
}
