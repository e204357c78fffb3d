/*
 * Requests a scan-based vehicle return, putting the scanned code and device id in a JSON body and
 * a fixed scene header plus this instance's identifier in the headers. The inline observer
 * forwards complete, calls success only when isRequestSuccess passes, and otherwise reports fail.
 */
package com.rental.scan.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.RebackCarByScanData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.param.RebackVehicleQrParam;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RebackVehicleQrModel extends BaseModel {

	/**
	 * Sent as call_identify on every request this instance makes.
	 */
	private final String uuid;

	public RebackVehicleQrModel(final Context context,final String uuid) {
		super(context);
		this.uuid = uuid;
	}
	
	public void request(final OnGetDataListener<RebackCarByScanData> listener,
			final String codeContent, final String evdevId) {

		final RebackVehicleQrParam param = new RebackVehicleQrParam();
		param.setCodeContent(codeContent);
		param.setEvdevId(evdevId);

		final Gson gson = new Gson();
		final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
		final RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,gson.toJson(param));

		api.getRebackVehicle(getScanHeader(), body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<RebackCarByScanData>() {
					public void onCompleted() {
						listener.complete();
					}
					public void onError(Throwable e) {
						listener.fail(null, "");
					}
					public void onNext(RebackCarByScanData data) {
						if (isRequestSuccess(data)) {
							listener.success(data);
						}else {
							// A rejected response reports its numeric code as text, so code 500
							// gives the message 500, whereas transport errors give an empty
							// message.
							listener.fail(null, Integer.toString(data.getCode()));
						}
					}
				});
	}

	/**
	 * Requires a non-null response whose code ServerCode.get maps to CODE_SUCCESS.
	 */
	private boolean isRequestSuccess(RebackCarByScanData data) {
		return JudgeNullUtil.isObjectNotNull(data)&&
				ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
	}

	private Map<String,String> getScanHeader() {
		final Map<String,String> map = new HashMap<>();
		map.put("scene_category", "scan_recharge");
		map.put("call_identify", uuid);
		return map;
	}

}
