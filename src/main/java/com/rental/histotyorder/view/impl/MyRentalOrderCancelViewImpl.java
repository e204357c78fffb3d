/*
 * Fills the detail screen of a cancelled order hosted by MyOrderRentalActivity, through the
 * IMyOrderRentalView callbacks. showLoading puts up the activity's cover, and showViews or
 * showNetError removes it. showViews writes the car details, an optional share red-packet image,
 * the action list with an added status row and the payment list; it leaves the long-rental info
 * block alone. Last, initEvent binds the red-packet picture so that a tap opens BottomPopupWindow
 * with the order id and the share data built by convertShareRuleData.
 */
package com.rental.histotyorder.view.impl;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.MyOrderRentalActivity;
import com.rental.histotyorder.adapter.MyOrderActionListAdapter;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.adapter.V4MyOrderActionListAdapter;
import com.rental.histotyorder.enu.MyOrderRentalStatus;
import com.rental.histotyorder.util.ScreenUtil;
import com.rental.histotyorder.view.IMyOrderRentalView;
import com.rental.histotyorder.view.data.V4MyOrderRentalViewData;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.log.handler.DataGrabHandler;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.ListViewUtil;

import rx.subscriptions.CompositeSubscription;

public class MyRentalOrderCancelViewImpl implements IMyOrderRentalView {

    /**
     * Sizes are in dp, converted to pixels with ScreenUtil.dip2px for each Glide request.
     */
    private static final int PIC_WIDTH = 120;
    private static final int PIC_HEIGHT = 60;
    private MyOrderRentalActivity activity;
    private MyOrderRentalViewHolder viewHolder;
    /**
     * Used only to look up the status name through MyOrderRentalStatus.get for the added action
     * row.
     */
    private int orderType;
    /**
     * Goes to DataGrabHandler with the red-packet show and click events, and into the popup intent
     * as order_id.
     */
    private String orderId;
    private MyOrderActionListAdapter adapter;
    private V4MyOrderActionListAdapter v4Adapter;
    /**
     * Attached to every payment adapter that showViews creates, so taps on payment rows reach the
     * caller.
     */
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener;

    public MyRentalOrderCancelViewImpl(MyOrderRentalActivity activity,
                                       MyOrderRentalViewHolder viewHolder,
                                       int orderType,
                                       String orderId,
                                       RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.orderType = orderType;
        this.orderId = orderId;
        adapter = new MyOrderActionListAdapter(activity);
        // One instance, refilled on each showViews call, backs the action list.
        v4Adapter = new V4MyOrderActionListAdapter(activity);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void showLoading() {
        // Only showViews and showNetError remove this cover, so each load must end in one of them.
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
        // Model and colour are joined with no separator, and a null part shows as the text null.
        viewHolder.getTvCarModel().setText(viewData.getCarModel() + viewData.getCarColor());
        // Glide decodes the car picture at 120 by 60 dp converted to pixels, keeps the source data
        // in its disk cache and skips the fade-in.
        Glide.with(activity).load(viewData.getCarPicUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .override(ScreenUtil.dip2px(activity, PIC_WIDTH), ScreenUtil.dip2px(activity, PIC_HEIGHT))
                .into(viewHolder.getIvCarPic());
        // The red-packet image load and the show event run only when the URL is non-null and
        // non-empty.
        if (!TextUtils.isEmpty(viewData.getHistoryOrderImageUrl())) {
            Glide.with(activity).load(viewData.getHistoryOrderImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(ScreenUtil.dip2px(activity, PIC_WIDTH), ScreenUtil.dip2px(activity, PIC_HEIGHT))
                    .into(viewHolder.getIvShareRuleRedPacketPic());
            DataGrabHandler.getInstance().showShareRuleRedPacket(orderId);
        }
        // Adds a row with the order_status label as the action name and the status name for
        // orderType as its time. It is added to the view data's own list, so repeating showViews
        // with the same data repeats the row.
        V4RentalCurrentOrderInfoData.Operation operation = new V4RentalCurrentOrderInfoData.Operation();
        operation.setTime(MyOrderRentalStatus.get(orderType).getName());
        operation.setActionName(activity.getResources().getString(R.string.order_status));
        viewData.getListAction().add(operation);
        v4Adapter.setData(viewData.getListAction());
        viewHolder.getListAction().setAdapter(v4Adapter);
        // Sizing runs after setAdapter, so the added status row is counted.
        ListViewUtil listViewUtil = new ListViewUtil();
        listViewUtil.setListViewHeightBasedOnChildren(viewHolder.getListAction());
        // Because the scroll view keeps its focused child in view, focusing the car picture makes
        // the screen settle on it.
        viewHolder.getIvCarPic().setFocusable(true);
        viewHolder.getIvCarPic().setFocusableInTouchMode(true);
        viewHolder.getIvCarPic().requestFocus();
        viewHolder.getScrollview().setVisibility(View.VISIBLE);
        //支付详情数据
        if (viewData.getPaymentInfo() != null && viewData.getPaymentInfo().size() > 0) {
            viewHolder.getPaymentInfoLayout().setVisibility(View.VISIBLE);
            RecyclerView rlvPayment = viewHolder.getRlvPayment();
            rlvPayment.setLayoutManager(new LinearLayoutManager(activity));
            RentalOrderPaymentInfoAdapter rlvPaymentAdapter = new RentalOrderPaymentInfoAdapter(2, viewData.getPaymentInfo());
            rlvPaymentAdapter.setItemClickListener(itemClickListener);
            rlvPayment.setAdapter(rlvPaymentAdapter);
            rlvPaymentAdapter.notifyDataSetChanged();
        } else {
            viewHolder.getPaymentInfoLayout().setVisibility(View.GONE);
        }
        // Bound after the data is shown, because the click handler reads this viewData's share
        // fields.
        initEvent(viewData);
    }

    /**
     * 事件绑定
     */
    private void initEvent(V4MyOrderRentalViewData viewData) {

        // Each showViews call replaces the listener, which holds that call's viewData. It is set
        // even when no red-packet image was loaded.
        viewHolder.getIvShareRuleRedPacketPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BottomPopupWindow.class);
                intent.putExtra("share_red_packet", true);
                intent.putExtra("order_id", orderId);
                intent.putExtra("order_share_rule_id", viewData.getOrderShareRuleId());
                intent.putExtra("order_share_content", convertShareRuleData(viewData));
                activity.startActivity(intent);
                // startActivity only queues the launch, so this static field is assigned before
                // BottomPopupWindow is created on the main thread.
                BottomPopupWindow.shareRedPacketView = activity;
                DataGrabHandler.getInstance().clickShareRuleRedPacket(orderId);
            }
        });

    }

    /**
     * Builds a new share object from the URL, title, description and image of viewData, unchecked,
     * each time the picture is tapped.
     */
    private com.rental.popularize.data.ShareConvertData convertShareRuleData(V4MyOrderRentalViewData viewData) {
        com.rental.popularize.data.ShareConvertData shareConvertData = new com.rental.popularize.data.ShareConvertData();
        shareConvertData.setShareUrl(viewData.getShareUrl());
        shareConvertData.setShareTitle(viewData.getShareTitle());
        shareConvertData.setShareDescription(viewData.getShareDescription());
        shareConvertData.setShareImage(viewData.getShareImage());
        return shareConvertData;
    }

    @Override
    public void showNetError() {
        hideLoading();
        // Shows the net_error notice and reveals the no-data view; the scroll view's visibility is
        // not changed.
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
