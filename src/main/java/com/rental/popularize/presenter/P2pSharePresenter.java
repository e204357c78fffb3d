/*
 * Starts each share-related request on P2pShareModel and hands the result to a listener bound to
 * the requesting view or dialog. Every method first puts the view into a waiting state (loading,
 * order loading or cover) and then issues the request. The share listeners receive this presenter,
 * the context, the share type and the IWXAPI handle. Only requestShareCode checks connectivity
 * before sending.
 */
package com.rental.popularize.presenter;

import android.content.Context;

import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.data.ShareConvertData;
import com.rental.popularize.model.P2pShareModel;
import com.rental.popularize.presenter.listener.AdvertisementShareListener;
import com.rental.popularize.presenter.listener.DriveScoreShareListener;
import com.rental.popularize.presenter.listener.OrderShareListener;
import com.rental.popularize.presenter.listener.P2pQRCodeListener;
import com.rental.popularize.presenter.listener.P2pShareDetailListener;
import com.rental.popularize.presenter.listener.P2pShareListener;
import com.rental.popularize.utils.CommonUtils;
import com.rental.popularize.view.IShareRedPacketView;
import com.rental.popularize.view.impl.MyQRCodeViewImpl;
import com.rental.popularize.view.impl.P2pShareImpl;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.Serializable;

public class P2pSharePresenter implements Serializable {

	private Context mContext;
	private P2pShareModel model;

	public P2pSharePresenter(Context mContext) {
		super();
		this.mContext = mContext;
		model = new P2pShareModel(mContext);
	}

	public void requestShareCode(P2pShareImpl v) {
		v.showLoading();
		// Fails fast only when both connectivity checks return false. In that case the loading
		// view has already been shown, and the network error and no-result views follow without
		// any request.
		if(!CommonUtils.isConnectInternet(mContext)&&!CommonUtils.isWifiConnected(mContext)){
			v.showNetError();
			v.showNoResultView(true);
		}else{
			model.requestShareCode(new P2pShareListener(v, mContext));
		}
	}
	
	public void requestShareQRCode(MyQRCodeViewImpl v, String sharelink) {
		v.getLayerView().showOrderLoading();
		model.requestShareQRCode(new P2pQRCodeListener(v, mContext), sharelink);
	}

	public void requestShareDetail(BottomPopupWindow dialog, String oid,
			int shareType, IWXAPI iwxapi) {
		dialog.addCover();
		// The order id and share type go only to the listener; the model receives just the
		// listener.
		model.requestShareDetail(new P2pShareDetailListener(dialog, mContext,
				oid, shareType, iwxapi, this));
	}

	public void uploadShareCount(int shareType) {
		model.uploadShareCount(shareType);
	}

	public void shareRedPacket(IShareRedPacketView dialog,
			String orderId, String buffRedPacketId,
			ShareConvertData shareInfo, int shareType, IWXAPI iwxapi) {
		dialog.addCover();
		// Here shareInfo goes to the listener, while the model gets the order id, red-packet id
		// and share type. shareTripRedPacket uses the same listener type but sends no ids.
		model.shareRedPacket(new OrderShareListener(dialog,
				mContext, shareInfo, shareType, iwxapi, this), orderId,
				buffRedPacketId, shareType);
	}
	public void shareAdvertisement(BottomPopupWindow dialog,
			String id, ShareConvertData shareInfo, int shareType, IWXAPI iwxapi){
		dialog.addCover();
		// Unlike in shareRedPacket, shareInfo is passed to the model rather than the listener, as
		// in shareDriveScore.
		model.shareAdvertisement(new AdvertisementShareListener(dialog,
				mContext, shareType, iwxapi, this), id, shareInfo, shareType);
	}

	public void shareTripRedPacket(IShareRedPacketView dialog,
			ShareConvertData shareInfo, int shareType, IWXAPI iwxapi) {
		dialog.addCover();
		model.shareTripRedPacket(new OrderShareListener(dialog,
				mContext, shareInfo, shareType, iwxapi, this));
	}

	public void shareDriveScore(IShareRedPacketView dialog,
			ShareConvertData shareInfo, int shareType, IWXAPI iwxapi) {
		dialog.addCover();
		model.shareDriveScore(new DriveScoreShareListener(dialog,
				mContext, shareType, iwxapi, this), shareInfo);
	}
}
