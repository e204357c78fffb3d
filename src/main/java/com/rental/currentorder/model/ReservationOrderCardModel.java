/*
 * Sends a door command for a reservation order and reports the result to a listener on the Android
 * main thread. requestDoor serializes a ReservationDoorParam to a JSON body, runs the call on the
 * io scheduler, and passes the payload to success only when the response code is 0.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.CarComandkData;
import com.soltevio.netmodule.bean.order.ReservationDoorParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationOrderCardModel extends BaseModel {
	private Context mContext;

	public ReservationOrderCardModel(Context context) {
		super(context);
		mContext = context;
	}

	public void requestDoor(final OnGetDataListener<CarComandkData.PayloadBean> listener, int command, String orderId) {
		ReservationDoorParam param = new ReservationDoorParam();
		param.setCommand(command);
		param.setOrderId(orderId);
		// The business type is fixed at 2 for every request from this model; callers supply only
		// the command and order id.
		param.setBusinessType(2);
		Gson gson = new Gson();
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
		api.reservationDoor(requestBody).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<CarComandkData>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Transport errors call fail with a null payload and an empty message, the
						// same as a null response below, so the listener cannot tell the two
						// apart.
						listener.fail(null, "");
					}

					@Override
					public void onNext(CarComandkData carComandkData) {
						if (carComandkData != null) {
							if (carComandkData.getCode() == 0) {
								listener.success(carComandkData.getPayload());
							}else{
								// A non-zero code still hands the payload to fail, along with the
								// server's description.
								listener.fail(carComandkData.getPayload(), carComandkData.getDescription());
							}
						} else {
							listener.fail(null, "");
						}

					}
				});
	}
}
