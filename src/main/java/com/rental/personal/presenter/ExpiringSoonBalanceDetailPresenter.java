/*
 * Fetches one page of soon-to-expire balance details through MyBalanceModel and passes the
 * caller's listener on to it.
 */
package com.rental.personal.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.ExpiringSoonBalanceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.model.MyBalanceModel;

public class ExpiringSoonBalanceDetailPresenter {

	private Context mContext;

	private MyBalanceModel model;

	public ExpiringSoonBalanceDetailPresenter(Context context) {
		this.mContext = context;
		model = new MyBalanceModel(mContext);
	}
	
	/**
	 * The model takes its arguments in a different order: listener first, then page and page size.
	 */
	public void requestData(int currentpage,int pageSize,OnGetDataListener<ExpiringSoonBalanceData> listener){
		model.requestDataForExpiringSoonBalanceDetail(listener,currentpage,pageSize);
	}

}
