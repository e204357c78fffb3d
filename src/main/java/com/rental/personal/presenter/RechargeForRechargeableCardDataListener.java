/*
 * Turns the result of a rechargeable-card top-up into view updates. Loading is hidden first on
 * both outcomes. Success then shows the payload, and failure picks an error display from the
 * response code.
 */
package com.rental.personal.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.recharge.response.RechargeableCardResponseData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.view.IRechargeableCardView;

class RechargeForRechargeableCardDataListener implements
		OnGetDataListener<RechargeableCardResponseData> {
	private IRechargeableCardView rechargeViewImpl;
	private Context context;

	public RechargeForRechargeableCardDataListener(IRechargeableCardView view,
			Context context) {
		this.rechargeViewImpl = view;
		this.context = context;
	}

	@Override
	public void success(RechargeableCardResponseData data) {
		rechargeViewImpl.hideLoading();
		rechargeViewImpl.rechargeSuccess(data.getPayload());
	}

	@Override
	public void fail(RechargeableCardResponseData data, String error) {
		rechargeViewImpl.hideLoading();
		if (data == null) {
			rechargeViewImpl.showNetError();
		} else if (data.getCode() == 700) {
			rechargeViewImpl.showMessage(data.getDescription());
		} else if (data.getCode() == 701 && data.getPayload() != null) {
			rechargeViewImpl.showAlert(data.getPayload());
		} else {
			rechargeViewImpl.showNetError();
		}
	}

	@Override
	public void complete() {

	}

}
