/*
 * Holds references to the views of the fee-detail panel, grouped into four parts. These are the
 * expandable totals with their time and mileage billing lists, the minimum-price block, the
 * share-car block, and the pay-service card with the actual-payment text. The class only stores
 * and returns what its setters receive. It creates, inflates and checks nothing, so each getter
 * returns null until its setter has run.
 */
package com.rental.currentorder.view.holder;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * 费用明细Holder
 */
public class ConsumptionsViewHolder {
	//费用明细布局
	private FrameLayout consumptionsDetail;//主布局
	private FrameLayout expandParent;//收缩布局
    private TextView consumptions;//消费总额
    private ListView timeCostList;//时间计费列表
	private ListView mileageCostList;//里程计费列表
	private TextView timeCostMoney;//已用时间总金额
	private TextView actualMileage;//实际里程
	private TextView mileageCostMoney;//里程总费用
	private LinearLayout timeCostParent;//时间计费布局
	private LinearLayout mileageCostParent;//里程计费布局

	//底价布局
	private TextView tvMinimumConsumption;//底价
	private FrameLayout minimumConsumptionLayout;//主布局

	//代驾布局
	private LinearLayout shareCarInfoLayout;//主布局
	private TextView tvShareCarMoney;//代驾费
	private ListView shareCarList;//代驾列表

	private CardView cardPayService;//是否要代驾
	private LinearLayout llPayServiceInfo;//代驾信息
	private TextView tvActualPayment;//实付款

	/**
	 * Every getter and setter pair below is a plain field read or write with no copying or
	 * validation.
	 */
	public FrameLayout getConsumptionsDetail() {
		return consumptionsDetail;
	}

	public void setConsumptionsDetail(FrameLayout consumptionsDetail) {
		this.consumptionsDetail = consumptionsDetail;
	}

	public TextView getTimeCostMoney() {
		return timeCostMoney;
	}

	public void setTimeCostMoney(TextView timeCostMoney) {
		this.timeCostMoney = timeCostMoney;
	}

	public TextView getActualMileage() {
		return actualMileage;
	}

	public void setActualMileage(TextView actualMileage) {
		this.actualMileage = actualMileage;
	}

	public TextView getMileageCostMoney() {
		return mileageCostMoney;
	}

	public void setMileageCostMoney(TextView mileageCostMoney) {
		this.mileageCostMoney = mileageCostMoney;
	}

	public TextView getConsumptions() {
		return consumptions;
	}

	public void setConsumptions(TextView consumptions) {
		this.consumptions = consumptions;
	}

	public ListView getTimeCostList() {
		return timeCostList;
	}

	public void setTimeCostList(ListView timeCostList) {
		this.timeCostList = timeCostList;
	}

	public ListView getMileageCostList() {
		return mileageCostList;
	}

	public void setMileageCostList(ListView mileageCostList) {
		this.mileageCostList = mileageCostList;
	}

	public FrameLayout getExpandParent() {
		return expandParent;
	}

	public void setExpandParent(FrameLayout expandParent) {
		this.expandParent = expandParent;
	}

	public LinearLayout getTimeCostParent() {
		return timeCostParent;
	}

	public void setTimeCostParent(LinearLayout timeCostParent) {
		this.timeCostParent = timeCostParent;
	}

	public LinearLayout getMileageCostParent() {
		return mileageCostParent;
	}

	public void setMileageCostParent(LinearLayout mileageCostParent) {
		this.mileageCostParent = mileageCostParent;
	}

	public TextView getTvMinimumConsumption() {
		return tvMinimumConsumption;
	}

	public void setTvMinimumConsumption(TextView tvMinimumConsumption) {
		this.tvMinimumConsumption = tvMinimumConsumption;
	}

	public FrameLayout getMinimumConsumptionLayout() {
		return minimumConsumptionLayout;
	}

	public void setMinimumConsumptionLayout(FrameLayout minimumConsumptionLayout) {
		this.minimumConsumptionLayout = minimumConsumptionLayout;
	}

	public LinearLayout getShareCarInfoLayout() {
		return shareCarInfoLayout;
	}

	public void setShareCarInfoLayout(LinearLayout shareCarInfoLayout) {
		this.shareCarInfoLayout = shareCarInfoLayout;
	}

	public TextView getTvShareCarMoney() {
		return tvShareCarMoney;
	}

	public void setTvShareCarMoney(TextView tvShareCarMoney) {
		this.tvShareCarMoney = tvShareCarMoney;
	}

	public ListView getShareCarList() {
		return shareCarList;
	}

	public void setShareCarList(ListView shareCarList) {
		this.shareCarList = shareCarList;
	}

	public CardView getCardPayService() {
		return cardPayService;
	}

	public void setCardPayService(CardView cardPayService) {
		this.cardPayService = cardPayService;
	}

	public LinearLayout getLlPayServiceInfo() {
		return llPayServiceInfo;
	}

	public void setLlPayServiceInfo(LinearLayout llPayServiceInfo) {
		this.llPayServiceInfo = llPayServiceInfo;
	}

	public TextView getTvActualPayment() {
		return tvActualPayment;
	}

	public void setTvActualPayment(TextView tvActualPayment) {
		this.tvActualPayment = tvActualPayment;
	}
}
