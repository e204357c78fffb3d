/*
 * Renders a list of operation records as one TextView row each, stacked vertically. Each fillData
 * call clears the old rows first, so the view shows only the latest list.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;

import java.util.List;

/**
 * 订单操作记录：每条一行，操作名称和时间
 */
public class OrderOperationListView extends LinearLayout {

    public OrderOperationListView(Context context) {
        this(context, null);
    }

    public OrderOperationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void fillData(List<V4RentalCurrentOrderInfoData.Operation> actionList) {
        // Clearing before the null check means a null list also empties the view instead of
        // leaving earlier rows.
        removeAllViews();
        if (actionList == null) {
            return;
        }
        for (V4RentalCurrentOrderInfoData.Operation operation : actionList) {
            TextView tv = new TextView(getContext());
            // A null time leaves just the name followed by two spaces.
            tv.setText(operation.getActionName() + "  " + (operation.getTime() == null ? "" : operation.getTime()));
            addView(tv);
        }
    }
}
