/*
 * Fluent setup for the long-rental order screen. It reads the order type from the arguments,
 * decides whether the order is finished, picks a view implementation, builds a presenter around
 * that view, and delivers the view, presenter and order id through callbacks. build must come
 * before view, because view reads activity and finish. view must come before presenter, because
 * presenter wraps rentalView, which is null until view runs. orderId depends on none of the
 * others.
 */
package com.rental.histotyorder.view.binding;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.activity.MyLongRentalOrderActivity;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.presenter.MyOrderRentalPresenter;
import com.rental.histotyorder.util.HistoryOrderConstants;
import com.rental.histotyorder.util.HistoryOrderUtil;
import com.rental.histotyorder.view.IMyOrderRentalView;
import com.rental.histotyorder.view.IUpdateOrderId;
import com.rental.histotyorder.view.IUpdateRentalPresenter;
import com.rental.histotyorder.view.IUpdateRentalView;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.histotyorder.view.impl.MyLongRentalOrderCancelViewImpl;
import com.rental.histotyorder.view.impl.MyLongRentalOrderViewImpl;

public class LongRentalViewDataBinding {

    private MyOrderRentalViewHolder viewHolder;
    private boolean finish;
    private int orderType;
    private IMyOrderRentalView rentalView;
    /**
     * Cast from the FragmentActivity passed to build, so build throws ClassCastException for any
     * other host.
     */
    private MyLongRentalOrderActivity activity;

    public LongRentalViewDataBinding build(Bundle arguments, FragmentActivity fragment) {
        this.activity = (MyLongRentalOrderActivity) fragment;
        // Bundle.getInt returns 0 when the key is absent.
        orderType = arguments.getInt(HistoryOrderConstants.ORDER_TYPE);
        // The same ORDER_TYPE value is checked as a status code here.
        finish = HistoryOrderUtil.isFinishOrder(arguments.getInt(HistoryOrderConstants.ORDER_TYPE));
        return this;
    }

    public LongRentalViewDataBinding view(MyOrderRentalViewHolder viewHolder, IUpdateRentalView updateRentalView, String transId, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener) {
        this.viewHolder = viewHolder;
        // A finished order (FINISH or REFOUND) gets MyLongRentalOrderViewImpl. Any other status
        // gets the cancel variant, which also receives orderType.
        if (finish) {
            rentalView = new MyLongRentalOrderViewImpl(activity, viewHolder, transId, itemClickListener);
        } else {
            rentalView = new MyLongRentalOrderCancelViewImpl(activity, viewHolder, orderType, transId, itemClickListener);
        }
        // The owner receives the view before any presenter exists.
        updateRentalView.updateView(rentalView);
        return this;
    }

    public LongRentalViewDataBinding presenter(IUpdateRentalPresenter updateRentalView) {
        // Each call creates a new presenter bound to the rentalView chosen by the most recent view
        // call.
        updateRentalView.updatePresenter(new MyOrderRentalPresenter(activity, rentalView));
        return this;
    }

    public LongRentalViewDataBinding orderId(Bundle arguments, IUpdateOrderId iUpdateOrderId) {
        // getString returns null when the key is missing, and that null is passed on unchanged.
        iUpdateOrderId.updateOrderId(arguments.getString(HistoryOrderConstants.HIS_ORDER_ID));
        return this;
    }

    public void changeType() {
    }


}
