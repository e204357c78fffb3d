/*
 * Presenter for the QR scan screen. It splits scanned text into vehicle id, rental type and plate.
 * It requests coupons through QrModel while showing a loading state on IQrView. It toggles the
 * camera torch, whose state is held only in isFlashlightOpen.
 */
package com.rental.scan.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.scan.ScanCouponsData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.brarolix.scan.R;
import com.rental.scan.camera.CameraManager;
import com.rental.scan.model.QrModel;
import com.rental.scan.view.IQrView;

import rx.functions.Action1;

/**
 * Presenter层
 */
public class QrPresenter {

  private CameraManager cameraManager;
  private QrModel model;
  private IQrView qrView;
  private boolean isFlashlightOpen ;

  public QrPresenter(Context context, CameraManager cameraManager, IQrView qrView) {
    this.cameraManager = cameraManager;
    this.qrView = qrView;
    model = new QrModel(context);
  }

  public String[] analysisParameter(String result) {
    String id = "";
    String type = "";
    String vno = "";

    // type is everything after "type=", so it must be the last field; e.g. "id=12&type=1" gives id
    // "12" and type "1".
    if (result.contains("id") && result.contains("type")) {
      // The id and the vno each end at the next "&" after them (and stay empty if there is none),
      // so each must be followed by another "&"-joined field.
      int idStart = result.indexOf("id") + 3;
      int idEnd = result.indexOf("&", idStart);
      if (idEnd >= 0) {
        id = result.substring(idStart, idEnd);
      }
      type = result.substring(result.indexOf("type") + 5);
    }

    // Same rule for the plate; e.g. "vno=A123&type=2" gives vno "A123" and type "2". The returned
    // array always holds id, type and vno in that order.
    if (result.contains("vno") && result.contains("type")) {
      int vnoStart = result.indexOf("vno") + 4;
      int vnoEnd = result.indexOf("&", vnoStart);
      if (vnoEnd >= 0) {
        vno = result.substring(vnoStart, vnoEnd);
      }
      type = result.substring(result.indexOf("type") + 5);
    }
    String[] data = new String[3];
    data[0] = id;//车辆id
    data[1] = type;//租赁类型
    data[2] = vno;//车牌
    return data;
  }

  public void getCouponForQR(String osn, String bssId) {
    // The BSSID is appended to the scanned text as one more "&"-joined parameter before the
    // request.
    String urlStr = osn + "&" + "BSSID=" + bssId;
    qrView.showLoading();
    model.getCouponForQR(new OnGetDataListener<ScanCouponsData>() {
      @Override
      public void success(ScanCouponsData data) {
        qrView.hideLoading();
        qrView.getCouponsSucces(data);
      }

      @Override
      public void fail(ScanCouponsData data, String errorInfo) {
        qrView.hideLoading();
        qrView.getCouponsFail(data);
      }

      @Override
      public void complete() {

      }
    }, urlStr);
  }

   public Action1<Object> qrLight = new Action1<Object>() {
    @Override
    public void call(Object o) {
      // Each call flips the torch and swaps the button icon to match; the flag starts false, so
      // the first call turns the torch on.
      if (isFlashlightOpen) {
        cameraManager.setTorch(false);
        isFlashlightOpen = false;
        qrView.turnLight(R.mipmap.icon_light_off);
      } else {
        cameraManager.setTorch(true);
        isFlashlightOpen = true;
        qrView.turnLight(R.mipmap.icon_light_on);
      }
    }
  };

}
