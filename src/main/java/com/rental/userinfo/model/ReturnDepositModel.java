/*
 * Asks the server to refund a deposit for an order by sending a fixed refund status, with
 * ReturnDepositObsserver reporting the result on the main thread.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.ReturnDepositObsserver;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnDepositModel extends BaseModel {

	/**
	 * Sent as the refundStatus value on every refund request; the method offers no way to send
	 * another status.
	 */
	private static final String WAIT_REVIEW = "2";

	public ReturnDepositModel(Context context) {
		super(context);
	}

	public void requestRenturnDeposi(OnGetDataListener<EmptyData> listener,String orderId){
		Map<String,String> map = new HashMap<>();
		map.put("refundStatus",WAIT_REVIEW);
		api.refoundMoney(orderId,map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ReturnDepositObsserver(listener));
	}
}
