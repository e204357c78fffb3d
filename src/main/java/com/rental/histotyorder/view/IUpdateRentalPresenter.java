/*
 * Callback that LongRentalViewDataBinding.presenter uses to hand over the MyOrderRentalPresenter
 * it creates.
 */
package com.rental.histotyorder.view;

import com.rental.histotyorder.presenter.MyOrderRentalPresenter;

public interface IUpdateRentalPresenter {
    void updatePresenter(MyOrderRentalPresenter presenter);
}
