/*
 * Only passes the three standard view constructors through to LinearLayout, with no added state or
 * drawing, so it behaves as a plain LinearLayout wherever it is declared or inflated.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 门店信息布局（旧版订单卡片）
 */
public class OrderBranchInfoView extends LinearLayout {

    public OrderBranchInfoView(Context context) {
        super(context);
    }

    public OrderBranchInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderBranchInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
