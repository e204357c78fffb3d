/*
 * Presenter for the post-payment screens that starts requests on a shared PaySuccessModel and
 * hands each view to a new listener. Each public method except getUpPayResult first shows the
 * view's loading state and then fires the request. Result handling is left to the listener.
 */
package com.rental.pay.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.bean.pay.CarReportTemplateData;
import com.soltevio.netmodule.bean.pay.PayCompleteActionsData;
import com.rental.pay.model.PaySuccessModel;
import com.rental.pay.presenter.listener.CarReportRequestListener;
import com.rental.pay.presenter.listener.PayCompleteActionsListener;
import com.rental.pay.presenter.listener.PayCompleteAdsListener;
import com.rental.pay.presenter.listener.ReceiveShareRedPacketListener;
import com.rental.pay.presenter.listener.UpPayResultListener;
import com.rental.pay.view.IFinishPayView;
import com.rental.pay.view.ViewHolder;
import com.rental.pay.view.impl.ReceiveRedPacketViewImpl;

public class PaySuccessPresenter {

  private PaySuccessModel model;

  public PaySuccessPresenter(Context context) {
    model = new PaySuccessModel(context);
  }

  public void getCarReportTemplate(IFinishPayView<CarReportTemplateData> view) {
    view.showLoading();
    model.requestCarReportTemplate(new CarReportRequestListener(view));
  }

  public void getPayCompleteAction(IFinishPayView<PayCompleteActionsData> view, String orderId) {
    // An empty or null order id returns at once, so the view never enters its loading state.
    if (TextUtils.isEmpty(orderId)) return;
    view.showLoading();
    model.requestPayCompleteActions(new PayCompleteActionsListener(view), orderId);
  }

  public void getPayCompleteAds(IFinishPayView<AdInfoData> view, String orderId) {
    view.showLoading();
    model.requestPayCompleteAds(new PayCompleteAdsListener(view), orderId);
  }

  public void receiveShareRedPacket(ReceiveRedPacketViewImpl view, String inviteCode,
      String appId, int sign) {
    // Same guard as above, applied to the invite code; appId and sign are passed through
    // unchecked.
    if (TextUtils.isEmpty(inviteCode)) return;
    view.showLoading();
    model.requestShareRedPacket(new ReceiveShareRedPacketListener(view), inviteCode, appId, sign);
  }

  /**
   * Per-instance budget for payment-result requests; it is never reset, so a presenter can query
   * at most three times.
   */
  private int upPayResultTime = 3;

  public void getUpPayResult(String paymentId, ViewHolder viewHolder, String orderId) {
    // Post-decrement checks the old value: calls see 3, 2, 1 and send requests, and the fourth
    // sees 0 and does nothing. The listener receives this presenter, so it can call back in.
    if (upPayResultTime-- > 0) {
      model.requestUpPayResult(paymentId, new UpPayResultListener(this, viewHolder, paymentId, orderId));
    }
  }
}
