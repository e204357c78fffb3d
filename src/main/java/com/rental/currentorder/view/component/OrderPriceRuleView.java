/*
 * Hands the three standard view constructors to LinearLayout and adds no behaviour, so it arranges
 * any children it receives just as a plain LinearLayout would, including from XML.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 费用计算布局（旧版订单卡片）
 */
public class OrderPriceRuleView extends LinearLayout {

    public OrderPriceRuleView(Context context) {
        super(context);
    }

    public OrderPriceRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderPriceRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
