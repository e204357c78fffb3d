/*
 * Requests the recharge rules for the recharge screen. It covers the activity first and passes the
 * results to a RechargeDataListener bound to the view.
 */
package com.rental.personal.presenter;

import android.content.Context;

import com.rental.personal.activity.RechargeActivity;
import com.rental.personal.model.RechargeModel;
import com.rental.personal.presenter.mylistener.RechargeDataListener;
import com.rental.personal.view.impl.RechargeViewImpl;

public class RechargePresenter {

	private Context mContext;
	
	private RechargeViewImpl rechargeViewImpl;

	private RechargeActivity activity;
	
	private RechargeModel rechargeModel;
	
	/**
	 * The context must be a RechargeActivity, or the cast throws ClassCastException.
	 */
	public RechargePresenter(Context context, RechargeViewImpl rechargeViewImpl){
		this.rechargeViewImpl = rechargeViewImpl;
		this.mContext = context;
		this.activity = (RechargeActivity) mContext;
		rechargeModel = new RechargeModel(mContext);
	}

	/**
	 * 显示充值规则
	 */
	public void showRechargeRule() {
		activity.addCover();
		rechargeModel.requestRechargeRule(new RechargeDataListener(rechargeViewImpl , mContext));
	}
	
	
	
}
