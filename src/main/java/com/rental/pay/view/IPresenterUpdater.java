/*
 * Callback that hands a UserDepositPresenter to whoever needs it.
 */
package com.rental.pay.view;

import com.rental.pay.presenter.UserDepositPresenter;

public interface IPresenterUpdater {
    void updatePresenter(UserDepositPresenter userDepositPresenter);
}
