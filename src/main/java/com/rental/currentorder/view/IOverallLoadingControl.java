/*
 * Lets a caller show and hide the shared loading layer with two calls.
 */
package com.rental.currentorder.view;

/**
 * 全局加载层
 */
public interface IOverallLoadingControl {

    void showLoading();

    void hideLoading();
}
