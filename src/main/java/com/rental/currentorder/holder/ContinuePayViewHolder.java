/*
 * Caches the views of a continue-payment fee panel so callers can set valuation, time, mileage,
 * consumption, base service, coupon and total-fee text without looking the views up again. It is a
 * plain holder, not a RecyclerView one: the constructor finds every view once inside the given
 * root, and each getter returns that same cached instance. All IDs are looked up inside the passed
 * view, and findViewById returns null for an ID the layout lacks, so that field stays null until a
 * caller uses it. The basic service row is made visible when the holder is built, and callers
 * decide whether to show or hide the other layouts.
 */
package com.rental.currentorder.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rental.currentorder.R;

public class ContinuePayViewHolder {

    /**
     * This is the root every lookup in initView searches. The constructor assigns it before
     * calling initView, and initView needs it set.
     */
    private View view;
    private TextView valuationName;
    private TextView valuationValue;
    private TextView timeCostDes;
    private TextView timeCostValue;
    private TextView mileageCostDes;
    private TextView mileageCostValue;
    private View consumeCostLayout;
    private TextView consumeCostValue;

    private TextView baseServerValue;
    private View beyondOrderPayLayout;
    private TextView couponCount;
    private TextView couponMoney;
    private View couponSelect;
    private TextView disbursement;
    private TextView totalFeeTextView;
    private Button buttonToPay;
    /**
     * The continue-valuation coupon views are kept apart from couponCount and couponMoney; both
     * sets are looked up and exposed on their own, so callers choose which set to fill.
     */
    private View continueValuationLayout;
    private View continueValuationCouponLayout;
    private TextView continueValuationCouponCount;
    private TextView continueValuationCouponMoney;

    public ContinuePayViewHolder(View view) {
        this.view = view;
        initView();
    }

    /**
     * The fields are bound only through this method, so a getter called after construction never
     * returns a view from another root.
     */
    private void initView() {
        valuationName = (TextView) view.findViewById(R.id.tv_continue_valuation_name);
        valuationValue = (TextView) view.findViewById(R.id.tv_continue_valuation_value);

        timeCostDes = (TextView) view.findViewById(R.id.tv_continue_pay_time_cost_des);
        timeCostValue = (TextView) view.findViewById(R.id.tv_continue_pay_time_cost_value);
        mileageCostDes = (TextView) view.findViewById(R.id.tv_continue_pay_mileage_cost_des);
        mileageCostValue = (TextView) view.findViewById(R.id.tv_continue_pay_mileage_cost_value);
        consumeCostLayout = view.findViewById(R.id.layout_continue_pay_consume_cost);
        consumeCostValue = (TextView) view.findViewById(R.id.tv_continue_pay_consume_cost_value);

        baseServerValue = (TextView) view.findViewById(R.id.tv_pay_base_server_value);

        beyondOrderPayLayout = view.findViewById(R.id.layout_beyond_order_pay);
        couponCount = (TextView) view.findViewById(R.id.couponCount);
        continueValuationCouponCount = (TextView) view.findViewById(R.id.tv_continue_valuation_coupon_count);
        couponMoney = (TextView) view.findViewById(R.id.couponMoney);
        continueValuationCouponMoney = (TextView) view.findViewById(R.id.tv_continue_valuation_coupon_money);
        couponSelect = view.findViewById(R.id.couponSelect);
        continueValuationCouponLayout = view.findViewById(R.id.layout_continue_valuation_coupon);
        continueValuationLayout = view.findViewById(R.id.layout_continue_valuation);
        disbursement = (TextView) view.findViewById(R.id.disbursement);
        totalFeeTextView = (TextView) view.findViewById(R.id.totalFeeTextView);
        buttonToPay = (Button) view.findViewById(R.id.buttonToPay);

        // The basic service layout is forced visible here without being stored in a field, so this
        // holder has no getter through which a caller could hide it again.
        view.findViewById(R.id.layout_basic_server).setVisibility(View.VISIBLE);
    }

    /**
     * Getters return the views cached in initView without a fresh lookup, so text set through them
     * goes straight to the panel.
     */
    public TextView getValuationName() {
        return valuationName;
    }

    public TextView getValuationValue() {
        return valuationValue;
    }

    public TextView getBaseServerValue() {
        return baseServerValue;
    }

    public TextView getCouponCount() {
        return couponCount;
    }

    public TextView getCouponMoney() {
        return couponMoney;
    }

    public TextView getDisbursement() {
        return disbursement;
    }

    public TextView getTotalFeeTextView() {
        return totalFeeTextView;
    }

    public Button getButtonToPay() {
        return buttonToPay;
    }

    public View getCouponSelect() {
        return couponSelect;
    }

    public TextView getTimeCostDes() {
        return timeCostDes;
    }

    public TextView getTimeCostValue() {
        return timeCostValue;
    }

    public TextView getMileageCostDes() {
        return mileageCostDes;
    }

    public TextView getMileageCostValue() {
        return mileageCostValue;
    }

    public TextView getConsumeCostValue() {
        return consumeCostValue;
    }

    public View getContinueValuationCouponLayout() {
        return continueValuationCouponLayout;
    }

    public TextView getContinueValuationCouponCount() {
        return continueValuationCouponCount;
    }

    public TextView getContinueValuationCouponMoney() {
        return continueValuationCouponMoney;
    }

    public View getContinueValuationLayout() {
        return continueValuationLayout;
    }

    public View getBeyondOrderPayLayout() {
        return beyondOrderPayLayout;
    }

    public View getConsumeCostLayout() {
        return consumeCostLayout;
    }
}
