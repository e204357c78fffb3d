/*
 * Caches the views of a vehicle-list card screen, all found from one root view. Callers construct
 * it, call build() once to resolve every view by id, and then read them through getters. Before
 * build() runs, every getter returns null.
 */
package com.rental.map.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.map.R;

/**
 * A plain view cache with no adapter role; it hands out the card's RecyclerView for callers to
 * fill.
 */
public class VehicleListViewHolder {

    private final Context context;
    /**
     * The root that build() searches. Every lookup is relative to it, so an id outside this
     * subtree leaves its field null.
     */
    private final View view;

    public VehicleListViewHolder(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The fields below stay null until build() runs. The coupon views are found from the same
     * root, not from inside overParkingCouponLayout.
     */
    private View background;
    private ImageView back;
    private LinearLayout layoutVehicleListCard;
    private FrameLayout layoutVehicleListControl;
    private FrameLayout layoutVehicleListHelp;
    private FrameLayout layoutVehicleListHandle;
    private LinearLayout layoutCustomNavigationBar;
    private NestedScrollView nestedScrollView;
    private ImageView warnMoreImage;
    private View btnLocation;
    private View btnCustomService;
    private RecyclerView recyclerView;
    private View overParkingCouponLayout;
    private TextView money;
    private TextView moneyUnit;
    private TextView couponName;
    private TextView couponTime;
    private ImageView cancleBt;
    private TextView shuoMing;


    /**
     * Resolves all views in one pass and returns this, so it can be chained onto the constructor.
     * Calling it again repeats the lookups on the same root and overwrites the fields. A view
     * whose id matches but whose class differs from the target type throws ClassCastException
     * here.
     */
    public VehicleListViewHolder build() {
        background = view.findViewById(R.id.background);
        back = (ImageView) view.findViewById(R.id.iv_vehicle_list_card_back);
        layoutVehicleListCard = (LinearLayout) view.findViewById(R.id.layout_vehicle_list_card);
        layoutVehicleListControl = (FrameLayout) view.findViewById(R.id.layout_vehicle_list_control);
        layoutVehicleListHelp = (FrameLayout) view.findViewById(R.id.layout_vehicle_list_card_help);
        layoutVehicleListHandle = (FrameLayout) view.findViewById(R.id.layout_vehicle_list_card_handle);
        // The generic findViewById infers the type from the field, so no explicit cast is written,
        // but the check still happens.
        layoutCustomNavigationBar = view.findViewById(R.id.layout_custom_navigation_bar);
        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        warnMoreImage = view.findViewById(R.id.warn_more_icon);
        btnLocation = view.findViewById(R.id.iv_vehicle_list_card_location);
        btnCustomService = view.findViewById(R.id.iv_vehicle_list_card_custom_service);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        overParkingCouponLayout = view.findViewById(R.id.over_parking_coupon_layout);
        money = view.findViewById(R.id.money);
        moneyUnit = view.findViewById(R.id.money_unit);
        couponName = view.findViewById(R.id.coupon_name);
        couponTime = view.findViewById(R.id.coupon_time);
        cancleBt = view.findViewById(R.id.cancle);
        shuoMing = view.findViewById(R.id.shuoming);
        return this;
    }

    public View getBackground() {
        return background;
    }

    public View getBtnLocation() {
        return btnLocation;
    }


    public View getBtnCustomService() {
        return btnCustomService;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public LinearLayout getLayoutVehicleListCard() {
        return layoutVehicleListCard;
    }

    public LinearLayout getLayoutCustomNavigationBar() {
        return layoutCustomNavigationBar;
    }

    public FrameLayout getLayoutVehicleListControl() {
        return layoutVehicleListControl;
    }

    public FrameLayout getLayoutVehicleListHelp() {
        return layoutVehicleListHelp;
    }

    public ImageView getBack() {
        return back;
    }

    public ImageView getWarnMoreImage() {
        return warnMoreImage;
    }

    public FrameLayout getLayoutVehicleListHandle() {
        return layoutVehicleListHandle;
    }

    public View getOverParkingCouponLayout() {
        return overParkingCouponLayout;
    }

    public TextView getMoney() {
        return money;
    }

    public TextView getMoneyUnit() {
        return moneyUnit;
    }

    public TextView getCouponName() {
        return couponName;
    }

    public TextView getCouponTime() {
        return couponTime;
    }

    public ImageView getCancleBt() {
        return cancleBt;
    }

    public TextView getShuoMing() {
        return shuoMing;
    }
}
