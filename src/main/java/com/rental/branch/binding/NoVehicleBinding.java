/*
 * Finds the views of the no-vehicle state once, in the constructor, from the given root and
 * exposes them through plain getters. Nothing is looked up again later, so a root that is replaced
 * after construction is not reflected here, and any id missing from the layout makes its getter
 * return null.
 */
package com.rental.branch.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rental.branch.R;

/**
 * @description: 无车状态绑定器.
 */
public class NoVehicleBinding {
    /**
     * Two alternative containers, one for the state where the vehicle reminder can be switched on
     * and one for where it cannot.
     */
    private ViewGroup vehicleRemindEnableView;
    private ViewGroup vehicleRemindUnableView;
    private TextView shopCurrentStatus;
    private TextView shopCurrentStatusTips;
    private Button openVehicleRemind;
    private Button closeVehicleRemind;

    public NoVehicleBinding(View view) {
        initViewInstance(view);
    }

    /**
     * 初始化view.
     */
    private void initViewInstance(View view) {
        // The generic findViewById takes each result type from the field it is assigned to.
        vehicleRemindEnableView = view.findViewById(R.id.layout_vehicle_remind_enable);
        vehicleRemindUnableView = view.findViewById(R.id.layout_vehicle_remind_unable);
        shopCurrentStatus = view.findViewById(R.id.tv_shop_current_status);
        shopCurrentStatusTips = view.findViewById(R.id.tv_shop_current_status_tips);
        openVehicleRemind = view.findViewById(R.id.btn_open_shop_vehicle_remind);
        closeVehicleRemind = view.findViewById(R.id.btn_close_shop_vehicle_remind);
    }

    public TextView getShopCurrentStatus() {
        return shopCurrentStatus;
    }

    public TextView getShopCurrentStatusTips() {
        return shopCurrentStatusTips;
    }

    public Button getOpenVehicleRemind() {
        return openVehicleRemind;
    }

    public Button getCloseVehicleRemind() {
        return closeVehicleRemind;
    }

    public ViewGroup getVehicleRemindEnableView() {
        return vehicleRemindEnableView;
    }

    public ViewGroup getVehicleRemindUnableView() {
        return vehicleRemindUnableView;
    }
}
