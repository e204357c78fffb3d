package com.rental.currentorder.view.binding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.currentorder.R;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.presenter.PayOrderPresenter;
import com.rental.currentorder.view.holder.PayOrderViewHolder;
import com.rental.currentorder.view.impl.PayOrderViewImpl;
import com.rental.pay.fragment.SwitchPaymentFragment;

/**
 * Joins the pay order page to its payment fragment, view and presenter.
 */
public class PayOrderDataBinding {

    private PayOrderActivity mActivity;
    private PayOrderViewHolder mHolder;

    /**
     * Must be called before initSharData and initPresenter, which read mActivity and mHolder.
     */
    public PayOrderDataBinding build(PayOrderActivity activity, PayOrderViewHolder holder) {
        this.mActivity = activity;
        this.mHolder = holder;
        return this;
    }

    /**
     * A new pay page starts without a selected coupon ("000000", the app's "no coupon" value); the
     * recalculation and the coupon select page read "couponId" from preferences.
     */
    public PayOrderDataBinding initSharData() {
        SharePreferencesUtil.put(mActivity, "couponId", "000000");
        return this;
    }

    /**
     * Puts the payment fragment into the page; the view fills its pay ways once the details arrive.
     */
    public PayOrderDataBinding initPayWay(PayOrderActivity activity, int useType) {
        SwitchPaymentFragment fragment = new SwitchPaymentFragment();
        // The holder gets the fragment even when the activity is finishing, in which case it is
        // never attached.
        mHolder.setFragment(fragment);
        if (!activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.orders_pay_container, fragment);
            // Runs the transaction at once, so the fragment is attached when this returns. State
            // loss is allowed so a commit after the state is saved does not throw.
            transaction.commitNowAllowingStateLoss();
        }
        return this;
    }

    /**
     * The view is built first because the presenter takes it; the activity keeps both.
     */
    public void initPresenter(int useType) {
        PayOrderViewImpl view = new PayOrderViewImpl(useType, mActivity, mHolder);
        mActivity.setView(view);
        mActivity.setPresenter(new PayOrderPresenter(mActivity, view));
    }
}
