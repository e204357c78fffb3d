/*
 * Adds nothing to TimeCostListAdapter; it only passes the context up, so all list behaviour comes
 * from that class.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;

import com.rental.currentorder.adapter.TimeCostListAdapter;

/**
 * 订单详情的计时费用列表，同当前订单的计时费用列表
 */
public class MyOrderTimeCostListAdapter extends TimeCostListAdapter {

    public MyOrderTimeCostListAdapter(Context context) {
        super(context);
    }
}
