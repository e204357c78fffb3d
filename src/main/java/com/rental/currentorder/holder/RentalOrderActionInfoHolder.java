/*
 * Shows an order's available operations: fillViewPage casts the item at the given position to
 * V4OrderOperationData and passes its action list to an OrderOperationListView to render.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.currentorder.R;
import com.rental.currentorder.model.data.V4OrderOperationData;
import com.rental.currentorder.view.component.OrderOperationListView;

import java.util.List;

public class RentalOrderActionInfoHolder extends ContentViewHolder {

    private List<BaseSlideListItemData> dataList;
    private OrderOperationListView actionListView;

    public RentalOrderActionInfoHolder(View itemView, Context context, List<BaseSlideListItemData> dataList) {
        super(itemView, context);
        this.dataList = dataList;
        // The list view is looked up once in the constructor, so every rebind reuses the same
        // view.
        actionListView = (OrderOperationListView) itemView.findViewById(R.id.actionList);
    }

    @Override
    public void fillViewPage(int position) {
        //填充数据
        V4OrderOperationData actionData = (V4OrderOperationData) dataList.get(position);
        // The item at this position must be a V4OrderOperationData. No click wiring happens here,
        // which is why bindClick and finish stay empty.
        actionListView.fillData(actionData.getActionList());
    }

    @Override
    public void bindClick(int position) {

    }

    @Override
    public void finish() {

    }
}
