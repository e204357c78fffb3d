/*
 * BaseAdapter that draws the selectable recharge amount options for an AdapterView. The list comes
 * in through the constructor or through updateData, which also notifies observers to redraw.
 * getView builds each option from its RechargeRule: the amount text, one remark chosen by activity
 * flag or coin count, selected or unselected colours and background, and a recommendation band.
 * Selection is read from each rule's isChecked flag and is not kept in the adapter.
 */
package com.rental.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.personal.RechargeData;
import com.rental.personal.R;

import java.util.List;

public class RecahrgeAdapter extends BaseAdapter {
    /**
     * Value of getActivitiesFlag that marks an activity recharge option.
     */
    private static final int HIGH_LIGHT = 1;
    private final Context mContext;
    private List<RechargeData.RechargeRule> datas;

    public RecahrgeAdapter(Context context, List<RechargeData.RechargeRule> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so zero rows are reported until data is supplied.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list reference and notifies observers, so the visible options are redrawn from
     * the new rules.
     */
    public void updateData(List<RechargeData.RechargeRule> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row, so every visibility, text and colour below is set from
        // scratch rather than carried over from an earlier row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_rule, null);
        RechargeData.RechargeRule data = datas.get(position);
        LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.item_bg);
        TextView tvSum = (TextView) view.findViewById(R.id.tv_sum);
        TextView tvRemark = (TextView) view.findViewById(R.id.tv_remark);
        ImageView redBand=(ImageView)view.findViewById(R.id.redBand);

        TextView tvActivitiesRemark = (TextView) view.findViewById(R.id.tv_activities_remark);

        // The amount is shown as the raw number followed by the yuan string; for example, amount
        // 100 gives "100" plus that string.
        tvSum.setText(data.getAmount() +mContext.getString(R.string.yuan));
        // Defaults are the general remark visible and the activity remark hidden; the branches
        // below change only what differs.
        tvRemark.setVisibility(View.VISIBLE);
        tvActivitiesRemark.setVisibility(View.GONE);
        // For an activity option both remarks are shown, and the general remark is filled with
        // getExtraAmount through extra_amount_remark. Otherwise a coin count of 0 hides the
        // remark, and any other count is formatted into coin_remark.
        if (data.getActivitiesFlag() == HIGH_LIGHT) {  //活动充值
            tvActivitiesRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(String.format(mContext.getString(R.string.extra_amount_remark),
                    data.getExtraAmount()));
        } else {
            if (data.getCoinCount() == 0) {
                tvRemark.setVisibility(View.GONE);
            } else {
                tvRemark.setText(String.format(mContext.getString(R.string.coin_remark), data.getCoinCount()));
            }
        }

        //处理一下选中和未选中的情况
        if (data.isChecked()) {
            tvSum.setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));
            tvRemark.setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));
            tvActivitiesRemark.setTextColor(mContext.getResources().getColor(R.color.hkr_color_4));
            itemLayout.setBackgroundResource(R.drawable.recharge_rule_item_true);
        } else {
            tvSum.setTextColor(mContext.getResources().getColor(R.color.hkr_color_2));
            tvRemark.setTextColor(mContext.getResources().getColor(R.color.hkr_color_3));
            tvActivitiesRemark.setTextColor(mContext.getResources().getColor(R.color.hkr_color_2));
            itemLayout.setBackgroundResource(R.drawable.recharge_rule_item_false);
        }

        // Only a recommend value of exactly 1 shows the red band; any other value hides it.
        if(data.getRecommend() == 1){
            redBand.setVisibility(View.VISIBLE);
        }else{
            redBand.setVisibility(View.GONE);
        }

        return view;
    }
}
