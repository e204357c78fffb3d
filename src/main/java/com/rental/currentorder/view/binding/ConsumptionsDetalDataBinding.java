/*
 * Used by calling build and then initPresenter, which wires the parts together and starts the
 * first request.
 */
package com.rental.currentorder.view.binding;

import com.rental.currentorder.activity.ConsumptionsDetailActivity;
import com.rental.currentorder.presenter.ConsumptionsDetailPresenter;
import com.rental.currentorder.view.holder.ConsumptionsViewHolder;
import com.rental.currentorder.view.impl.ConsumptionsDetailViewImpl;

/**
 * Joins the consumption detail page to its view and presenter, and hands both back to the
 * activity.
 */
public class ConsumptionsDetalDataBinding {

	private ConsumptionsDetailActivity mActivity;
	private ConsumptionsViewHolder mHolder;

	/**
	 * Only stores the two references; nothing is created until initPresenter runs.
	 */
	public ConsumptionsDetalDataBinding build(ConsumptionsDetailActivity activity, ConsumptionsViewHolder holder) {
		this.mActivity = activity;
		this.mHolder = holder;
		return this;
	}

	public void initPresenter() {
		ConsumptionsDetailViewImpl view = new ConsumptionsDetailViewImpl(mActivity, mHolder);
		// The view goes onto the activity before the presenter is made, and the presenter is
		// stored before request runs, so the activity already holds both once loading begins.
		mActivity.setConsumptionsDetailView(view);
		ConsumptionsDetailPresenter presenter = new ConsumptionsDetailPresenter(mActivity, view);
		mActivity.setPresenter(presenter);
		presenter.request();
	}
}
