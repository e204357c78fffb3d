/*
 * Binds coupon-selection results to the activity's ListView and select button. showList fills the
 * adapter and reapplies a previously stored coupon choice from shared preferences. It then either
 * shows the list or falls through to hasNoResult for the empty state. The first call also uploads
 * one behavior report listing the coupons.
 */
package com.rental.coupon.view.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.coupon.activity.CouponSelectActivity;
import com.rental.coupon.adapter.CouponSelectAdapter;
import com.rental.coupon.view.ICouponSelectView;
import com.rental.coupon.view.data.CouponViewData;

import java.util.List;

/**
 * 优惠券选择显示绑定
 */

public class CouponSelectViewImpl implements ICouponSelectView {

    private CouponSelectActivity activity;
    private ListView listView;
    private CouponSelectAdapter adapter;
    private FrameLayout selectButton;
    private boolean isFirst = true;

    public CouponSelectViewImpl(CouponSelectActivity activity, ListView listView, CouponSelectAdapter adapter, FrameLayout selectButton) {
        this.activity = activity;
        this.listView = listView;
        this.adapter = adapter;
        this.selectButton = selectButton;
    }

    @Override
    public void showList(List<CouponViewData> result) {
        if (isFirst) {
            isFirst = false;
            //埋点
            String couponIdList = "";
            // couponIdList is the list's toString text, or an empty string when there are no
            // results.
            if (null != result && result.size() > 0) {
                couponIdList = result.toString();
            }
            String extend_arg = activity.getArg(new String[]{"couponIdList"}, new String[]{couponIdList});
            activity.uploadNativeBehavior("1015008000", "1015008001", 4, "", extend_arg);
        }
        adapter.setResult(result);
        // "000000" is the default returned when no "couponId" is stored, and it means there is no
        // previous choice. Any other value must parse as an int, for example "42" selects id 42,
        // or Integer.parseInt throws.
        String id = (String) SharePreferencesUtil.get(activity, "couponId", "000000");
        if (!"000000".equals(id)) {
            adapter.changeSelected(Integer.parseInt(id));
        }
        listView.setAdapter(adapter);
        if (null == result || result.isEmpty()) {
            hasNoResult();
        } else {
            activity.removeCover();
            activity.showData();
            listView.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hasNoResult() {
        activity.removeCover();
        listView.setVisibility(View.GONE);
        activity.showNoData();
    }

    @Override
    public void complete() {

    }
}
