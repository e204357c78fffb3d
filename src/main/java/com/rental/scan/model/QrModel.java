/*
 * Sends a scanned code to the coupon lookup endpoint and lets QrCouponsObserver turn the response
 * into listener calls.
 */
package com.rental.scan.model;

import android.content.Context;

import com.soltevio.netmodule.bean.scan.ScanCouponsData;
import com.soltevio.netmodule.bean.scan.ScanCouponsParameter;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.scan.observer.QrCouponsObserver;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实现扫码中心二维码信息请求以及结果处理
 */
public class QrModel extends BaseModel {

	public QrModel(Context context) {
		super(context);
	}

	/**
	 * 请求二维码信息
	 * 
	 * @param listener
	 *            OnGetDataListener 请求回调函数
	 * @param mCodeContent
	 *            二维码编号
	 */
	public void getCouponForQR(OnGetDataListener<ScanCouponsData> listener, String mCodeContent) {
		ScanCouponsParameter mParameter = new ScanCouponsParameter();
		mParameter.setCodeContent(mCodeContent);

		// The work is subscribed on the io scheduler and observed on the Android main thread, so
		// the listener's callbacks run on the UI thread while this method returns without a
		// result.
		api.getCouponForQR(mParameter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new QrCouponsObserver(listener));

	}

}
