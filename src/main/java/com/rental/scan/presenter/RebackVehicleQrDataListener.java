/*
 * Feeds the result of a scan-to-return request back to IRebackVehicleView. Success closes the
 * page. Failure shows a message and resumes scanning. Every outcome hides the loading state.
 */
package com.rental.scan.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.order.RebackCarByScanData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.scan.view.IRebackVehicleView;
import com.rental.theme.error.ServerCode;

public class RebackVehicleQrDataListener implements OnGetDataListener<RebackCarByScanData> {

  private IRebackVehicleView rebackVehicleView;
  private Context context;

  public RebackVehicleQrDataListener(IRebackVehicleView rebackCarByScanView, Context context) {
    this.rebackVehicleView = rebackCarByScanView;
    this.context = context;
  }

  @Override
  public void success(RebackCarByScanData rebackCarByScanData) {
    rebackVehicleView.closeLoading();
    rebackVehicleView.closePage();
  }

  @Override
  public void fail(RebackCarByScanData rebackCarByScanData, String errorCode) {
    rebackVehicleView.closeLoading();
    // An empty errorCode is shown as a network error; otherwise errorCode must parse as an
    // integer, which ServerCode maps to a localized message.
    if ("".equals(errorCode)){
      rebackVehicleView.showNetError();
    } else {
      rebackVehicleView.showMessage(
              ServerCode.get(Integer.parseInt(errorCode)).getMessage(context)
      );
    }
    rebackVehicleView.resumeScan();
  }

  @Override
  public void complete() {
    rebackVehicleView.closeLoading();
  }
}
