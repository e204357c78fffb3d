/*
 * Lists the segments of a shared-car deduction, one non-clickable row each, showing the start
 * time, use-time and mileage text, and cost. The end-time area appears only on the last row. The
 * list is fixed at construction, and getView reads it through getItem.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.SharedDeductDetailData;
import com.rental.currentorder.R;
import com.rental.theme.utils.DateUtil;

import java.util.List;

public class ShareCarCostAdapter extends BaseAdapter {

    private List<SharedDeductDetailData> mData;

    private LayoutInflater mInflater;

    /**
     * Keeps the given list reference; getCount calls size() on it, so the list must not be null.
     */
    public ShareCarCostAdapter(Context context, List<SharedDeductDetailData> data) {
        this.mInflater = LayoutInflater.from(context);
        mData = data;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the data element, which getView casts back to SharedDeductDetailData.
        return mData.get(position);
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
            // Inflated against parent with attachToRoot false, so the row root's layout params are
            // applied and the ListView attaches the row itself.
            convertView = mInflater.inflate(R.layout.item_share_cost, parent, false);
            viewHolder.tvShareCostStartTime = (TextView) convertView.findViewById(R.id.tvShareCostStartTime);
            viewHolder.tvShareCostDetail = (TextView) convertView.findViewById(R.id.tvShareCostDetail);
            viewHolder.tvShareCostMoney = (TextView) convertView.findViewById(R.id.tvShareCostMoney);
            viewHolder.llEndTime = (LinearLayout) convertView.findViewById(R.id.llEndTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SharedDeductDetailData deductDetail = (SharedDeductDetailData) getItem(position);

        // Begin time goes through DateUtil.timeStamp2Date with the pattern yyyy-MM-dd HH:mm:ss.
        // The detail line joins the use-time and mileage descriptions with one space.
        viewHolder.tvShareCostStartTime.setText(DateUtil.timeStamp2Date(deductDetail.getBeginTime(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.tvShareCostDetail.setText(deductDetail.getUseTimeDesc() + " " + deductDetail.getMileageDesc());
        viewHolder.tvShareCostMoney.setText("￥ " + deductDetail.getCost());


        // The end-time block shows only on the last row, and setting GONE elsewhere clears it from
        // recycled views. With three items, only position 2 shows it.
        if (position == getCount() - 1) {
            viewHolder.llEndTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llEndTime.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView tvShareCostStartTime;
        private TextView tvShareCostDetail;
        private TextView tvShareCostMoney;
        private LinearLayout llEndTime;
    }
}
