/*
 * Holds a credit score set through the chainable build call and later forwards it to a dashboard
 * updater. Call build first, otherwise updateDashBoard passes 0, the int default.
 */
package com.rental.userinfo.view.binding;

import com.rental.userinfo.view.IDashBoardUpdater;

/**
 * 信用评分Model数据绑定类
 */
public class CreditScoreDataBinding {
    private static final String SCORE = "score";    //信用评分
    private int creditScore;

    public CreditScoreDataBinding build(int creditScore) {
        this.creditScore = creditScore;
        return this;
    }

    public void updateDashBoard(IDashBoardUpdater mDashBoardUpdater) {
        mDashBoardUpdater.updateDashBoard(creditScore);
    }
}
