/*
 * Shows an item's valuation start and end times, both formatted as "yyyy-MM-dd HH:mm" from the
 * strings parsed by DateUtil.StringToDate.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.view.data.ValuationTimeData;
import com.rental.theme.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.List;

//评估时间布局
public class ValuationTimeHolder extends  ContentViewHolder {
    private Context context;
    private List<BaseSlideListItemData> dataList;
    private TextView valuationStartTime;
    private TextView valuationEndTime;
    public ValuationTimeHolder(View itemView, Context context, List<BaseSlideListItemData> dataList) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
    }
    //填充数据
    @Override
    public void fillViewPage(int position) {
        // The text views are looked up again on every fill rather than once in the constructor.
        valuationStartTime= (TextView) itemView.findViewById(R.id.tv_valuation_start_time);
        valuationEndTime= (TextView) itemView.findViewById(R.id.tv_valuation_end_time);

        // The entry must be a ValuationTimeData, otherwise the cast throws ClassCastException.
        ValuationTimeData data=(ValuationTimeData)dataList.get(position);
        // A new formatter is made for each fill and uses the device's default locale and time
        // zone.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        valuationStartTime.setText(format.format(DateUtil.StringToDate(data.getValuationStartTime())));
        valuationEndTime.setText(format.format(DateUtil.StringToDate(data.getValuationEndTime())));

    }

    @Override
    public void bindClick(int position) {

    }

    @Override
    public void finish() {

    }
}
