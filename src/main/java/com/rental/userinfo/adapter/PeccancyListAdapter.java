/*
 * Lists traffic violation records as rows of item_peccancy_record_list on top of
 * BaseHeaderBottomAdapter. fillViewPage copies each ListBean's fields into the row, appends unit
 * strings to the score and fine, picks a status background from the handle status code, and wires
 * the deal view to open PeccancyDetailActivity for that record. The record list comes from
 * setDataList and is read by position at bind and click time.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltevio.netmodule.bean.user.PeccancyRecordListData;
import com.brarolix.userinfo.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.component.FontIcon;
import com.rental.userinfo.activity.PeccancyDetailActivity;

import java.util.List;

public class PeccancyListAdapter extends BaseHeaderBottomAdapter<PeccancyRecordListData.PayloadBean.ListBean> {


    private Context context;
    /**
     * Unit suffixes read once in the constructor: fen follows the deduction and money follows the
     * fine.
     */
    private String fen;
    private String money;

    public PeccancyListAdapter(Context context) {
        this.context = context;
        fen = context.getResources().getString(R.string.unit_peccancy);
        money = context.getResources().getString(R.string.unit_money);
        // Inherited empty-state icon and text for when there are no violations.
        emptyIcon = R.mipmap.icon_empty_no_peccancy_detail;
        noDataDesc = context.getResources().getString(R.string.no_peccancy_detail);
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_peccancy_record_list, parent, false);
        return new MessageListHolder(view);
    }

    @Override
    public void setDataList(List<PeccancyRecordListData.PayloadBean.ListBean> mDataList) {
        this.mDataList = mDataList;
    }

    private class MessageListHolder extends ContentViewHolder {
        private TextView date;
        private TextView location;
        private TextView behaviour;
        private TextView penaltyScore;
        private TextView penaltyPrice;
        private TextView orderNo;
        private TextView orderStatus;
        private TextView deal;
        private FontIcon fontIcon;
        private TextView vno;

        public MessageListHolder(View itemView) {
            super(itemView);
            vno = (TextView) itemView.findViewById(R.id.vno);
            orderStatus = (TextView) itemView.findViewById(R.id.status);
            orderNo = (TextView) itemView.findViewById(R.id.orderNo);
            date = (TextView) itemView.findViewById(R.id.time);
            penaltyScore = (TextView) itemView.findViewById(R.id.score);
            penaltyPrice = (TextView) itemView.findViewById(R.id.money);
            location = (TextView) itemView.findViewById(R.id.address);
            behaviour = (TextView) itemView.findViewById(R.id.action);
            deal = (TextView) itemView.findViewById(R.id.deal);
            fontIcon = itemView.findViewById(R.id.font_icon);
        }

        @Override
        public void bindClick(final int position) {

        }

        @Override
        public void fillViewPage(final int position) {
            date.setText(mDataList.get(position).getViolationTime());
            vno.setText(mDataList.get(position).getVno());
            location.setText(mDataList.get(position).getViolationLocation());
            behaviour.setText(mDataList.get(position).getViolationDescription());
            // A deduction of 3 shows as 3 followed by the unit_peccancy string; the fine is
            // formatted the same way with unit_money.
            penaltyScore.setText(mDataList.get(position).getViolationDeduction() + fen);
            penaltyPrice.setText(mDataList.get(position).getViolationFine() + money);
            orderNo.setText(mDataList.get(position).getOrderId());
            // The order number color and the icon visibility are reset on every bind so recycled
            // rows start from the same look.
            orderNo.setTextColor(Color.parseColor("#333333"));
            fontIcon.setVisibility(View.GONE);
            orderStatus.setText(mDataList.get(position).getHandleStatusDescription());
            // Status codes 0, 2 and 3 each get their own background drawable; any other code sets
            // no background in this switch.
            switch (mDataList.get(position).getHandleStatus()) {
                case 0:
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_peccancy_record_status_pending));
                    break;
                case 2:
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_peccancy_record_status_check_pending));
                    break;
                case 3:
                    orderStatus.setBackground(context.getResources().getDrawable(R.drawable.bg_peccancy_record_status_reject));
                    break;
            }
            // A fresh listener on each bind replaces the previous one on a recycled view; the
            // position is captured at bind time, and the click looks up the entry at that index in
            // the list as it is when tapped.
            deal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, PeccancyDetailActivity.class);
                    // The detail screen receives the record's id under the key "violationId".
                    intent.putExtra("violationId", mDataList.get(position).getViolationId());
                    context.startActivity(intent);
                }
            });

        }


    }

}
