/*
 * View contract for the consumption detail page: loading states, network error, and showing the
 * built detail data.
 */
package com.rental.currentorder.view;

import com.rental.currentorder.view.data.ConsumptionDetailsViewData;

/**
 * 消费明细页面
 */
public interface IConsumptionsDetailView {

    void showLoading();

    void hideLoading();

    void showNetError();

    void showView(ConsumptionDetailsViewData data);
}
