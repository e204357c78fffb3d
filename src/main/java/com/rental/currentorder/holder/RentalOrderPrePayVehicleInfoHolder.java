/*
 * Shows the vehicle card of a prepaid rental order and reports the order's status to the screen
 * around it. fillViewPage reads the VehicleInfoData at the given position, records its status on
 * the order view, then maps three prepaid status codes to a status callback with a label. Only the
 * wait-to-take-vehicle status also reports a mileage warning and turns on the mileage display. The
 * car view is filled afterwards for every status, and tapping its picture opens the use-car help
 * through the order view.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.VehicleInfoData;
import com.rental.currentorder.view.component.V4OrderCarInfoView;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.card.CardOrderStatusCallBack;
import com.rental.theme.card.CardWarnStatusCallBack;
import com.rental.theme.enu.PrePayOrderStatus;
import com.rental.theme.enu.RentalOrderStatus;

import java.util.List;

public class RentalOrderPrePayVehicleInfoHolder extends ContentViewHolder {

    private final List<BaseSlideListItemData> dataList;
    private final V4RentalOrderView rentalOrderView;
    private V4OrderCarInfoView vehicleInfo;
    private final CardWarnStatusCallBack warnStatusCallBack;
    private final CardOrderStatusCallBack orderStatusCallBack;

    public RentalOrderPrePayVehicleInfoHolder(View itemView, Context context, List<BaseSlideListItemData> dataList, V4RentalOrderView rentalOrderView, CardWarnStatusCallBack warnStatusCallBack, CardOrderStatusCallBack orderStatusCallBack) {
        super(itemView, context);
        this.dataList = dataList;
        this.rentalOrderView = rentalOrderView;
        this.warnStatusCallBack = warnStatusCallBack;
        this.orderStatusCallBack = orderStatusCallBack;
        initView();
    }

    private void initView() {
        vehicleInfo = (V4OrderCarInfoView) itemView.findViewById(R.id.v4_carInfo);
    }

    @Override
    public void fillViewPage(int position) {
        VehicleInfoData item = (VehicleInfoData) dataList.get(position);

        // The status is recorded on the order view for every item, including statuses that none of
        // the branches below match.
        rentalOrderView.setCurrentOrderStatus(item.getOrderStatus());
        // All three branches report RentalOrderStatus.WAIT_RENTAL and differ only in the label and
        // the sub-status passed; any other code triggers no status callback.
        if (PrePayOrderStatus.WAIT_RENTAL.getCode() == item.getOrderStatus()) {
            //预付费待支付
            orderStatusCallBack.statusCallBack(true, RentalOrderStatus.WAIT_RENTAL, null, "待支付");
        } else if (PrePayOrderStatus.PRE_PAY_COMPLETE.getCode() == item.getOrderStatus()) {
            // 预付费已支付，待取车
            orderStatusCallBack.statusCallBack(true, RentalOrderStatus.WAIT_RENTAL, null, "待开始");
        } else if (PrePayOrderStatus.PRE_PAY_WAIT_TAKE_VEHICLE.getCode() == item.getOrderStatus()) {
            orderStatusCallBack.statusCallBack(true, RentalOrderStatus.WAIT_RENTAL, PrePayOrderStatus.PRE_PAY_WAIT_TAKE_VEHICLE, "等待取车");
            // The warning is true only when mileage is strictly below the threshold: with a
            // threshold of 50, a mileage of 45 warns and a mileage of 50 does not.
            warnStatusCallBack.statusCallBack(item.getVehicleMileage() < item.getMileageWarning());
            // Only this status calls showVehicleMileage, and the holder never calls it with false.
            vehicleInfo.showVehicleMileage(true);
        }
        vehicleInfo.fillData(item);
        // A new listener is set on each bind and replaces the previous one.
        vehicleInfo.setOnCarPictureClickListener(new V4OrderCarInfoView.CarPictureListener() {
            @Override
            public void onPictureClick() {
                rentalOrderView.showUseCarHelp();
            }
        });

    }

    @Override
    public void bindClick(int position) {

    }

    @Override
    public void finish() {

    }
}
