/*
 * Shows a list of shared-deduction cost rows, each with start time, usage text and amount. Row
 * views are recycled through a ViewHolder kept in the view's tag. setData swaps in a new list and
 * refreshes. The rows are display-only, because isEnabled returns false for every position.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.SharedDeductCostVo;
import com.rental.currentorder.R;
import com.rental.theme.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情的共享抵扣列表：开始时间、用时和里程、金额；最后一行显示结束时间一栏
 */
public class MyOrderShareCarCostListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The list starts empty and is never null, so getCount works before setData.
     */
    private List<SharedDeductCostVo> data = new ArrayList<>();

    public MyOrderShareCarCostListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<SharedDeductCostVo> data) {
        // null becomes an empty list. Otherwise the caller's list is kept as it is, not copied.
        this.data = data == null ? new ArrayList<SharedDeductCostVo>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its views looked up once. A recycled row gets them back from
        // its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_share_cost, parent, false);
            viewHolder.tvShareCostStartTime = (TextView) convertView.findViewById(R.id.tvShareCostStartTime);
            viewHolder.tvShareCostDetail = (TextView) convertView.findViewById(R.id.tvShareCostDetail);
            viewHolder.tvShareCostMoney = (TextView) convertView.findViewById(R.id.tvShareCostMoney);
            viewHolder.llEndTime = (LinearLayout) convertView.findViewById(R.id.llEndTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SharedDeductCostVo item = data.get(position);
        viewHolder.tvShareCostStartTime.setText(DateUtil.formatTime(item.getBeginTime(), "yyyy-MM-dd HH:mm:ss"));
        // The time and mileage texts are joined with one space. A null part shows as "null"
        // through string concatenation.
        viewHolder.tvShareCostDetail.setText(item.getUseTimeDesc() + " " + item.getMileageDesc());
        viewHolder.tvShareCostMoney.setText("￥ " + item.getCost());
        // This is set on every bind because a recycled view may still carry VISIBLE from a former
        // last row. With 3 rows, only position 2 shows it.
        viewHolder.llEndTime.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class ViewHolder {
        private TextView tvShareCostStartTime;
        private TextView tvShareCostDetail;
        private TextView tvShareCostMoney;
        private LinearLayout llEndTime;
    }
}
