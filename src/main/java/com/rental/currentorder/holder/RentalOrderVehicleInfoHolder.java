/*
 * Fills the vehicle card and reports the order status and a low-mileage warning to the card
 * callbacks. fillViewPage reads the VehicleInfoData at the position and resets the view's current
 * order status. It then chooses callbacks and mileage visibility by status, fills
 * V4OrderCarInfoView, sets the picture tap to open use-car help, and saves the vehicle mode id on
 * the view.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.VehicleInfoData;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.component.V4OrderCarInfoView;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.card.CardOrderStatusCallBack;
import com.rental.theme.card.CardWarnOutTimeStatusCallBack;
import com.rental.theme.card.CardWarnStatusCallBack;
import com.rental.theme.enu.RentalOrderStatus;

import java.util.List;

//车辆信息展示  车辆图片 车牌号...
public class RentalOrderVehicleInfoHolder extends ContentViewHolder {


    private final List<BaseSlideListItemData> dataList;
    private V4OrderCarInfoView vehicleInfo;

    private final V4RentalOrderView rentalOrderView;
    private V4OrderCardPresenter presenter;
    private final CardWarnStatusCallBack warnStatusCallBack;
    private final CardOrderStatusCallBack orderStatusCallBack;
    private final CardWarnOutTimeStatusCallBack warnOutTimeStatusCallBack;

    public RentalOrderVehicleInfoHolder(View itemView, Context context, List<BaseSlideListItemData> dataList, V4RentalOrderView rentalOrderView, V4OrderCardPresenter presenter, CardWarnStatusCallBack warnStatusCallBack, CardOrderStatusCallBack orderStatusCallBack, CardWarnOutTimeStatusCallBack warnOutTimeStatusCallBack) {
        super(itemView, context);
        this.dataList = dataList;
        this.presenter = presenter;
        this.rentalOrderView = rentalOrderView;
        this.warnStatusCallBack = warnStatusCallBack;
        this.orderStatusCallBack = orderStatusCallBack;
        this.warnOutTimeStatusCallBack = warnOutTimeStatusCallBack;
        initView();
    }

    //初始化控件
    private void initView() {
        vehicleInfo = (V4OrderCarInfoView) itemView.findViewById(R.id.v4_carInfo);
    }

    @Override
    public void fillViewPage(int position) {
        final VehicleInfoData vehicleInfoData = (VehicleInfoData) dataList.get(position);
        // Resets the view's current order status to -1 at the start of every fill.
        rentalOrderView.setCurrentOrderStatus(-1);
        // Waiting for pickup and renting both show mileage and warn when the mileage is below the
        // warning level; for example, mileage 40 with a warning level of 50 reports true.
        // STOP_COST is reported as RENTALING with the same label. Awaiting payment hides mileage
        // and clears the warning. Any other status calls neither callback and leaves the mileage
        // visibility as an earlier fill set it. For these three statuses both callbacks must be
        // non-null.
        if(RentalOrderStatus.WAIT_RENTAL.getCode() == vehicleInfoData.getOrderStatus()){
            orderStatusCallBack.statusCallBack(true,RentalOrderStatus.WAIT_RENTAL,null,"等待取车");
            warnStatusCallBack.statusCallBack(vehicleInfoData.getVehicleMileage() < vehicleInfoData.getMileageWarning());
            vehicleInfo.showVehicleMileage(true);
        } else if (RentalOrderStatus.RENTALING.getCode() == vehicleInfoData.getOrderStatus() || RentalOrderStatus.STOP_COST.getCode() == vehicleInfoData.getOrderStatus()) {
            orderStatusCallBack.statusCallBack(true,RentalOrderStatus.RENTALING,null,"用车中");
            warnStatusCallBack.statusCallBack(vehicleInfoData.getVehicleMileage() < vehicleInfoData.getMileageWarning());
            vehicleInfo.showVehicleMileage(true);
        }else if(RentalOrderStatus.WAIT_PAY.getCode() == vehicleInfoData.getOrderStatus()){
            orderStatusCallBack.statusCallBack(true,RentalOrderStatus.WAIT_PAY,null,"待支付");
            warnStatusCallBack.statusCallBack(false);
            vehicleInfo.showVehicleMileage(false);
        }
        vehicleInfo.fillData(vehicleInfoData);

        // Replaces the picture listener on every fill; a tap opens the use-car help on the order
        // view.
        vehicleInfo.setOnCarPictureClickListener(new V4OrderCarInfoView.CarPictureListener() {
            @Override
            public void onPictureClick() {
                rentalOrderView.showUseCarHelp();
            }
        });

        // Saved for every status, including ones that match no branch above.
        rentalOrderView.saveVehicleModeId(vehicleInfoData.getVehicleModeId());
    }

    @Override
    public void bindClick(int position) {
    }

    @Override
    public void finish() {
    }
}
