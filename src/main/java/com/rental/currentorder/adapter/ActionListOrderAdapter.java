/*
 * Shows a non-clickable list of order events, each row pairing a time with an action name. setData
 * replaces the list and refreshes it. getView reuses rows through a holder and formats the time
 * when it parses as milliseconds; otherwise it shows the raw text.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.ActionListBean;
import com.rental.currentorder.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 事件列表
 */
public class ActionListOrderAdapter extends BaseAdapter {
    private List<ActionListBean> data;
    private LayoutInflater mInflater;

    public ActionListOrderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public List<ActionListBean> getData() {
        return data;
    }

    public void setData(List<ActionListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before setData is called.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_action_list, null);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 时间为毫秒数时格式化显示，否则原样显示
        try {
            // Example: "0" parses and is shown as the epoch in the device's default time zone
            // using the pattern below. "today 10:00" throws NumberFormatException, and the catch
            // shows it unchanged; a null time also ends up in the catch.
            long s = Long.parseLong(data.get(position).getTime());
            Date date = new Date(s);//yyyy-MM-dd HH:mm:ss
            // A new formatter is built on every bind, using the device's default locale and time
            // zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            holder.date.setText(dateFormat.format(date));
            holder.content.setText(data.get(position).getActionName());
        }catch (Exception e){
            holder.date.setText(data.get(position).getTime());
            holder.content.setText(data.get(position).getActionName());
        }

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // With every position disabled, rows do not respond to taps or show selection.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    private class ViewHolder {
        private TextView date;
        private TextView content;
    }

}
