/*
 * Builds three equal-width text columns in code and fills them from a RealtimeInfoData: elapsed
 * time, mileage with a km suffix and cost with a yuan suffix. The constructor creates the columns
 * once, so fillData only rewrites their text and can be called any number of times; its data
 * argument must not be null.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.currentorder.model.data.RealtimeInfoData;

/**
 * 实时消费：已用时长、已行驶里程、实时费用
 */
public class OrderCarConsumeView extends LinearLayout {

    private TextView tvTime;
    private TextView tvMileage;
    private TextView tvCost;

    public OrderCarConsumeView(Context context) {
        this(context, null);
    }

    public OrderCarConsumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        tvTime = addItem();
        tvMileage = addItem();
        tvCost = addItem();
    }

    private TextView addItem() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        // Zero width with weight 1 gives each column an equal share of the row; a column set to
        // GONE drops out and the others split its width.
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    /**
     * @param costVisibility 实时费用的可见性（View.VISIBLE / View.GONE）
     */
    public void fillData(RealtimeInfoData data, int costVisibility) {
        // A null field shows as --, so a null mileage renders 行驶里程, a line break, then --km; an
        // empty string stays empty rather than becoming --.
        tvTime.setText("已用时长\n" + textOf(data.getSpendsTime()));
        tvMileage.setText("行驶里程\n" + textOf(data.getRunningMileage()) + "km");
        tvCost.setText("实时费用\n" + textOf(data.getRealTimeRentalCost()) + "元");
        // Only the cost column takes the caller's visibility; fillData never changes the
        // visibility of the time or mileage columns.
        tvCost.setVisibility(costVisibility);
    }

    private static String textOf(String s) {
        return s == null ? "--" : s;
    }
}
