/*
 * Callback that receives the credit score view to push updates into it;
 * CreditScoreViewBinding.updateCreditView hands its view here.
 */
package com.rental.userinfo.view;

/**
 * 信用评分更新接口
 */
public interface ICreditViewUpdater {
    public void updateView(ICreditScoreView mICreditScoreView);
}
