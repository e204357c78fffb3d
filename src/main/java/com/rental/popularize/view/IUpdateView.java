/*
 * Callbacks for a version check that ends in no update, an optional update or a forced one.
 */
package com.rental.popularize.view;

import com.soltevio.netmodule.bean.system.AppVersion;

public interface IUpdateView {
    void showLoadingView();

    void hideLoadingView();

    void showNetError();

    void showNoUpdate();

    void showNoticeUpdate(AppVersion data);

    void showForceUpdate(AppVersion data);
}
