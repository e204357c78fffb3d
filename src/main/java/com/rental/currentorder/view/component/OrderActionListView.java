/*
 * Forwards the three standard view constructors to LinearLayout and adds nothing else, so it lays
 * out whatever children it is given exactly as a plain LinearLayout, including when inflated from
 * XML.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 用户行为布局（旧版订单卡片）
 */
public class OrderActionListView extends LinearLayout {

    public OrderActionListView(Context context) {
        super(context);
    }

    public OrderActionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderActionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
