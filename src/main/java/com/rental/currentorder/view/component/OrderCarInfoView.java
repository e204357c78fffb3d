/*
 * A LinearLayout subclass that forwards the three standard constructors and nothing more, so its
 * children and layout behave exactly as in a plain LinearLayout, XML inflation included.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 车辆信息布局（旧版订单卡片）
 */
public class OrderCarInfoView extends LinearLayout {

    public OrderCarInfoView(Context context) {
        super(context);
    }

    public OrderCarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCarInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
