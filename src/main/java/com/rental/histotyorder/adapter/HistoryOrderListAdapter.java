/*
 * Binds history-order rows into a header/footer list adapter and sets up its empty state, which
 * offers a button that switches the business type and opens the map route. Each row shows date,
 * title, content and money, with visibility driven by `useType`. The status label is chosen by
 * `setOrderStatusTip`: the long-rental status enum when `useType` is 5, the short-rental one
 * otherwise. A row with payment info gets a nested `HistoryPushFreeAdapter` whose item clicks go
 * to the caller's payment listener. A tap on a whole row builds a `DetailParam` and hands it to
 * the row listener.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.R;
import com.rental.histotyorder.enu.LongRentalOrderStatus;
import com.rental.histotyorder.enu.RentalOrderStatus;
import com.rental.histotyorder.model.bean.DetailParam;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.setting.AppContext;

import java.util.List;

import rx.functions.Action1;

/**
 * 设置历史订单Adapter
 *
 */
public class HistoryOrderListAdapter extends BaseHeaderBottomAdapter<HistoryOrderListViewData> {

    private Context context;

    /**
     * Receives the `DetailParam` built in `bindClick`; it may be null, in which case row taps do
     * nothing.
     */
    private OnRecycleViewItemClickListener listener;
    /**
     * Passed on to every nested payment adapter, so payment-item clicks from all rows reach this
     * single callback.
     */
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> paymentItemClickListener;

    public HistoryOrderListAdapter(Context context, OnRecycleViewItemClickListener listener, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> paymentItemClickListener) {
        this.context = context;
        this.listener = listener;
        this.paymentItemClickListener = paymentItemClickListener;
        // These four base fields configure the empty state: description, icon, button text and
        // button action.
        noDataDesc = context.getString(R.string.rental_no_record);
        emptyIcon = R.mipmap.icon_empty_no_rental_record;
        mButtonText = "\u53bb\u7528\u8f66";
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the global business type to 1 before opening the map, with a bundle marking
                // the history-order screen as the caller.
                AppContext.SWITCH_BIZ_TYPE = 1;
                Bundle bundle = new Bundle();
                bundle.putString("from_book_order_pay","history_order");
                Router.build("MapActivity").with(bundle).go(context);
            }
        };
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_order_list, parent, false);
        return new HistoryOrderListHolder(view);
    }

    @Override
    public void setDataList(List<HistoryOrderListViewData> dataList) {
        // Only replaces the list reference and does not notify, so the caller must refresh the
        // adapter afterwards.
        this.mDataList = dataList;
    }

    private class HistoryOrderListHolder extends ContentViewHolder {

        private TextView date, orderStatus, title, content, money, tvEditReViews, tvLookReViews, tvPublicFlag;
        private LinearLayout llPointLayout;
        private RecyclerView rlvPayment;

        public HistoryOrderListHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            orderStatus = itemView.findViewById(R.id.orderStatus);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
            money = itemView.findViewById(R.id.money);
            rlvPayment = itemView.findViewById(R.id.rlv_payment);
            llPointLayout = itemView.findViewById(R.id.llPointLayout);
            tvEditReViews = itemView.findViewById(R.id.tvEditReViews);
            tvLookReViews = itemView.findViewById(R.id.tvLookReViews);
            tvPublicFlag = itemView.findViewById(R.id.tv_public_flag);
        }

        @Override
        public void fillViewPage(final int position) {
            // Every field is read from `mDataList` at the given position each time, so the list
            // must cover every bound position.
            date.setText(mDataList.get(position).getDate());
            title.setText(mDataList.get(position).getTitle());
            content.setText(mDataList.get(position).getContent());
            money.setText(mDataList.get(position).getMoney());
            int useType = mDataList.get(position).getUseType();
            //useType 为 5 时按长租订单状态显示
            if(5 == useType){
                tvPublicFlag.setVisibility(View.VISIBLE);
                money.setVisibility(View.INVISIBLE);
            }else if(4 == useType){
                tvPublicFlag.setVisibility(View.VISIBLE);
                money.setVisibility(View.VISIBLE);
            }else{
                tvPublicFlag.setVisibility(View.INVISIBLE);
                money.setVisibility(View.VISIBLE);
            }
            // The point layout and review buttons are hidden on every bind, so reused rows never
            // keep them visible.
            llPointLayout.setVisibility(View.GONE);
            // A non-null, non-empty payment list counts as having a new service order. That
            // switches finished or inactive orders to the fixed pending-payment label and shows
            // the nested payment list.
            if (mDataList.get(position).getPaymentInfo() != null && mDataList.get(position).getPaymentInfo().size() > 0) {
                //设置订单状态提示,hasNewOrderFree 为 true 表示有新的服务单
                if(5 == useType){
                    setOrderStatusTip(mDataList.get(position).getLongOrderStatus(), true);
                }else{
                    setOrderStatusTip(mDataList.get(position).getOrderStatus(), true);
                }
                rlvPayment.setVisibility(View.VISIBLE);
                initPaymentInfo(mDataList.get(position));
            } else {
                //false表示无服务单
                if(5 == useType){
                    setOrderStatusTip(mDataList.get(position).getLongOrderStatus(), false);
                }else{
                    setOrderStatusTip(mDataList.get(position).getOrderStatus(), false);
                }
                rlvPayment.setVisibility(View.GONE);
            }
            // Runs last and unconditionally; it only hides the two review views.
            setReviewsInfo();
        }

        @Override
        public void bindClick(final int position) {
            // The click captures the bound position and reads the row data only when the tap
            // happens.
            new ViewBinding().clicks(itemView, new Action1<Object>() {
                @Override
                public void call(Object o) {
                    DetailParam param = new DetailParam();
                    param.setOrderId(mDataList.get(position).getOrderId());
                    param.setOrderType(mDataList.get(position).getOrderType());
                    param.setUseType(mDataList.get(position).getUseType());
                    // The current-order flag is always derived from the short-rental status field,
                    // whatever the `useType`.
                    param.setCurrentOrder(isCurrentOrder(mDataList.get(position).getOrderStatus()));
                    // Evaluation is needed when the order status is FINISH or REFOUND.
                    param.setNeedEvaluate(mDataList.get(position).getOrderStatus() == RentalOrderStatus.FINISH || mDataList.get(position).getOrderStatus() == RentalOrderStatus.REFOUND);
                    if (null != listener) {
                        listener.click(param);
                    }
                }
            });
        }

        /**
         * 设置订单的状态
         *
         * @param hasNewOrderFree 是否有新的服务单（有服务单为true，无服务单为false）
         */
        private void setOrderStatusTip(LongRentalOrderStatus status, boolean hasNewOrderFree) {
            // Starts from the enum's own message; only the FINISH and fallback branches with
            // payments replace it with the fixed label.
            orderStatus.setText(status.getMessage(context));
            //订单完成不需要修改状态、背景蓝色显示，待缴费背景为黄色，其余背景为灰色
            if (status == LongRentalOrderStatus.FINISH) {
                // Example: a finished order with one payment item shows the fixed label on yellow,
                // while a finished order without payments keeps its message on blue.
                if (hasNewOrderFree) {
                    orderStatus.setText("\u5f85\u7f34\u8d39");
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_yellow));
                    orderStatus.setTextColor(Color.parseColor("#FFBF05"));
                } else {
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_blue));
                    orderStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }
            //进行中的订单背景为黄色
            } else if (status == LongRentalOrderStatus.WAIT_RENTAL || status == LongRentalOrderStatus.RENTALING || status == LongRentalOrderStatus.WAIT_PAY||status == LongRentalOrderStatus.STOP_COST) {

                // In-progress statuses keep their own message and stay yellow even when payments
                // exist.
                orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_yellow));
                orderStatus.setTextColor(Color.parseColor("#FFBF05"));
            } else {
                if (hasNewOrderFree) {
                    orderStatus.setText("\u5f85\u7f34\u8d39");
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_yellow));
                    orderStatus.setTextColor(Color.parseColor("#FFBF05"));
                } else {
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_gray));
                    orderStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }

        /**
         * Same colour rules as the long-rental variant. For in-progress statuses it also replaces
         * the money text with a string resource and makes it visible, overriding the money value
         * set earlier in `fillViewPage`.
         */
        private void setOrderStatusTip(RentalOrderStatus status, boolean hasNewOrderFree) {
            orderStatus.setText(status.getMessage(context));
            //订单完成不需要修改状态、背景蓝色显示，待缴费背景为黄色，其余背景为灰色
            if (status == RentalOrderStatus.FINISH) {
                if (hasNewOrderFree) {
                    orderStatus.setText("\u5f85\u7f34\u8d39");
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_yellow));
                    orderStatus.setTextColor(Color.parseColor("#FFBF05"));
                } else {
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_blue));
                    orderStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }
            //进行中的订单背景为黄色
            } else if (status == RentalOrderStatus.WAIT_RENTAL || status == RentalOrderStatus.RENTALING || status == RentalOrderStatus.WAIT_PAY || status == RentalOrderStatus.STOP_COST) {
                // Runs after the `useType` visibility block, so the money view is visible with
                // this text for every in-progress short-rental row.
                money.setText(context.getResources().getString(R.string.str_look));
                money.setVisibility(View.VISIBLE);
                orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_yellow));
                orderStatus.setTextColor(Color.parseColor("#FFBF05"));
            } else {
                if (hasNewOrderFree) {
                    orderStatus.setText("\u5f85\u7f34\u8d39");
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_yellow));
                    orderStatus.setTextColor(Color.parseColor("#FFBF05"));
                } else {
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_order_status_gray));
                    orderStatus.setTextColor(Color.parseColor("#FFFFFF"));
                }
            }
        }

        /**
         * 是否为当前订单
         */
        private boolean isCurrentOrder(RentalOrderStatus status) {
            // The same four statuses that get yellow styling count as a current order; every other
            // value, null included, returns false.
            if (status == RentalOrderStatus.WAIT_RENTAL || status == RentalOrderStatus.RENTALING || status == RentalOrderStatus.WAIT_PAY || status == RentalOrderStatus.STOP_COST) {
                return true;
            }
            return false;
        }

        /**
         * 初始化服务单信息
         */
        private void initPaymentInfo(HistoryOrderListViewData bean) {
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // never keeps another order's payments.
            rlvPayment.setLayoutManager(new LinearLayoutManager(context));
            // `Type_RentalList` gives the nested rows the list-style padding and divider.
            HistoryPushFreeAdapter freeAdapter = new HistoryPushFreeAdapter(HistoryPushFreeAdapter.Type_RentalList, bean.getPaymentInfo());
            freeAdapter.setItemClickListener(paymentItemClickListener);
            rlvPayment.setAdapter(freeAdapter);
            freeAdapter.notifyDataSetChanged();
        }

        private void setReviewsInfo() {
            tvEditReViews.setVisibility(View.GONE);
            tvLookReViews.setVisibility(View.GONE);
        }
    }
}
