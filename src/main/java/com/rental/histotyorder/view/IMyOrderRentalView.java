/*
 * View contract for rental order detail. V4MyOrderRentalDataListener drives showViews,
 * showNetError and complete, and getCompositeSubscription exposes the view's RxJava subscription
 * container.
 */
package com.rental.histotyorder.view;

import com.rental.histotyorder.view.data.V4MyOrderRentalViewData;

import rx.subscriptions.CompositeSubscription;

public interface IMyOrderRentalView {

    void showLoading();

    void hideLoading();

    void showNetError();

    void complete();

    void showViews(V4MyOrderRentalViewData data);

    CompositeSubscription getCompositeSubscription();

}
