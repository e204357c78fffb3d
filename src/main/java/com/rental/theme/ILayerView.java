/*
 * Screen callbacks for showing and hiding loading and for an empty result.
 */
package com.rental.theme;

public interface ILayerView {

    void showLoading();

    void hideLoading();

    void emptyData();
}
