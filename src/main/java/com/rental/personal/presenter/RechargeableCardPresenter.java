/*
 * Tops up the balance with a rechargeable card. It shows loading, then passes uid and price to
 * RechargeModel with a listener that reports the outcome to the view.
 */
package com.rental.personal.presenter;

import android.content.Context;

import com.rental.personal.model.RechargeModel;
import com.rental.personal.view.IRechargeableCardView;

public class RechargeableCardPresenter {

	private IRechargeableCardView rechargeViewImpl;

	private Context mContext;
	
	private RechargeModel rechargeModel ;
	
	public RechargeableCardPresenter(Context mContext,IRechargeableCardView rechargeViewImpl){
		this.rechargeViewImpl = rechargeViewImpl;
		this.mContext = mContext;
		rechargeModel = new RechargeModel(mContext);
	}

	/**
	 * 使用充值卡充值
	 */
	public void rechargeForRechargeableCard(String uid , String price) {
		// Loading shown here is hidden by RechargeForRechargeableCardDataListener on both success
		// and failure.
		rechargeViewImpl.showLoading();
		rechargeModel.rechargeForRechargeableCard(new RechargeForRechargeableCardDataListener(rechargeViewImpl , mContext) , uid , price );
	}
	
	

}
