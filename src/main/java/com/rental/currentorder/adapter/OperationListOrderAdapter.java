/*
 * Lists the car operations of an order, one disabled row per operation showing its time and action
 * name. setData replaces the list and redraws. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag. Each time is shown as yyyy-MM-dd HH:mm:ss when it parses as epoch
 * milliseconds.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;
import com.rental.currentorder.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 订单详情-----汽车操作列表
 */
public class OperationListOrderAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<V4RentalCurrentOrderInfoData.Operation> data;

    public OperationListOrderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public List<V4RentalCurrentOrderInfoData.Operation> getData() {
        return data;
    }

    public void setData(List<V4RentalCurrentOrderInfoData.Operation> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Operation.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only new rows are inflated and have their views looked up; recycled rows take the holder
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_action_list, null);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // If the time is not a number or is null, Long.parseLong throws. The catch then shows the
        // raw time text unchanged, and the action name is set on both paths.
        try {
            Long timestamp = Long.parseLong(data.get(position).getTime());
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            holder.date.setText(sdf.format(date));
            holder.content.setText(data.get(position).getActionName());
        }catch (Exception e){
            holder.date.setText(data.get(position).getTime());
            holder.content.setText(data.get(position).getActionName());
        }
        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Every row is disabled, so the list treats none of them as clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    private class ViewHolder {
        private TextView date;
        private TextView content;
    }
}
