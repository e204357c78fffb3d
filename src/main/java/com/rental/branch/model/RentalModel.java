/*
 * Builds rental order requests and sends them to the rental API, and also loads valuation rule
 * packages and the pre-authorisation status of the last order. Each rental method builds a
 * RentalOrder from its arguments and the phone number stored in shared preferences. It then
 * serialises the order to JSON with Gson and posts it with optional tracing headers. Every call
 * runs its network work on the RxJava io scheduler and delivers results on the Android main
 * thread. Results go to an OnGetDataListener through either a dedicated observer class or an
 * inline observer.
 */
package com.rental.branch.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.ValuationRulePackageData;
import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.bean.order.LastOrderPreLicensingData;
import com.soltevio.netmodule.bean.order.RentalOrder;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.enu.FragranceUseType;
import com.rental.branch.observer.LongRentalModelObserver;
import com.rental.branch.observer.RentalModelObserver;
import com.rental.branch.view.data.RentalOrderViewResult;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own; each request uses the context and api inherited from BaseModel, so
 * calls are independent and may overlap.
 */
public class RentalModel extends BaseModel {

    public RentalModel(Context context) {
        super(context);
    }

    /**
     * @param vehicleId             车源ID
     * @param uesAirCondition       是否使用空调
     */
    public void requestRental(final OnGetDataListener<RentalOrderViewResult> data, String vehicleId, int uesAirCondition,
                              FragranceGridViewData scent, FragranceGridViewData fragranceCostRuleData,
                              String billingTemplateId, String intentionBranchEid,
                              String requestId, int useType) {
        // The order body is rebuilt for every call and is never reused across requests.
        RentalOrder rentalOrder = new RentalOrder();
        // Reads the stored phone number; the empty-string default means a missing preference still
        // sends a non-null phone field.
        rentalOrder.setPhoneNo((String) SharePreferencesUtil.get(context, "phoneNo", ""));
        // The source value is fixed at "2" for all three rental request variants in this class.
        rentalOrder.setSource("2");
        rentalOrder.setVehicleId(vehicleId);
        // The int air-conditioning choice is sent as its decimal string, e.g. 1 becomes "1".
        rentalOrder.setAerUseFlag(String.valueOf(uesAirCondition));
        rentalOrder.setBillingTemplateId(billingTemplateId);
        rentalOrder.setIntentionBranchEid(intentionBranchEid);
        //默认值
        rentalOrder.setDelayTime(600);
        // Only the standard rental request carries a use type; the long-rental and scan variants
        // leave it unset.
        rentalOrder.setUseType(useType);
        // A non-null scent turns the fragrance flag on and copies its id and display name, while a
        // null scent sends the "not used" code instead. The cost rule id is attached only when
        // both a scent and a cost rule are given, so a cost rule without a scent is ignored.
        if (scent != null) {
            rentalOrder.setFragranceUseFlag(FragranceUseType.FRAGRANCE_USE.getCode());
            rentalOrder.setFragranceScent(scent.getId());
            rentalOrder.setFragranceScentName(scent.getName());
            if (fragranceCostRuleData != null) {
                rentalOrder.setFragranceCostRuleId(fragranceCostRuleData.getId());
            }
        } else {
            rentalOrder.setFragranceUseFlag(FragranceUseType.FRAGRANCE_NOT_USE.getCode());
        }
        // The whole RentalOrder is sent as a UTF-8 JSON body, so every field set above (and any
        // left null) is serialised by Gson's default rules.
        Gson gson = new Gson();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, gson.toJson(rentalOrder));
        Map<String, String> map = new HashMap<>();
        // The action and request id headers are added together or not at all; with a null or empty
        // requestId the map stays empty and the request carries no extra headers.
        if (!TextUtils.isEmpty(requestId)) {
            map.put("action-Id", "1022001011");
            map.put("request-id", requestId);
        }
        // The response is translated by RentalModelObserver into a RentalOrderViewResult for the
        // listener.
        api.askRental(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RentalModelObserver(data));
    }

    /**
     * @param vehicleId             车源ID
     * @param uesAirCondition       是否使用空调
     */
    public void requestLongRental(final OnGetDataListener<StringData> data, String vehicleId, int uesAirCondition,
                                  FragranceGridViewData scent, FragranceGridViewData fragranceCostRuleData,
                                  String billingTemplateId, String intentionBranchEid,
                                  String requestId) {
        // Builds the same body as requestRental except that no use type is set, and the response
        // is read as StringData through LongRentalModelObserver.
        RentalOrder rentalOrder = new RentalOrder();
        rentalOrder.setPhoneNo((String) SharePreferencesUtil.get(context, "phoneNo", ""));
        rentalOrder.setSource("2");
        rentalOrder.setVehicleId(vehicleId);
        rentalOrder.setAerUseFlag(String.valueOf(uesAirCondition));
        rentalOrder.setBillingTemplateId(billingTemplateId);
        rentalOrder.setIntentionBranchEid(intentionBranchEid);
        //默认值
        rentalOrder.setDelayTime(600);
        if (scent != null) {
            rentalOrder.setFragranceUseFlag(FragranceUseType.FRAGRANCE_USE.getCode());
            rentalOrder.setFragranceScent(scent.getId());
            rentalOrder.setFragranceScentName(scent.getName());
            if (fragranceCostRuleData != null) {
                rentalOrder.setFragranceCostRuleId(fragranceCostRuleData.getId());
            }
        } else {
            rentalOrder.setFragranceUseFlag(FragranceUseType.FRAGRANCE_NOT_USE.getCode());
        }
        Gson gson = new Gson();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, gson.toJson(rentalOrder));
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(requestId)) {
            map.put("action-Id", "1022001011");
            map.put("request-id", requestId);
        }
        // Posts to the long-rental endpoint; success depends only on the response code checked in
        // LongRentalModelObserver.
        api.askLongRental(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LongRentalModelObserver(data));
    }


    /**
     * Variant for a scanned vehicle that posts to the scan-with-pre-authorisation endpoint but
     * reuses RentalModelObserver, so callers get the same view result type as requestRental. No
     * use type is sent.
     */
    public void requestRentalWithScan(final OnGetDataListener<RentalOrderViewResult> getDataListener, String vehicleId, int uesAirCondition,
                                      FragranceGridViewData scent, FragranceGridViewData fragranceCostRuleData,
                                      String billingTemplateId, String intentionBranchEid,
                                      String requestId) {
        RentalOrder rentalOrder = new RentalOrder();
        rentalOrder.setPhoneNo((String) SharePreferencesUtil.get(context, "phoneNo", ""));
        rentalOrder.setSource("2");
        rentalOrder.setVehicleId(vehicleId);
        rentalOrder.setAerUseFlag(String.valueOf(uesAirCondition));
        rentalOrder.setBillingTemplateId(billingTemplateId);
        //默认值
        rentalOrder.setDelayTime(600);
        if (scent != null) {
            rentalOrder.setFragranceUseFlag(FragranceUseType.FRAGRANCE_USE.getCode());
            rentalOrder.setFragranceScent(scent.getId());
            rentalOrder.setFragranceScentName(scent.getName());
            if (fragranceCostRuleData != null) {
                rentalOrder.setFragranceCostRuleId(fragranceCostRuleData.getId());
            }
        } else {
            rentalOrder.setFragranceUseFlag(FragranceUseType.FRAGRANCE_NOT_USE.getCode());
        }
        // Setting the intention branch after the fragrance fields has no effect on the result,
        // because Gson serialises the finished object in one go.
        rentalOrder.setIntentionBranchEid(intentionBranchEid);
        Gson gson = new Gson();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, gson.toJson(rentalOrder));
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(requestId)) {
            map.put("action-Id", "1022001011");
            map.put("request-id", requestId);
        }
        api.askScanRentalWithPreAuth(map, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RentalModelObserver(getDataListener));
    }

    /**
     * 重载计费套餐数据
     */
    public void reloadValuationRulePackage(BranchVehicleListData.BranchVehicleDetail bookTestDetailEntity,
                                           final OnGetDataListener<List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean>> getDataListener) {

        // Both query values are taken from the vehicle detail and stringified, so a null package
        // id would be sent as the text "null".
        Map<String, String> tempMap = new HashMap<>();
        tempMap.put("valuationPackageId", String.valueOf(bookTestDetailEntity.getValuationPackageId()));
        tempMap.put("soc", String.valueOf(bookTestDetailEntity.getSoc()));
        api.getValuationRulePackageById(tempMap).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ValuationRulePackageData>() {
                    @Override
                    public void onCompleted() {
                        getDataListener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors reach the listener with no data and an empty
                        // message, so the real error is not passed on.
                        getDataListener.fail(null, "");
                    }

                    @Override
                    public void onNext(ValuationRulePackageData valuationRulePackageData) {
                        // Uses the base-class success check; a response that fails it is reported
                        // with the same empty failure as a network error.
                        if (isRequestSuccess(valuationRulePackageData)) {
                            getDataListener.success(valuationRulePackageData.getPayload());
                        } else {
                            getDataListener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * 获取上一个订单预授权状态
     */
    public void requestLastOrderPreLicensingStatus(final OnGetDataListener<LastOrderPreLicensingData.PayloadBean> listener) {
        // Unlike the rental requests, this call takes no parameters or headers.
        api.lastOrderPreLicensingStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<LastOrderPreLicensingData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(LastOrderPreLicensingData lastOrderPreLicensingData, String s) {
                        // The outer instance is named explicitly so that the check runs the
                        // model's isRequestSuccess rather than any method of the anonymous
                        // observer.
                        if (RentalModel.this.isRequestSuccess(lastOrderPreLicensingData)) {
                            listener.success(lastOrderPreLicensingData.getPayload());
                        } else {
                            // Unlike onError, this failure passes on the message string supplied
                            // by BffBaseObserver.
                            listener.fail(null, s);
                        }
                    }
                });
    }
}
