/*
 * Issues the backend calls of the return-car flow and delivers each result to a listener on the
 * Android main thread. Each request runs on the io scheduler. The three return-car methods share a
 * 2-second throttle on startTime, build a JSON body from BackCarParam, add scene and call-identity
 * headers, and choose the reservation or the normal endpoint. Their responses go through
 * ReturnCarConvert into view data. The other methods look up the vehicle relationship, dispatch
 * cost, the polled return result, shop details and rental-shop verification, and turn a
 * non-success response into fail.
 */
package com.rental.currentorder.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.branch.BranchDetail;
import com.soltevio.netmodule.bean.branch.ReturnDispatchCostBean;
import com.soltevio.netmodule.bean.branch.VehicleRelationship;
import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.soltevio.netmodule.bean.order.ReturnRentalShopVerifyData;
import com.soltevio.netmodule.bean.order.ReturnVerifyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.convert.ReturnCarConvert;
import com.rental.currentorder.model.data.BackCarParam;
import com.rental.currentorder.presenter.listener.ReturnCarDataListener;
import com.rental.currentorder.view.data.ReturnCarViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnCarModel extends BaseModel {
	private ReturnCarConvert carConvert;
	/**
	 * Time of the last accepted return-car request in milliseconds. It starts at 0, so the first
	 * call always passes the throttle.
	 */
	private long startTime;
	/**
	 * Holds the body most recently built by any method here; each call overwrites it.
	 */
	private RequestBody body;
	/**
	 * Identity reused as call_identify for scan returns only, once setUuid has given it a
	 * non-empty value.
	 */
	private String uuid;

	public ReturnCarModel(Context context) {
		super(context);
		this.context = context;
		carConvert = new ReturnCarConvert();
	}

	public void requestReturnCarForBranch(final ReturnCarDataListener listener, String orderId,
										  String rentalShopNo, boolean reservation, boolean isScanOrOneKiloMetersReturnCar, String requestId) {
		// The throttle is shared by all three return-car methods. If a call is accepted at
		// t=10000, a call at 11500 (1500 < 2000) is rejected, while one at 12100 proceeds.
		if (System.currentTimeMillis() - startTime < 2000) {
			listener.fail(null, "");
			return;
		}
		startTime = System.currentTimeMillis();
		BackCarParam param = new BackCarParam();
		param.setRentalShopNo(rentalShopNo);
		Gson gson = new Gson();
		body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
		// The scan flag decides the scene_category header and whether the stored uuid is reused.
		Map<String, String> map = getReturnHeader(isScanOrOneKiloMetersReturnCar);
		// The action-Id and request-id headers are added only when a request id is given.
		if (!TextUtils.isEmpty(requestId)) {
			map.put("action-Id", "1015002002");
			map.put("request-id", requestId);
		}

		Observable<ReturnVerifyData> observable;
		// The same headers and body go to either endpoint; only the reservation flag picks which
		// one.
		if (reservation) {
			observable = api.reservationReturnCar(map, orderId, body);
		} else {
			observable = api.returnCar(map, orderId, body);
		}
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ReturnVerifyData>() {
					@Override
					public void onCompleted() {
						// Under RxJava's contract, onCompleted follows onNext on success, while an
						// error ends the stream with onError only. The listener therefore gets
						// complete or fail, never both, from one call.
						listener.complete();
					}

					@Override
					public void onError(Throwable e) {
						listener.fail(null, "");
					}

					@Override
					public void onNext(ReturnVerifyData returnVerifyData) {
						listener.success(carConvert.convertData(returnVerifyData));
					}
				});
	}

	/**
	 * Works like the branch variant, but the body carries no shop number and the header always
	 * uses the normal return scene.
	 */
	public void requestReturnCarForOhters(ReturnCarDataListener listener, String orderId, boolean reservation, String requestId) {
		if (System.currentTimeMillis() - startTime < 2000) {
			listener.fail(null, "");
			return;
		}
		startTime = System.currentTimeMillis();
		BackCarParam param = new BackCarParam();
		Gson gson = new Gson();
		body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
		Map<String, String> map = getReturnHeader(false);
		if (!TextUtils.isEmpty(requestId)) {
			map.put("action-Id", "1015002002");
			map.put("request-id", requestId);
		}

		Observable<ReturnVerifyData> observable;
		if (reservation) {
			observable = api.reservationReturnCar(map, orderId, body);
		} else {
			observable = api.returnCar(map, orderId, body);
		}
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ReturnVerifyData>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}

					@Override
					public void onError(Throwable e) {
						listener.fail(null, "");
					}

					@Override
					public void onNext(ReturnVerifyData returnVerifyData) {
						listener.success(carConvert.convertData(returnVerifyData));
					}
				});
	}

	public void requestReturnCarForBlueTooth(ReturnCarDataListener listener, String rentalShopNo, String blueToothMajor, String orderId, String requestId, boolean reservation) {
		// A throttled call here returns without telling the listener, whereas the other two
		// return-car methods call fail.
		if (System.currentTimeMillis() - startTime < 2000) {
			return;
		}
		startTime = System.currentTimeMillis();
		BackCarParam param = new BackCarParam();
		// Only non-empty values are set, so absent fields stay unset in the JSON that Gson
		// produces.
		if (!TextUtils.isEmpty(blueToothMajor)) {
			param.setBlueToothMajor(blueToothMajor);
		}
		if (!TextUtils.isEmpty(rentalShopNo)) {
			param.setRentalShopNo(rentalShopNo);
		}
		Gson gson = new Gson();
		body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
		Map<String, String> map = getReturnHeader(false);
		if (!TextUtils.isEmpty(requestId)) {
			map.put("action-Id", "1015002002");
			map.put("request-id", requestId);
		}
		Observable<ReturnVerifyData> observable;
		if (reservation) {
			observable = api.reservationReturnCar(map, orderId, body);
		} else {
			observable = api.returnCar(map, orderId, body);
		}
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ReturnVerifyData>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}

					@Override
					public void onError(Throwable e) {
						listener.fail(null, "");
					}

					@Override
					public void onNext(ReturnVerifyData returnVerifyData) {
						listener.success(carConvert.convertData(returnVerifyData));
					}
				});
	}

	/**
	 * Replaces the converter used by every return-car and result-poll callback.
	 */
	public void setCarConvert(ReturnCarConvert carConvert) {
		this.carConvert = carConvert;
	}

	/**
	 * Replaces the api used by every request in this model.
	 */
	public void setApi(AdvanceAPI api) {
		this.api = api;
	}

	public void requestVehicleRelationship(final OnGetDataListener<Integer> listener, String orderId, String requestId) {
		// With no request id this header map stays empty.
		Map<String, String> map = new HashMap<>();
		if (!TextUtils.isEmpty(requestId)) {
			map.put("action-Id", "1015002002");
			map.put("request-id", requestId);
		}
		api.getVehicleRelationship(map, orderId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<VehicleRelationship>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						// On error the listener gets 0 and a null message.
						listener.fail(0, null);
					}

					@Override
					public void onNext(VehicleRelationship relationship) {
						// A non-zero code calls neither success nor fail; the listener only sees
						// complete afterwards.
						if (relationship.getCode() == 0) {
							listener.success(relationship.getPayload().getHasRelationship());
						}
					}
				});
	}

	public void requestDispatchCost(final OnGetDataListener<String> listener, String orderId, String rentalShopNo, String requestId) {
		Map<String, String> map = new HashMap<>();
		if (!TextUtils.isEmpty(requestId)) {
			map.put("action-Id", "1015002002");
			map.put("request-id", requestId);
		}
		api.getDispatchCost(map, orderId,rentalShopNo)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ReturnDispatchCostBean>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						listener.fail("", null);
					}

					@Override
					public void onNext(ReturnDispatchCostBean dispatchCostBean) {
						// Any non-zero code is reported as fail with an empty string, like a
						// transport error.
						if (dispatchCostBean.getCode() == 0) {
							listener.success(dispatchCostBean.getPayload().getExpenses());
						}else {
							listener.fail("",null);
						}
					}
				});
	}

	public void requestVehicleResultLoop(final OnGetDataListener<ReturnCarViewData> listener, String vehicleNo, String rentalShopId, String orderId, boolean reservation) {
		Map<String, String> map = new HashMap<>();
		// A null or empty shop id is sent as "", so the rentalShopId key is always present.
		map.put("rentalShopId", TextUtils.isEmpty(rentalShopId) ? "" : rentalShopId);
		map.put("orderId", orderId);
		Observable<ReturnVerifyData> observable;
		if (reservation) {
			observable = api.reservationReturnVehicleResult(vehicleNo, map);
		} else {
			observable = api.returnVehicleResult(vehicleNo, map);
		}
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BffBaseObserver<ReturnVerifyData>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}

					@Override
					public void onError(Throwable e) {
						listener.fail(null, "");
					}

					@Override
					public void onHandle(ReturnVerifyData returnVerifyData, String description) {
						// Code 700 is reported as fail with the server description. Every other
						// code, non-zero ones included, is converted together with the description
						// and passed to success.
						if (returnVerifyData.getCode() == 700) {
							listener.fail(null, description);
						} else {
							listener.success(carConvert.convertDataForReturnResult(returnVerifyData, description));
						}
					}
				});
	}

	public void requestReturnShopInfo(final OnGetDataListener<BranchDetail> onGetDataListener, String rentalShopId) {
		api.getBranchDetailById(rentalShopId).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BranchDetail>() {
					@Override
					public void onCompleted() {
						onGetDataListener.complete();
					}

					@Override
					public void onError(Throwable e) {
						onGetDataListener.fail(null, "");
					}

					@Override
					public void onNext(BranchDetail shopDetailInfo) {
						// A null response, a non-zero code or a missing payload goes to fail, with
						// whatever object arrived; only a full response reaches success.
						if (shopDetailInfo == null || shopDetailInfo.getCode() != 0 || shopDetailInfo.getPayload() == null) {
							onGetDataListener.fail(shopDetailInfo, "");
						} else {
							onGetDataListener.success(shopDetailInfo);
						}
					}
				});
	}

	/**
	 * 查询车辆关联信息
	 */
	public void request(final OnGetDataListener<Integer> onGetDataListener, String licence) {
		// Unlike requestVehicleRelationship, this sends no tracing headers. The licence value
		// fills the api's second argument.
		Map<String, String> map = new HashMap<>();
		api.getVehicleRelationship(map, licence)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<VehicleRelationship>() {
					@Override
					public void onCompleted() {
						onGetDataListener.complete();
					}

					@Override
					public void onError(Throwable e) {
						e.printStackTrace();
						onGetDataListener.fail(0, null);
					}

					@Override
					public void onNext(VehicleRelationship relationship) {
						// As above, a non-zero code triggers no success or fail callback.
						if (relationship.getCode() == 0) {
							onGetDataListener.success(relationship.getPayload().getHasRelationship());
						}
					}
				});
	}

	/**
	 * For example, with the scan flag true and uuid "abc", every call sends scene_category
	 * scan_return_car and call_identify "abc". With the flag false, each call gets a fresh random
	 * UUID even when uuid is set.
	 */
	private Map<String, String> getReturnHeader(boolean isScanOrOneKiloMetersReturnCar) {
		Map<String, String> headerMap = new HashMap<>();
		if (isScanOrOneKiloMetersReturnCar) {
			headerMap.put("scene_category", "scan_return_car");
		} else {
			headerMap.put("scene_category", "normal_return_car");
		}
		// Without a stored uuid, a scan return also falls back to a new random identity for each
		// call.
		if (isScanOrOneKiloMetersReturnCar && !TextUtils.isEmpty(uuid)) {
			headerMap.put("call_identify", uuid);
		} else {
			headerMap.put("call_identify", UUID.randomUUID().toString());
		}
		return headerMap;
	}


	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Starts the rental-shop verification for an order, sending the shop number in the JSON body.
	 */
	public void startReturnRentalShopVerify(final OnGetDataListener<EmptyStringData> onGetDataListener, String orderId, String rentalShopNo) {
		BackCarParam backCarParam = new BackCarParam();
		backCarParam.setRentalShopNo(rentalShopNo);
		Gson gson = new Gson();
		body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(backCarParam));
		api.returnRentalShopVerify(orderId, body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<EmptyStringData>() {
					@Override
					public void onCompleted() {
						onGetDataListener.complete();
					}

					@Override
					public void onError(Throwable e) {
						onGetDataListener.fail(null, "");
					}

					@Override
					public void onNext(EmptyStringData emptyStringData) {
						// Success is decided by BaseModel's isRequestSuccess. A rejected response
						// reaches fail with no payload or message.
						if (isRequestSuccess(emptyStringData)){
							onGetDataListener.success(emptyStringData);
						}else {
							onGetDataListener.fail(null, "");
						}
					}
				});
	}

	/**
	 * Queries the verification outcome for an order and passes only the response payload to
	 * success.
	 */
	public void checkReturnRentalShopVerify(final OnGetDataListener<ReturnRentalShopVerifyData.PayloadBean> onGetDataListener, String orderId, String rentalShopNo) {
		BackCarParam backCarParam = new BackCarParam();
		backCarParam.setRentalShopNo(rentalShopNo);
		Gson gson = new Gson();
		body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(backCarParam));
		api.checkReturnRentalShopVerify(orderId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<ReturnRentalShopVerifyData>() {
					@Override
					public void onCompleted() {
						onGetDataListener.complete();
					}

					@Override
					public void onError(Throwable e) {
						onGetDataListener.fail(null, "");
					}

					@Override
					public void onNext(ReturnRentalShopVerifyData returnRentalShopVerifyData) {
						// The same isRequestSuccess check gates the payload; otherwise fail gets
						// nulls, as on a transport error.
						if (isRequestSuccess(returnRentalShopVerifyData)){
							onGetDataListener.success(returnRentalShopVerifyData.getPayload());
						}else {
							onGetDataListener.fail(null, "");
						}
					}
				});
	}

}
