/*
 * Sends the return-car request and its supporting lookups (vehicle relationship, return result,
 * dispatch cost, return-shop detail) to the inherited api and reports each outcome through a
 * listener. All calls subscribe on the io scheduler and deliver on the Android main thread, and
 * each forwards onCompleted as listener.complete(), so callers get a completion signal after a
 * result arrives. The two return calls read the current position from AppContext.position at call
 * time. setApi swaps the api instance used by every later call, and setUuid stores the id that
 * getReturnHeader reuses for scan returns.
 */
package com.rental.currentorder.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.branch.BranchDetail;
import com.soltevio.netmodule.bean.branch.ReturnDispatchCostBean;
import com.soltevio.netmodule.bean.branch.VehicleRelationship;
import com.soltevio.netmodule.bean.order.ReturnRentalVehicleData;
import com.soltevio.netmodule.bean.order.SwitchWayReturnCarParam;
import com.soltevio.netmodule.bean.order.SwitchWayReturnCarResult;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.convert.ReturnCarConvert;
import com.rental.currentorder.presenter.listener.SwitchWayReturnCarListener;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SwitchWayReturnCarModel extends BaseModel {

    private RequestBody body;
    private long startTime;
    private ReturnCarConvert carConvert;
    /**
     * Set through setUuid and read only by getReturnHeader, and only when the return comes from a
     * QR scan.
     */
    private String uuid;

    public SwitchWayReturnCarModel(Context context) {
        super(context);
        this.context = context;
        carConvert = new ReturnCarConvert();
    }

    public void switchWayReturnCar(final SwitchWayReturnCarListener listener, SwitchWayReturnCarParam param) {
        // Latitude and longitude become strings by concatenation with "", so 31.2 is sent as
        // "31.2"; they are read when the request is built, not when the response arrives.
        api.returnRentalVehicle("" + AppContext.position.getLat(), "" + AppContext.position.getLon(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnRentalVehicleData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(ReturnRentalVehicleData data) {
                        // Success requires both the response and its payload to be non-null; the
                        // code field is not looked at, and otherwise the response description
                        // becomes the fail message.
                        if (JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()))
                            listener.success(data);
                        else
                            listener.fail(null, data.getDescription());
                    }
                });
    }

    /**
     * Same flow as switchWayReturnCar, with the same null checks, but sent to the long-rental
     * return endpoint.
     */
    public void switchWayReturnLongCar(final SwitchWayReturnCarListener listener, SwitchWayReturnCarParam param) {
        api.returnLongRentalVehicle("" + AppContext.position.getLat(), "" + AppContext.position.getLon(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ReturnRentalVehicleData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(ReturnRentalVehicleData data) {
                        if (JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()))
                            listener.success(data);
                        else
                            listener.fail(null, data.getDescription());
                    }
                });
    }

    /**
     * Replaces the inherited api for all later requests; observables that were already built keep
     * the api they came from.
     */
    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

    public void requestVehicleRelationship(final OnGetDataListener<Integer> listener, String extra, String traceID) {
        Map<String, String> headers = new HashMap<>();
        // The tracing headers are added only when traceID is non-empty; otherwise an empty header
        // map is sent.
        if (!TextUtils.isEmpty(traceID)) {
            headers.put("action-Id", "1015002002");
            headers.put("request-id", traceID);
        }
        api.getVehicleRelationship( headers, extra )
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
                        // Failure reports 0 as the data value and a null message.
                        listener.fail(0, null);
                    }

                    @Override
                    public void onNext(VehicleRelationship vehicleRelationship) {
                        // Only code 0 leads to a callback from onNext; with any other code there
                        // is neither success nor fail, and the caller gets only complete() from
                        // onCompleted.
                        if (vehicleRelationship.getCode() == 0) {
                            listener.success(vehicleRelationship.getPayload().getHasRelationship());
                        }
                    }
                });
    }

    /**
     * The result is passed to success without a code check; extra and traceId go to
     * returnRentalResult unchanged.
     */
    public void requestVehicleResultLoop(final OnGetDataListener<SwitchWayReturnCarResult> listener, String extra, String traceId) {
        api.returnRentalResult(extra, traceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BffBaseObserver<SwitchWayReturnCarResult>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onHandle(SwitchWayReturnCarResult switchWayReturnCarResult, String message) {
                        listener.success(switchWayReturnCarResult);
                    }
                });
    }


    /**
     * Same relationship lookup as requestVehicleRelationship, but with an always-empty header map,
     * so no tracing headers are sent.
     */
    public void request(final OnGetDataListener<Integer> listener, String extra) {
        HashMap<String, String> map = new HashMap<>();
        api.getVehicleRelationship(map, extra)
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
                        listener.fail(0, null);
                    }

                    @Override
                    public void onNext(VehicleRelationship vehicleRelationship) {
                        if (vehicleRelationship.getCode() == 0) {
                            listener.success(vehicleRelationship.getPayload().getHasRelationship());
                        }
                    }
                });
    }

    /**
     * Example: a scan with uuid "abc" stored gives scene_category=scan_return_car and
     * call_identify=abc; a scan with no stored uuid, or any normal return, gets a fresh random
     * UUID on each call.
     */
    private Map<String, String> getReturnHeader(boolean isQrcodeScaner) {
        Map<String, String> header = new HashMap<>();
        if (isQrcodeScaner) {
            header.put("scene_category", "scan_return_car");

        } else {
            header.put("scene_category", "normal_return_car");
        }
        // The stored uuid is reused only for scan returns, so repeated scan requests share one
        // call_identify while normal returns never repeat one.
        if (isQrcodeScaner && !TextUtils.isEmpty(this.uuid)) {
            header.put("call_identify", uuid);
        } else {
            String uuid = UUID.randomUUID().toString();
            header.put("call_identify", uuid);
        }
        return header;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void requestDispatchCost(final OnGetDataListener<String> listener, String extra, String shopId, String traceId) {
        Map<String, String> headers = new HashMap<>();
        // As in requestVehicleRelationship, the tracing headers are added only when traceId is
        // non-empty.
        if (!TextUtils.isEmpty(traceId)) {
            headers.put("action-Id", "1015002002");
            headers.put("request-id", traceId);
        }
        api.getDispatchCost(headers, extra, shopId)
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
                        // Code 0 delivers only the expenses string from the payload; any other
                        // code, like a transport error, reports an empty string as data with a
                        // null message.
                        if (dispatchCostBean.getCode() == 0) {
                            listener.success(dispatchCostBean.getPayload().getExpenses());
                        } else {
                            listener.fail("", null);
                        }
                    }
                });
    }

    public void requestReturnShopInfo(final OnGetDataListener<BranchDetail> listener, String shopId) {
        api.getBranchDetailById(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BranchDetail>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(BranchDetail branchDetail) {
                        // Failure passes the parsed BranchDetail as the data argument, so the
                        // caller can read its code when it is non-null.
                        if (branchDetail != null && branchDetail.getCode() == 0 && branchDetail.getPayload() != null)
                            listener.success(branchDetail);
                        else
                            listener.fail(branchDetail, "");
                    }
                });
    }
}
