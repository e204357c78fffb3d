/*
 * Contract for a share screen: loading and error states, two images with rule text, and a share
 * code.
 */
package com.rental.popularize.view;

public interface IP2pShareView {
    void showLoading();

    void hideLoading();

    void showNetError();

    void showContent(String imageUrlTop, String imageUrlBottom, String ruleExplain);

    void showNoResultView(boolean hasNoData);

    void showShareCode(String payload);

    void finishBack();
}
