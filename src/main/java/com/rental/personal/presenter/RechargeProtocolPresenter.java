/*
 * Fetches the recharge agreement URL through ProtocolModel and sends the result to a
 * ProtocolDataListener that updates the view.
 */
package com.rental.personal.presenter;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.personal.constants.ParamConstants;
import com.rental.personal.model.ProtocolModel;
import com.rental.personal.presenter.mylistener.ProtocolDataListener;
import com.rental.personal.view.impl.ProtocolViewImpl;

public class RechargeProtocolPresenter {
	private ProtocolViewImpl protocolViewImpl;
	private Context mContext;
	private ProtocolModel protocolModel;

	public RechargeProtocolPresenter(ProtocolViewImpl protocolViewImpl,
			Context context) {
		this.protocolViewImpl = protocolViewImpl;
		this.mContext = context;
		protocolModel = new ProtocolModel(mContext);
	}
	
	/**
	 * The token is read again on each call, so a token saved after construction is used.
	 */
	public void requestProtocolUrl(){	
		
		// RECHARGE_PROTOCO selects the protocol type passed to the model. An empty token is sent
		// when none is stored.
		protocolModel.requestUrl(new ProtocolDataListener(protocolViewImpl),
				(String) SharePreferencesUtil.get(mContext, "token", ""), ParamConstants.RECHARGE_PROTOCO);
	}

}
