/*
 * Binds coupon-center presenter callbacks to the activity and to the widgets in a
 * CouponViewHolder. Loading maps to the activity's cover, messages map to JMessageNotice notices,
 * and the exchange code is read from the holder's input field. On a successful exchange it also
 * writes shared preferences and may post an EventBus event for other listeners.
 */
package com.rental.coupon.view.impl;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.coupon.R;
import com.rental.coupon.activity.CouponCenterActivity;
import com.rental.coupon.event.ExchangeSuccessEvent;
import com.rental.coupon.view.ICouponCenterView;
import com.rental.coupon.view.holder.CouponViewHolder;
import com.rental.theme.component.JMessageNotice;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券中心显示绑定
 */

public class CouponCenterViewImpl implements ICouponCenterView {

    private CouponCenterActivity activity;
    private CouponViewHolder viewHolder;

    public CouponCenterViewImpl(CouponCenterActivity activity, CouponViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
    }

    @Override
    public String getExchangeCode() {
        return viewHolder.getInputCode().getText().toString();
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showMessage(String msg) {
        new JMessageNotice(activity, msg).show();
    }

    @Override
    public void showNetError() {
        new JMessageNotice(activity, activity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void exchangeSuccess() {
        hideLoading();
        // Resets the "unUsedSuccess" flag that CouponListViewImpl sets after an UNUSED list loads.
        // The EventBus post happens only when the stored "couponType" is 0. With nothing stored,
        // the default of 1 skips it, and the stored value must be an Integer because of the cast.
        SharePreferencesUtil.put(activity, "unUsedSuccess", false);
        if ((int) SharePreferencesUtil.get(activity, "couponType", 1) == 0) {
            ExchangeSuccessEvent exchangeSuccessEvent = new ExchangeSuccessEvent();
            exchangeSuccessEvent.setSuccess(true);
            EventBus.getDefault().post(exchangeSuccessEvent);
        }
        viewHolder.getInputCode().setText("");
        viewHolder.getViewPager().setCurrentItem(0);
        new JMessageNotice(activity, activity.getResources().getString(R.string.exchange_success)).show();
    }

    @Override
    public void complete() {

    }
}
