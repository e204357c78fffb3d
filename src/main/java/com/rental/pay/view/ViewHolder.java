/*
 * Holds the widgets of the pay-success layout after it is inflated into a caller-supplied
 * FrameLayout. The constructor looks each view up once and caches it. The getters then return
 * those cached references, so callers can fill in the result text, the pay method, the discount,
 * the ad and action strips, the confirm button and the share area without searching the tree
 * again.
 */
package com.rental.pay.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.pay.R;

public class ViewHolder {
    /*充值支付成功页面标题*/
    private TextView resultText;
    /*充值方式*/
    private TextView tvPayWay;
    /*银联返现金额*/
    private TextView tvUpPayDiscount;

    /*预约活动广告*/
    private LinearLayout adScrollView;
    /*预约活动*/
    private LinearLayout actionScrollView;
    /*预约成功我知道了button*/
    private View confirmBtn;
    /*分享布局*/
    private FrameLayout shareLayout;

    public TextView getResultText() {
        return resultText;
    }

    public TextView getTvPayWay() {
        return tvPayWay;
    }

    public TextView getTvUpPayDiscount() {
        return tvUpPayDiscount;
    }

    public LinearLayout getActionScrollView() {
        return actionScrollView;
    }

    public LinearLayout getAdScrollView() {
        return adScrollView;
    }

    public View getConfirmBtn() {
        return confirmBtn;
    }

    public FrameLayout getShareLayout() {
        return shareLayout;
    }


    /**
     * Because inflate is given a non-null root, the pay_success layout is attached into view, and
     * the returned container is that root. Every later findViewById therefore searches the whole
     * FrameLayout. Each cast assumes that the layout declares the matching widget type; a mismatch
     * throws ClassCastException here.
     */
    public ViewHolder(Activity activity, FrameLayout view) {
        View container = activity.getLayoutInflater().inflate(R.layout.pay_success, view);
        resultText = (TextView) container.findViewById(R.id.resultText);
        tvPayWay = (TextView) container.findViewById(R.id.tvPayWay);
        tvUpPayDiscount = (TextView) container.findViewById(R.id.tv_uppay_discount);

        adScrollView = (LinearLayout) container.findViewById(R.id.ad_scroll_view);
        actionScrollView = (LinearLayout) container.findViewById(R.id.action_scroll_view);
        confirmBtn = container.findViewById(R.id.btn);

        shareLayout=(FrameLayout) container.findViewById(R.id.layout_share_container);
    }
}
