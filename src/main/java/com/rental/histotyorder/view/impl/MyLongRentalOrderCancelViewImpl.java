/*
 * Fills the detail screen of a cancelled order hosted by MyLongRentalOrderActivity, through the
 * IMyOrderRentalView callbacks. showLoading puts up the activity's cover, and showViews or
 * showNetError takes it down again. showViews writes the car number, model and picture, an
 * optional share red-packet image, the action list with an added status row and the payment list,
 * then hides the long-rental info block. Last, initEvent binds the red-packet picture so that a
 * tap opens BottomPopupWindow with the order id and the share data built by convertShareRuleData.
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
import com.rental.histotyorder.activity.MyLongRentalOrderActivity;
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

/**
 * 长租我的订单取消
 */
public class MyLongRentalOrderCancelViewImpl implements IMyOrderRentalView {

    /**
     * Sizes are in dp; each Glide request converts them to pixels with ScreenUtil.dip2px.
     */
    private static final int PIC_WIDTH = 120;
    private static final int PIC_HEIGHT = 60;
    private MyLongRentalOrderActivity activity;
    private MyOrderRentalViewHolder viewHolder;
    /**
     * Read only in showViews, where MyOrderRentalStatus.get turns it into the status name shown in
     * the added action row.
     */
    private int orderType;
    /**
     * Sent to DataGrabHandler with the red-packet show and click events, and put into the popup
     * intent as order_id.
     */
    private String orderId;
    private MyOrderActionListAdapter adapter;
    private V4MyOrderActionListAdapter v4Adapter;
    /**
     * Handed to each payment adapter that showViews builds, so taps on payment rows reach the
     * caller.
     */
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener;

    public MyLongRentalOrderCancelViewImpl(MyLongRentalOrderActivity activity,
                                           MyOrderRentalViewHolder viewHolder,
                                           int orderType,
                                           String orderId,
                                           RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.orderType = orderType;
        this.orderId = orderId;
        adapter = new MyOrderActionListAdapter(activity);
        // Built once here and refilled on every showViews call, so one instance stays attached to
        // the action list.
        v4Adapter = new V4MyOrderActionListAdapter(activity);
        this.itemClickListener = itemClickListener;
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
        // Model and colour are joined with no separator, and a null part shows as the text null.
        viewHolder.getTvCarModel().setText(viewData.getCarModel() + viewData.getCarColor());
        Glide.with(activity).load(viewData.getCarPicUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .override(ScreenUtil.dip2px(activity, PIC_WIDTH), ScreenUtil.dip2px(activity, PIC_HEIGHT))
                .into(viewHolder.getIvCarPic());
        // The red-packet picture and its show event happen only for a non-null, non-empty image
        // URL; otherwise the image view is left as it was.
        if (!TextUtils.isEmpty(viewData.getHistoryOrderImageUrl())) {
            Glide.with(activity).load(viewData.getHistoryOrderImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(ScreenUtil.dip2px(activity, PIC_WIDTH), ScreenUtil.dip2px(activity, PIC_HEIGHT))
                    .into(viewHolder.getIvShareRuleRedPacketPic());
            DataGrabHandler.getInstance().showShareRuleRedPacket(orderId);
        }
        // Adds a row whose action name is the order_status label and whose time field holds the
        // status name for orderType. It goes into the view data's own list, so calling showViews
        // twice with the same data adds it twice.
        V4RentalCurrentOrderInfoData.Operation operation = new V4RentalCurrentOrderInfoData.Operation();
        operation.setTime(MyOrderRentalStatus.get(orderType).getName());
        operation.setActionName(activity.getResources().getString(R.string.order_status));
        viewData.getListAction().add(operation);
        v4Adapter.setData(viewData.getListAction());
        viewHolder.getListAction().setAdapter(v4Adapter);
        // Sizing runs after setAdapter, so it works on the rows including the added status row.
        ListViewUtil listViewUtil = new ListViewUtil();
        listViewUtil.setListViewHeightBasedOnChildren(viewHolder.getListAction());
        // The scroll view keeps a focused child in view, so focusing the car picture makes the
        // screen settle on that picture.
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
        // The long-rental info block is hidden on every call.
        viewHolder.getLayoutLongRentalInfo().setVisibility(View.GONE);
        // Binding runs after the data is shown, because the click handler reads the share fields
        // of this viewData.
        initEvent(viewData);
    }

    /**
     * 事件绑定
     */
    private void initEvent(V4MyOrderRentalViewData viewData) {

        // The listener is replaced on each showViews call and holds that call's viewData. It is
        // set whether or not a red-packet image was loaded.
        viewHolder.getIvShareRuleRedPacketPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, BottomPopupWindow.class);
                intent.putExtra("share_red_packet", true);
                intent.putExtra("order_id", orderId);
                intent.putExtra("order_share_rule_id", viewData.getOrderShareRuleId());
                intent.putExtra("order_share_content", convertShareRuleData(viewData));
                activity.startActivity(intent);
                // startActivity only queues the launch, so this static reference is set before
                // BottomPopupWindow is created on the main thread.
                BottomPopupWindow.shareRedPacketView = activity;
                DataGrabHandler.getInstance().clickShareRuleRedPacket(orderId);
            }
        });

    }

    /**
     * Copies the share URL, title, description and image into a new object, with no checks, at the
     * moment of the click.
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
        // Shows the net_error text as a notice and reveals the no-data view; the scroll view keeps
        // its current visibility.
        JMessageNotice messageNotice = new JMessageNotice(activity, activity.getResources().getString(R.string.net_error));
        messageNotice.show();
        viewHolder.getNoDataView().setVisibility(View.VISIBLE);
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return activity.getCompositeSubscription();
    }
}
