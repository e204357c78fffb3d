/*
 * Fills the rental order detail screen from one V4MyOrderRentalViewData and forwards loading,
 * error and subscription handling to the owning MyOrderRentalActivity. showViews is the main entry
 * point. It sets texts, images and section visibility, fills the cost lists through adapters built
 * once in the constructor, and rebuilds the price rule and valuation label rows. It then registers
 * the share red packet click handler through initEvent. The only state kept across calls is the
 * one-shot car report flag, the orderId used in tracking calls and the activity the image loads
 * and launches are bound to.
 */
package com.rental.histotyorder.view.impl;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.soltevio.netmodule.bean.order.AppStyle;
import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.MyOrderRentalActivity;
import com.rental.histotyorder.adapter.MyOrderActionListAdapter;
import com.rental.histotyorder.adapter.MyOrderMileageCostListAdapter;
import com.rental.histotyorder.adapter.MyOrderShareCarCostListAdapter;
import com.rental.histotyorder.adapter.MyOrderTimeCostListAdapter;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.adapter.V4MyOrderActionListAdapter;
import com.rental.histotyorder.util.ScreenUtil;
import com.rental.histotyorder.view.IMyOrderRentalView;
import com.rental.histotyorder.view.data.MyOrderRentalViewData;
import com.rental.histotyorder.view.data.V4MyOrderRentalViewData;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.log.handler.DataGrabHandler;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.ListViewUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import rx.subscriptions.CompositeSubscription;

/**
 * Implements IMyOrderRentalView by writing into the views exposed by MyOrderRentalViewHolder; all
 * UI work runs on whatever thread calls these methods, so callers must use the main thread.
 */
public class MyRentalOrderViewImpl implements IMyOrderRentalView {

    /**
     * Target size of both the car picture and the red packet picture, in dp; showViews converts it
     * to pixels for the screen density before handing it to Glide.
     */
    private static final int PIC_WIDTH = 120;
    private static final int PIC_HEIGHT = 60;
    private MyOrderRentalActivity activity;
    private MyOrderRentalViewHolder viewHolder;
    private MyOrderActionListAdapter adapter;
    private V4MyOrderActionListAdapter v4Adapter;
    private String orderId;
    private MyOrderTimeCostListAdapter timeCostListAdapter;
    private MyOrderMileageCostListAdapter mileageCostListAdapter;
    private MyOrderShareCarCostListAdapter mShareCarCostListAdapter;
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener;
    /**
     * Lets the car report open at most once: the first showViews call clears it, and every later
     * call only removes the loading cover.
     */
    private boolean showCarReportEnable = true;

    /**
     * The list adapters are created once here and get new data on each showViews call. The payment
     * adapter is the exception, since showViews builds a fresh one every time.
     */
    public MyRentalOrderViewImpl(MyOrderRentalActivity activity,
                                 MyOrderRentalViewHolder viewHolder, String orderId, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener) {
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
    public void complete() { }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }


    /**
     * Expects a non-null viewData whose app style, time slot, mileage detail and action lists are
     * non-null, because they are read without null checks.
     */
    @Override
    public void showViews(V4MyOrderRentalViewData viewData) {
        //首次展示时，订单类型为2则不展示验车报告
        if (showCarReportEnable) {
            // The null check comes before the comparison because getBusinessType returns a boxed
            // value, and unboxing null would throw.
            if (viewData.getBusinessType() != null && viewData.getBusinessType() == 2) {
                showCarReportEnable = false;
                hideLoading();
            } else {
                // On this branch hideLoading is not called here, so the cover is left for the
                // activity to deal with while the car report is shown.
                activity.showCarReport();
                showCarReportEnable = false;
            }
        } else {
            hideLoading();
        }
        viewHolder.getTvCarVno().setText(viewData.getVno());
        viewHolder.getTvCarModel().setText(viewData.getCarModel() + viewData.getCarColor());
        // override converts 120x60 dp into pixels for the current density, so Glide decodes the
        // image at that size. SOURCE caches the downloaded original, and dontAnimate skips the
        // fade-in.
        Glide.with(activity)
                .load(viewData.getCarPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate()
                .override(ScreenUtil.dip2px(activity, PIC_WIDTH),
                        ScreenUtil.dip2px(activity, PIC_HEIGHT))
                .into(viewHolder.getIvCarPic());
        //展示分享赚钱的红包
        if (!TextUtils.isEmpty(viewData.getHistoryOrderImageUrl())) {
            // The red packet image is loaded, and its impression is logged, only when a URL is
            // present. If no URL is given, the image view keeps whatever it already shows.
            Glide.with(activity)
                    .load(viewData.getHistoryOrderImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .override(ScreenUtil.dip2px(activity, PIC_WIDTH),
                            ScreenUtil.dip2px(activity, PIC_HEIGHT))
                    .into(viewHolder.getIvShareRuleRedPacketPic());
            DataGrabHandler.getInstance().showShareRuleRedPacket(orderId);
        }
        //用车规则是否展示
        if (viewData.getAppStyles().isEmpty()) {
            viewHolder.getPriceRuleParent().setVisibility(View.GONE);
        } else {
            showPriceList(viewData);
            viewHolder.getPriceRuleParent().setVisibility(View.VISIBLE);
        }
        viewHolder.getTvStartRentalShop().setText(viewData.getStartRentalShop());
        viewHolder.getTvEndRentalShop().setText(viewData.getEndRentalShop());
        //计时费用
        viewHolder.getTvTimeCostMoney().setText("￥" + viewData.getTimeCostMoney());
        //判断时间消费详情是否为空如果为空，就隐藏列表  不为空，就设置可见，设置显示列表
        if (viewData.getTimeSlotLists().isEmpty()) {
            viewHolder.getTimeCostParent().setVisibility(View.GONE);
        } else {
            viewHolder.getTimeCostParent().setVisibility(View.VISIBLE);
            // Data is set on the adapter before the adapter is attached, so the height helper
            // below measures the new rows.
            timeCostListAdapter.setData(viewData.getTimeSlotLists());
            viewHolder.getTimeCostList().setAdapter(timeCostListAdapter);
            // The height helper runs after the adapter is set because it sizes the list from the
            // rows the adapter now supplies.
            new ListViewUtil().setListViewHeightBasedOnChildren(viewHolder.getTimeCostList());
        }
        //里程费用
        viewHolder.getTvMileageCost().setText(activity.getResources()
                .getString(R.string.my_order_mileage_cost)
                + "(" + viewData.getMileageCost()
                + activity.getResources()
                .getString(R.string.unit_kilometres) + ")");
        // The score row is only ever switched to visible here. When the flag is not 1, its
        // visibility is left unchanged.
        if (viewData.getUbiScoreFlag() == 1) {
            viewHolder.getRentalScoreParent().setVisibility(View.VISIBLE);
            // Five placeholders alternate between dark grey and red. For example, with score 86
            // and level name X, the result reads: fixed label, 86 in red, fixed text, X in red,
            // fixed suffix.
            String ubiScoreStr = "<font color='#333333'>%s</font> <font color='#FF635E'>%s</font> <font color='#333333'>%s</font> <font color='#FF635E'>%s</font> <font color='#333333'>%s</font>";
            Spanned spanned = Html.fromHtml(String.format(ubiScoreStr, "驾驶得分", viewData.getUbiScore(), ",获得", viewData.getUbiScoreLevelName(), "称号"));
            viewHolder.getRentalScoreDes().setText(spanned);
            if (TextUtils.isEmpty(viewData.getUbiScoreH5Url())) {
                viewHolder.getRentalScoreFontIcon().setVisibility(View.GONE);
            } else {
                viewHolder.getRentalScoreFontIcon().setVisibility(View.VISIBLE);
                // The click listener is only attached when a score URL exists. It opens the H5Page
                // route with that URL and a title bar color, then logs the click for this order.
                viewHolder.getRentalScoreParent().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("Intent_Request_Url", viewData.getUbiScoreH5Url());
                        bundle.putString("title_bar_color", "#6FC8C6");
                        Router.build("H5Page").with(bundle).go(activity);
                        DataGrabHandler.getInstance().clickUbiScore(orderId);
                    }
                });
            }
            DataGrabHandler.getInstance().showUbiScore(orderId);
        }
        //拼车费用
        if (EmptyUtils.isEmpty(viewData.getSharedDeductDetail())) {
            viewHolder.getShareCarCostParent().setVisibility(View.GONE);
            viewHolder.getShareCarDetailParent().setVisibility(View.GONE);
        } else {
            viewHolder.getTvShareCarCostMoney().setText("￥" + viewData.getSharedDeductCost());
            viewHolder.getShareCarCostParent().setVisibility(View.VISIBLE);
            viewHolder.getShareCarDetailParent().setVisibility(View.VISIBLE);
            mShareCarCostListAdapter.setData(viewData.getSharedDeductDetail());
            viewHolder.getShareCarCostList().setAdapter(mShareCarCostListAdapter);
            new ListViewUtil()
                    .setListViewHeightBasedOnChildren(viewHolder.getShareCarCostList());
        }

        //里程消费详情是否为空，如果为空，就隐藏列表  不为空，就设置可见，设置显示列表
        if (viewData.getMileageCostDetails().isEmpty()) {
            viewHolder.getMileageCostParent().setVisibility(View.GONE);
        } else {
            viewHolder.getMileageCostParent().setVisibility(View.VISIBLE);
            mileageCostListAdapter.setData(viewData.getMileageCostDetails());
            viewHolder.getMileageCostList().setAdapter(mileageCostListAdapter);
            //动态设置列表高度
            new ListViewUtil().setListViewHeightBasedOnChildren(viewHolder.getMileageCostList());
        }
        viewHolder.getTvMileageCostMoney().setText("￥" + viewData.getMileageCostMoney());
        //预估费用
        viewHolder.getTvConsumptions().setText("￥" + viewData.getConsumptions());
        //最低消费
        String minChargMsg;
        // Uses the server-supplied reminder text when app style data holds a non-empty one, and
        // the fixed default otherwise. Both get a currency sign appended.
        if (AppContext.appStyleData != null &&
                !TextUtils.isEmpty(AppContext.appStyleData.getMinChargeDetailRemindText())) {
            minChargMsg = AppContext.appStyleData.getMinChargeDetailRemindText() + "￥";
        } else {
            minChargMsg = "最低消费￥";
        }

        // A charge of 0 or less hides the line. For example, 12.5 is formatted as 12.50, giving
        // the text "*", then the message, then 12.50.
        if (viewData.getMinimumCharge() > 0) {
            DecimalFormat minimumChargeFormat = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            // Forces a dot separator so the amount does not follow the device locale, which for
            // some locales would print 12,50.
            symbols.setDecimalSeparator('.');
            minimumChargeFormat.setDecimalFormatSymbols(symbols);
            viewHolder.getTvMinimumConsumption()
                    .setText("*" + minChargMsg + minimumChargeFormat.format(viewData.getMinimumCharge()));
            viewHolder.getTvMinimumConsumption().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getTvMinimumConsumption().setVisibility(View.GONE);
        }
        //优惠券
        viewHolder.getTvCouponMoney().setText("-￥" + viewData.getCouponMoney());
        //金币抵扣
        viewHolder.getTvCoinMoney().setText("-￥" + viewData.getCoinMoney());
        //实付金额
        viewHolder.getTvDisbursement().setText("￥" + viewData.getDisbursement());
        // The V4 action adapter gets new data on every call. Its list height is set further down,
        // after the valuation block.
        v4Adapter.setData(viewData.getListAction());
        viewHolder.getListAction().setAdapter(v4Adapter);
        // Without valuation data the whole valuation layout is hidden and the label rows are left
        // as they are.
        if (viewData.getValuationData() == null) {
            viewHolder.getLayout().setVisibility(View.GONE);
        } else {
            viewHolder.getMainTitle().setText(viewData.getValuationData().getMainTitle());
            if (TextUtils.isEmpty(viewData.getValuationData().getSubTitle())) {
                viewHolder.getSubTitle().setVisibility(View.GONE);
            } else {
                viewHolder.getSubTitle().setVisibility(View.VISIBLE);
            }
            // The subtitle text is assigned even when it is empty and hidden, so stale text from
            // an earlier call never stays.
            viewHolder.getSubTitle().setText(viewData.getValuationData().getSubTitle());
            viewHolder.getCurrentPrice()
                    .setText(viewData.getValuationData().getCurrentPricePackage());
            if (TextUtils.isEmpty(viewData.getValuationData().getInvalidPricePackage())) {
                viewHolder.getDiscardPrice().setVisibility(View.GONE);
            } else {
                viewHolder.getDiscardPrice().setVisibility(View.VISIBLE);
            }
            viewHolder.getDiscardPrice()
                    .setText(viewData.getValuationData().getInvalidPricePackage());
            // setFlags replaces every paint flag with these two, giving a struck-through,
            // anti-aliased old price.
            viewHolder.getDiscardPrice().getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The labels container is cleared, then each label is inflated and appended to it on
            // every call to showViews.
            viewHolder.getLabels().removeAllViews();
            for (V4RentalCurrentOrderInfoData.Label label : viewData.getValuationData()
                    .getLabels()) {
                View labelView = getLabelView(label);
                viewHolder.getLabels().addView(labelView);
            }
            viewHolder.getLayout().setVisibility(View.VISIBLE);
            viewHolder.getLabels().setVisibility(View.VISIBLE);
        }
        //动态设置操作列表的高度
        new ListViewUtil().setListViewHeightBasedOnChildren(viewHolder.getListAction());
        // Making the car picture focusable and requesting focus makes the scroll view bring the
        // top of the page into view after the lists above are resized.
        viewHolder.getIvCarPic().setFocusable(true);
        viewHolder.getIvCarPic().setFocusableInTouchMode(true);
        viewHolder.getIvCarPic().requestFocus();
        viewHolder.getScrollview().setVisibility(View.VISIBLE);
        // Like the dispatch and fragrance rows below, this row is only made visible when its flag
        // is 1. Nothing in this method hides it again.
        if (viewData.getAerUseFlag() == 1) {
            viewHolder.getWarryFreeGoPart().setVisibility(View.VISIBLE);
            viewHolder.getWarryFreeGoMoney().setText("+￥" + viewData.getAerCost());
        }

        if (viewData.getDispatchRuleFlag() == 1) {
            viewHolder.getDispatchCost().setVisibility(View.VISIBLE);
            viewHolder.getDispatchCostMoney().setText("+￥" + viewData.getDispatchFee());
        }

        if (viewData.getFragranceCostFlag() == 1) {
            viewHolder.getFragranceSetPart().setVisibility(View.VISIBLE);
            viewHolder.getFragranceSetMoney().setText("+￥" + viewData.getFragranceCost());
        }

        // A null or empty payment list hides the payment block. Otherwise a new layout manager and
        // adapter are attached on every call.
        if (viewData.getPaymentInfo() != null && viewData.getPaymentInfo().size() > 0) {
            viewHolder.getPaymentInfoLayout().setVisibility(View.VISIBLE);
            RecyclerView recyclerPayment = viewHolder.getRlvPayment();
            recyclerPayment.setLayoutManager(new LinearLayoutManager(activity));
            // This local adapter shadows the field of the same name. The field is not touched
            // here, and the shared itemClickListener from the constructor is passed on.
            RentalOrderPaymentInfoAdapter adapter = new RentalOrderPaymentInfoAdapter(2, viewData.getPaymentInfo());
            adapter.setItemClickListener(itemClickListener);
            recyclerPayment.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            viewHolder.getPaymentInfoLayout().setVisibility(View.GONE);
        }

        //试驾点评优惠
        if (EmptyUtils.isNotEmpty(viewData.getTestDriveCommentDiscount())) {
            // Shown only when the discount is non-empty. Otherwise the row's visibility is left
            // unchanged.
            viewHolder.getDeepDriveCommentCost().setVisibility(View.VISIBLE);
            viewHolder.getDeepDriveCommentCostMoney().setText("-￥" + viewData.getTestDriveCommentDiscount());
        }
        // Runs last so the click handler captures the viewData from this call.
        initEvent(viewData);
    }

    private void initEvent(final V4MyOrderRentalViewData data) {
        // setOnClickListener replaces any earlier listener, so repeated showViews calls leave a
        // single handler bound to the newest data.
        viewHolder.getIvShareRuleRedPacketPic().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toShareRedPacket(data);
                DataGrabHandler.getInstance().clickShareRuleRedPacket(orderId);
            }
        });
    }

    /**
     * Opens BottomPopupWindow in share mode, passing the order id, share rule id and the converted
     * share content as extras.
     */
    private void toShareRedPacket(V4MyOrderRentalViewData data) {
        Intent intent = new Intent(activity, BottomPopupWindow.class);
        intent.putExtra("share_red_packet", true);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_share_rule_id", data.getOrderShareRuleId());
        intent.putExtra("order_share_content", convertShareRuleData(data));
        activity.startActivity(intent);
        // Stored in a static field after startActivity. Because the launch is asynchronous, the
        // popup's creation runs later on the main thread and sees this value.
        BottomPopupWindow.shareRedPacketView = activity;
    }

    /**
     * Copies only the share fields the popup needs into a new ShareConvertData, so the popup does
     * not depend on the view data type.
     */
    private ShareConvertData convertShareRuleData(V4MyOrderRentalViewData data) {
        ShareConvertData shareData = new ShareConvertData();
        shareData.setId(data.getOrderShareRuleId());
        shareData.setShareUrl(data.getShareUrl());
        shareData.setShareTitle(data.getShareTitle());
        shareData.setShareDescription(data.getShareDescription());
        shareData.setShareImage(data.getShareImage());
        shareData.setShareWay(data.getShareWay());
        return shareData;
    }

    private View getLabelView(V4RentalCurrentOrderInfoData.Label label) {
        // Inflated with a null parent, so the row's root layout params come from the container
        // when addView attaches it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_order_vehicle_price_rule, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView content = (TextView) view.findViewById(R.id.content);
        title.setText(label.getLabel());
        content.setText(label.getLabelDescribe());
        return view;
    }

    /**
     * Removes the loading cover first so the error notice and the no-data view are not hidden
     * behind it.
     */
    @Override
    public void showNetError() {
        hideLoading();
        JMessageNotice jMessageNotice =
                new JMessageNotice(activity, activity.getResources().getString(R.string.net_error));
        jMessageNotice.show();
        viewHolder.getNoDataView().setVisibility(View.VISIBLE);
    }

    /**
     * Returns the activity's own CompositeSubscription, so subscriptions made through this view
     * share the activity's lifecycle.
     */
    @Override
    public CompositeSubscription getCompositeSubscription() {
        return activity.getCompositeSubscription();
    }


    /**
     * Takes the older view data type and appends one row per style to the price rule list without
     * clearing it first.
     */
    private void showPriceList(MyOrderRentalViewData viewData) {
        for (AppStyle item : viewData.getAppStyles()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item__my_order_price_rule, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView content = (TextView) view.findViewById(R.id.content);
            // mutate gives this row its own copy of the background drawable, so changing the
            // stroke does not recolor other rows that share the same resource.
            GradientDrawable myGrad = (GradientDrawable) title.getBackground().mutate();
            // A color that Color.parseColor rejects, or a null color that makes trim fail, drops
            // to the catch and uses the fixed fallback color.
            try {
                myGrad.setStroke(2, Color.parseColor(item.getColor().trim()));
                title.setTextColor(Color.parseColor(item.getColor().trim()));
            } catch (Exception e) {
                // Fallback stroke and text color. The stroke width is 2 pixels, as in the try
                // branch.
                myGrad.setStroke(2, Color.parseColor("#FF5150"));
                title.setTextColor(Color.parseColor("#FF5150"));
            }
            title.setText(item.getTitle());
            content.setText(item.getContent());
            viewHolder.getPriceRuleList().addView(view);
        }
    }

    /**
     * Same as the overload above but for the V4 view data. The price rule list is cleared and
     * rows are appended to it each time it runs.
     */
    private void showPriceList(V4MyOrderRentalViewData viewData) {
        // Clearing first keeps repeated showViews calls from stacking duplicate rows.
        viewHolder.getPriceRuleList().removeAllViews();
        for (AppStyle item : viewData.getAppStyles()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item__my_order_price_rule, null);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView content = (TextView) view.findViewById(R.id.content);
            GradientDrawable myGrad = (GradientDrawable) title.getBackground().mutate();
            try {
                myGrad.setStroke(2, Color.parseColor(item.getColor().trim()));
                title.setTextColor(Color.parseColor(item.getColor().trim()));
            } catch (Exception e) {
                myGrad.setStroke(2, Color.parseColor("#FF5150"));
                title.setTextColor(Color.parseColor("#FF5150"));
            }
            title.setText(item.getTitle());
            content.setText(item.getContent());
            viewHolder.getPriceRuleList().addView(view);
        }
    }
}
