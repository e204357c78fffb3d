/*
 * Lists past code exchanges. Each row shows the creation time as a full date and time, plus a
 * message joining two string resources with the entered code and the description of the coupon
 * received. The constructor fixes the empty-state text and icon, and setDataList swaps in the list
 * without redrawing. bindClick registers nothing, so this adapter adds no tap handling.
 */
package com.rental.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rental.coupon.R;
import com.rental.coupon.view.data.CouponExchangeHisViewData;
import com.rental.theme.adapter.BaseHeaderBottomAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExchangeHistoryListAdapter extends BaseHeaderBottomAdapter<CouponExchangeHisViewData> {

    private Context context;

    public ExchangeHistoryListAdapter(Context context) {
        this.context = context;
        this.noDataDesc = this.context.getString(R.string.coupon_no_record);
        this.emptyIcon = R.mipmap.icon_empty_no_exchange_record;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_exchange_history_list, parent, false);
        return new MessageListHolder(v);
    }

    @Override
    public void setDataList(List<CouponExchangeHisViewData> mDataList) {
        // Keeps the caller's list object itself and requests no redraw.
        this.mDataList = mDataList;
    }

    private class MessageListHolder extends ContentViewHolder {
        private TextView date;
        private TextView message;
        private View topView;

        public MessageListHolder(View v) {
            super(v);
            date = (TextView) v.findViewById(R.id.date);
            message = (TextView) v.findViewById(R.id.message);
            topView = v.findViewById(R.id.topView);
        }

        @Override
        public void fillViewPage(int position) {
            // 时间格式
            try {
                // A missing or non-numeric timestamp leaves the date blank and the bind goes on.
                Long time = Long.parseLong(mDataList.get(position).getCreatedAt());
                // 时间戳转换成时间
                Date d = new Date(time);
                // Seconds are included, and the time is shown in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                date.setText(sdf.format(d));
            } catch (NumberFormatException e) {
                date.setText("");
            }
            String inputText = context.getResources().getString(R.string.input);
            String getText = context.getResources().getString(R.string.get);

            String codePoint = mDataList.get(position).getCode();
            // The parts are joined with no added spaces, only a full-width comma, so any spacing
            // comes from the string resources. A null code or description appears as "null".
            message.setText(inputText + codePoint + "，" + getText + mDataList.get(position).getCouponDesc());

            //判断是否是第一个，区别边框
            if (position == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }
        }

        @Override
        public void bindClick(int position) {

        }


    }
}
