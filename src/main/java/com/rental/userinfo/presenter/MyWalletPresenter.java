/*
 * Presenter for the wallet screen. Four navigation methods open the deposit, balance, coin and
 * coupon screens, then report a click event carrying the value shown for that item. Four request
 * methods load deposit status, balance and coins, and coupon counts, each through a model created
 * on every call. Each request except updateDeposi puts the view into its loading state before
 * sending; every request's listener wraps the same view. The click handlers are built in the
 * constructor from this presenter.
 */
package com.rental.userinfo.presenter;

import android.content.Intent;

import com.chenenyu.router.Router;
import com.rental.coupon.enu.CouponListStatus;
import com.rental.log.handler.DataGrabHandler;
import com.rental.pay.model.UserDepositModel;
import com.rental.userinfo.activity.HkrCoinActivity;
import com.rental.userinfo.activity.MyWalletActivity;
import com.rental.userinfo.model.CouponCountModel;
import com.rental.userinfo.model.UserInfoModel;
import com.rental.userinfo.presenter.clickaction.MyWalletClickAction;
import com.rental.userinfo.presenter.datalistener.BalanceAndHkrCoinDataListener;
import com.rental.userinfo.presenter.datalistener.CheckUserDeposiDataListener;
import com.rental.userinfo.presenter.datalistener.CouponCountDataListener;
import com.rental.userinfo.view.IWalletView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description:我的钱包的Presenter类
 */
public class MyWalletPresenter implements IMyWalletPresenter {

    private IWalletView walletView;
    private MyWalletClickAction myWalletClickAction;
    private MyWalletActivity myWalletActivity;

    public MyWalletPresenter(MyWalletActivity myWalletActivity , IWalletView walletView){
        this.myWalletActivity = myWalletActivity;
        this.walletView = walletView;
        // Both fields are assigned before this line, so the presenter is fully set up when
        // initAction runs.
        myWalletClickAction = new MyWalletClickAction(this);
        myWalletClickAction.initAction();
    }

    /**
     * 转去押金页
     */
    @Override
    public void goToDeposit(){
        //转去押金页
        walletView.toReturnDeposit();

        // Each navigation reports the view value at a fixed index, which getArg wraps under the
        // key "value": 0 for balance, 1 for coins, 2 for deposit and 3 for coupons.
        String arg = myWalletActivity.getArg(new String[]{"value"} , new String[]{walletView.getValue(2)});
        DataGrabHandler.getInstance().clickDepositActionDataGrab(myWalletActivity, arg);
    }

    /**
     * 转去余额页
     */
    @Override
    public void goToBalance(){
        //转去余额页
        String uri = "myBalanceAction";
        Router.build(uri).go(myWalletActivity);

        String arg = myWalletActivity.getArg(new String[]{"value"} , new String[]{walletView.getValue(0)});
        DataGrabHandler.getInstance().clickBalanceActionDataGrab(myWalletActivity, arg);
    }

    /**
     * 转去货逍客币页
     */
    @Override
    public void goToHkrCoin(){
        //转去货逍客币页
        Intent intent = new Intent(myWalletActivity , HkrCoinActivity.class);
        myWalletActivity.startActivity(intent);

        String arg = myWalletActivity.getArg(new String[]{"value"} , new String[]{walletView.getValue(1)});
        DataGrabHandler.getInstance().clickHkrCoinActionDataGrab(myWalletActivity, arg);

    }

    /**
     * 转去优惠券页
     */
    @Override
    public void goToCoupon(){
        //转去优惠券页
        String uri = "couponCenter";
        Router.build(uri).go(myWalletActivity);

        String arg = myWalletActivity.getArg(new String[]{"value"} , new String[]{walletView.getValue(3)});
        DataGrabHandler.getInstance().clickCouponActionDataGrab(myWalletActivity, arg);

    }

    /**
     * 校验用户押金状态
     */
    @Override
    public void requestDeposit(String userId){
        // A new model is built on each call, and the listener is created without the extra flag
        // that updateDeposi passes.
        UserDepositModel model = new UserDepositModel(myWalletActivity);
        walletView.showLoading();
        model.request(new CheckUserDeposiDataListener(walletView));
    }

    /**
     * 获取余额、代金券、货逍客币接口
     */
    @Override
    public void requestBanlanceAndHkrCoin(){
        walletView.showLoading();
        UserInfoModel userInfoModel = new UserInfoModel(myWalletActivity);
        userInfoModel.requestUserInfo(new BalanceAndHkrCoinDataListener(walletView));
    }

    @Override
    public void requestCouponAccount() {
        walletView.showLoading();
        CouponCountModel couponCountModel = new CouponCountModel(myWalletActivity );
        // The model receives three things: the status map from requestUnUsed, an empty string, and
        // UNUSED_AND_NOTSTART's code as text. Two different status codes therefore travel in one
        // request.
        couponCountModel.request(new CouponCountDataListener(walletView) ,
                                  requestUnUsed(), "", CouponListStatus.UNUSED_AND_NOTSTART.getCode()+"");
    }

    /**
     * Builds a one-entry map whose "status" value is UN_USED_ALL's code, converted to decimal text
     * by Integer.toString.
     */
    public Map<String, String> requestUnUsed() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", Integer.toString(CouponListStatus.UN_USED_ALL.getCode()));
        return map;
    }

    /**
     * 更新押金
     */
    @Override
    public void updateDeposi(String uri){
        // Runs the same deposit check as requestDeposit, but shows no loading and builds the
        // listener with the extra true argument.
        UserDepositModel model = new UserDepositModel(myWalletActivity);
        model.request(new CheckUserDeposiDataListener(walletView , true));
    }

    public MyWalletClickAction getMyWalletClickAction() {
        return myWalletClickAction;
    }

    /**
     * Replacing the click action does not call initAction on the new one; the constructor is the
     * only place here that calls it.
     */
    public void setMyWalletClickAction(MyWalletClickAction myWalletClickAction) {
        this.myWalletClickAction = myWalletClickAction;
    }
}
