/*
 * Shows a pricing block of title, subtitle and one price line built from a ValuationData, and
 * hides the whole view when given null.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.V4RentalCurrentOrderInfoData;

/**
 * 计价信息：标题、副标题、现价和原价
 */
public class V4OrderPriceRuleView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvPrice;

    public V4OrderPriceRuleView(Context context) {
        this(context, null);
    }

    public V4OrderPriceRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvSubTitle = new TextView(context);
        tvPrice = new TextView(context);
        addView(tvTitle);
        addView(tvSubTitle);
        addView(tvPrice);
    }

    public void fillData(V4RentalCurrentOrderInfoData.ValuationData data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        // Visibility is set back explicitly because an earlier null call may have hidden the view.
        setVisibility(VISIBLE);
        tvTitle.setText(data.getMainTitle());
        tvSubTitle.setText(data.getSubTitle());
        String price = data.getCurrentPricePackage() == null ? "" : data.getCurrentPricePackage();
        // The original price is appended only when present: current 99 with original 129 gives 99
        // 原价129, and a null current price leaves the line starting with the two spaces.
        if (data.getInvalidPricePackage() != null) {
            price += "  原价" + data.getInvalidPricePackage();
        }
        tvPrice.setText(price);
    }
}
