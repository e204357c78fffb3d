/*
 * Requests a rental cost estimate from optional trip inputs and reports the payload to the
 * listener. A caller that passes needCancelPre gets "latest request wins" behaviour: the last
 * tracked subscriber is unsubscribed before a new tracked request is sent. Requests made without
 * the flag are never tracked, so they keep running and reporting even when a later call cancels.
 */
package com.rental.branch.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.RentalCostValuationData;
import com.soltevio.netmodule.bean.order.CalculateRentalCostParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentalDiscountPreposeModel extends BaseModel {

	public RentalDiscountPreposeModel(Context context) {
		super(context);
	}

	/**
	 * Holds the subscriber of the most recent request made with needCancelPre true. It is not
	 * cleared when that request finishes.
	 */
	private Subscriber<RentalCostValuationData> singleCalculateSubscriber = null;

	/**
	 * 预估价值计算
	 *
	 * @param calculateRentalCostParam
	 * @param needCancelPre:           是否需要取消上次请求
	 * @param listener
	 */
	public void calculateValuationCost(CalculateRentalCostParam calculateRentalCostParam,
									   boolean needCancelPre,
									   final OnGetDataListener<BranchVehicleListData.EstimatedCostVO> listener) {
		// Unsubscribing stops the earlier request's callbacks, so its listener gets no success,
		// fail or complete from it.
		if (needCancelPre && singleCalculateSubscriber != null) {//是否取消正在请求
			singleCalculateSubscriber.unsubscribe();
			singleCalculateSubscriber = null;
		}

		Map<String, String> data = new HashMap<>();
		// Each string input is sent only when non-empty. For example, an empty mileage leaves out
		// the "mileage" key altogether.
		if (!TextUtils.isEmpty(calculateRentalCostParam.getVehicleId()))
			data.put("vehicleId", calculateRentalCostParam.getVehicleId());
		if (!TextUtils.isEmpty(calculateRentalCostParam.getValuationId()))
			data.put("valuationId", calculateRentalCostParam.getValuationId());

		if (!TextUtils.isEmpty(calculateRentalCostParam.getSpendsTime()))
			data.put("time", calculateRentalCostParam.getSpendsTime());
		if (!TextUtils.isEmpty(calculateRentalCostParam.getMileage()))
			data.put("mileage", calculateRentalCostParam.getMileage());
		// The two flags are always sent, as "1" or "0", whatever the other inputs.
		if (calculateRentalCostParam.isAerChoice()) {
			data.put("aerUseFlag", "1");
		} else {
			data.put("aerUseFlag", "0");
		}
		if (calculateRentalCostParam.isUserEstimated()) {
			data.put("userEstimated", "1");
		} else {
			data.put("userEstimated", "0");
		}

		Observable<RentalCostValuationData> observable = api.calculateValuationCost(data);
		Subscriber<RentalCostValuationData> subscriber = new Subscriber<RentalCostValuationData>() {
			@Override
			public void onCompleted() {
				listener.complete();

			}

			@Override
			public void onError(Throwable e) {
				listener.fail(null, "");
			}

			@Override
			public void onNext(RentalCostValuationData rentalCostValuationData) {
				// Success is judged by the inherited isRequestSuccess. A response that fails that
				// check gets an empty failure message, just like a network error.
				if(isRequestSuccess(rentalCostValuationData)){
					listener.success(rentalCostValuationData.getPayload());
				}else{
					listener.fail(null, "");
				}
			}
		};
		// The subscriber is recorded before subscribing, so a later call with the flag can cancel
		// it.
		if (needCancelPre) {
			singleCalculateSubscriber = subscriber;
		}

		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

}
