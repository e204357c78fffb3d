/*
 * Draws a battery gauge as a horizontal row of small bars, with an optional percentage label. Each
 * call to addElectricQuantityIcon clears the row and adds the charged bars, in the warning
 * drawable or the normal one. It then adds gray bars for the rest up to the maximum, and finally
 * the label if one was requested. The three drawables are loaded once in the constructor and
 * shared by every bar.
 */
package com.rental.currentorder.view.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.currentorder.R;
import com.rental.theme.utils.ScreenUtil;

public class ElectricQuantityViewImpl extends LinearLayout{

    private final Drawable warnIcon;
    private final Drawable bgIcon;
    private final Drawable frontIcon;
    private final Context context;

    public ElectricQuantityViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bgIcon = context.getResources().getDrawable(R.mipmap.electric_quantity_gray);
        frontIcon = context.getResources().getDrawable(R.mipmap.electric_quantity_blue);
        warnIcon = context.getResources().getDrawable(R.mipmap.electric_quantity_red);
    }

    public void addElectricQuantityIcon(boolean isWarn, int electricQuantityPercentage, int electricQuantityCount, int maxElectricQuantityCount, boolean hasText) {
        // Clearing first lets the gauge be redrawn many times without bars building up.
        removeAllViews();
        if (isWarn) {
            setElectricQuantityIcon(electricQuantityCount, warnIcon);
        } else {
            setElectricQuantityIcon(electricQuantityCount, frontIcon);
        }
        // For example, a count of 3 with a maximum of 5 gives 3 coloured bars followed by 2 gray
        // ones. If the count is larger than the maximum, the result is negative and no gray bars
        // are added.
        int other = maxElectricQuantityCount - electricQuantityCount;
        setElectricQuantityIcon(other, bgIcon);
        if (hasText){
            // The label shows the percentage argument as given and is not worked out from count
            // and maximum, so the two can differ.
            setElectricQuantityText(isWarn, electricQuantityPercentage);
        }
    }

    private void setElectricQuantityText(boolean isWarn, int electricQuantity) {
        TextView textView = new TextView(context);
        textView.setText(electricQuantity + "%");
        // The warning and normal states use different text colours.
        textView.setTextColor(Color.parseColor(isWarn? "#F76160".trim() : "#005C9C".trim()));
        textView.setTextSize(12);
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ll.leftMargin = ScreenUtil.dip2px(context,5);
        ll.gravity = Gravity.CENTER_VERTICAL;
        addView(textView,ll);
    }

    private  void setElectricQuantityIcon(int count , Drawable drawable){
        // A count of zero or less adds no bars.
        for(int i=0;i< count;i++){
            View item = new View(context);
            item.setBackground(drawable);
            // Each bar is 4dp wide and 11dp tall, with a 2dp gap on its right, and is centred
            // vertically in the row.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ScreenUtil.dip2px(context,4),ScreenUtil.dip2px(context,11));
            ll.rightMargin = ScreenUtil.dip2px(context,2);
            ll.gravity = Gravity.CENTER_VERTICAL;
            addView(item,ll);
        }
    }
}
