/*
 * Binds one realtime-info entry of a slide list into an order card and wires the card's action
 * buttons. fillViewPage picks the entry by position and shows the take, using or pay panel that
 * matches the order status. It also keeps realtimeInfoData and vehicleModeId for the click
 * handlers. Those handlers are bound once in the constructor and read whatever the latest
 * fillViewPage stored. Taking the car goes through a notice dialog whose confirm callback lands in
 * confirm on this holder, which sends the take-car request through TakeCarModel. Pay, search,
 * lock, unlock, cancel and return are handed to the presenter or to command objects.
 */
package com.rental.currentorder.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.enu.DialogType;
import com.rental.currentorder.model.TakeCarModel;
import com.rental.currentorder.model.data.RealtimeInfoData;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.presenter.command.V4CancelOrderCommand;
import com.rental.currentorder.presenter.command.V4LockCommand;
import com.rental.currentorder.presenter.command.V4ReturnCarCommand;
import com.rental.currentorder.presenter.command.V4UnLockCommand;
import com.rental.currentorder.presenter.listener.V4TakeCarDataListener;
import com.rental.currentorder.view.IDialogConfirm;
import com.rental.currentorder.view.component.OrderCarConsumeView;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.card.CardCallBack;
import com.rental.theme.component.TextImageView;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.model.BranchInfo;

import java.util.List;

import rx.functions.Action1;

/**
 * @description 当前租车订单实时信息的更新
 */

public class RentalOrderRealtimeInfoHolder extends ContentViewHolder implements IDialogConfirm {

    private Context context;
    private Activity activity;
    private List<BaseSlideListItemData> dataList;

    private OrderCarConsumeView consumeInfo;
    /**
     * Computed once in initEvent from the presenter's view data, so later fillViewPage calls never
     * refresh it.
     */
    private boolean isSupportSearchVehicle;
    private View handlerTake;
    private View handlerUsing;
    private View handlerPay;
    private Button btnPay;
    private Button btnTakeVehicle;
    private TextImageView btnTakeSearchVehicle;
    private TextImageView btnCancelOrder;
    private TextImageView btnOpenDoor;
    private TextImageView btnLockDoor;
    private TextImageView btnUsingSearchVehicle;
    private Button btnFinishUseVehicle;
    private LinearLayout layoutHalfBtnContinueRentalWithFinish;
    private TextView halfBtnContinueRental;
    private TextView halfBtnFinishOrder1;

    private V4RentalOrderView rentalOrderView;
    private V4OrderCardPresenter presenter;
    /**
     * Set by fillViewPage and read by every click handler; it is null until the first fillViewPage
     * call.
     */
    private RealtimeInfoData realtimeInfoData;
    private String vehicleModeId;
    /**
     * Holds this holder, so the take-car notice dialog reports back through confirm below.
     */
    private IDialogConfirm sureToTakeCar;
    private TakeCarModel takeCarModel;

    public RentalOrderRealtimeInfoHolder(View itemView,
                                         Context context,
                                         Activity activity,
                                         List<BaseSlideListItemData> dataList,
                                         V4RentalOrderView rentalOrderView,
                                         V4OrderCardPresenter presenter) {
        super(itemView, context);
        this.context = context;
        this.activity = activity;
        this.dataList = dataList;
        this.rentalOrderView = rentalOrderView;
        this.presenter = presenter;
        sureToTakeCar = this;
        takeCarModel = new TakeCarModel(context);
        // initView must run first because initEvent binds clicks on the view references it looks
        // up; in the other order the bindings would get null views.
        initView();
        initEvent();
    }

    private void initView() {
        consumeInfo = (OrderCarConsumeView) itemView.findViewById(R.id.consumeInfo);

        handlerTake = itemView.findViewById(R.id.layout_order_handler_take);
        handlerUsing = itemView.findViewById(R.id.layout_order_handler_using);
        handlerPay = itemView.findViewById(R.id.layout_order_handler_pay);
        btnPay = (Button) itemView.findViewById(R.id.btn_order_handler_pay);
        btnTakeVehicle = (Button) itemView.findViewById(R.id.btn_order_handler_take_vehicle);
        btnTakeSearchVehicle = (TextImageView) itemView.findViewById(R.id.btn_order_handler_take_search_vehicle);
        btnCancelOrder = (TextImageView) itemView.findViewById(R.id.btn_order_handler_cancel_order);
        btnUsingSearchVehicle = (TextImageView) itemView.findViewById(R.id.btn_order_handler_using_search_vehicle);
        btnOpenDoor = (TextImageView) itemView.findViewById(R.id.btn_order_handler_open_door);
        btnLockDoor = (TextImageView) itemView.findViewById(R.id.btn_order_handler_lock_door);
        btnFinishUseVehicle = (Button) itemView.findViewById(R.id.btn_order_handler_finish_use_vehicle);
        layoutHalfBtnContinueRentalWithFinish = (LinearLayout) itemView.findViewById(R.id.layout_half_btn_continue_rental_with_finish);
        halfBtnContinueRental = (TextView) itemView.findViewById(R.id.half_btn_continue_rental);
        halfBtnFinishOrder1 = (TextView) itemView.findViewById(R.id.half_btn_finish_order_1);
    }

    @Override
    public void fillViewPage(int position) {
        // The cast expects the entry at this position to be a RealtimeInfoData; any other item
        // type throws ClassCastException.
        realtimeInfoData = (RealtimeInfoData) dataList.get(position);
        vehicleModeId = realtimeInfoData.getVehicleModeId();
        rentalOrderView.setCurrentOrderStatus(-1);
        // A status that matches none of the three branches leaves panel visibility as an earlier
        // fill left it, since nothing is reset beforehand.
        if (RentalOrderStatus.WAIT_RENTAL.getCode() == realtimeInfoData.getOrderStatus()) {
            handlerTake.setVisibility(View.VISIBLE);
            handlerUsing.setVisibility(View.GONE);
            handlerPay.setVisibility(View.GONE);
        } else if (RentalOrderStatus.RENTALING.getCode() == realtimeInfoData.getOrderStatus() ||
                RentalOrderStatus.STOP_COST.getCode() == realtimeInfoData.getOrderStatus()) {
            handlerTake.setVisibility(View.GONE);
            handlerUsing.setVisibility(View.VISIBLE);
            handlerPay.setVisibility(View.GONE);
            // Only beyondStatus 3 hides the open-door button; every other value shows it again, so
            // a recycled card does not keep a stale state.
            if (realtimeInfoData.getBeyondStatus()==3){
                btnOpenDoor.setVisibility(View.GONE);
            }else{
                btnOpenDoor.setVisibility(View.VISIBLE);
            }
        } else if (RentalOrderStatus.WAIT_PAY.getCode() == realtimeInfoData.getOrderStatus()) {
            handlerTake.setVisibility(View.GONE);
            handlerUsing.setVisibility(View.GONE);
            handlerPay.setVisibility(View.VISIBLE);
        }
        // consumeInfo is only refreshed when realtime info exists, otherwise it keeps its previous
        // content; use type 5 passes GONE as the visibility argument, and other types pass
        // VISIBLE.
        if (realtimeInfoData.isHaveRealTimeInfo()) {
            consumeInfo.fillData(realtimeInfoData, 5 == realtimeInfoData.getUseType() ? View.GONE : View.VISIBLE);
        }
        rentalOrderView.saveVehicleModeId(realtimeInfoData.getVehicleModeId());
    }

    private void initEvent() {
        initSearchVehicleSupport();
        // A single ViewBinding instance registers every button's click action.
        ViewBinding viewBinding = new ViewBinding();
        //支付
        viewBinding.clicks(btnPay, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Uses the vehicleModeId and use type saved by the latest fillViewPage.
                presenter.payOrder(vehicleModeId, realtimeInfoData.getUseType());
            }
        });
        //取车
        viewBinding.clicks(btnTakeVehicle, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Nothing is requested here; the take-car request only starts when the dialog
                // calls confirm on sureToTakeCar.
                rentalOrderView.showTakeCarNotice(sureToTakeCar);
            }
        });
        //取车时寻车
        viewBinding.clicks(btnTakeSearchVehicle, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Both search buttons share this guard and callback; presenter.searchVehicle runs
                // only through doAfter after startSearchVehicle, and never if no start shop info
                // exists.
                if (!isSupportSearchVehicle) {
                    rentalOrderView.showToast("该车暂不支持寻车");
                    return;
                }
                startSearchVehicle(new CardCallBack() {
                    @Override
                    public void doAfter() {
                        presenter.searchVehicle();
                    }
                });

            }
        });
        //取消用车
        viewBinding.clicks(btnCancelOrder, new Action1<Object>() {
            @Override
            public void call(Object o) {
                new V4CancelOrderCommand(context, rentalOrderView, realtimeInfoData.getVin(),"").execute();
            }
        });
        //用车时解锁
        viewBinding.clicks(btnOpenDoor, new Action1<Object>() {
            @Override
            public void call(Object o) {
                new V4UnLockCommand(context, activity, rentalOrderView, presenter).execute();
            }
        });
        //用车时上锁
        viewBinding.clicks(btnLockDoor, new Action1<Object>() {
            @Override
            public void call(Object o) {
                new V4LockCommand(context, activity, rentalOrderView, presenter).execute();
            }
        });
        //用车时寻车
        viewBinding.clicks(btnUsingSearchVehicle, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (!isSupportSearchVehicle) {
                    rentalOrderView.showToast("该车暂不支持寻车");
                    return;
                }
                startSearchVehicle(new CardCallBack() {
                    @Override
                    public void doAfter() {
                        presenter.searchVehicle();
                    }
                });
            }
        });
        //结束用车
        viewBinding.clicks(btnFinishUseVehicle, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The return command receives the use type and VIN of the entry shown by the
                // latest fill, so the finish flow can branch on rental type.
                new V4ReturnCarCommand(realtimeInfoData.getUseType(), context, rentalOrderView, presenter, realtimeInfoData.getVin()).execute();
            }
        });
    }


    @Override
    public void finish() {

    }


    @Override
    public void bindClick(int position) {

    }

    /**
     * Starts the search at the start rental shop's vehicle coordinates; with no branch info it
     * returns silently, and the callback is then never invoked.
     */
    private void startSearchVehicle(CardCallBack callBack) {
        BranchInfo branchInfo = presenter.getV4ViewData().getStartRentalShopInfo();
        if (branchInfo == null) return;
        rentalOrderView.startSearchVehicle(branchInfo.vehicleLat, branchInfo.vehicleLon, callBack);
    }

    @Override
    public void confirm(DialogType dialogType) {
        // Use type 5 goes to the long-rental request, which sends no trip order id; every other
        // use type goes to the regular request with both order and trip order ids.
        if (5 == realtimeInfoData.getUseType()) {
            confirmLongTaking();
        } else {
            confirmTaking();
        }
    }

    private void confirmTaking() {
        // Shows loading before the request; V4TakeCarDataListener gets the view so that it can
        // handle the response.
        rentalOrderView.showLoading();
        // The shop id comes from the static viewData on V4OrderCardPresenter, not from the
        // presenter instance's getV4ViewData used elsewhere in this holder.
        String shopId = V4OrderCardPresenter.viewData.getStartRentalShopId();
        takeCarModel.requestTakeVehicle(new V4TakeCarDataListener(rentalOrderView), shopId, realtimeInfoData.getOrderId(), realtimeInfoData.getTripOrderId());
    }

    private void confirmLongTaking() {
        rentalOrderView.showLoading();
        String shopId = V4OrderCardPresenter.viewData.getStartRentalShopId();
        takeCarModel.requestTakeLongVehicle(new V4TakeCarDataListener(rentalOrderView), shopId, realtimeInfoData.getOrderId());
    }

    private void initSearchVehicleSupport() {
        V4CurrentRentalOrderViewData viewData = presenter.getV4ViewData();
        // False when the view data is null or its find-vehicle module type is 0; any nonzero type
        // enables both search buttons.
        isSupportSearchVehicle = viewData != null && viewData.getFindVehicleModuleType() != 0;
    }

}
