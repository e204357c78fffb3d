/*
 * Enriches already-fetched current order data by running follow-up requests in parallel with
 * Observable.zip. These are the billing rule by valuation id, coupon offers by vehicle model id
 * and, in the real-time variants, the rental's real-time fees. The zip waits for one item from
 * every source, packs them with the original order into an OrderInfoData, and converts that for
 * the listener on the main thread. The non-V4 methods use the shared OrderInfoConvert and yield
 * CurrentRentalOrderViewData. The V4 methods build a V4NewOrderInfoConvert per call and yield a
 * list of slide items. If any source errors, the whole zip reports fail with an empty message, and
 * server codes inside the responses are not checked here.
 */
package com.rental.currentorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.soltevio.netmodule.bean.order.BillingRuleData;
import com.soltevio.netmodule.bean.order.NewV4RentalCurrentOrderInfoData;
import com.soltevio.netmodule.bean.order.OrderInfoData;
import com.soltevio.netmodule.bean.order.RentalOrderRealTimeInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.convert.OrderInfoConvert;
import com.rental.currentorder.model.convert.V4NewOrderInfoConvert;
import com.rental.currentorder.view.data.CurrentRentalOrderViewData;
import com.rental.theme.model.BaseModel;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * 说明：合成请求 网络调度类
 *
 */

public class OrderInfoZipModel extends BaseModel {
    /**
     * Shared by the two non-V4 methods and reused across their calls; the V4 methods create their
     * own converter.
     */
    private OrderInfoConvert convert;



    public OrderInfoZipModel(Context context) {
        super(context);
        convert=new OrderInfoConvert();

    }





    /**
     * 查询计费规则与优惠信息 合并为一个网络请求信息
     * @param listener 回调
     */
    public void requestWithEndShop(final OnGetDataListener<CurrentRentalOrderViewData> listener,
                                   final NewV4RentalCurrentOrderInfoData orderInfoData){
        // zip emits one combined item only after both the billing rule and coupon requests have
        // each emitted; an error from either ends the chain in onError.
        Observable.zip(api.getBillingRule(orderInfoData.getPayload().getValuationData().getId()),
                api.requestCouponsOfferWithPackage(orderInfoData.getPayload().getVehicleData().getVehicleModelData()
                        .getVehicleModelId()),
                new Func2<BillingRuleData, CouponsOfferData, OrderInfoData>() {
                    @Override
                    public OrderInfoData call(BillingRuleData billingRuleData, CouponsOfferData couponsOfferData) {
                        // The real-time argument is null because this variant does not request
                        // real-time fees.
                        return new OrderInfoData(orderInfoData,billingRuleData,null,couponsOfferData);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoData>() {
                    // Left empty in every method of this class, so listener.complete is never
                    // called from here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(OrderInfoData orderInfoData) {
                        // Converts the combined data into the single view object the listener
                        // expects.
                        CurrentRentalOrderViewData viewData=convert.convertData(orderInfoData);
                        listener.success(viewData);
                    }
                });
    }

    /**
     * 查询计费规则与优惠信息 合并为一个网络请求信息
     * @param listener 回调
     */
    public void requestWithOutEndShop(final OnGetDataListener<CurrentRentalOrderViewData> listener,
                                      final NewV4RentalCurrentOrderInfoData orderInfoData){
        // Makes the same two requests and the same combination as requestWithEndShop; the end-shop
        // case only decides which method a caller picks.
        Observable.zip(api.getBillingRule(orderInfoData.getPayload().getValuationData().getId()),
                api.requestCouponsOfferWithPackage(orderInfoData.getPayload().getVehicleData().getVehicleModelData()
                        .getVehicleModelId()),
                new Func2<BillingRuleData, CouponsOfferData, OrderInfoData>() {
                    @Override
                    public OrderInfoData call(BillingRuleData billingRuleData,CouponsOfferData couponsOfferData) {
                        return new OrderInfoData(orderInfoData,billingRuleData,null,couponsOfferData);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(OrderInfoData orderInfoData) {
                        CurrentRentalOrderViewData viewData=convert.convertData(orderInfoData);
                        listener.success(viewData);
                    }
                });
    }

    /**
     * 查询计费规则与优惠信息 合并为一个网络请求信息
     * @param listener 回调
     */
    public void requestWithEndShopV4(final OnGetDataListener<List<BaseSlideListItemData>> listener,
                                      final NewV4RentalCurrentOrderInfoData orderInfoData){
        // A new converter per call, captured by onNext, so concurrent requests never share one.
        final V4NewOrderInfoConvert convert=new V4NewOrderInfoConvert();
        // Same billing-rule and coupon pair as the non-V4 methods; only the conversion and the
        // result type differ.
        Observable.zip(api.getBillingRule(orderInfoData.getPayload().getValuationData().getId()),
                api.requestCouponsOfferWithPackage(orderInfoData.getPayload().getVehicleData().getVehicleModelData()
                        .getVehicleModelId()),
                new Func2<BillingRuleData, CouponsOfferData, OrderInfoData>() {
                    @Override
                    public OrderInfoData call(BillingRuleData billingRuleData,CouponsOfferData couponsOfferData) {
                        return new OrderInfoData(orderInfoData,billingRuleData,null,couponsOfferData);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(OrderInfoData orderInfoData) {

                        // The V4 converter turns the combined data into the list of slide items
                        // given to success.
                        listener.success(convert.convertData(orderInfoData));
                    }
                });
    }

    /**
     * 查询计费规则与优惠信息 合并为一个网络请求信息
     * @param listener 回调
     */
    public void requestWithOutEndShopV4(final OnGetDataListener<List<BaseSlideListItemData>> listener,
                                      final NewV4RentalCurrentOrderInfoData orderInfoData){
        // Each call gets a fresh converter, as in requestWithEndShopV4.
        final V4NewOrderInfoConvert convert=new V4NewOrderInfoConvert();
        Observable.zip(api.getBillingRule(orderInfoData.getPayload().getValuationData().getId()),
                api.requestCouponsOfferWithPackage(orderInfoData.getPayload().getVehicleData().getVehicleModelData()
                        .getVehicleModelId()),
                new Func2<BillingRuleData, CouponsOfferData, OrderInfoData>() {
                    @Override
                    public OrderInfoData call(BillingRuleData billingRuleData,CouponsOfferData couponsOfferData) {
                        return new OrderInfoData(orderInfoData,billingRuleData,null,couponsOfferData);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other methods of this class, the error is also printed before
                        // fail is reported.
                        e.printStackTrace();
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(OrderInfoData orderInfoData) {
                        listener.success(convert.convertData(orderInfoData));
                    }
                });
    }





    /**
     * 查询计费规则,具有实时费用 合并为一个网络请求信息
     * @param listener 回调
     */
    public void requestWithRealTimeAndEndShopV4(final OnGetDataListener<List<BaseSlideListItemData>> listener,
                                        final NewV4RentalCurrentOrderInfoData orderInfoData){
        // Three sources are zipped. The Func3 arguments follow source order: billing rule,
        // real-time info, then coupon offers. One slow source delays the whole result.
        final V4NewOrderInfoConvert convert=new V4NewOrderInfoConvert();
        Observable.zip(api.getBillingRule(orderInfoData.getPayload().getValuationData().getId()),
                api.getRentalOrderRealTime(),
                api.requestCouponsOfferWithPackage(orderInfoData.getPayload()
                        .getVehicleData().getVehicleModelData().getVehicleModelId()),
                new Func3<BillingRuleData, RentalOrderRealTimeInfoData, CouponsOfferData,OrderInfoData>() {
                    @Override
                    public OrderInfoData call(BillingRuleData billingRuleData, RentalOrderRealTimeInfoData realTimeInfoData, CouponsOfferData couponsOfferData) {
                        // All four parts are filled here, unlike the two-source variants, which
                        // pass null for real-time data.
                        return new OrderInfoData(orderInfoData,billingRuleData,realTimeInfoData,couponsOfferData);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(OrderInfoData orderInfoData) {


                        listener.success(convert.convertData(orderInfoData));
                    }
                });
    }

    /**
     * 查询计费规则,具有实时费用 合并为一个网络请求信息
     * @param listener 回调
     */
    public void requestWithRealTimeV4(final OnGetDataListener<List<BaseSlideListItemData>> listener,
                                  final NewV4RentalCurrentOrderInfoData orderInfoData){
        final V4NewOrderInfoConvert convert=new V4NewOrderInfoConvert();

        // The same three sources and combination as requestWithRealTimeAndEndShopV4; only the
        // caller's end-shop choice differs.
        Observable.zip(api.getBillingRule(orderInfoData.getPayload().getValuationData().getId()),
                api.getRentalOrderRealTime(),api.requestCouponsOfferWithPackage(orderInfoData.getPayload().getVehicleData().getVehicleModelData().getVehicleModelId()),
                new Func3<BillingRuleData, RentalOrderRealTimeInfoData, CouponsOfferData, OrderInfoData>() {
                    @Override
                    public OrderInfoData call(BillingRuleData billingRuleData, RentalOrderRealTimeInfoData realTimeInfoData, CouponsOfferData couponsOfferData) {
                        return new OrderInfoData(orderInfoData,billingRuleData,realTimeInfoData,couponsOfferData);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null,"");
                    }

                    @Override
                    public void onNext(OrderInfoData orderInfoData) {
                        listener.success(convert.convertData(orderInfoData));
                    }
                });
    }


}
