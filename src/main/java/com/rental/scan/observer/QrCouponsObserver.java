/*
 * Forwards a coupon scan response: a success code goes to success, and any other code goes to fail
 * together with the response object so the caller can inspect it.
 */
package com.rental.scan.observer;

import com.soltevio.netmodule.bean.scan.ScanCouponsData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;

import rx.Observer;

/**
 * 扫码中心二维码回调
 * 
 * @see QrModel
 */
public class QrCouponsObserver implements Observer<ScanCouponsData> {

	private OnGetDataListener<ScanCouponsData> listener;

	public QrCouponsObserver(OnGetDataListener<ScanCouponsData> listener) {
		this.listener = listener;
	}

	@Override
	public void onCompleted() {
		listener.complete();
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		// Transport errors pass the throwable's message to fail, and that message can be null.
		listener.fail(null, e.getMessage());
	}

	@Override
	public void onNext(ScanCouponsData scanCoupons) {

		if (scanCoupons.getCode() == ServerCode.CODE_SUCCESS.getCode()) {

			listener.success(scanCoupons);
		} else {
			listener.fail(scanCoupons, "");
		}
	}
}
