/*
 * Backs the vehicle purchase page. fetchData loads the order for the stored phone number, keeps
 * its id and pending payment, sets the title and hands the payload to script. startOrder then
 * opens the clause page with those values, so if fetchData has not succeeded they are sent as
 * null. customerClick shows the telephone dialog.
 */
package com.rental.deta.weex.module;

import android.os.Bundle;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.BuyVehicleData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.model.BuyVehicleModel;
import com.rental.deta.weex.WeexActivity;
import com.rental.theme.component.JMessageNotice;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 * 购车过程中的Module
 *
 */

public class BuyVehicleModule extends WXModule {

    /**
     * Set by a successful fetchData and read by toBuyVehicleClauseActivity.
     */
    private String orderId;
    private String payment;
    private WeexActivity mActivity;

    @JSMethod(uiThread = true)
    public void fetchData(final JSCallback callback) {
        mActivity = (WeexActivity) mWXSDKInstance.getContext();
        mActivity.addCover();
        new BuyVehicleModel(mWXSDKInstance.getContext()).requestOrderInfo((String) SharePreferencesUtil.get(mActivity, "phoneNo", ""), new OnGetDataListener<BuyVehicleData.PayloadBean>() {
            @Override
            public void success(BuyVehicleData.PayloadBean data) {
                mActivity.removeCover();
                orderId = data.getId().toString();
                payment = data.getPendingPayment().toString();
                mActivity.updateTitle(data.getVehicleName().trim());
                // invokeAndKeepAlive keeps the callback usable after this call.
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void fail(BuyVehicleData.PayloadBean data, String message) {
                // Failure shows a notice but does not call back into script.
                mActivity.removeCover();
                new JMessageNotice(mWXSDKInstance.getContext(), "获取数据失败").show();
            }

            @Override
            public void complete() {

            }
        });
    }

    @JSMethod(uiThread = true)
    public void customerClick() {
        mActivity = (WeexActivity) mWXSDKInstance.getContext();
        mActivity.showTelDialog();
    }

    @JSMethod(uiThread = true)
    public void startOrder(String storeId) {
        mActivity = (WeexActivity) mWXSDKInstance.getContext();
        toBuyVehicleClauseActivity(storeId);
    }

    /**
     * 跳转到购车条款Activity界面
     */
    private void toBuyVehicleClauseActivity(String storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("storeId", storeId);
        bundle.putString("payment", payment);
        // Routes to the "clauseAction" path with order id, store id and payment in the bundle,
        // using the activity set by the last JS call.
        Router.build("clauseAction").with(bundle).go(mActivity);
    }


}
