/*
 * Runs the current-order card: it wires the inherited network, loop and timer managers to the card
 * view, loads the order, and reacts to EventBus events for returning the car, unlocking, hiding
 * the card and switching the fragrance. The constructor registers the presenter on the default
 * EventBus, and unSubscribeRx or a hiding event unregisters it. Order status drives side effects:
 * waiting-to-rent restarts the countdown, and on the order card the status code and start shop are
 * saved and broadcast. Vehicle search, shop lists and fragrance calls go through the models, with
 * listeners that report back to the same view.
 */
package com.rental.currentorder.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.event.CloseFragranceEvent;
import com.rental.currentorder.event.OpenFragranceEvent;
import com.rental.currentorder.event.TakeCarSuccessEvent;
import com.rental.currentorder.event.UpdateOrderStatusEvent;
import com.rental.currentorder.model.OrderInfoModel;
import com.rental.currentorder.model.V4OrderInfoModel;
import com.rental.currentorder.presenter.listener.V4CurFragranceDataListener;
import com.rental.currentorder.presenter.listener.V4RealTimeDataListener;
import com.rental.currentorder.presenter.listener.V4SearchVehicleListener;
import com.rental.currentorder.presenter.listener.V4TurnOffFragranceListener;
import com.rental.currentorder.presenter.listener.V4TurnOnFragranceListener;
import com.rental.currentorder.view.data.CurrentRentalOrderViewData;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.persistencelib.bean.RentalShopData;
import com.rental.theme.card.CardCallBack;
import com.rental.theme.card.VehicleChangedCallBack;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.event.HideOrderCardEvent;
import com.rental.theme.event.OrderStatusChangeEvent;
import com.rental.theme.event.RentalOrderPageEvent;
import com.rental.theme.event.UpdateUserGuideHintEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.ThreadPoolManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class V4OrderCardPresenter extends CardPresenter implements ICurrentRentalOrderPresenter {

    private V4RentalOrderView orderCardView;

    private V4OrderInfoModel v4OrderInfoModel;

    private OrderInfoModel orderInfoModel;

    /**
     * Static, so every instance and getV4ViewData share one value; searchVehicle reads its vehicle
     * id from it.
     */
    public static V4CurrentRentalOrderViewData viewData;

    public V4OrderCardPresenter(Context context, V4RentalOrderView orderCardView) {
        super(context);
        // EventBus throws if an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        this.orderCardView = orderCardView;
        this.orderCardView.setPresenter(this);
        // The holder is created before the managers are built, since both builders receive it.
        this.varHolder = new CurrentRentalOrderVarHolder();
        this.v4OrderInfoModel = new V4OrderInfoModel(context);
        this.orderInfoModel = new OrderInfoModel(context);
        initNetManager();
        initTimeManager();
    }

    public void startLoop() {
        // The restart runs on the thread pool; stopping first leaves only one order loop running.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                stopLoop();
                loopManager.startOrderLoop(V4OrderCardPresenter.this);
            }
        });
    }

    public void stopLoop() {
        loopManager.stopOrderLoop();
    }

    private void initNetManager() {
        netModelManager
                .build(context)
                .view(orderCardView)
                .varHolder(varHolder);
    }

    private void initTimeManager() {
        timeManager
                .build(orderCardView, varHolder, context);

        overTimeManager.build(orderCardView, varHolder, context);
    }

    public void showOrder(CardCallBack callBack, VehicleChangedCallBack changedCallBack) {
        orderCardView.showLoading();
        // Callbacks are handed over before the request so they are in place when its reply
        // arrives.
        netModelManager.callBack(callBack, changedCallBack);
        netModelManager.requestOrderInfoWithRealTime(this);
    }

    /**
     * 支付工单
     * @param vehicleModeId
     * @param useType
     */
    public void payOrder(String vehicleModeId, int useType){

        Intent intent = new Intent(context, PayOrderActivity.class);
        // The vehicle model id is sent under the key "vehicleModeId" and the use type under
        // "useType". PayOrderActivity reads these keys.
        intent.putExtra("vehicleModeId", vehicleModeId);
        intent.putExtra("useType", useType);
        context.startActivity(intent);
    }

    @Override
    public void requestOrderRealTimeInfo() {
        // A fresh listener per call reports the real-time data to the card view.
        v4OrderInfoModel.requestRentalOrderRealTime(new V4RealTimeDataListener(orderCardView));
    }

    public void requestShopInfo(String shopId, int type, OnGetDataListener<RentalShopInfoData> shopInfoDataListener){
        v4OrderInfoModel.requestShopInfo(shopId, type, shopInfoDataListener);
    }

    @Override
    public void requestOrderInUsedVehicleLocation(String vehicleId) {
        netModelManager.requestOrderInUsedVehicleLocation(vehicleId);
    }

    @Override
    public void unSubscribeRx() {
        // Stops both loops and unregisters, after which none of the subscriber methods here
        // receive events.
        loopManager.stopBluetoothLoop();
        loopManager.stopOrderLoop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void cancelTimer() {
        timeManager.cancelTimer();
    }

    @Override
    public void removeHandler() {
        timeManager.removeHandler();
    }

    @Override
    public void startOrderLoop() {
        // Same stop-then-start as startLoop, but run on the calling thread.
        loopManager.stopOrderLoop();
        loopManager.startOrderLoop(V4OrderCardPresenter.this);
    }

    @Override
    public void controlTimer(V4CurrentRentalOrderViewData viewData) {
        // While the status is WAIT_RENTAL each call removes pending handler messages, cancels the
        // old timer and starts a new one from this data, so each update restarts the countdown;
        // any other status only cancels the timer.
        if (viewData.getOrderStatus() == RentalOrderStatus.WAIT_RENTAL) {
            timeManager.removeHandler();
            timeManager.cancelTimer();
            timeManager.startTimer(orderCardView, viewData);
        } else {
            timeManager.cancelTimer();
        }
    }

    @Override
    public void saveOrderStatus(V4CurrentRentalOrderViewData viewData) {
        // Only on the rental order card: the status code is saved under order_card_status,
        // broadcast with the start shop info, and the shop info kept in AppContext.
        if (AppContext.isRentalOrderCard) {
            SharePreferencesUtil.put(context, "order_card_status", viewData.getOrderStatus().getCode());
            RentalOrderPageEvent ev = new RentalOrderPageEvent();
            ev.orderStatus = viewData.getOrderStatus().getCode();
            ev.branchInfo = viewData.getStartRentalShopInfo();
            EventBus.getDefault().post(ev);
            AppContext.orderBranchInfo = viewData.getStartRentalShopInfo();
        }
    }

    /**
     * 是否还车操作订单刷新
     * @param event
     */
    @Subscribe
    public void onOrderUpdateEvent(UpdateOrderStatusEvent event){
        // Subscribers declared without a thread mode run on the posting thread; only an event with
        // isUpdate true reloads the order after returning the car.
        if (event.isUpdate()){
            netModelManager.requestOrderReturnCar(V4OrderCardPresenter.this);
        }
    }

    /**
     * 开锁成功刷新订单卡片
     * @param event
     */
    @Subscribe
    public void onTakeCarSuccessEvent(TakeCarSuccessEvent event){
        // Only a successful unlock refreshes the card through the take-car request.
        if (event.isTakeCarSuccess()){
            netModelManager.requestOrderTakeCar(V4OrderCardPresenter.this);
        }
    }

    /**
     * 关闭订单卡片
     *
     * @param event
     */
    @Subscribe
    public void onHideOrderCardEvent(HideOrderCardEvent event){
        // Both events are posted on every hide event; only isHide true also unregisters, after
        // which fragrance and order-refresh events are no longer received.
        OrderStatusChangeEvent ev = new OrderStatusChangeEvent();
        ev.hideOrderCard = true;
        EventBus.getDefault().post(ev);
        UpdateUserGuideHintEvent guideEvent = new UpdateUserGuideHintEvent();
        guideEvent.setUpdateEnable(true);
        EventBus.getDefault().post(guideEvent);

        if (event.isHide()){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The non-V4 overloads do nothing; the V4CurrentRentalOrderViewData versions above do the
     * work.
     */
    @Override
    public void controlTimer(CurrentRentalOrderViewData orderViewData) {

    }

    @Override
    public void saveOrderStatus(CurrentRentalOrderViewData orderViewData) {

    }

    @Override
    public V4CurrentRentalOrderViewData getV4ViewData() {
        return viewData;
    }

    /**
     * 查找我的车
     */
    public void searchVehicle() {
        // With no view there is nothing to report to, so the search is skipped.
        if (orderCardView == null) {
            return;
        }
        orderCardView.showLoading();
        // A vehicle id from the shared view data is required; without one an empty toast is shown
        // instead of a request.
        if (viewData != null && !TextUtils.isEmpty(viewData.getVehicleId())) {
            orderInfoModel.searchVehicle(new V4SearchVehicleListener(orderCardView), viewData.getVehicleId());
        } else {
            orderCardView.showToast("");
        }
    }

    /**
     * 获取香氛信息（工单）
     *
     * @param vin
     */
    public void getCurFragranceInfo(String vin) {
        orderCardView.showLoading();
        // The listener gets the context and card view so the reply can be shown there.
        v4OrderInfoModel.requestCurFragranceInfo(vin, new V4CurFragranceDataListener(context, orderCardView));
    }

    /**
     * 打开香氛
     *
     * @param event
     */
    @Subscribe
    public void openFragrance(OpenFragranceEvent event) {
        // Triggered by an OpenFragranceEvent; the order id, fragrance number and name all come
        // from the event.
        orderCardView.showLoading();
        v4OrderInfoModel.requestOpenFragrance(event.getOrderId(), event.getCurtFragranceNumber(),
                event.getCurtFragranceName(), new V4TurnOnFragranceListener(context, orderCardView));
    }

    /**
     * 关闭香氛
     *
     * @param event
     */
    @Subscribe
    public void closeFragrance(CloseFragranceEvent event) {
        orderCardView.showLoading();
        // Triggered by a CloseFragranceEvent, which needs only the order id.
        v4OrderInfoModel.requestCloseFragrance(event.getOrderId(), new V4TurnOffFragranceListener(context, orderCardView));
    }

    /**
     * 工单车辆地址信息
     * @param shopInfoDataListener
     */
    public void getAvailableRentalShopList(OnGetDataListener<List<RentalShopData>> shopInfoDataListener){
        orderCardView.showLoading();
        final String orderCityCode = (String) SharePreferencesUtil.get(context, "order_city_id", "");
        // The order's city id is preferred; when it is empty, local_city_id is used, with 1 as
        // that lookup's default.
        String cityId = TextUtils.isEmpty(orderCityCode) ? SharePreferencesUtil.get(context, "local_city_id", "1").toString() : orderCityCode;
        v4OrderInfoModel.requestShopInfoAndParkNumInOrder(shopInfoDataListener, cityId);
    }
}
