/*
 * Renders payment records as rows of item_payment_record_list on top of BaseHeaderBottomAdapter.
 * The constructor reads the localized phrases once; fillViewPage then joins them with each
 * record's values and toggles the optional refund, remark and top-spacer views, reading the record
 * list that setDataList installs.
 */
package com.rental.userinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.view.data.PaymentRecordViewData;

import java.util.List;

public class PaymentRecordListAdapter extends BaseHeaderBottomAdapter<PaymentRecordViewData>{

    private Context context;
    /**
     * Prefix and unit suffix are loaded once in the constructor and reused for every row.
     */
    private String   alreadyPay;
    private String   money;

    public PaymentRecordListAdapter(Context context) {
        this.context = context;
        alreadyPay = context.getResources().getString(R.string.you_have_already_pay);
        money = context.getResources().getString(R.string.unit_money);
        // Inherited empty-state icon and text for when there are no records.
        emptyIcon = R.mipmap.icon_empty_no_payment_record_detail;
        noDataDesc = context.getResources().getString(R.string.no_payment_record_detail);
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_record_list, parent, false);
        return new MessageListHolder(view);
    }

    @Override
    public void setDataList(List<PaymentRecordViewData> mDataList) {
        this.mDataList = mDataList;
    }

    private class MessageListHolder extends ContentViewHolder {
        private TextView messageDate;
        private TextView messageContent;
        private TextView refoundMessage;
        private TextView remark;
        private View     topView;

        public MessageListHolder(View itemView) {
            super(itemView);
            messageDate = (TextView) itemView.findViewById(R.id.messageDate);
            messageContent = (TextView) itemView.findViewById(R.id.messageContent);
            refoundMessage = (TextView) itemView.findViewById(R.id.refoundMessage);
            remark = (TextView) itemView.findViewById(R.id.remark);
            topView = itemView.findViewById(R.id.topView);
        }

        @Override
        public void bindClick(final int position) {
        }

        @Override
        public void fillViewPage(int position) {
            messageDate.setText(mDataList.get(position).getDate());
            // Builds prefix + amount + unit: for an amount of "50" the row reads the already-pay
            // phrase, then 50, then the unit string.
            messageContent.setText(alreadyPay + mDataList.get(position).getMoney() + money);
            // The refund text is only shown when a refund exists; otherwise it is hidden so a recycled
            // row does not keep an earlier row's refund text.
            if (isHaveRefound(position)) {
                refoundMessage.setText(context.getResources().getString(R.string.you_refound) + mDataList.get
                        (position).getRefound
                        () + money);
                refoundMessage.setVisibility(View.VISIBLE);
            }else {
                refoundMessage.setVisibility(View.GONE);
            }
            // The remark follows the same show-or-hide rule as the refund, so recycled rows drop
            // stale remarks.
            if (isHaveRemark(position)) {
                remark.setText(mDataList.get(position).getRemark());
                remark.setVisibility(View.VISIBLE);
            }else {
                remark.setVisibility(View.GONE);
            }
            // Only the first row shows the top spacer; every other position hides it, including a
            // recycled first-row view reused lower down.
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            }else {
                topView.setVisibility(View.GONE);
            }
        }

        /**
         * Presence is decided by JudgeNullUtil.isObjectNotNull on the record's remark;
         * isHaveRefound applies the same test to the refund.
         */
        private boolean isHaveRemark(int position) {

            return JudgeNullUtil.isObjectNotNull(mDataList.get(position).getRemark());
        }

        private boolean isHaveRefound(int position) {

            return JudgeNullUtil.isObjectNotNull(mDataList.get(position).getRefound());
        }

    }


}
