/*
 * Shows the wallet screen: it reads the deposit, balance and coin amounts and a user id from its
 * arguments, binds the layout's views into a MyWalletViewHolder, and wires the balance, coin,
 * deposit, coupon and invoice buttons to actions from a MyWalletPresenter built on the host
 * MyWalletActivity. Balance and coin figures are fetched through the presenter on the first
 * onResume after each onStop. The coin amount on screen is also rewritten whenever an
 * UpdateCoinEvent arrives over EventBus, which is subscribed in initData and released in
 * onDestroy.
 */
package com.rental.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.brarolix.userinfo.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.FormatUtil;
import com.rental.userinfo.activity.MyWalletActivity;
import com.rental.userinfo.event.UpdateCoinEvent;
import com.rental.userinfo.presenter.MyWalletPresenter;
import com.rental.userinfo.view.IWalletView;
import com.rental.userinfo.view.binding.MyWalletBindingViews;
import com.rental.userinfo.view.data.MyWalletParam;
import com.rental.userinfo.view.holder.MyWalletViewHolder;
import com.rental.userinfo.view.impl.WalletViewImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 我的钱包Fragment
 */
public class MyWalletFragment extends AbstractBaseFragment {

    private View view;

    private MyWalletViewHolder myWalletViewHolder;

    private MyWalletParam myWalletParam;

    private MyWalletPresenter myWalletPresenter;

    private MyWalletActivity myWalletActivity;

    private boolean isRefresh;//本地标识，onStop后重置，下次onResume时重新请求

    private String userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_my_wallet, null);
        return view;
    }

    @Override
    protected void initView() {
        // The host must be a MyWalletActivity; the activity and its ViewBinding are reused in
        // initEvent.
        myWalletActivity = (MyWalletActivity) getActivity();
        myWalletViewHolder = new MyWalletViewHolder();
        new MyWalletBindingViews(myWalletViewHolder, view).binding();
    }

    @Override
    protected void initData() {
        // Registration here is paired with the unregister in onDestroy, and updateCoinEvent only
        // receives events between the two.
        EventBus.getDefault().register(this);

        String deposi = getArguments().getString("deposi");
        String balance = getArguments().getString("balance");
        String hkrCoin = getArguments().getString("hkr_coin");
        userId = getArguments().getString("user_Id");

        myWalletParam = new MyWalletParam();
        myWalletParam.setDeposiValue(deposi);
        myWalletParam.setBalanceValue(balance);
        myWalletParam.setHkrCoinValue(hkrCoin);
        myWalletParam.setUserId(userId);
    }

    @Override
    protected void initEvent() {
        // Relies on myWalletViewHolder from initView; the presenter must exist before onResume,
        // because requestBanlanceAndHkrCoin and the other request methods call it directly.
        IWalletView walletView = new WalletViewImpl(myWalletActivity, myWalletViewHolder, getContext());
        myWalletPresenter = new MyWalletPresenter(myWalletActivity, walletView);
        ViewBinding binding = myWalletActivity.getBinding();
        binding.clicks(myWalletViewHolder.getBalanceButton(), myWalletPresenter.getMyWalletClickAction().getGoToBalanceAction());
        binding.clicks(myWalletViewHolder.getHkrCoinButton(), myWalletPresenter.getMyWalletClickAction().getGoToHkrCoinAction());
        binding.clicks(myWalletViewHolder.getDeposiButton(), myWalletPresenter.getMyWalletClickAction().getGoToDeposiAction());
        binding.clicks(myWalletViewHolder.getCouponButton(),myWalletPresenter.getMyWalletClickAction().getGoToCouponAction());
        binding.clicks(myWalletViewHolder.getInvoiceButton(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The invoice button is handled here rather than by the presenter's click actions,
                // so the navigation and the DataGrabHandler click record happen together.
                walletView.toInvoice();
                DataGrabHandler.getInstance().clickInvoiceActionDataGrab(myWalletActivity);
            }
        });
    }

    //汇卡币余额更新
    @Subscribe
    public void updateCoinEvent(UpdateCoinEvent updateCoinEvent) {
        // Events with isNeedUpdata false are ignored; otherwise the amount is formatted with the
        // pattern "0.00" and followed by the unit string.
        if(updateCoinEvent.isNeedUpdata()){
            myWalletViewHolder.getHkrCoinValue().setText(FormatUtil.formate(updateCoinEvent.getCoinAmount(),"0.00")
                    +getResources().getString(R.string.unit_per_conunt));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because of isRefresh, a pause and resume without an onStop in between sends no second
        // request; only a stop followed by a resume fetches again.
        if(!isRefresh) {
            isRefresh = true;
            requestBanlanceAndHkrCoin();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isRefresh = false;
    }

    //获取保证金
    public void requestDeposi(String myUserId){
        // The id is saved under "user_id" in shared preferences before the deposit request is
        // sent.
        SharePreferencesUtil.put(this.getActivity(), "user_id", myUserId);
        myWalletPresenter.requestDeposit(myUserId);
    }

    public void requestBanlanceAndHkrCoin(){
        myWalletPresenter.requestBanlanceAndHkrCoin();
    }

    //获取优惠券账户
    public void requestCouponAccount(){
        myWalletPresenter.requestCouponAccount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
