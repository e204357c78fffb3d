/*
 * Lists the mileage cost entries of an order as disabled rows. Each row shows the mileage with a
 * kilometre unit, the entry name and the cost. setData replaces the list and redraws. getView
 * reuses recycled rows through a ViewHolder stored in the view's tag, and only the first row shows
 * the start-mileage block.
 */
package com.rental.currentorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.MileageCostDetail;
import com.rental.currentorder.R;
import com.rental.theme.utils.FormatUtil;

import java.util.List;

/**
 * 订单详情-----里程费用
 */
public class MileageCostListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<MileageCostDetail> data;

    public MileageCostListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    public List<MileageCostDetail> getData() {
        return data;
    }

    public void setData(List<MileageCostDetail> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, as before the first setData, gives zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the MileageCostDetail.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and have their views cached in the tag. Recycled rows read that
        // cache back instead of calling findViewById again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_mileage_cost, null);
            holder.endMileage = (TextView) convertView.findViewById(R.id.endMileage);
            holder.costDetail = (TextView) convertView.findViewById(R.id.costDetail);
            holder.costMoney = (TextView) convertView.findViewById(R.id.costMoney);
            holder.startMileageLinear = (LinearLayout) convertView.findViewById(R.id.startMileageLinear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.endMileage.setText(data.get(position).getMileage()+context.getResources().getString(R.string.unit_kilometres));
        // The cost is formatted through FormatUtil with the pattern "0.00" and prefixed with "￥ ".
        String str = "￥ " + FormatUtil.formate(data.get(position).getCost(),"0.00");
        holder.costMoney.setText(str);
        holder.costDetail.setText(data.get(position).getName());
        // The else branch hides the block again on a recycled view that last showed row 0.
        if(position==0){
            holder.startMileageLinear.setVisibility(View.VISIBLE);
        }else {
            holder.startMileageLinear.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * No row is enabled, so taps on rows are not reported as item clicks.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    private class ViewHolder {
        private TextView endMileage;
        private TextView costDetail;
        private TextView costMoney;
        private LinearLayout startMileageLinear;
    }
}
