/*
 * Callback that takes an integer credit score; CreditScoreDataBinding.updateDashBoard passes its
 * stored score to it.
 */
package com.rental.userinfo.view;

/**
 * 仪表盘更新接口
 */
public interface IDashBoardUpdater {
    public void updateDashBoard(int score);

}
