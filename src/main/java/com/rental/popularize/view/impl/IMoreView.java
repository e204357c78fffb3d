/*
 * Declares what a "more" screen view offers: showing and hiding loading, and opening each
 * destination page.
 */
package com.rental.popularize.view.impl;

public interface IMoreView {

    void showLoadingView();

    void hideLoadingView();

    void toCheckUpdate();

    void toAboutUs();

    void toFeedback();

    void toLicenseAction();

    void toPeccancyList();

    void toProtocol();

    void toSelfPayment();

    void toChangeCity();
}
