/*
 * Callback through which LongRentalViewDataBinding.view hands over the rental view implementation
 * it picked.
 */
package com.rental.histotyorder.view;

public interface IUpdateRentalView {
    void updateView(IMyOrderRentalView myOrderRentalView);
}
