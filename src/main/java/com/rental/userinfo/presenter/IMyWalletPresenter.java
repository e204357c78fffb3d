package com.rental.userinfo.presenter;

/**
 * Wallet page actions: navigation targets and the requests that fill the wallet figures.
 */
public interface IMyWalletPresenter {

    //转去押金页
    void goToDeposit();

    //转去余额页
    void goToBalance();

    //转去货逍客币页
    void goToHkrCoin();

    //转去优惠券页
    void goToCoupon();

    //校验用户押金状态
    void requestDeposit(String value);

    //获取余额、代金券、货逍客币
    void requestBanlanceAndHkrCoin();

    //获取优惠券
    void requestCouponAccount();

    //更新押金
    void updateDeposi(String value);

}
