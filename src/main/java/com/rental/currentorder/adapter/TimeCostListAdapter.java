/*
 * Lists timed cost slots. Each non-clickable row shows a slot's begin and end time, its name and
 * its cost, and setData swaps the list and refreshes. Times arrive as numeric strings that
 * formatDate turns into date text, and the end-time area shows only on the last row.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.TimeSlotList;
import com.rental.currentorder.R;
import com.rental.theme.utils.FormatUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TimeCostListAdapter extends BaseAdapter {
    private List<TimeSlotList> data;

    private LayoutInflater mInflater;

    public TimeCostListAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public List<TimeSlotList> getData() {
        return data;
    }

    public void setData(List<TimeSlotList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null means no rows, so the list is empty until setData is called.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;//声明为内部类对象
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null root, so the row root's layout_ attributes are ignored.
            convertView = mInflater.inflate(R.layout.item_tiem_cost, null);
            viewHolder.startTime = (TextView) convertView.findViewById(R.id.startTime);
            viewHolder.endTime = (TextView) convertView.findViewById(R.id.endTime);
            viewHolder.costDetail = (TextView) convertView.findViewById(R.id.costDetail);
            viewHolder.costMoney = (TextView) convertView.findViewById(R.id.costMoney);
            viewHolder.endTimeLinear = (LinearLayout) convertView.findViewById(R.id.endTimeLinear);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Begin and end times must be decimal strings of epoch milliseconds; Long.parseLong throws
        // NumberFormatException on anything else, null included.
        viewHolder.startTime.setText(formatDate(Long.parseLong(data.get(position).getBeginTime())));
        viewHolder.endTime.setText(formatDate(Long.parseLong(data.get(position).getEndTime())));
        // The cost is formatted by FormatUtil with the pattern 0.00 and prefixed with the ￥ sign.
        viewHolder.costMoney.setText("￥ " + FormatUtil.formate(data.get(position).getCost(), "0.00"));
        viewHolder.costDetail.setText(data.get(position).getName());
        // Only the last row shows the end-time block, and GONE elsewhere resets recycled views.
        // With one item, position 0 is also the last, so it shows the block.
        if (position == data.size() - 1) {
            viewHolder.endTimeLinear.setVisibility(View.VISIBLE);
        } else {
            viewHolder.endTimeLinear.setVisibility(View.GONE);

        }
        return convertView;
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the default locale and time zone, so the
     * same instant can print differently on devices set to different zones.
     */
    private static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private class ViewHolder {
        private TextView startTime;
        private TextView endTime;
        private TextView costDetail;
        private TextView costMoney;
        private LinearLayout endTimeLinear;
    }
}
