/*
 * Fluent builder that collects a context and a deposit view, then passes a new
 * UserDepositPresenter to an updater.
 */
package com.rental.pay.presenter;

import android.content.Context;

import com.rental.pay.view.IPresenterUpdater;
import com.rental.pay.view.IUserDepositView;

public class UserDepositPresenterBuilder {

  private Context context;
  private IUserDepositView mView;

  public UserDepositPresenterBuilder build(Context context) {
    this.context = context;
    return this;
  }

  public UserDepositPresenterBuilder view(IUserDepositView depositView) {
    this.mView = depositView;
    return this;
  }

  public void updatePresenter(IPresenterUpdater updater) {
    // Each call creates a new presenter. If build or view was not called first, the missing field
    // is passed as null.
    updater.updatePresenter(new UserDepositPresenter(context, mView));
  }
}
