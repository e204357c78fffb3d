/*
 * Builds the pay-order screen in three chained steps. build inflates the pay order layout into the
 * activity's container frame, holder records the PayOrderViewHolder to fill, and init finds each
 * widget through the activity and passes it to the matching holder setter. Because lookups go
 * through the activity rather than a root view, they reach any view in its window once the layout
 * is attached, which is why build must come before init.
 */
package com.rental.currentorder.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rental.currentorder.R;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.view.holder.PayOrderViewHolder;

/**
 * Inflates the pay order layout into the activity container and fills the holder with its views.
 */
public class PayOrderViewBinding {

    private final int useType;
    private PayOrderActivity mActivity;
    private PayOrderViewHolder mHolder;

    public PayOrderViewBinding(int useType) {
        this.useType = useType;
    }

    /**
     * Passing the container as root makes View.inflate attach the layout to it, so its views
     * become reachable through activity.findViewById. The activity must already contain a
     * FrameLayout with id container. A second call adds a second copy, after which lookups by id
     * return whichever copy is found first. Returns this so holder and init can be chained.
     */
    public PayOrderViewBinding build(PayOrderActivity activity) {
        this.mActivity = activity;
        View.inflate(activity, R.layout.orders_activity_pay_order, (FrameLayout) activity.findViewById(R.id.container));
        return this;
    }

    /**
     * Only stores the holder; nothing is looked up until init.
     */
    public PayOrderViewBinding holder(PayOrderViewHolder holder) {
        this.mHolder = holder;
        return this;
    }

    /**
     * Requires build and holder to have run first.
     */
    public void init() {
        // Without build, mActivity is null, and without holder, mHolder is null; either one makes
        // this first line throw NullPointerException.
        mHolder.setActualUseTime((TextView) mActivity.findViewById(R.id.orders_pay_actual_use_time));
        mHolder.setConsumptionsDetail((FrameLayout) mActivity.findViewById(R.id.orders_pay_consumptions_detail));
        mHolder.setDeepDriveCard((CardView) mActivity.findViewById(R.id.orders_pay_deep_drive_card));
        mHolder.setDeepDriveTaxTips((TextView) mActivity.findViewById(R.id.orders_pay_deep_drive_tax_tips));
        mHolder.setDeepDriveMoney((TextView) mActivity.findViewById(R.id.orders_pay_deep_drive_money));
        mHolder.setGoToDeepDriveCommon((LinearLayout) mActivity.findViewById(R.id.orders_pay_go_to_deep_drive_common));
        mHolder.setTotalFeeTextView((TextView) mActivity.findViewById(R.id.orders_pay_total_fee_text_view));
        // This view and the other parts stored as plain View need no cast, so their widget type in
        // the layout can change freely. Every cast elsewhere must match the layout, or init throws
        // ClassCastException.
        mHolder.setReturnDispatchCost(mActivity.findViewById(R.id.orders_pay_return_dispatch_cost));
        mHolder.setReturnDispatchCostTextView((TextView) mActivity.findViewById(R.id.orders_pay_return_dispatch_cost_text_view));
        mHolder.setTimeCostMoney((TextView) mActivity.findViewById(R.id.orders_pay_time_cost_money));
        mHolder.setActualMileage((TextView) mActivity.findViewById(R.id.orders_pay_actual_mileage));
        mHolder.setMileageCostMoney((TextView) mActivity.findViewById(R.id.orders_pay_mileage_cost_money));
        mHolder.setFragranceCost((TextView) mActivity.findViewById(R.id.orders_pay_fragrance_cost));
        mHolder.setArePart(mActivity.findViewById(R.id.orders_pay_are_part));
        mHolder.setAreCost((TextView) mActivity.findViewById(R.id.orders_pay_are_cost));
        mHolder.setConsumptions((TextView) mActivity.findViewById(R.id.orders_pay_consumptions));
        mHolder.setTimeCostList((ListView) mActivity.findViewById(R.id.orders_pay_time_cost_list));
        mHolder.setCouponSelect((LinearLayout) mActivity.findViewById(R.id.orders_pay_coupon_select));
        mHolder.setCouponMoney((TextView) mActivity.findViewById(R.id.orders_pay_coupon_money));
        mHolder.setCouponCount((TextView) mActivity.findViewById(R.id.orders_pay_coupon_count));
        mHolder.setHkrCoinMoney((TextView) mActivity.findViewById(R.id.orders_pay_hkr_coin_money));
        mHolder.setHkrCoinCount((TextView) mActivity.findViewById(R.id.orders_pay_hkr_coin_count));
        mHolder.setDisbursement((TextView) mActivity.findViewById(R.id.orders_pay_disbursement));
        mHolder.setCoinSelectButton((CheckBox) mActivity.findViewById(R.id.orders_pay_coin_select_button));
        mHolder.setButtonToPay((Button) mActivity.findViewById(R.id.orders_pay_button_to_pay));
        mHolder.setExpandParent((FrameLayout) mActivity.findViewById(R.id.orders_pay_expand_parent));
        mHolder.setTimeCostParent((LinearLayout) mActivity.findViewById(R.id.orders_pay_time_cost_parent));
        mHolder.setFragranceSetPart(mActivity.findViewById(R.id.orders_pay_fragrance_set_part));
        mHolder.setMileageCostList((ListView) mActivity.findViewById(R.id.orders_pay_mileage_cost_list));
        mHolder.setMileageCostParent((LinearLayout) mActivity.findViewById(R.id.orders_pay_mileage_cost_parent));
        mHolder.setCouponPart(mActivity.findViewById(R.id.orders_pay_coupon_part));
        mHolder.setCoinPart(mActivity.findViewById(R.id.orders_pay_coin_part));
        mHolder.setCouponPart2(mActivity.findViewById(R.id.orders_pay_coupon_part2));
        mHolder.setCoinPart2(mActivity.findViewById(R.id.orders_pay_coin_part2));
        // An id not present in the inflated layout gives null, which the holder stores without
        // complaint, so the problem shows up only when the holder is used.
        mHolder.setHidePart(mActivity.findViewById(R.id.orders_pay_hide_part));
        mHolder.setCoinLayout((LinearLayout) mActivity.findViewById(R.id.orders_pay_coin_layout));
        mHolder.setLineLayout(mActivity.findViewById(R.id.orders_pay_line_layout));
        mHolder.setBtCollectCoupons(mActivity.findViewById(R.id.orders_pay_bt_collect_coupons));
        mHolder.setBiggestOfferMarker((TextView) mActivity.findViewById(R.id.orders_pay_biggest_offer_marker));
        mHolder.setTvMinimumConsumption((TextView) mActivity.findViewById(R.id.orders_pay_tv_minimum_consumption));
        mHolder.setMinimumConsumptionLayout((FrameLayout) mActivity.findViewById(R.id.orders_pay_minimum_consumption_layout));
    }
}
