/*
 * Starts a rental-info lookup for a plate number: it covers the scan window, then RentalModel
 * fetches the data and VehicleInfoListener handles the outcome.
 */
package com.rental.scan.presenter;

import android.content.Context;

import com.rental.scan.activity.ScanWindowActivity;
import com.rental.scan.model.RentalModel;
import com.rental.scan.presenter.listener.VehicleInfoListener;

public class V4RentalPresenter {

  private Context   context;
  private RentalModel model;

  public V4RentalPresenter(Context context) {
    this.context = context;
    model = new RentalModel(context);
  }

  /**
   * context must be a ScanWindowActivity, since it is cast to one.
   */
  public void requestRentalInfo(String vno) {
    ((ScanWindowActivity) context).addCover();

    model.requestRentalInfo(context,new VehicleInfoListener(context), vno);
  }


}
