/*
 * Builder-style holder that wires network calls for the current order. build creates the
 * OrderInfoModel from the context, and view, callBack and varHolder store the collaborators; each
 * returns this so the calls can be chained. The request methods hand the model a listener built
 * from the stored values. Order info uses a V4OrderCardDataListener, return and take car use a
 * V4OrderUpdateDataListener, and vehicle location forwards success to the vehicle-changed
 * callback. build must run before any request because the model is created there.
 */
package com.rental.currentorder.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.model.OrderInfoModel;
import com.rental.currentorder.presenter.listener.V4OrderCardDataListener;
import com.rental.currentorder.presenter.listener.V4OrderUpdateDataListener;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;
import com.rental.theme.card.CardCallBack;
import com.rental.theme.card.VehicleChangedCallBack;

public class NetModelManager {

    private IRentalOrderView rentalOrderView;
    private CurrentRentalOrderVarHolder currentRentalOrderVarHolder;
    private OrderInfoModel orderInfoModel;
    private CardCallBack cardCallBack;
    private VehicleChangedCallBack vehicleChangedCallBack;
    private Context context;


    /**
     * Calling build again replaces the model with a fresh one.
     */
    public NetModelManager build(Context context) {
        this.context = context;
        orderInfoModel = new OrderInfoModel(context);
        return this;
    }

    public NetModelManager view(IRentalOrderView rentalOrderView) {
        this.rentalOrderView = rentalOrderView;
        return this;
    }

    public NetModelManager callBack(CardCallBack cardCallBack, VehicleChangedCallBack vehicleChangedCallBack) {

        this.cardCallBack = cardCallBack;
        this.vehicleChangedCallBack = vehicleChangedCallBack;
        return this;
    }

    public NetModelManager varHolder(CurrentRentalOrderVarHolder varHolder) {
        this.currentRentalOrderVarHolder = varHolder;
        return this;
    }

    public void requestOrderInfoWithRealTime(ICurrentRentalOrderPresenter presenter) {

        // A new listener is built for each request, capturing whatever presenter, var holder,
        // callback and view are set at that moment.
        orderInfoModel.requestV4BffOrderInfo(new V4OrderCardDataListener(presenter, currentRentalOrderVarHolder, cardCallBack, rentalOrderView));
    }

    public void requestOrderReturnCar(ICurrentRentalOrderPresenter presenter) {
        orderInfoModel.requestV4ReturnVehicle(new V4OrderUpdateDataListener(presenter, currentRentalOrderVarHolder, cardCallBack, rentalOrderView));
    }

    public void requestOrderTakeCar(ICurrentRentalOrderPresenter presenter) {
        orderInfoModel.requestV4TakeVehicle(new V4OrderUpdateDataListener(presenter, currentRentalOrderVarHolder, cardCallBack, rentalOrderView));
    }

    /**
     * Failure and completion are ignored, so the vehicle callback hears only successful lookups.
     */
    public void requestOrderInUsedVehicleLocation(String vin) {
        orderInfoModel.requestVehicleLocation(new OnGetDataListener<VehicleLocationData>() {
            @Override
            public void success(VehicleLocationData requestData) {
                // The callback field is read when the reply arrives, not when the request is made,
                // so callBack must have been set by then.
                NetModelManager.this.vehicleChangedCallBack.onVehicleChanged(requestData);
            }

            @Override
            public void fail(VehicleLocationData requestData, String message) {

            }

            @Override
            public void complete() {

            }
        }, vin);
    }


}
