/*
 * Builds two charging requests: a reservation whose JSON body carries the saved phone number and a
 * fixed command, and a pile lookup keyed by the scanned code. Each request runs on the io
 * scheduler, delivers on the Android main thread, and leaves response handling to
 * AskChargeObserver or QrPileObserver.
 */
package com.rental.scan.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.ChargeCommand;
import com.soltevio.netmodule.bean.scan.ScanQueryPileParameter;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.scan.observer.AskChargeObserver;
import com.rental.scan.observer.QrPileObserver;
import com.rental.scan.view.data.AskChargeResult;
import com.rental.scan.view.data.ChargeViewData;
import com.rental.theme.model.BaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充电桩相关数据获取(预约充电、获取二维码对应充电桩数据)
 */
public class ChargeModel extends BaseModel {

	public ChargeModel(Context context) {
		super(context);
	}

	/**
	 * 预约充电
	 * 
	 * @param listener
	 */
	public void chargeCommand(OnGetDataListener<AskChargeResult> listener, String sedevid) {
		// The phone number is read from shared preferences under phoneNo, and the empty string is
		// sent when none is stored.
		String phoneNO = (String) SharePreferencesUtil.get(context, "phoneNo", "");

		ChargeCommand mChargeCommand = new ChargeCommand();
		mChargeCommand.setPhoneNo(phoneNO);
		mChargeCommand.setCommand("1");

		Gson gson = new Gson();
		final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

		// Gson serializes the command into the UTF-8 JSON body, while sedevid travels as a
		// separate argument to askCharge.
		RequestBody mBody = RequestBody.create(MEDIA_TYPE_JSON, gson.toJson(mChargeCommand));

		api.askCharge(mBody, sedevid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AskChargeObserver(listener));
	}

	/**
	 * 请求获取二维码对应充电桩数据(结果过滤)
	 * 
	 * @param listener
	 * @param mCodeContent
	 *            二维码对应标号
	 */
	public void requestPileInfo(OnGetDataListener<ChargeViewData> listener, String mCodeContent) {
		ScanQueryPileParameter mParameter = new ScanQueryPileParameter();
		mParameter.setCodeContent(mCodeContent);

		// Returns at once, and the pile data reaches the listener later through QrPileObserver on
		// the main thread.
		api.askQrPileByCodeContent(mParameter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new QrPileObserver(listener));
	}

}
