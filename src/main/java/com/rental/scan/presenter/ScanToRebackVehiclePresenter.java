/*
 * Presenter for scanning a QR code to return a vehicle. dealWithURL shows loading and hands the
 * scanned URL and evdevid to RebackVehicleQrModel. RebackVehicleQrDataListener then routes the
 * result back to the view. qrLight toggles the camera torch and its icon.
 */
package com.rental.scan.presenter;

import android.content.Context;

import com.brarolix.scan.R;
import com.rental.scan.camera.CameraManager;
import com.rental.scan.model.RebackVehicleQrModel;
import com.rental.scan.view.IRebackVehicleView;

import java.util.UUID;

import rx.functions.Action1;

public class ScanToRebackVehiclePresenter {

  private RebackVehicleQrModel model;
  private IRebackVehicleView view;
  private String evdevid;
  private Context context;
  private final String uuid;
  private boolean isFlashlightOpen;
  private CameraManager cameraManager;

  public ScanToRebackVehiclePresenter(Context context, CameraManager cameraManager, String evdevid, IRebackVehicleView rebackCarByScanView) {
    this.context    = context;
    this.evdevid    = evdevid;
    this.view = rebackCarByScanView;
    // One random UUID is created per presenter and given to the model; getUuid returns the same
    // value for this presenter's lifetime.
    uuid = UUID.randomUUID().toString();
    model = new RebackVehicleQrModel(context, uuid);
    this.cameraManager = cameraManager;
  }

  public void dealWithURL(String url) {
    view.showLoading();
    model.request (new RebackVehicleQrDataListener(view, context), url, evdevid);
  }


  public String getUuid() {
    return uuid;
  }

  public Action1<Object> qrLight = new Action1<Object>() {
    @Override
    public void call(Object o) {
      // Flips the torch on each call; isFlashlightOpen starts false, so the first call turns it
      // on.
      if (isFlashlightOpen) {
        cameraManager.setTorch(false);
        isFlashlightOpen = false;
        view.turnLight(R.mipmap.icon_light_off);
      } else {
        cameraManager.setTorch(true);
        isFlashlightOpen = true;
        view.turnLight(R.mipmap.icon_light_on);
      }
    }
  };

}
