/*
 * Caches the child views of a branch vehicle-list card, found under one root view, so that other
 * code can reach them through getters. The constructor only stores the root view and the context.
 * build() runs every findViewById lookup once and returns the same instance, so construction,
 * build() and a getter can be chained. Every getter returns null until build() has run, and also
 * returns null for any id not found under the root.
 */
package com.rental.branch.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.rental.branch.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BranchVehicleListCardHolder {

	private Context context;

	private ImageView ivCardHidden;
	private ImageView ivCardBack;
	private View background;
	private RelativeLayout titleLayout;
	private FrameLayout layoutCardHandle;
	private MagicIndicator branchVehicleListIndicator;
	private ViewPager branchVehicleListVP;
	private ImageView iv_card_custom_service;
	private ImageView iv_card_location;
	/**
	 * Root view that build() searches. It is set once in the constructor and never replaced, so
	 * the holder is tied to one inflated layout.
	 */
	private View view;
	private LinearLayout layoutCardHelp;
	private LinearLayout branchVehicleListBehavior;
	private TextView tvAvailableCoupons;
	private LinearLayout availableCouponsLayout;
	private LinearLayout eventPromotionLayout;

	/**
	 * Stores the references and does no lookups, so all view fields stay null until build() is
	 * called.
	 */
	public BranchVehicleListCardHolder( View view , Context context) {
		this.view = view;
		this.context = context;
	}


	/**
	 * Each call repeats every lookup against the same root and overwrites the fields. Calling it
	 * again is harmless but does the work again.
	 */
	public BranchVehicleListCardHolder build(){

		titleLayout = view.findViewById(R.id.titleLayout);
		layoutCardHandle = view.findViewById(R.id.layoutCardHandle);
		ivCardBack = view.findViewById(R.id.ivCardBack);
		iv_card_custom_service = view.findViewById(R.id.iv_card_custom_service);
		iv_card_location = view.findViewById(R.id.iv_card_location);
		branchVehicleListBehavior = view.findViewById(R.id.branchVehicleListBehavior);
		branchVehicleListIndicator = view.findViewById(R.id.branchVehicleListIndicator);
		branchVehicleListVP = view.findViewById(R.id.branchVehicleListVP);
		layoutCardHelp = view.findViewById(R.id.layout_card_help);
		ivCardHidden = view.findViewById(R.id.ivCardHidden);
		background = view.findViewById(R.id.background);
		availableCouponsLayout = view.findViewById(R.id.availableCouponsLayout);
		tvAvailableCoupons = view.findViewById(R.id.tvAvailableCoupons);
		eventPromotionLayout = view.findViewById(R.id.eventPromotionLayout);

		return this;
	}

	/**
	 * All getters below return the field cached by build() without looking it up again.
	 */
	public LinearLayout getAvailableCouponsLayout() {
		return availableCouponsLayout;
	}

	public TextView getTvAvailableCoupons() {
		return tvAvailableCoupons;
	}

	public LinearLayout getLayoutCardHelp() {
		return layoutCardHelp;
	}

	public MagicIndicator getBranchVehicleListIndicator() {
		return branchVehicleListIndicator;
	}

	public ViewPager getBranchVehicleListVP() {
		return branchVehicleListVP;
	}

	public RelativeLayout getTitleLayout() {
		return titleLayout;
	}

	public FrameLayout getLayoutCardHandle() {
		return layoutCardHandle;
	}

	public ImageView getIvCardHidden() {
		return ivCardHidden;
	}

	public ImageView getIvCardBack() {
		return ivCardBack;
	}

	public View getBackground() {
		return background;
	}

	public ImageView getIvCardCustomService() {
		return iv_card_custom_service;
	}

	public ImageView getIvCardLocation() {
		return iv_card_location;
	}

	public LinearLayout getBranchVehicleListBehavior() {
		return branchVehicleListBehavior;
	}

	public LinearLayout getEventPromotionLayout() {
		return eventPromotionLayout;
	}


}
