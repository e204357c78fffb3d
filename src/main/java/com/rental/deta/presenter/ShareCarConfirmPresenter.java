/*
 * Presenter for the share-car confirm screen: it builds request maps from the chosen start and end
 * points, the passenger count and the ride time, hands them to a SubmitTakeCarModel, and passes
 * each reply to the IShareCarConfirmView. Each public request calls showLoading first and
 * hideLoading in both its success and fail callbacks, so the view sees paired calls. A successful
 * booking writes polling intervals into static AppContext fields that other code can read. A
 * booking rejected with code 304012 starts an order-status lookup whose result opens the pay
 * screen.
 */
package com.rental.deta.presenter;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.soltevio.netmodule.bean.sharecar.ShareCarConfirmData;
import com.soltevio.netmodule.bean.sharecar.ShareCarDriverGuide;
import com.soltevio.netmodule.bean.sharecar.SubmitTakeCarData;
import com.soltevio.netmodule.bean.sharecar.ValuationResultData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.model.SubmitTakeCarModel;
import com.rental.deta.view.IShareCarConfirmView;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.view.data.PoiData;

import java.util.HashMap;
import java.util.Map;

public class ShareCarConfirmPresenter {

    private Context mContext;
    private IShareCarConfirmView mShareCarConfirmView;
    /**
     * One model, built from the same context, serves all four requests and the order-status
     * lookup.
     */
    private SubmitTakeCarModel mModel;

    public ShareCarConfirmPresenter(Context context, IShareCarConfirmView iShareCarConfirmView) {
        this.mContext = context;
        this.mShareCarConfirmView = iShareCarConfirmView;
        mModel = new SubmitTakeCarModel(mContext);
    }

    /**
     * Requests a price estimate. Points are sent as "lng,lat" strings, and the count sent is the
     * argument plus one, so an argument of 2 is sent as peopleNum 3.
     */
    public void requestValuationResult(PoiData startPoi, PoiData endPoi, int baoChangLvKePeopleNum, long startTime) {
        mShareCarConfirmView.showLoading();

        Map<String, Object> map = new HashMap<>();
        map.put("startLngLat", startPoi.getLng() + "," + startPoi.getLat());
        map.put("endLngLat", endPoi.getLng() + "," + endPoi.getLat());
        map.put("peopleNum", baoChangLvKePeopleNum + 1);
        map.put("rideTime", startTime);

        mModel.requestValuationResult(new OnGetDataListener<ValuationResultData.PayloadBean>() {
            @Override
            public void success(ValuationResultData.PayloadBean payloadBean) {
                mShareCarConfirmView.hideLoading();
                mShareCarConfirmView.showEstimatePrice(payloadBean);
            }

            @Override
            public void fail(ValuationResultData.PayloadBean payloadBean, String message) {
                mShareCarConfirmView.hideLoading();
                mShareCarConfirmView.showError(message);
            }

            // complete does nothing here or in the other listeners; the loading indicator is
            // cleared in success and fail instead.
            @Override
            public void complete() {

            }
        }, map);
    }

    /**
     * 确认约车
     */
    public void submitTakeCar(PoiData startPoi, PoiData endPoi, int baoChangLvKePeopleNum, long startTime) {
        mShareCarConfirmView.showLoading();

        // Points and count are encoded as in requestValuationResult, with the point names added
        // and the city id read from shared preferences under "switch_city_id", using the ""
        // default when none is stored.
        Map<String, Object> map = new HashMap<>();
        map.put("startPosName", startPoi.getName());
        map.put("startLngLat", startPoi.getLng() + "," + startPoi.getLat());
        map.put("endPosName", endPoi.getName());
        map.put("endLngLat", endPoi.getLng() + "," + endPoi.getLat());
        map.put("peopleNum", baoChangLvKePeopleNum + 1);
        map.put("rideTime", startTime);
        map.put("cityId", SharePreferencesUtil.get(mContext, "switch_city_id", "").toString());

        mModel.requestSubmit(new OnGetDataListener<SubmitTakeCarData>() {
            @Override
            public void success(SubmitTakeCarData submitTakeCarData) {
                mShareCarConfirmView.hideLoading();
                // Code 0 with a payload is the booked case: both polling intervals are stored in
                // AppContext before confirmSuccess receives the carpool id and the two points.
                if (submitTakeCarData.getCode() == 0 && EmptyUtils.isNotEmpty(submitTakeCarData) && EmptyUtils.isNotEmpty(submitTakeCarData.getPayload())) {
                    AppContext.MATCH_POLLING_SECOND = submitTakeCarData.getPayload().getMatchPollingSecond();
                    AppContext.STATUS_POLLING_SECOND = submitTakeCarData.getPayload().getStatusPollingSecond();
                    mShareCarConfirmView.confirmSuccess(submitTakeCarData.getPayload().getCarpoolId(), startPoi, endPoi);
                } else if (submitTakeCarData.getCode() == 304012) {
                    mModel.getOrderStatus(new OrderStatusObserve());
                } else if (submitTakeCarData.getCode() == 305009) {
                    //身份证认证
                    mShareCarConfirmView.showIDAuthenticationDialog(submitTakeCarData.getDescription());
                } else if (submitTakeCarData.getCode() == 305034 || submitTakeCarData.getCode() == 305010) {
                    //驾驶证认证
                    mShareCarConfirmView.showDriverLicenseDialog(submitTakeCarData.getDescription());
                } else {
                    // Any other code shows the server's description rather than a fixed message.
                    mShareCarConfirmView.showError(submitTakeCarData.getDescription());
                }

            }

            @Override
            public void fail(SubmitTakeCarData submitTakeCarData, String message) {
                mShareCarConfirmView.hideLoading();
                mShareCarConfirmView.showError(message);
            }

            @Override
            public void complete() {

            }
        }, map);
    }

    /**
     * Fetches the screen configuration and hands the payload to configInfo.
     */
    public void requestConfig() {
        mShareCarConfirmView.showLoading();

        mModel.requestConfigInfo(new OnGetDataListener<ShareCarConfirmData.PayloadBean>() {
            @Override
            public void success(ShareCarConfirmData.PayloadBean payloadBean) {
                mShareCarConfirmView.hideLoading();
                mShareCarConfirmView.configInfo(payloadBean);
            }

            @Override
            public void fail(ShareCarConfirmData.PayloadBean payloadBean, String message) {
                mShareCarConfirmView.hideLoading();
                mShareCarConfirmView.showError(message);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Fetches the driver guide and hands the payload to driverGuide.
     */
    public void requestDriverGuide() {
        mShareCarConfirmView.showLoading();

        mModel.requestDriverGuide(new OnGetDataListener<ShareCarDriverGuide.PayloadBean>() {
            @Override
            public void success(ShareCarDriverGuide.PayloadBean payloadBean) {
                mShareCarConfirmView.hideLoading();
                mShareCarConfirmView.driverGuide(payloadBean);
            }

            @Override
            public void fail(ShareCarDriverGuide.PayloadBean payloadBean, String message) {
                mShareCarConfirmView.hideLoading();
                mShareCarConfirmView.showError(message);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Listener for the lookup started in submitTakeCar. On success it puts the payload string
     * under "orderId" and routes to "shareCarPayActivity"; on failure it shows the message. It
     * leaves the loading indicator alone, because submitTakeCar has already hidden it.
     */
    class OrderStatusObserve implements OnGetDataListener<EmptyStringData> {

        @Override
        public void success(EmptyStringData stringData) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", stringData.getPayload());
            Router.build("shareCarPayActivity").with(bundle).go(mContext);
        }

        @Override
        public void fail(EmptyStringData stringData, String message) {
            mShareCarConfirmView.showError(message);
        }

        @Override
        public void complete() {

        }
    }
}
