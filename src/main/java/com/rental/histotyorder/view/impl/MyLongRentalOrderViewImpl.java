/*
 * Fills an order detail screen hosted by MyLongRentalOrderActivity, through the IMyOrderRentalView
 * callbacks. showLoading puts up the activity's cover, and showViews or showNetError takes it
 * down. showViews writes the car number, model and picture, the mileage, the rental time, the
 * supplied action list and the payment list. Unlike the cancel views, it adds no status row and
 * binds no click handler.
 */
package com.rental.histotyorder.view.impl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.MyLongRentalOrderActivity;
import com.rental.histotyorder.adapter.MyOrderActionListAdapter;
import com.rental.histotyorder.adapter.MyOrderMileageCostListAdapter;
import com.rental.histotyorder.adapter.MyOrderShareCarCostListAdapter;
import com.rental.histotyorder.adapter.MyOrderTimeCostListAdapter;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.adapter.V4MyOrderActionListAdapter;
import com.rental.histotyorder.util.ScreenUtil;
import com.rental.histotyorder.view.IMyOrderRentalView;
import com.rental.histotyorder.view.data.V4MyOrderRentalViewData;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.FormatUtil;
import com.rental.theme.utils.ListViewUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * 长租我的订单
 */
public class MyLongRentalOrderViewImpl implements IMyOrderRentalView {

    /**
     * Sizes are in dp; each Glide request converts them to pixels with ScreenUtil.dip2px.
     */
    private static final int PIC_WIDTH = 120;
    private static final int PIC_HEIGHT = 60;
    private boolean showCarReportEnable = true;
    private MyLongRentalOrderActivity activity;
    private MyOrderRentalViewHolder viewHolder;
    private String orderId;
    private MyOrderActionListAdapter adapter;
    /**
     * Created once in the constructor and refilled on every showViews call, so one instance stays
     * attached to the action list.
     */
    private V4MyOrderActionListAdapter v4Adapter;
    private MyOrderTimeCostListAdapter timeCostListAdapter;
    private MyOrderMileageCostListAdapter mileageCostListAdapter;
    private MyOrderShareCarCostListAdapter mShareCarCostListAdapter;
    /**
     * Passed to the payment adapter built in showViews, so taps on payment rows reach the caller.
     */
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener;

    public MyLongRentalOrderViewImpl(MyLongRentalOrderActivity activity,
                                     MyOrderRentalViewHolder viewHolder,
                                     String orderId,
                                     RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.orderId = orderId;
        adapter = new MyOrderActionListAdapter(activity);
        v4Adapter = new V4MyOrderActionListAdapter(activity);
        timeCostListAdapter = new MyOrderTimeCostListAdapter(activity);
        mileageCostListAdapter = new MyOrderMileageCostListAdapter(activity);
        mShareCarCostListAdapter = new MyOrderShareCarCostListAdapter(activity);
        this.itemClickListener = itemClickListener;
        showCarReportEnable = true;
    }

    @Override
    public void showLoading() {
        // Each load that puts up the cover needs a later showViews or showNetError, since only
        // those remove it.
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void complete() {
    }

    @Override
    public void showViews(V4MyOrderRentalViewData viewData) {
        hideLoading();
        viewHolder.getTvCarVno().setText(viewData.getVno());
        // Model and colour are joined directly, and a null part shows as the text null.
        viewHolder.getTvCarModel().setText(viewData.getCarModel() + viewData.getCarColor());
        // Glide loads the car picture at 120 by 60 dp in pixels, keeps the source data in its disk
        // cache and skips the fade-in.
        Glide.with(activity).load(viewData.getCarPicUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .override(ScreenUtil.dip2px(activity, PIC_WIDTH), ScreenUtil.dip2px(activity, PIC_HEIGHT))
                .into(viewHolder.getIvCarPic());
        // The unit is appended to whatever getRunningMileage returns; for example, 12.5 becomes
        // 12.5公里.
        viewHolder.getRentalMileage().setText(viewData.getRunningMileage() + "公里");//行驶里程，行驶公里
        // The spend time goes through Integer.valueOf before FormatUtil.minuteToFormat turns it
        // into display text.
        viewHolder.getRentalTime().setText(FormatUtil.minuteToFormat(Integer.valueOf(viewData.getSpendsTime())));//租赁时长
        // The action list is shown as supplied, without the status row that the cancel views add.
        v4Adapter.setData(viewData.getListAction());
        viewHolder.getListAction().setAdapter(v4Adapter);
        ListViewUtil listViewUtil = new ListViewUtil();
        // Sizing runs after setAdapter, so it works on the rows just set.
        listViewUtil.setListViewHeightBasedOnChildren(viewHolder.getListAction());
        viewHolder.getScrollview().setVisibility(View.VISIBLE);
        //支付详情数据
        if (viewData.getPaymentInfo() != null && viewData.getPaymentInfo().size() > 0) {
            viewHolder.getPaymentInfoLayout().setVisibility(View.VISIBLE);
            RecyclerView rlvPayment = viewHolder.getRlvPayment();
            rlvPayment.setLayoutManager(new LinearLayoutManager(activity));
            // A new adapter and layout manager are made on each call, each wired to the shared
            // item click listener.
            RentalOrderPaymentInfoAdapter rlvPaymentAdapter = new RentalOrderPaymentInfoAdapter(2, viewData.getPaymentInfo());
            rlvPaymentAdapter.setItemClickListener(itemClickListener);
            rlvPayment.setAdapter(rlvPaymentAdapter);
            rlvPaymentAdapter.notifyDataSetChanged();
        } else {
            viewHolder.getPaymentInfoLayout().setVisibility(View.GONE);
        }
        initEvent(viewData);
    }

    private void initEvent(V4MyOrderRentalViewData viewData) {
    }

    @Override
    public void showNetError() {
        hideLoading();
        // Shows the net_error text as a notice and reveals the no-data view; the scroll view keeps
        // its current visibility.
        JMessageNotice messageNotice = new JMessageNotice(activity, activity.getResources().getString(R.string.net_error));
        messageNotice.show();
        viewHolder.getNoDataView().setVisibility(View.VISIBLE);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // Subscriptions go into the activity's CompositeSubscription, so they share its container.
        return activity.getCompositeSubscription();
    }
}
