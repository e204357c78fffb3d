/*
 * Fills a ConsumptionsViewHolder from one ConsumptionDetailsViewData: build stores the context,
 * holder and FragmentManager, and fillConsume then writes every section, each call replacing what
 * the one before had set. String amounts pass through textOf and double amounts through format,
 * and each optional section switches between VISIBLE and GONE depending on whether its data is
 * present or positive.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.rental.currentorder.adapter.MileageCostListAdapter;
import com.rental.currentorder.adapter.ShareCarCostAdapter;
import com.rental.currentorder.adapter.TimeCostListAdapter;
import com.rental.currentorder.view.data.ConsumptionDetailsViewData;
import com.rental.currentorder.view.holder.ConsumptionsViewHolder;
import com.rental.theme.component.MinimumConsumptionHintDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * 填充消费明细页面：总额、计时费用及其时段列表、里程费用及其明细、最低消费、共享抵扣和实付款
 */
public class ConsumptionsDetailBuilder {

    private Context context;
    private ConsumptionsViewHolder viewHolder;
    private FragmentManager fragmentManager;

    public ConsumptionsDetailBuilder build(Context context, ConsumptionsViewHolder viewHolder, FragmentManager fragmentManager) {
        this.context = context;
        this.viewHolder = viewHolder;
        this.fragmentManager = fragmentManager;
        return this;
    }

    public void fillConsume(ConsumptionDetailsViewData data) {
        // Amounts show as the strings supplied, with only a null or empty value replaced, e.g.
        // null reads "￥0".
        viewHolder.getConsumptions().setText("￥" + textOf(data.getRentalCost()));
        viewHolder.getTimeCostMoney().setText("￥" + textOf(data.getTimeCost()));
        viewHolder.getMileageCostMoney().setText("￥" + textOf(data.getMileageCost()));
        viewHolder.getActualMileage().setText(" (" + textOf(data.getActualMileage()) + "公里)");

        // A new adapter is attached on every call, and setData is skipped when the list is null.
        TimeCostListAdapter timeCostListAdapter = new TimeCostListAdapter(context);
        if (data.getTimeSlotList() != null) {
            timeCostListAdapter.setData(data.getTimeSlotList());
        }
        viewHolder.getTimeCostList().setAdapter(timeCostListAdapter);

        MileageCostListAdapter mileageCostListAdapter = new MileageCostListAdapter(context);
        if (data.getMileageCostDetails() != null) {
            mileageCostListAdapter.setData(data.getMileageCostDetails());
        }
        viewHolder.getMileageCostList().setAdapter(mileageCostListAdapter);

        fillMinimumCharge(data.getMinimumCharge());

        // 共享抵扣
        if (data.getSharedDeductDetailList() != null && !data.getSharedDeductDetailList().isEmpty()) {
            // Shown only for a non-empty list; the deduction gets a leading minus, e.g. "12.5"
            // reads "-￥12.5".
            viewHolder.getShareCarInfoLayout().setVisibility(View.VISIBLE);
            viewHolder.getTvShareCarMoney().setText("-￥" + textOf(data.getSharedDeductCost()));
            viewHolder.getShareCarList().setAdapter(new ShareCarCostAdapter(context, data.getSharedDeductDetailList()));
        } else {
            viewHolder.getShareCarInfoLayout().setVisibility(View.GONE);
        }

        // 代驾服务
        viewHolder.getCardPayService().setVisibility(
                data.getServiceCostList() != null && !data.getServiceCostList().isEmpty() ? View.VISIBLE : View.GONE);

        // 实付款
        if (data.getActualPayment() > 0) {
            // Shown only for a positive amount, so zero hides the line; e.g. 35.5 is written as
            // 35.50 after the label.
            viewHolder.getTvActualPayment().setVisibility(View.VISIBLE);
            viewHolder.getTvActualPayment().setText("实付款￥" + format(data.getActualPayment()));
        } else {
            viewHolder.getTvActualPayment().setVisibility(View.GONE);
        }
    }

    /**
     * The minimum-charge row shows only for a positive charge; a tap explains it.
     */
    private void fillMinimumCharge(double minimumCharge) {
        // Zero or negative hides the row; the click listener is attached only when the row shows,
        // and each fill replaces it.
        if (minimumCharge > 0) {
            viewHolder.getTvMinimumConsumption().setText("最低消费￥" + format(minimumCharge));
            viewHolder.getMinimumConsumptionLayout().setVisibility(View.VISIBLE);
            viewHolder.getMinimumConsumptionLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is shown through the FragmentManager passed to build, with an
                    // empty tag.
                    new MinimumConsumptionHintDialog().content("订单费用低于最低消费时，按最低消费收取")
                            .confirmText("知道了").show(fragmentManager, "");
                }
            });
        } else {
            viewHolder.getMinimumConsumptionLayout().setVisibility(View.GONE);
        }
    }

    private static String format(double value) {
        // Always two decimals, and the separator is '.' whatever the locale; e.g. 3.5 gives "3.50"
        // and 12 gives "12.00", and extra digits round half-even, DecimalFormat's default.
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        return df.format(value);
    }

    /**
     * Null and empty both become "0"; whitespace or non-numeric text passes through unchanged.
     */
    private static String textOf(String s) {
        return TextUtils.isEmpty(s) ? "0" : s;
    }
}
