/*
 * Adds nothing to ActionListOrderAdapter; it only passes the context up, so all list behaviour
 * comes from that class.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;

import com.rental.currentorder.adapter.ActionListOrderAdapter;

/**
 * 订单详情的操作记录列表，同当前订单的操作记录列表
 */
public class MyOrderActionListAdapter extends ActionListOrderAdapter {

    public MyOrderActionListAdapter(Context context) {
        super(context);
    }
}
