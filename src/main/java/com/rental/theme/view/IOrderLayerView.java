/*
 * Shows and hides the loading layer of an order page.
 */
package com.rental.theme.view;

/**
 * 订单页面的加载层
 */
public interface IOrderLayerView {
    void showOrderLoading();

    void hideOrderLoading();
}
