/*
 * Loads a page of the user's balance records using the stored login token, with results going to a
 * MyBalanceListener bound to the view.
 */
package com.rental.personal.presenter;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.personal.model.MyBalanceModel;
import com.rental.personal.presenter.mylistener.MyBalanceListener;
import com.rental.personal.view.IMyBalanceView;
import com.rental.personal.view.impl.MyBalanceViewImpl;

public class MyBalancePresenter {

	private Context mContext;
	
	private MyBalanceViewImpl myBalanceViewImpl;

	private MyBalanceModel model;

	/**
	 * The view must be a MyBalanceViewImpl, or the cast throws ClassCastException.
	 */
	public MyBalancePresenter(Context context, IMyBalanceView iMyBalanceView) {
		this.mContext = context;
		myBalanceViewImpl = (MyBalanceViewImpl) iMyBalanceView;
		model = new MyBalanceModel(mContext);
	}

	public void show(int currentpage,int pageSize) {
		// The token falls back to an empty string when none is saved, and the request is still
		// sent.
		String token = (String) SharePreferencesUtil.get(mContext, "token", "");
		model.requestData(new MyBalanceListener(myBalanceViewImpl , pageSize),currentpage,pageSize, token);
	}
}
