/*
 * Shows a coupon promotion card in the order view and opens the coupon-collection page when the
 * card is tapped. fillViewPage sets the title and button text from the CouponInfoData at the
 * position and then rebinds the click listener, so each tap uses the coupon bound most recently.
 * The click hands the coupon's id, as a string extra, to the "collectCoupons" route through the
 * Router library.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.CouponInfoData;

import java.util.List;

public class RentalOrderCouponInfoHolder extends ContentViewHolder {

    private Context context;
    private List<BaseSlideListItemData> dataList;
    private LinearLayout couponLayout;
    private TextView couponTitle;
    private TextView couponButton;

    public RentalOrderCouponInfoHolder(View itemView, Context context, List<BaseSlideListItemData> dataList) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        couponLayout = (LinearLayout) itemView.findViewById(R.id.layout_order_card_coupon);
        couponTitle = (TextView) itemView.findViewById(R.id.tv_order_card_coupon_title);
        couponButton = (TextView) itemView.findViewById(R.id.btn_order_card_coupon);
    }

    @Override
    public void fillViewPage(int position) {
        CouponInfoData couponInfo = (CouponInfoData) dataList.get(position);

        couponTitle.setText(couponInfo.getTitle());
        couponButton.setText(couponInfo.getSubTitle());

        // The listener is set on every bind rather than in the constructor because the coupon it
        // captures changes when the holder is recycled; setting a new listener replaces the
        // previous coupon's.
        initEvent(couponInfo);
    }

    private void initEvent(final CouponInfoData couponInfo) {
        couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToCollectCouponsPage(couponInfo.getId());
            }
        });
    }

    @Override
    public void bindClick(int position) {
    }

    @Override
    public void finish() {
    }

    private void jumpToCollectCouponsPage(int couponConfId) {
        Bundle bundle = new Bundle();
        // The int id is sent as a string, so id 42 becomes "42", and the receiving page must read
        // the "couponConfId" key as a string.
        bundle.putString("couponConfId", String.valueOf(couponConfId));//优惠券配置表ID
        // Navigation starts from the context the holder was built with.
        Router.build("collectCoupons").with(bundle).go(context);
    }
}
