/*
 * Passes credit record results and loading state from the presenter side to CreditScoreActivity.
 * Loaded data goes straight to the OnUpdateViewCallBack given at construction, loading is shown
 * and hidden through the activity's cover, and errors appear as a JMessageNotice.
 */
package com.rental.userinfo.view.impl;

import android.text.TextUtils;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;
import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.userinfo.activity.CreditScoreActivity;
import com.rental.userinfo.view.ICreditView;

public class CreditViewImpl implements ICreditView {

    private CreditScoreActivity context;
    private OnUpdateViewCallBack callBack;

    public CreditViewImpl(CreditScoreActivity context, OnUpdateViewCallBack callBack){
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void showList(CreditRecordInfo data) {
        callBack.onUpdateView(data);
    }

    @Override
    public void showNetError(String message) {
        // A null or empty message falls back to the net_error string resource, so a notice is
        // shown in every case.
        if(!TextUtils.isEmpty(message)){
            new JMessageNotice(context, message).show();
        }else{
            new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
        }
    }

    @Override
    public void showLoading() {
        context.addCover();
    }

    @Override
    public void hideLoading() {
        context.removeCover();
    }

    public interface OnUpdateViewCallBack {
        void onUpdateView(CreditRecordInfo data);
    }
}
