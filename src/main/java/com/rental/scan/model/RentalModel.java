/*
 * Looks up vehicles from a scanned code by two routes. request asks by code number and yields one
 * RentalViewData through QrVehicleObserver, while requestRentalInfo wraps the code in a parameter
 * object and yields a list of branch vehicles through V4QrVehicleObserver, which also receives the
 * caller's context.
 */
package com.rental.scan.model;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.scan.ScanQueryRentalParameter;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.scan.observer.QrVehicleObserver;
import com.rental.scan.observer.V4QrVehicleObserver;
import com.rental.scan.view.data.RentalViewData;
import com.rental.theme.model.BaseModel;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RentalModel extends BaseModel {

	public RentalModel(Context context) {
		super(context);
	}

	public void request(OnGetDataListener<RentalViewData> listener, String codeNumber) {
		// Both requests run on the io scheduler and deliver to the listener on the Android main
		// thread.
		api.askQrVehicle(codeNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new QrVehicleObserver(listener));
	}

	/**
	 * 通过编号请求车辆信息
	 * 
	 * @param listener
	 * @param codeContent
	 */
	public void requestRentalInfo(Context context,
			OnGetDataListener<ArrayList<BranchVehicleListData.BranchVehicleDetail>> listener, String codeContent) {
		ScanQueryRentalParameter parameter = new ScanQueryRentalParameter();
		parameter.setCodeContent(codeContent);
		api.getVehicleByVnoOrEvDevId(parameter).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new V4QrVehicleObserver(context, listener));
	}

}
