/*
 * Lists the payment items of an order as rows showing a description and an amount. The `type`
 * given at construction is passed to each view holder, where it decides the row's padding and
 * divider. A tap on a row's jump layout hands that row's `PaymentInfoBean` to the listener set
 * through `setItemClickListener`.
 */
package com.rental.histotyorder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.framework.utils.DensityUtils;
import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.rental.histotyorder.R;
import com.rental.theme.component.FontIcon;

import java.util.List;

public class HistoryPushFreeAdapter extends RecyclerView.Adapter<HistoryPushFreeAdapter.PushFreeDetailViewHolder> {
    /**
     * The row-style constants are compared in the holder constructor; any other value leaves the
     * inflated layout unchanged.
     */
    public static final int Type_RentalDetails = 2;
    public static final int Type_RentalList = 1;

    private int type;
    private List<PaymentInfoBean> paymentInfoList;

    /**
     * May stay null, in which case taps are ignored.
     */
    private RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener;

    public void setItemClickListener(RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public HistoryPushFreeAdapter(int type, List<PaymentInfoBean> paymentInfoList) {
        this.type = type;
        // The list is stored by reference, not copied, so later changes to it show on the next
        // bind.
        this.paymentInfoList = paymentInfoList;
    }

    @Override
    public PushFreeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rental_payment2, parent, false);
        return new PushFreeDetailViewHolder(view,type);
    }

    @Override
    public void onBindViewHolder(PushFreeDetailViewHolder holder, int position) {
        holder.tvDesc.setText(paymentInfoList.get(position).getDesc());
        // The amount is shown after a fixed prefix and a space, in whatever format `getAmount`
        // returns.
        holder.tvAmount.setText("\u00a5 " + paymentInfoList.get(position).getAmount());
        // The click reads the item at the position captured when the row was bound.
        holder.jumpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.itemClick(paymentInfoList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, with zero rows.
        return null == paymentInfoList ? 0 : paymentInfoList.size();
    }

    public static class PushFreeDetailViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout jumpLayout;
        private TextView tvDesc, tvAmount;
        private FontIcon fontIcon;
        private View lineLayout;
        private FrameLayout paymentLayout;
        public PushFreeDetailViewHolder(View itemView,int type) {
            super(itemView);
            jumpLayout = itemView.findViewById(R.id.jump_layout);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            fontIcon = itemView.findViewById(R.id.ivRightIcon);
            lineLayout = itemView.findViewById(R.id.line_layout);
            paymentLayout = itemView.findViewById(R.id.payment_layout);
            // The list style adds a 17dp left padding to the description and shows the divider,
            // while the details style hides the divider.
            if (type == Type_RentalList) {
                tvDesc.setPadding(DensityUtils.dp2px(itemView.getContext(), 17),0,0,0);
                lineLayout.setVisibility(View.VISIBLE);
            }else if (type == Type_RentalDetails) {
                lineLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is a single-method callback that receives the clicked item.
     */
    public interface ItemClickListener<T> {
        void itemClick(T t);
    }
}
