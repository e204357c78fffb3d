/*
 * Pairs one ConsumptionsViewData with a ConsumptionsData that writes into it; build must run
 * before fillConsumeData, which fills that shared view and returns it.
 */
package com.rental.currentorder.model.data;

import com.soltevio.netmodule.bean.order.ConsumptionsDetailData;
import com.rental.currentorder.view.data.ConsumptionsViewData;

public class ConsumptionsDetailDataManager {
    private ConsumptionsViewData viewData;
    private ConsumptionsData payConsumeData;

    /**
     * 押金
     */
    private String balance;

    /**
     * Each call creates a fresh view and filler, so values from earlier fills are dropped.
     */
    public ConsumptionsDetailDataManager build() {
        viewData = new ConsumptionsViewData();
        payConsumeData = new ConsumptionsData(viewData);
        return this;
    }

    public ConsumptionsViewData fillConsumeData(ConsumptionsDetailData dataSource) {
        payConsumeData.fillData(dataSource);
        return viewData;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
