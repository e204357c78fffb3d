/*
 * Hosts MyWalletFragment. init copies the deposit, balance, coin and user-id extras into fragment
 * arguments, registers on EventBus and binds the back button with tracking. The public request
 * methods forward refresh calls to the fragment. A sticky CloseWalletEvent with isClosePage set
 * closes the page, even if it was posted before this activity registered.
 */
package com.rental.userinfo.activity;

import android.os.Bundle;

import com.brarolix.userinfo.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.CloseWalletEvent;
import com.rental.theme.utils.FragmentUtil;
import com.rental.userinfo.fragment.MyWalletFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MyWalletActivity extends JStructsBase {

    /**
     * Launchers must put the extra under this same key, because init reads it with the constant.
     */
    public static final String DEPOSIT = "deposi";
    public static final String BALANCE = "balance";
    public static final String HKR_COIN = "hkr_coin";
    public static final String USER_ID = "user_Id";

    private MyWalletFragment myWalletFragment;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.user_info_wallet));
        myWalletFragment = new MyWalletFragment();
        Bundle args = new Bundle();
        args.putString(DEPOSIT, getIntent().getStringExtra(DEPOSIT));
        args.putString(BALANCE, getIntent().getStringExtra(BALANCE));
        args.putString(HKR_COIN, getIntent().getStringExtra(HKR_COIN));
        args.putString(USER_ID, getIntent().getStringExtra(USER_ID));
        FragmentUtil.setFragment(this, myWalletFragment, R.id.container, args);
        // Because the subscriber is sticky, registering delivers any pending CloseWalletEvent at
        // once, which can finish the page during init.
        EventBus.getDefault().register(this);
        initEvent();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void closeWalletEvent(CloseWalletEvent closeWalletEvent) {
        // The sticky event is removed once handled, so a later wallet page does not receive it.
        if (closeWalletEvent.isClosePage()) {
            EventBus.getDefault().removeStickyEvent(closeWalletEvent);
            finish();
        }
    }

    private void initEvent() {
        binding.clicks(leftBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                DataGrabHandler.getInstance().clickMyWalletPageBack(MyWalletActivity.this);
                finish();
            }
        });
    }

    public void requestDeposi(String deposi) {
        // myWalletFragment is assigned in init, so these forwarding methods are valid only after
        // init has run.
        myWalletFragment.requestDeposi(deposi);
    }

    public void requestBanlanceAndHkrCoin() {
        myWalletFragment.requestBanlanceAndHkrCoin();
    }

    public void requestCouponAccount() {
        myWalletFragment.requestCouponAccount();
    }

    @Override
    protected void onDestroy() {
        // Unregisters to pair with the register call in init, so the bus no longer delivers events
        // to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
