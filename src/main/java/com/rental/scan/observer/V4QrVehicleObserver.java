/*
 * Turns an rx response for a scanned vehicle into the list-shaped OnGetDataListener callback. The
 * base class's onNext maps the response code to a ServerCode and calls onHandle. onHandle wraps
 * the single payload in a one-element list on success, or reports the server message on failure.
 * Transport errors reach onError, which reports a failure with an empty message.
 */
package com.rental.scan.observer;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.V4ScanVehicleData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.scan.observer.base.ScanBaseObserver;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;

public class V4QrVehicleObserver extends ScanBaseObserver<V4ScanVehicleData> {

  private Context                                                             context;
  private OnGetDataListener<ArrayList<BranchVehicleListData.BranchVehicleDetail>> listener;

  public V4QrVehicleObserver(
      Context context,
      OnGetDataListener<ArrayList<BranchVehicleListData.BranchVehicleDetail>> listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable throwable) {
    throwable.printStackTrace();
    listener.fail(null, "");
  }

  @Override
  public void onHandle(V4ScanVehicleData v4ScanVehicleData, ServerCode serverCode) {
    // Success needs a non-null response, a non-null payload and code 0; a response with code 0 but
    // a null payload still takes the failure branch.
    if (isRequestSuccess(v4ScanVehicleData)){
      ArrayList<BranchVehicleListData.BranchVehicleDetail> branchVehicleDetails = new ArrayList<>();
      branchVehicleDetails.add(v4ScanVehicleData.getPayload());
      listener.success(branchVehicleDetails);
    } else {
      listener.fail(null, serverCode.getMessage(context));
    }
  }

  private boolean isDataSuccess(V4ScanVehicleData data){
    return JudgeNullUtil.isObjectNotNull(data) &&
           JudgeNullUtil.isObjectNotNull(data.getPayload());
  }

  private boolean isRequestSuccess(V4ScanVehicleData data){
    return isDataSuccess(data) &&
           data.getCode() == 0;
  }
}
