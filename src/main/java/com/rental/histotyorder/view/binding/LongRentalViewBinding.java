/*
 * Fluent builder for the long-rental order detail. It finds the widgets inside a content view,
 * stores them in a new MyOrderRentalViewHolder, and hands that holder to an
 * IUpdateRentalViewHolder. Calls must run in the order build, holder, bindView, because bindView
 * dereferences both content and the holder. Unlike ChargeViewBinding, bindView returns nothing and
 * so ends the chain.
 */
package com.rental.histotyorder.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.histotyorder.R;
import com.rental.histotyorder.view.IUpdateRentalViewHolder;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.theme.component.DampingScrollview;

public class LongRentalViewBinding {

    /**
     * Set by holder; receives the filled holder at the end of bindView.
     */
    private IUpdateRentalViewHolder iUpdateRentalViewHolder;
    private MyOrderRentalViewHolder viewHolder;
    private View content;

    public LongRentalViewBinding build(View view) {
        this.content = view;
        return this;
    }

    /**
     * The parameter is the updater, not a holder. A new, empty MyOrderRentalViewHolder is created
     * on each call.
     */
    public LongRentalViewBinding holder(IUpdateRentalViewHolder viewHolder) {
        this.iUpdateRentalViewHolder = viewHolder;
        this.viewHolder = new MyOrderRentalViewHolder();
        return this;
    }

    /**
     * The ids scrollview and tvCarVno must exist in the layout and have the cast types, since both
     * results are used right after the lookups.
     */
    public void bindView() {
        this.viewHolder.setTvCarVno((TextView) content.findViewById(R.id.tvCarVno));
        this.viewHolder.setTvCarModel((TextView) content.findViewById(R.id.tvCarModel));
        this.viewHolder.setIvCarPic((ImageView) content.findViewById(R.id.ivCarPic));
        this.viewHolder.setActionListParent((LinearLayout) content.findViewById(R.id.actionListParent));
        this.viewHolder.setListAction((ListView) content.findViewById(R.id.listAction));
        this.viewHolder.setLayoutLongRentalInfo((CardView) content.findViewById(R.id.layout_long_rental_info));
        this.viewHolder.setRentalTime((TextView) content.findViewById(R.id.tv_long_pay_rental_time));
        this.viewHolder.setRentalMileage((TextView) content.findViewById(R.id.tv_long_pay_rental_mileage));
        this.viewHolder.setPaymentInfoLayout((CardView) content.findViewById(R.id.payment_info_layout));
        this.viewHolder.setRlvPayment((RecyclerView) content.findViewById(R.id.rlv_payment));
        this.viewHolder.setScrollview((DampingScrollview) content.findViewById(R.id.scrollview));
        this.viewHolder.setNoDataView((FrameLayout) content.findViewById(R.id.noDataView));
        // 先隐藏滚动区域
        this.viewHolder.getScrollview().setVisibility(View.GONE);
        // Selecting the plate text lets a marquee-ellipsized TextView scroll.
        this.viewHolder.getTvCarVno().setSelected(true);
        // The callback comes last, so the receiver gets the holder fully set with the scroll area
        // hidden.
        iUpdateRentalViewHolder.updateHolder(this.viewHolder);
    }

}
