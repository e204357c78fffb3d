/*
 * Reuses OperationListOrderAdapter unchanged for the detail's action records; the constructor only
 * passes the context up.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;

import com.rental.currentorder.adapter.OperationListOrderAdapter;

/**
 * 订单详情的操作记录列表（V4 订单数据），同当前订单的操作记录列表
 */
public class V4MyOrderActionListAdapter extends OperationListOrderAdapter {

    public V4MyOrderActionListAdapter(Context context) {
        super(context);
    }
}
