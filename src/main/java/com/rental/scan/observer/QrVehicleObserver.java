/*
 * Turns a scanned-vehicle response into a RentalViewData for the listener. onNext checks the
 * server code, then copies vehicle, model, realtime and billing fields from the payload into the
 * one viewData built in the constructor. It fills defaults for missing charge and billing values
 * before calling success. A non-success code yields fail with an empty message, and any exception
 * while reading the payload yields fail with error data. onError reports fail with an empty
 * message, and onCompleted does nothing.
 */
package com.rental.scan.observer;

import com.soltevio.netmodule.bean.scan.ScanVehicleData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.scan.view.data.RentalViewData;
import com.rental.theme.error.ServerCode;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 车辆二维码回调
 * 
 * @see RentalModel
 */
public class QrVehicleObserver implements Observer<ScanVehicleData> {

	private OnGetDataListener<RentalViewData> listener;
	private RentalViewData viewData;

	public QrVehicleObserver(OnGetDataListener<RentalViewData> listener) {
		this.listener = listener;
		viewData = new RentalViewData();
	}

	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		listener.fail(null, "");
	}

	@Override
	public void onNext(ScanVehicleData t) {

		try {
			if (t.getCode() == ServerCode.CODE_SUCCESS.getCode()) {

				// The vehicle model goes through InitDataUtil.convertData before any of its fields
				// are read into viewData.
				InitDataUtil.convertData(t.getPayload().getVehicleMode());
				viewData.id = t.getPayload().getVehicleId();
				viewData.pictureUrl = t.getPayload().getVehicleMode().getPictureUrl();
				viewData.shopName = t.getPayload().getRentalShopName();
				viewData.name = t.getPayload().getVehicleMode().getVehicleModelName();
				viewData.seatsNumber = t.getPayload().getVehicleMode().getSeatsNumber();
				viewData.vehicleModelStr = t.getPayload().getVehicleMode().getVehicleModelStr();
				viewData.carNO = t.getPayload().getVno();
				viewData.vehicleMileage = t.getPayload().getVehicleRealtime().getVehicleMileage();
				viewData.power = t.getPayload().getVehicleRealtime().getPower();
				viewData.fragranceFlag = t.getPayload().getFragranceFlag();
				viewData.fragranceDevId = t.getPayload().getFragranceDevId();
				viewData.fragranceCostFlag = t.getPayload().getFragranceCostFlag();
				viewData.aerUnitPrice = t.getPayload().getVehicleMode().getAerUnitPrice();
				viewData.aerHour = t.getPayload().getVehicleMode().getAerHour();
				viewData.aerCostMaxInTime = t.getPayload().getVehicleMode().getAerCostMaxInTime();
				// A null charge becomes the text 0.00 and a null support flag becomes 0, so
				// neither field receives null from here.
				viewData.aerCost = t.getPayload().getVehicleMode().getAerCost() == null ? "0.00"
						: t.getPayload().getVehicleMode().getAerCost();
				viewData.aerSupport = t.getPayload().getVehicleMode().getAerSupport() == null ? 0
						: t.getPayload().getVehicleMode().getAerSupport();

				// 计费类型，未返回时默认为1
				if (t.getPayload().getBillingInfo().getBillingType() == null) {
					// type gets the fallback, while billingType below is assigned only when a
					// value is returned, so otherwise it keeps whatever RentalViewData starts it
					// with.
					viewData.type = 1;
				} else if (t.getPayload().getBillingInfo().getBillingType() != null) {
					viewData.type = t.getPayload().getBillingInfo().getBillingType();
				}
				// 计费类型
				if (t.getPayload().getBillingInfo().getBillingType() != null) {
					viewData.billingType = t.getPayload().getBillingInfo().getBillingType();
				}
				// 租车价格信息
				viewData.initTime = t.getPayload().getBillingInfo().getInitTime();
				viewData.initTimeMoney = t.getPayload().getBillingInfo().getInitTimeMoney();
				viewData.addTimeMoney = t.getPayload().getBillingInfo().getAddTimeMoney();
				viewData.initMileage = t.getPayload().getBillingInfo().getInitMileage();
				viewData.initMileageMoney = t.getPayload().getBillingInfo().getInitMileageMoney();
				viewData.addMileageMoney = t.getPayload().getBillingInfo().getAddMileageMoney();
				/*** 设置里程提示 *********/
				viewData.setMileageWarning(t.getPayload().getVehicleMode().getMileageWarning());
				// 是否可调度还车
				viewData.returnFlag = t.getPayload().getReturnFlag();

				// 套餐时间
				if (t.getPayload().getBillingInfo().getPeakValleyPriceTemplates().size() > 0) {
					// Only the first peak/valley template is read, and with an empty list the
					// start, end and real price stay unset.
					viewData.startTime = t.getPayload().getBillingInfo().getPeakValleyPriceTemplates().get(0)
							.getStartTime();
					viewData.endTime = t.getPayload().getBillingInfo().getPeakValleyPriceTemplates().get(0).getEndTime();
					viewData.realPrice = t.getPayload().getBillingInfo().getPeakValleyPriceTemplates().get(0)
							.getRealPrice();
				}
				// styles is always replaced by a fresh list, empty when the payload has no app
				// styles, so the view can iterate it without a null check. Each AppStyle maps to
				// one PriceStyle in the same order.
				if (!t.getPayload().getAppStyles().isEmpty()) {
					// 动态计费

					List<ScanVehicleData.PayloadBean.AppStyle> appStyles = t.getPayload().getAppStyles();
					viewData.styles = new ArrayList<RentalViewData.PriceStyle>();
					for (int i = 0; i < appStyles.size(); i++) {
						RentalViewData.PriceStyle ps = new RentalViewData.PriceStyle();
						ps.id = appStyles.get(i).getId();
						ps.valuationRuleId = appStyles.get(i).getValuationRuleId();
						ps.title = appStyles.get(i).getTitle();
						ps.content = appStyles.get(i).getContent();
						ps.color = appStyles.get(i).getColor();
						viewData.styles.add(ps);
					}

				} else {
					viewData.styles = new ArrayList<RentalViewData.PriceStyle>();

				}
				viewData.vehicalStatus = t.getPayload().getVehicleRealtime().getVehicleStatus();
				// The shop status arrives as a string, so a non-numeric value throws here and the
				// catch reports fail instead of success.
				viewData.branchStatus = Integer.parseInt(t.getPayload().getRentalShopStatus());

				listener.success(viewData);
			} else {
				listener.fail(null, "");
			}
		} catch (Exception e) {
			// This also catches a missing nested object such as the billing info or realtime data,
			// which would otherwise stop the listener from hearing anything.
			e.printStackTrace();
			listener.fail(null, "error data");
		}
	}

	@Override
	public void onCompleted() {

	}

}
