/*
 * Looks up the branch vehicle detail screen's views by id inside a given root view and passes each
 * one into the holder through its setters. Create it with the holder and the inflated root, then
 * call binding() before the holder's views are used. Each explicit cast must match the widget type
 * declared in the layout, otherwise a ClassCastException is thrown during binding; an id absent
 * from the layout hands the holder a null view.
 */
package com.rental.branch.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rental.branch.R;
import com.rental.branch.holder.BranchVehicleDetailHolder;
import com.rental.currentorder.view.component.PViewFlipper;
import com.rental.currentorder.view.impl.ElectricQuantityViewImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * @description: 网点车辆详情页绑定器.
 */
public class BranchVehicleDetailBinding {
    /**
     * Root of the inflated screen; every lookup searches this view and its descendants.
     */
    private View mView;
    /**
     * Receives every view found in binding(); this class keeps no view references of its own.
     */
    private BranchVehicleDetailHolder mHolder;

    /**
     * No lookup happens here, so the holder stays empty until binding() is called.
     */
    public BranchVehicleDetailBinding(BranchVehicleDetailHolder holder, View view) {
        mView = view;
        mHolder = holder;
    }

    /**
     * Each findViewById walks the view tree, so calling this again repeats all the searches and
     * stores the same views again.
     */
    public void binding() {
        mHolder.setIvBack((ImageView) mView.findViewById(R.id.ivBack));
        mHolder.setAvailableMileage((TextView) mView.findViewById(R.id.tvContinuation));
        mHolder.setVpVehicleBookDetail((ViewPager) mView.findViewById(R.id.vpVehicleBookDetail));
        // The view with this id must be an ElectricQuantityViewImpl for the cast to succeed.
        mHolder.setElectricQuantityView((ElectricQuantityViewImpl) mView.findViewById(R.id.eq_branch_vehicle_detail_available_electric));
        mHolder.setGuaranteeHelp((TextView) mView.findViewById(R.id.tv_detail_vehicle_guarantee_do_not_worry_help));
        mHolder.setGuaranteeValue((TextView) mView.findViewById(R.id.tv_detail_vehicle_guarantee_do_not_worry_value));
        mHolder.setGuaranteeCheckbox((CheckBox) mView.findViewById(R.id.layout_detail_vehicle_guarantee_checkbox));
        mHolder.setVehicleNo((TextView) mView.findViewById(R.id.tvVehicleBookDetailVno));
        mHolder.setVehicleType((TextView) mView.findViewById(R.id.tvVehicleBookDetailName));
        mHolder.setVehicleHelp((ImageView) mView.findViewById(R.id.vpVehicleBookHelp));
        // With no explicit cast, the generic findViewById takes its result type from the setter's
        // parameter type.
        mHolder.setVpVehicleBookHelpView(mView.findViewById(R.id.vpVehicleBookHelpView));
        mHolder.setTvMinimumConsumption((TextView) mView.findViewById(R.id.tvBranchDetailBookMinimal));
        mHolder.setIvMinimumConsumption((ImageView) mView.findViewById(R.id.ivBranchDetailBookMinimal));
        // Two separate FrameLayout ids are stored: this outer pay container and, on the next line,
        // the inner book button.
        mHolder.setBookBtn((FrameLayout) mView.findViewById(R.id.flVehicleDetailBtnPay));
        mHolder.setBookBtnChild((FrameLayout) mView.findViewById(R.id.vehicle_detail_book_btn));
        mHolder.setCouponBtn((TextView) mView.findViewById(R.id.tvVehicleDetailGetCoupon));
        mHolder.setCoupon1((TextView) mView.findViewById(R.id.coupon1));
        mHolder.setGuaranteeLayout(mView.findViewById(R.id.layout_detail_vehicle_guarantee));
        mHolder.setmCkbAgreement((CheckBox) mView.findViewById(R.id.ckb_agreement));
        // The refresh container comes from the SmartRefreshLayout library, so the layout must
        // declare that class under this id.
        mHolder.setmRefreshLayout((SmartRefreshLayout) mView.findViewById(R.id.refreshLayout));
        mHolder.setTravelValuationDetailsLayout((FrameLayout) mView.findViewById(R.id.flVehicleDetailCouponBtn));
        mHolder.setTvDisinfect((TextView) mView.findViewById(R.id.tvVehicleDisinfect));
        mHolder.setTvVehicleMode((TextView) mView.findViewById(R.id.tvVehicleMode));
        mHolder.setTvCostValuation((TextView) mView.findViewById(R.id.vehicleDetailBookPayPrice));
        mHolder.setDiscountLayout((LinearLayout) mView.findViewById(R.id.discountLayout));
        mHolder.setTvDiscountedAmount((TextView) mView.findViewById(R.id.vehicleDetailBookPayCouponPrice));
        mHolder.setProtocol_1(mView.findViewById(R.id.protocol_1));
        mHolder.setProtocol_2(mView.findViewById(R.id.protocol_2));
        mHolder.setTvShareCarProtocol((TextView) mView.findViewById(R.id.tvShareCarProtocol));
        mHolder.setVehicleDetailBookBtnToPay((TextView) mView.findViewById(R.id.vehicleDetailBookBtnToPay));
        // A second ViewPager, distinct from vpVehicleBookDetail above, stored under its own
        // setter.
        mHolder.setVpVehicleBookDetailValuation((ViewPager) mView.findViewById(R.id.vpVehicleBookDetailValuation));
        mHolder.setMiVehicleDetail((MagicIndicator) mView.findViewById(R.id.miVehicleDetail));
        // The view with id viewFlipper must be a PViewFlipper for this cast to succeed.
        mHolder.setTvReturnBranchNameHint((PViewFlipper) mView.findViewById(R.id.viewFlipper));
        mHolder.setTvReturnBranchName((TextView) mView.findViewById(R.id.tvReturnBranchName));
        mHolder.setRootPager((ConstraintLayout) mView.findViewById(R.id.rootPager));
        mHolder.setLlDetailTipLayout((LinearLayout) mView.findViewById(R.id.llDetailTipLayout));
        mHolder.setIvTipIcon((ImageView) mView.findViewById(R.id.ivTipIcon));
        mHolder.setTvTipContent((TextView) mView.findViewById(R.id.tvTipContent));
    }
}
