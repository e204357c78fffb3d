/*
 * Adds nothing to MileageCostListAdapter; it only passes the context up, so all list behaviour
 * comes from that class.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;

import com.rental.currentorder.adapter.MileageCostListAdapter;

/**
 * 订单详情的里程费用列表，同当前订单的里程费用列表
 */
public class MyOrderMileageCostListAdapter extends MileageCostListAdapter {

    public MyOrderMileageCostListAdapter(Context context) {
        super(context);
    }
}
