/*
 * Forwards two requests to ShareCarStatusModel and passes successful payloads to the
 * IShareCarView. getShareCarStatus hands the config data to setShareStatusAfterLoginOrLogOut, and
 * requestExistenceOrders hands the order payload to goToShareOrderDetail.
 */
package com.rental.branch.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.rentalandsale.ShareCarConfigData;
import com.soltevio.netmodule.bean.sharecar.CheckShareCarData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.model.ShareCarStatusModel;
import com.rental.theme.view.IShareCarView;

public class ShareCarStatusPresenter {

    private ShareCarStatusModel shareCarStatusModel;

    private IShareCarView iShareCarView;

    public ShareCarStatusPresenter(Context context, IShareCarView iShareCarView) {
        shareCarStatusModel = new ShareCarStatusModel(context);
        this.iShareCarView = iShareCarView;
    }

    public void getShareCarStatus() {
        shareCarStatusModel.requestShareCarStatus(new OnGetDataListener<ShareCarConfigData>() {
            @Override
            public void success(ShareCarConfigData shareCarConfigData) {
                iShareCarView.setShareStatusAfterLoginOrLogOut(shareCarConfigData);
            }

            // fail and complete are empty, so a failed status request leaves the view untouched
            // and shows no message.
            @Override
            public void fail(ShareCarConfigData shareCarConfigData, String msg) {
            }

            @Override
            public void complete() {
            }
        });
    }

    public void requestExistenceOrders() {
        shareCarStatusModel.checkShareCarOrder(new OnGetDataListener<CheckShareCarData.PayloadBean>() {
            @Override
            public void success(CheckShareCarData.PayloadBean payloadBean) {
                iShareCarView.goToShareOrderDetail(payloadBean);
            }

            // A failed order check is ignored in the same way: the view gets no call and no error
            // is shown.
            @Override
            public void fail(CheckShareCarData.PayloadBean payloadBean, String msg) {
            }

            @Override
            public void complete() {
            }
        });
    }
}
