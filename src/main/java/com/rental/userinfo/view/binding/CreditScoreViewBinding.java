/*
 * Creates the credit score view holder from a root view and a view implementation from the
 * activity, then lends each one to caller-supplied updaters through chainable calls. Run build
 * before either update method, because both fields start null and are handed on as they are.
 */
package com.rental.userinfo.view.binding;

import android.view.View;

import com.rental.userinfo.activity.CreditScoreActivity;
import com.rental.userinfo.view.ICreditScoreView;
import com.rental.userinfo.view.ICreditViewUpdater;
import com.rental.userinfo.view.IViewHolderUpdater;
import com.rental.userinfo.view.holder.CreditScoreViewHolder;
import com.rental.userinfo.view.impl.CreditScoreViewImpl;

/**
 * 信用评分View数据绑定类
 */
public class CreditScoreViewBinding {
    private CreditScoreViewHolder mViewHolder;
    private ICreditScoreView view;

    public CreditScoreViewBinding build(CreditScoreActivity activity, View rootView) {
        //绑定视图
        mViewHolder = new CreditScoreViewHolder(rootView);
        view = new CreditScoreViewImpl(activity);

        return this;
    }

    /**
     * Returns this so holder and view updates can be chained after build.
     */
    public CreditScoreViewBinding updateViewHolder(IViewHolderUpdater updater) {
        updater.updateViewHolder(mViewHolder);
        return this;
    }

    public CreditScoreViewBinding updateCreditView(ICreditViewUpdater updater) {
        updater.updateView(view);
        return this;
    }
}
