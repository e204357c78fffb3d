/*
 * Shows the basic service charge card of a rental order. fillViewPage reads the BasicCostData at
 * the given position, puts the charge into one text view and puts a rule line into the other.
 * WarryFreeGoUtil.buildAerCost builds that rule line from three strings, passed as unit time cost,
 * duration and cost in that order.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.BasicCostData;
import com.rental.theme.utils.WarryFreeGoUtil;

import java.util.List;

public class RentalOrderBasicCostInfoHolder extends ContentViewHolder {

    private Context context;
    private List<BaseSlideListItemData> dataList;
    private TextView basicFreeMoney;
    private TextView basicCostRule;

    public RentalOrderBasicCostInfoHolder(View itemView, Context context, List<BaseSlideListItemData> dataList) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        basicFreeMoney = (TextView) itemView.findViewById(R.id.basicFreeMoney);
        basicCostRule = (TextView) itemView.findViewById(R.id.basicCostRule);
    }

    @Override
    public void fillViewPage(int position) {
        // The item at this position must be a BasicCostData instance, or the cast throws.
        BasicCostData basicCostData = (BasicCostData) dataList.get(position);
        String basicServiceChargeUnitTimeCost = basicCostData.getBasicServiceChargeUnitTimeCost();
        String basicServiceChargeDuration = basicCostData.getBasicServiceChargeDuration();
        String basicServiceChargeCost = basicCostData.getBasicServiceChargeCost();//基础费用
        // The three values are passed on as the strings the data holds; any formatting, and the
        // handling of empty or null values, is left to buildAerCost.
        basicCostRule.setText(WarryFreeGoUtil.buildAerCost(basicServiceChargeUnitTimeCost, basicServiceChargeDuration, basicServiceChargeCost));
        // The charge string is shown as given, with no formatting added here.
        basicFreeMoney.setText(basicCostData.getBasicServiceCharge());
    }

    @Override
    public void bindClick(int position) {
    }

    @Override
    public void finish() {
    }
}
