/*
 * Issues the booking-flow network calls for one vehicle and reports each result to an
 * OnGetDataListener. Every request runs on the io scheduler and delivers callbacks on the Android
 * main thread. requestVehicleDetail fires the detail and valuation-rule requests together and zips
 * them into one VehicleDetailBookData. The other methods each wrap a single call. The city id for
 * valuation requests is read from shared preferences at call time, so a city switch affects the
 * next call, not one already running.
 */
package com.rental.branch.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BookPayOrderData;
import com.soltevio.netmodule.bean.branch.BookTimeRuleData;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BookVehicleDetailData;
import com.soltevio.netmodule.bean.order.LastOrderPreLicensingData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.code.ServerCode;
import com.rental.branch.data.VehicleDetailBookData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.EmptyUtils;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/****
 * description   车辆选择预约 model 处理类
 *
 ****/
public class BranchVehicleBookDetailModel extends BaseModel{
	public BranchVehicleBookDetailModel(Context context) {
		super(context);
	}

	//查询车辆详情
	public void requestVehicleDetail(String vehicleId, String valuationId,
									 final OnGetDataListener<VehicleDetailBookData> listener) {
		// Both requests start on subscription. zip emits one combined result only after each side
		// has emitted, and an error on either side ends the whole chain in onError.
		Observable<BookVehicleDetailData> vehicleDetail = api.requestBookVehicleDetail(vehicleId);
		// Reads the stored "switch_city_id" value and falls back to an empty string when none is
		// stored.
		String cityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
		Observable<BookValuationRuleData> valuationRule = api.requestBookValuationRule(vehicleId, valuationId,cityId);
		Observable.zip(vehicleDetail, valuationRule, new Func2<BookVehicleDetailData, BookValuationRuleData, VehicleDetailBookData>() {
			@Override
			public VehicleDetailBookData call(BookVehicleDetailData bookVehicleDetailData, BookValuationRuleData bookValuationRuleData) {

				return new VehicleDetailBookData(bookVehicleDetailData, bookValuationRuleData);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<VehicleDetailBookData>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						// Any error from either request is reported with the same generic
						// inner-error message, and the Throwable is not passed on.
						listener.fail(null, ServerCode.CODE_INNER_ERROR.getMessage());
					}

					@Override
					public void onNext(VehicleDetailBookData vehicleDetailBookData) {
						// A combined result still counts as a failure when it, or either of its
						// two parts, is empty as judged by EmptyUtils.
						if (EmptyUtils.isEmpty(vehicleDetailBookData) || EmptyUtils.isEmpty(vehicleDetailBookData.getVehicleDetailData())
								|| EmptyUtils.isEmpty(vehicleDetailBookData.getRuleData())) {
							listener.fail(null, ServerCode.CODE_INNER_ERROR.getMessage());
						} else {
							listener.success(vehicleDetailBookData);
						}
					}
				});
	}

	//计费规则
	public void requestBookValuationRule(String vehicleId,String valuationId, OnGetDataListener<List<BookValuationRuleData.PayloadBean>> listener) {
		final String cityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
		api.requestBookValuationRule(vehicleId, valuationId,cityId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BookValuationRuleData>() {
					@Override
					public void onCompleted() {
						// Runs after onNext on normal completion. After onError, RxJava does not
						// call onCompleted, so the listener gets fail but not complete.
						listener.complete();
					}

					@Override
					public void onError(Throwable e) {
						// Network or parsing errors reach the listener as null data with an empty
						// message.
						listener.fail(null, "");
					}

					@Override
					public void onNext(BookValuationRuleData bookValuationRuleData) {
						// Success needs both the response and its payload list to be non-empty.
						// Otherwise the server's description becomes the failure message.
						if (EmptyUtils.isNotEmpty(bookValuationRuleData) && EmptyUtils.isNotEmpty(bookValuationRuleData.getPayload())) {
							listener.success(bookValuationRuleData.getPayload());
						} else {
							listener.fail(null, bookValuationRuleData.getDescription());
						}
					}
				});
	}

	//预约时间规则
	public void requestBookTimeRule(String cityId, OnGetDataListener<List<BookTimeRuleData.PayloadBean>> listener) {
		api.requestBookTimeRule(cityId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BookTimeRuleData>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}
					@Override
					public void onError(Throwable e) {
						listener.fail(null, "");
					}

					@Override
					public void onNext(BookTimeRuleData bookTimeRuleData) {
						// Same rule as the valuation request: a non-empty response and payload
						// count as success, and anything else fails with the server's description.
						if (EmptyUtils.isNotEmpty(bookTimeRuleData) && EmptyUtils.isNotEmpty(bookTimeRuleData.getPayload())) {
							listener.success(bookTimeRuleData.getPayload());
						} else {
							listener.fail(null, bookTimeRuleData.getDescription());
						}
					}
				});
	}

	//去预约支付
	public void toBookPay(Map<String, String> params, OnGetDataListener<BookPayOrderData> listener) {
		api.toBookPay(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<BookPayOrderData>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}
					@Override
					public void onError(Throwable e) {
						listener.fail(null, "");
					}

					@Override
					public void onNext(BookPayOrderData data) {
						// Besides a non-empty payload, the response code must equal the success
						// code. A non-empty payload with any other code still fails.
						if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getPayload())
								&& data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
							listener.success(data);
						} else {
							// The whole response is passed on failure so the caller can read its
							// code and fields.
							listener.fail(data, data.getDescription());
						}
					}
				});
	}

	/**
	 * 查询最近订单的预授权状态
	 * @param listener
	 */
	public void lastOrderPreLicensingStatus(OnGetDataListener<LastOrderPreLicensingData> listener){
		api.lastOrderPreLicensingStatus()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<LastOrderPreLicensingData>() {
					@Override
					public void onCompleted() {
						listener.complete();
					}
					@Override
					public void onError(Throwable e) {
						listener.fail(null, "");
					}

					@Override
					public void onNext(LastOrderPreLicensingData data) {
						// The same three-part success check as toBookPay, and failures likewise
						// carry the full response.
						if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getPayload())
								&& data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
							listener.success(data);
						} else {
							listener.fail(data, data.getDescription());
						}
					}
				});
	}

}
