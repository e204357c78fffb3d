/*
 * Shows the order's price-rule summary and opens the full valuation list when the card is tapped.
 * fillViewPage stores the V4PriceRuleData for the position in priceRuleData and hands its
 * valuation data to V4OrderPriceRuleView. The tap listener set by bindClick reads priceRuleData
 * when tapped, so a tap must come after a fill or it hits a null field.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.V4PriceRuleData;
import com.rental.currentorder.view.component.V4OrderPriceRuleView;
import com.rental.currentorder.view.impl.V4RentalOrderView;

import java.io.Serializable;
import java.util.List;

//评估项目列表布局
public class RentalOrderValuationInfoHolder extends ContentViewHolder {
    private V4OrderPriceRuleView v4OrderPriceRuleView;
    private Context context;
    private List<BaseSlideListItemData> dataList;
    private V4RentalOrderView rentalOrderView;

    private V4PriceRuleData priceRuleData;

    public RentalOrderValuationInfoHolder(V4RentalOrderView rentalOrderView, View itemView, Context context, List<BaseSlideListItemData> dataList) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.rentalOrderView = rentalOrderView;
        // The price-rule view is looked up once here and reused across fills.
        v4OrderPriceRuleView = (V4OrderPriceRuleView) itemView.findViewById(R.id.v4_layout_detail_vehicle_valuation);
    }

    //填充数据
    @Override
    public void fillViewPage(int position) {
        // The entry must be a V4PriceRuleData, otherwise the cast throws ClassCastException.
        priceRuleData = (V4PriceRuleData) dataList.get(position);
        v4OrderPriceRuleView.fillData(priceRuleData.getValuationData());

    }

    @Override
    public void bindClick(int position) {
        //跳转到评估项目的列表
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The valuation list is cast to Serializable, so a list implementation that is not
                // Serializable throws ClassCastException on tap.
                bundle.putSerializable("valuationList", (Serializable)priceRuleData.getValuationList());
                Router.build("CurrentOrderValuationList").with(bundle).go(context);
            }
        });
    }

    @Override
    public void finish() {

    }
}
