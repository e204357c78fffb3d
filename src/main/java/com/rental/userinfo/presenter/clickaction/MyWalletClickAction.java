/*
 * Maps wallet page clicks to presenter navigation: initAction builds four Action1 callbacks, for
 * deposit, balance, coin and coupon, each ignoring its argument and calling the matching presenter
 * method. Every action field is null until initAction runs, and each setter can swap one action
 * for another afterwards.
 */
package com.rental.userinfo.presenter.clickaction;

import com.rental.userinfo.presenter.IMyWalletPresenter;

import rx.functions.Action1;

/**
 * 功能描述：我的钱包界面的点击事件接口
 */
public class MyWalletClickAction {


    /**
     * 从我的钱包页面跳转到押金页面点击事件接口
     */
    private Action1<Object> goToDeposiAction;

    /**
     * 从我的钱包页面跳转到余额页面
     */
    private Action1<Object> goToBalanceAction;

    /**
     * 我的钱包页面跳转到康币界面
     */
    private Action1<Object> goToHkrCoinAction;

    public Action1<Object> getGoToCouponAction() {
        return goToCouponAction;
    }

    /**
     * Overrides the coupon action; a later initAction call replaces it again.
     */
    public void setGoToCouponAction(Action1<Object> goToCouponAction) {
        this.goToCouponAction = goToCouponAction;
    }

    /**
     * 从我的钱包跳转到券页面
     */
    private Action1<Object> goToCouponAction;

    /**
     * Only stores the presenter; no action exists until initAction is called.
     */
    public MyWalletClickAction(IMyWalletPresenter myWalletPresenter){
        this.myWalletPresenter = myWalletPresenter;
    }

    /**
     * Replaces all four actions, so any action passed to a setter before this call is overwritten.
     * The callbacks read the presenter field when they fire, so a later setMyWalletPresenter
     * redirects them without rebuilding.
     */
    public void initAction(){
        goToDeposiAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                myWalletPresenter.goToDeposit();
            }
        };

        goToBalanceAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                myWalletPresenter.goToBalance();
            }
        };

        goToHkrCoinAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                myWalletPresenter.goToHkrCoin();
            }
        };

        goToCouponAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                myWalletPresenter.goToCoupon();
            }
        };
    }

    public IMyWalletPresenter getMyWalletPresenter() {
        return myWalletPresenter;
    }

    public void setMyWalletPresenter(IMyWalletPresenter myWalletPresenter) {
        this.myWalletPresenter = myWalletPresenter;
    }

    public Action1<Object> getGoToDeposiAction() {
        return goToDeposiAction;
    }

    public void setGoToDeposiAction(Action1<Object> goToDeposiAction) {
        this.goToDeposiAction = goToDeposiAction;
    }

    public Action1<Object> getGoToBalanceAction() {
        return goToBalanceAction;
    }

    public void setGoToBalanceAction(Action1<Object> goToBalanceAction) {
        this.goToBalanceAction = goToBalanceAction;
    }

    public Action1<Object> getGoToHkrCoinAction() {
        return goToHkrCoinAction;
    }

    public void setGoToHkrCoinAction(Action1<Object> goToHkrCoinAction) {
        this.goToHkrCoinAction = goToHkrCoinAction;
    }

    private IMyWalletPresenter myWalletPresenter;
}
