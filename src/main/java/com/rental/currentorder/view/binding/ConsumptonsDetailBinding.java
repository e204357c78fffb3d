/*
 * build inflates the layout into the activity's R.id.container FrameLayout, holder stores the
 * target, and init looks up each view and passes it to a holder setter. The two fields carry state
 * between these calls, and every lookup goes through the activity, so it only finds views that
 * build added.
 */
package com.rental.currentorder.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rental.currentorder.R;
import com.rental.currentorder.activity.ConsumptionsDetailActivity;
import com.rental.currentorder.view.holder.ConsumptionsViewHolder;

/**
 * Inflates the consumption detail layout into the activity container and fills the holder with
 * its views.
 */
public class ConsumptonsDetailBinding {

	private ConsumptionsDetailActivity mActivity;
	private ConsumptionsViewHolder mHolder;

	public ConsumptonsDetailBinding build(ConsumptionsDetailActivity activity) {
		this.mActivity = activity;
		// The layout is attached to the container as it inflates, so its views can be found
		// through the activity right away; the cast needs container to be a FrameLayout.
		View.inflate(activity, R.layout.orders_activity_consumptions_detail, (FrameLayout) activity.findViewById(R.id.container));
		return this;
	}

	/**
	 * Stores the holder only; calling it again replaces the target for later init calls.
	 */
	public ConsumptonsDetailBinding holder(ConsumptionsViewHolder holder) {
		this.mHolder = holder;
		return this;
	}

	/**
	 * Requires build and holder to have run first.
	 */
	public void init() {
		// Each lookup is cast to the type its holder setter takes, so an id whose view has a
		// different type in the layout throws ClassCastException, and an id that is not found
		// passes null to the setter.
		mHolder.setConsumptionsDetail((FrameLayout) mActivity.findViewById(R.id.orders_consume_consumptions_detail));
		mHolder.setTimeCostMoney((TextView) mActivity.findViewById(R.id.orders_consume_time_cost_money));
		mHolder.setActualMileage((TextView) mActivity.findViewById(R.id.orders_consume_actual_mileage));
		mHolder.setMileageCostMoney((TextView) mActivity.findViewById(R.id.orders_consume_mileage_cost_money));
		mHolder.setConsumptions((TextView) mActivity.findViewById(R.id.orders_consume_consumptions));
		mHolder.setTimeCostList((ListView) mActivity.findViewById(R.id.orders_consume_time_cost_list));
		mHolder.setMileageCostList((ListView) mActivity.findViewById(R.id.orders_consume_mileage_cost_list));
		mHolder.setExpandParent((FrameLayout) mActivity.findViewById(R.id.orders_consume_expand_parent));
		mHolder.setTimeCostParent((LinearLayout) mActivity.findViewById(R.id.orders_consume_time_cost_parent));
		mHolder.setMileageCostParent((LinearLayout) mActivity.findViewById(R.id.orders_consume_mileage_cost_parent));
		// The minimum-charge, shared-car and pay-service views found here are the ones
		// ConsumptionsDetailBuilder later shows or hides.
		mHolder.setTvMinimumConsumption((TextView) mActivity.findViewById(R.id.orders_consume_tv_minimum_consumption));
		mHolder.setMinimumConsumptionLayout((FrameLayout) mActivity.findViewById(R.id.orders_consume_minimum_consumption_layout));
		mHolder.setShareCarInfoLayout((LinearLayout) mActivity.findViewById(R.id.orders_consume_share_car_info_layout));
		mHolder.setTvShareCarMoney((TextView) mActivity.findViewById(R.id.orders_consume_tv_share_car_money));
		mHolder.setShareCarList((ListView) mActivity.findViewById(R.id.orders_consume_share_car_list));
		mHolder.setCardPayService((CardView) mActivity.findViewById(R.id.orders_consume_card_pay_service));
		mHolder.setLlPayServiceInfo((LinearLayout) mActivity.findViewById(R.id.orders_consume_ll_pay_service_info));
		mHolder.setTvActualPayment((TextView) mActivity.findViewById(R.id.orders_consume_tv_actual_payment));
	}
}
