/*
 * Chooses which rental trip view implementation to create from the order type in a Bundle, then
 * passes that view, a presenter built on it and the order id to callback interfaces. The calls
 * depend on order: view needs the finish flag from build, presenter needs the view created by
 * view, and changeType needs the holder stored by view. changeType then shows or hides the price
 * rule, shop and cost sections according to the same flag.
 */
package com.rental.histotyorder.view.binding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.activity.MyOrderRentalActivity;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.presenter.MyOrderRentalPresenter;
import com.rental.histotyorder.util.HistoryOrderUtil;
import com.rental.histotyorder.view.IMyOrderRentalView;
import com.rental.histotyorder.view.IUpdateOrderId;
import com.rental.histotyorder.view.IUpdateRentalPresenter;
import com.rental.histotyorder.view.IUpdateRentalView;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.histotyorder.view.impl.MyRentalOrderCancelViewImpl;
import com.rental.histotyorder.view.impl.MyRentalOrderViewImpl;

/**
 * 按订单类型组装租车行程的View、Presenter与订单号
 */
public class RentalViewDataBinding {

    /**
     * Set in view and read by changeType, so view must run first.
     */
    private MyOrderRentalViewHolder viewHolder;

    private IMyOrderRentalView rentalView;

    private int orderType;

    /**
     * Result of HistoryOrderUtil.isFinishOrder for the order type. It decides both which view
     * implementation is created and which sections are visible.
     */
    private boolean finish;

    private MyOrderRentalActivity activity;

    public RentalViewDataBinding build(Bundle data, FragmentActivity activity) {
        // Casts to MyOrderRentalActivity, so any other FragmentActivity throws ClassCastException.
        this.activity = (MyOrderRentalActivity) activity;
        // Bundle.getInt yields 0 when order_type is absent, and that 0 is also what isFinishOrder
        // receives on the next line.
        orderType = data.getInt("order_type");
        finish = HistoryOrderUtil.isFinishOrder(data.getInt("order_type"));
        return this;
    }

    public RentalViewDataBinding view(MyOrderRentalViewHolder viewHolder, IUpdateRentalView iUpdateRentalView,
                                      String hisOrderId, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener) {
        this.viewHolder = viewHolder;
        //未结束的租车行程采用单独的实现，与已结束的行程共用同一个ViewHolder
        if (!finish) {
            // Only the unfinished implementation receives orderType; the finished one is built
            // without it.
            rentalView = new MyRentalOrderCancelViewImpl(activity, viewHolder, orderType, hisOrderId, itemClickListener);
        } else {
            rentalView = new MyRentalOrderViewImpl(activity, viewHolder, hisOrderId, itemClickListener);
        }
        iUpdateRentalView.updateView(rentalView);
        return this;
    }

    public RentalViewDataBinding presenter(IUpdateRentalPresenter iUpdateRentalPresenter) {
        // Wraps the rentalView created in view. If view has not run yet, the presenter is given
        // null.
        iUpdateRentalPresenter.updatePresenter(new MyOrderRentalPresenter(activity, rentalView));
        return this;
    }

    public RentalViewDataBinding orderId(Bundle data, IUpdateOrderId iUpdateOrderId) {
        // Bundle.getString returns null when his_order_id is missing, and that null is passed on
        // unchanged.
        iUpdateOrderId.updateOrderId(data.getString("his_order_id"));
        return this;
    }

    public void changeType() {
        if (!finish) {
            viewHolder.getPriceRuleParent().setVisibility(View.GONE);
            viewHolder.getRentalShopParent().setVisibility(View.GONE);
            viewHolder.getTimeCostDetailParent().setVisibility(View.GONE);
            viewHolder.getMileageCostDetailParent().setVisibility(View.GONE);
            viewHolder.getCostDetailParent().setVisibility(View.GONE);
        } else {
            // This branch does not touch the mileage detail container, so it keeps whatever
            // visibility it already had.
            viewHolder.getPriceRuleParent().setVisibility(View.VISIBLE);
            viewHolder.getRentalShopParent().setVisibility(View.VISIBLE);
            viewHolder.getTimeCostDetailParent().setVisibility(View.VISIBLE);
            viewHolder.getCostDetailParent().setVisibility(View.VISIBLE);
        }
    }
}
