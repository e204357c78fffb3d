/*
 * Loads the user's current booking order and runs the actions on it (real-time status, pick-up,
 * cancel, unlock and lock) through the api inherited from BaseModel. request fetches the order and
 * copies its payload into a BookOrderViewData. Then, depending on isCardCar, it zips either the
 * vehicle, billing-rule and real-time requests, or the card-vehicle and billing-rule requests, to
 * fill the same object before calling success. Every request runs on the io scheduler and reports
 * on the Android main thread. Transport or parsing errors always arrive as fail(null, null).
 */
package com.rental.popularize.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.BillingRuleData;
import com.soltevio.netmodule.bean.order.BookOrder;
import com.soltevio.netmodule.bean.order.BookOrderRealTime;
import com.soltevio.netmodule.bean.order.CardVehicle;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.order.VehicleData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.soltevio.netmodule.tools.InitDataUtil;
import com.rental.commonlib.component.order.OrderOperationListComponentData;
import com.rental.popularize.utils.CommonUtils;
import com.rental.popularize.view.data.BookOrderRealTimeData;
import com.rental.popularize.view.data.BookOrderViewData;
import com.rental.theme.enu.OperationRecordType;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class BookOrderModel extends BaseModel {

    public BookOrderModel(Context context) {
        super(context);
    }

    /**
     * The follow-up zip request starts asynchronously from onNext. On the success path the
     * listener therefore gets complete() from this observer first, then success and a second
     * complete() from the follow-up request.
     */
    public void request(final OnGetDataListener<BookOrderViewData> listener) {
        api.getBookOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookOrder>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                    }

                    @Override
                    public void onNext(final BookOrder order) {
                        // A response with a non-success code is not mapped. Instead, a fresh
                        // BookOrderViewData carrying only that code is passed to fail, so a caller
                        // can tell a server rejection (non-null data) from a transport error (null
                        // data).
                        if (order.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            InitDataUtil.convertData(order.getPayload());
                            final BookOrderViewData data = new BookOrderViewData();
                            data.cardVehicleId = order.getPayload().getCardVehicleId();
                            data.cardVehicleName = order.getPayload().getCardVehicleName();
                            data.id = order.getPayload().getId();
                            data.rentalValuationRuleId = order.getPayload().getRentalValuationRuleId();
                            data.status = order.getPayload().getStatus();
                            data.testFlag = order.getPayload().getTestFlag();
                            data.vehicleId = order.getPayload().getVehicleId();
                            data.vehicleModelName = order.getPayload().getVehicleModelName();
                            data.vehicleModelSeatNumber = order.getPayload().getVehicleModelSeatNumber();
                            data.vehicleModelType = order.getPayload().getVehicleModelType();
                            data.vehicleName = order.getPayload().getVehicleName();
                            data.vehiclePickUpStationId = order.getPayload().getVehiclePickUpStationId();
                            data.vehiclePickUpStationName = order.getPayload().getVehiclePickUpStationName();
                            data.vehiclePickUpTime = order.getPayload().getVehiclePickUpTime();
                            data.vehicleReturnStationId = order.getPayload().getVehicleReturnStationId();
                            data.vehicleReturnStationName = order.getPayload().getVehicleReturnStationName();
                            data.vehicleReturnTime = order.getPayload().getVehicleReturnTime();
                            data.bookStartTime = order.getPayload().getBookingStartTime();
                            data.bookEndTime = order.getPayload().getBookingEndTime();
                            data.activeTime = order.getPayload().getActiveTime();
                            data.bookingTime = order.getPayload().getBookingTime();
                            data.pictureUrl = order.getPayload().getVehicleModelPicUrl();
                            data.vehicleModeId = order.getPayload().getVehicleModelId();
                            data.currentTime = order.getPayload().getCurrentTime();
                            // aerCost defaults to "0.00" and aerUseFlag to 0 when the server omits
                            // them. Every other field is copied exactly as received, nulls
                            // included.
                            data.aerCost = order.getPayload().getAerCost() == null ? "0.00" : order.getPayload().getAerCost();
                            data.aerUseFlag = order.getPayload().getAerUseFlag() == null ? 0 : order.getPayload().getAerUseFlag();
                            // The action list is converted here so the view never gets null, only
                            // a possibly empty list.
                            data.orderOperationList = convertOrderOperationList(order.getPayload().getOrderActionVOList());
                            data.aerUnitPrice =  order.getPayload().getAerUnitPrice();
                            data.aerHour =  order.getPayload().getAerHour();
                            data.aerCostMaxInTime =  order.getPayload().getAerCostMaxInTime();

                            // Both branches go on filling this same data object. The card-car
                            // branch fetches by cardVehicleId and never looks up vehicleId.
                            if (data.isCardCar()) {//卡片车，请求卡片车信息、价格规则
                                requestCardCarInfoAndBillRule(listener, data);
                            } else {
                                requestVehicleInfoAndBillRule(listener, data);
                            }
                        } else {
                            final BookOrderViewData data = new BookOrderViewData();
                            data.code = order.getCode();
                            listener.fail(data, null);
                        }
                    }
                });
    }

    /**
     * Returns a new list, empty when the input is null or empty, keeping the input order. Each
     * action code is turned into a display name through OperationRecordType, and each action time
     * is formatted by DateUtil.timeStamp2Date with a null format argument.
     */
    private List<OrderOperationListComponentData> convertOrderOperationList(List<BookOrder.OrderActionVO> orderOperationList) {
        List<OrderOperationListComponentData> list = new ArrayList<>();
        if (CommonUtils.isEmpty(orderOperationList)) {
            return list;
        }
        for (BookOrder.OrderActionVO item : orderOperationList) {
            OrderOperationListComponentData operation = new OrderOperationListComponentData();
            operation.setEvent(OperationRecordType.get(item.getActionCode()).getName());
            operation.setTime(DateUtil.timeStamp2Date(item.getActionTime(), null));
            list.add(operation);
        }
        return list;
    }


    /**
     * zip waits until the vehicle, billing-rule and real-time requests have each produced an item,
     * then combines the first item of each. If any of the three fails, onError reports fail(null,
     * null) and success is never called. The function fills the passed-in data and returns it.
     */
    private void requestVehicleInfoAndBillRule(final OnGetDataListener<BookOrderViewData> listener, final BookOrderViewData data) {
        Observable.zip(api.getVehicle(data.vehicleId), api.getBillingRule(data.rentalValuationRuleId),api.getBookOrderRealTime(), new Func3<VehicleData, BillingRuleData, BookOrderRealTime, BookOrderViewData>() {

            @Override
            public BookOrderViewData call(VehicleData vehicleData, BillingRuleData billingRuleData,BookOrderRealTime bookOrderRealTime) {
                // vehicleName from the order is replaced with the vehicle's vno, and vno also
                // fills vehicleNo below, so the two fields end up equal.
                data.mileageWarning = String.valueOf(vehicleData.getPayload().getVehicleMode().getMileageWarning());
                data.vehicleName = vehicleData.getPayload().getVno();
                // Mileage is taken from the real-time order response, not from the vehicle data.
                data.mileage = String.valueOf(bookOrderRealTime.getPayload().getVehicleMileage());
                data.setPriceRule(billingRuleData);
                data.power = vehicleData.getPayload().getVehicleRealtime().getPower();
                data.vehicleNo = vehicleData.getPayload().getVno();
                data.maxJourneyValue = String.valueOf(vehicleData.getPayload().getVehicleMode().getMaxMileage());
                data.vehicleLat = vehicleData.getPayload().getVehicleRealtime().getLatitude();
                data.vehicleLon = vehicleData.getPayload().getVehicleRealtime().getLongitude();
                data.findVehicleDevId = vehicleData.getPayload().getFindVehicleDevId();
                data.findVehicleModuleType = vehicleData.getPayload().getFindVehicleModuleType();
                return data;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BookOrderViewData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, null);
            }

            @Override
            public void onNext(BookOrderViewData orderData) {
                listener.success(orderData);
            }
        });
    }

    /**
     * Public, unlike the vehicle branch, so callers can also run it directly with a data object
     * they already hold. Of the two zipped results, only the billing rule is copied into data.
     */
    public void requestCardCarInfoAndBillRule(final OnGetDataListener<BookOrderViewData> listener, final BookOrderViewData data) {
        Observable.zip(api.getCardVehicle(data.cardVehicleId), api.getBillingRule(data.rentalValuationRuleId), new Func2<CardVehicle, BillingRuleData, BookOrderViewData>() {
            @Override
            public BookOrderViewData call(CardVehicle vehicle, BillingRuleData billingRuleData) {
                data.setPriceRule(billingRuleData);
                return data;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookOrderViewData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BookOrderViewData o) {
                        // Passing data is the same as passing o, since the zip function returns
                        // data itself.
                        listener.success(data);
                    }
                });
    }

    /**
     * 实时订单信息
     *
     * @param listener
     */
    public void requestRealTimeInfo(final OnGetDataListener<BookOrderRealTimeData> listener) {
        // Fetches the running figures of the current order: distance run, minutes spent, rental
        // cost and the vehicle's mileage.
        api.getBookOrderRealTime().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BookOrderRealTime>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                    }

                    @Override
                    public void onNext(BookOrderRealTime data) {

                        // Only a success code produces a BookOrderRealTimeData for the listener.
                        if (data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            final BookOrderRealTimeData realTimeData = new BookOrderRealTimeData();
                            realTimeData.mileage = data.getPayload().getRunningMileage();
                            realTimeData.minutes = data.getPayload().getSpendsTime();
                            realTimeData.price = data.getPayload().getRentalCost();
                            realTimeData.vehicleMileage = data.getPayload().getVehicleMileage();
                            listener.success(realTimeData);
                        }

                    }
                });
    }


    /**
     * 取车
     *
     * @param listener
     * @param id       订单id
     */
    public void takeVehicle(final OnGetDataListener<EmptyData> listener, String id) {
        // A non-success reply is passed to fail as the response object, so the caller can read its
        // code.
        api.bookOrderPickup(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                    }

                    @Override
                    public void onNext(EmptyData data) {
                        if (data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            listener.success(data);
                        } else {
                            listener.fail(data, null);
                        }
                    }
                });
    }

    /**
     * 取消订单
     *
     * @param listener
     * @param id
     */
    public void requestCancelOrder(final OnGetDataListener<EmptyData> listener, String id) {
        // A non-success code is reported with fail(null, null), the same call that is made for
        // transport errors.
        api.cancelBookVehicleOrder(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                    }

                    @Override
                    public void onNext(EmptyData data) {
                        if (data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            listener.success(data);
                        } else {
                            listener.fail(null, null);
                        }
                    }
                });

    }


    /**
     * 解锁
     *
     * @param listener
     * @param id
     */
    public void unLockVehicle(final OnGetDataListener<EmptyData> listener, String id) {
        // Success carries no data, so the listener gets success(null). A non-success reply goes to
        // fail with the response object.
        api.unLockBookBookVehicle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                    }

                    @Override
                    public void onNext(EmptyData data) {
                        if (data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            listener.success(null);
                        } else {
                            listener.fail(data, null);
                        }
                    }
                });

    }

    /**
     * 锁车
     *
     * @param listener
     * @param id
     */
    public void lockVehicle(final OnGetDataListener<EmptyData> listener, String id) {
        // Same reporting as unLockVehicle: success(null) when the call succeeds, and the response
        // object passed to fail otherwise.
        api.lockBookBookVehicle(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, null);
                    }

                    @Override
                    public void onNext(EmptyData data) {
                        if (data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
                            listener.success(null);
                        } else {
                            listener.fail(data, null);
                        }
                    }
                });
    }
}
