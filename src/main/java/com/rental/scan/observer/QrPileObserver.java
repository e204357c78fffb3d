/*
 * Maps a charging-pile scan response onto the ChargeViewData built in the constructor. On a
 * success code, onNext copies pile, shop, type and billing fields, sets presence flags for the
 * pile type, billing info and service fee, and hands the result to success. Any other code, and
 * onError, call fail with an empty message, and onCompleted is empty, so the listener hears only
 * success or fail.
 */
package com.rental.scan.observer;

import com.soltevio.netmodule.bean.scan.ScanPileData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.scan.view.data.ChargeViewData;
import com.rental.theme.error.ServerCode;

import rx.Observer;

/**
 * 充电桩二维码回调
 * 
 * @see ChargeModel
 */
public class QrPileObserver implements Observer<ScanPileData> {

	private OnGetDataListener<ChargeViewData> listener;
	private ChargeViewData viewData;

	public QrPileObserver(OnGetDataListener<ChargeViewData> listener) {
		this.listener = listener;
		viewData = new ChargeViewData();
	}

	@Override
	public void onError(Throwable e) {
		listener.fail(null, "");
	}

	@Override
	public void onNext(ScanPileData t) {

		if (t.getCode() == ServerCode.CODE_SUCCESS.getCode()) {

			try {
				viewData.sedevid = t.getPayload().getSedevId();
				viewData.name = t.getPayload().getAnchorName();
				viewData.shopName = t.getPayload().getRentalShop().getName();
				viewData.pictureUrl = t.getPayload().getElePileType().getPictureUrl();
				// The pile statuses and the shop status arrive as strings and are parsed to int,
				// so a non-numeric value throws and lands in the catch.
				viewData.useStatus = Integer.parseInt(t.getPayload().getStatus());
				viewData.operationStatus = Integer.parseInt(t.getPayload().getOperationStatus());
				viewData.deviceStatus = Integer.parseInt(t.getPayload().getDeviceStatus());
				viewData.status = Integer.parseInt(t.getPayload().getRentalShop().getStatus());
				viewData.lineStatus = t.getPayload().getRentalShop().getOnlineType();
				/** 判断充电桩详细信息ElePileType */
				if (t.getPayload().getElePileType() != null) {
					viewData.hasElePileType = true;
				}
				/** 判断充电桩计费信息 */
				if (t.getPayload().getChargingBillingInfo() != null) {
					viewData.hasBillingInfo = true;
				}
				/** 判断充电桩服务费信息 */
				if (viewData.hasBillingInfo && t.getPayload().getChargingBillingInfo().getServMoney() != null) {
					// The service-fee check runs only after hasBillingInfo, so getServMoney is not
					// reached when billing info is absent.
					viewData.hasServiceMoney = true;
				}
				/** 充电桩默认计费信息 */
				if (t.getPayload().getChargingBillingInfo().getChargingBillingTemplates().size() != 0) {
					viewData.hasData = true;
				}

				/** 获取充电桩详细信息 */
				if (viewData.hasElePileType) {
					viewData.pileNo = t.getPayload().getPileId();
					viewData.kind = t.getPayload().getElePileType().getType();
					viewData.interFaceNormalName = t.getPayload().getElePileType().getInterfaceNormalName();
					viewData.power = t.getPayload().getElePileType().getPower();
				}

				/** 计费信息 */
				if (viewData.hasBillingInfo) {
					viewData.min = t.getPayload().getChargingBillingInfo().getMin();
					viewData.max = t.getPayload().getChargingBillingInfo().getMax();
					viewData.serviceMoney = t.getPayload().getChargingBillingInfo().getServMoney();
					viewData.defaultMoney = t.getPayload().getChargingBillingInfo().getDefaultMoney();
				}
				// pileId comes from the same getPileId as pileNo but is set unconditionally, so it
				// is filled even when the pile type is missing.
				viewData.pileId = t.getPayload().getPileId();
				viewData.branchLat = t.getPayload().getRentalShop().getLatitude();
				viewData.branchLng = t.getPayload().getRentalShop().getLongitude();

				listener.success(viewData);
			} catch (Exception e) {
				// Any exception while reading the payload, such as a missing shop or a bad number,
				// is reported as fail with the message error data.
				listener.fail(null, "error data");
				e.printStackTrace();
			}

		} else {
			listener.fail(null, "");
		}

	}

	@Override
	public void onCompleted() {

	}

}
