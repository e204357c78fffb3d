/*
 * Handles the reply to the recharge-rule request. Both outcomes remove the activity's cover, and
 * only a success passes the returned data to the view to show the recharge rule.
 */
package com.rental.personal.presenter.mylistener;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.RechargeData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.activity.RechargeActivity;
import com.rental.personal.view.IRechargeView;
import com.rental.personal.view.impl.RechargeViewImpl;

public class RechargeDataListener implements OnGetDataListener<RechargeData> {

    private RechargeViewImpl mView;
    private RechargeActivity activity;

    /**
     * The context must be a RechargeActivity and the view a RechargeViewImpl, or these casts throw
     * ClassCastException during construction.
     */
    public RechargeDataListener(IRechargeView view, Context context) {
        activity = (RechargeActivity) context;
        mView = (RechargeViewImpl) view;
    }

    @Override
    public void success(RechargeData rechargeData) {
        activity.removeCover();
        mView.showRechargeRule(rechargeData);
    }

    @Override
    public void fail(RechargeData rechargeData, String msg) {
        activity.removeCover();
    }

    @Override
    public void complete() {
        // do nothing
    }
}
