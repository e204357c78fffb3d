/*
 * Runs the user deposit screen. init fills the title bar texts, builds a UserDepositFragment from
 * the intent extras and places it in R.id.container, then wires the back and help buttons. Each of
 * those taps first uploads a behaviour code through uploadNativeBehavior and then navigates. The
 * fragment and the deposit string stay in fields so other code can read them through the getters.
 * The public refund upload methods let other code report refund taps with the same status value.
 */
package com.rental.pay.activity;

import android.os.Bundle;
import android.view.View;

import com.chenenyu.router.Router;
import com.rental.pay.R;
import com.rental.pay.fragment.UserDepositFragment;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.utils.FragmentUtil;
import com.rental.theme.utils.PageUtil;

import rx.functions.Action1;

public class UserDepositActivity extends JStructsBase {

    private UserDepositFragment mFragment;
    private String deposit;

    /**
     * Serves as the fallback deposit_status when the intent lacks that extra, and is the second
     * argument of every uploadNativeBehavior call in this class.
     */
    private static final int DEFAULT_STATUS = 8;


    @Override
    protected void init() {

        initData();

        initFragment();

        initEvent();
    }

    private void initData(){

        title.setText(getResources().getString(R.string.deposit_title));
        rightBtnText.setText(getResources().getString(R.string.deposit_help));

        rightBtnText.setVisibility(View.VISIBLE);
    }

    public void initFragment() {
        mFragment = new UserDepositFragment();
        Bundle bundle = new Bundle();
        // A missing extra becomes "0.00", so neither the fragment nor getDeposit ever sees null;
        // an empty string is passed through unchanged.
        deposit = getIntent().getStringExtra("deposit_value");
        if(deposit == null) {
            deposit = "0.00";
        }
        bundle.putString("deposit_value", deposit);
        // Forwarded as an int; when the intent has no such extra the fragment receives
        // DEFAULT_STATUS, which is 8.
        bundle.putInt("deposit_status", getIntent().getIntExtra("deposit_status", DEFAULT_STATUS));
        mFragment.setArguments(bundle);

        FragmentUtil.setFragment(this, mFragment, R.id.container);
    }

    private void initEvent() {

        // Back uploads its behaviour code first and then closes the page; help does the same
        // before opening the help page.
        binding.clicks(leftBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                clickBackForUserDepositDataGrab(UserDepositActivity.this);

                finish();
            }
        });

        binding.clicks(rightBtnText, new Action1<Object>() {
            @Override
            public void call(Object o) {

                clickHelpForUserDepositDataGrab(UserDepositActivity.this);

                toDepositHelp();
            }
        });
    }


    @OperationStamp(
            pageCode = 3020,
            operationCode = 1
    )
    private void toDepositHelp() {
        // Passes the literal name "toDepositHelp" and this class to OperationManager, and hands
        // the resulting code to PageUtil.toUserHelp.
        PageUtil.toUserHelp(OperationManager.getOperationCode("toDepositHelp", UserDepositActivity.class), UserDepositActivity.this);
    }

    public UserDepositFragment getFragment() {
        return mFragment;
    }

    public String getDeposit(){

        return deposit;
    }

    /**
     * finish only marks the activity to close, so the routing call after it still runs with this
     * context and opens MapActivity with from_book_order_pay set to "book".
     */
    public void finishPage() {
        finish();
        Bundle b = new Bundle();
        b.putString("from_book_order_pay", "book");
        Router.build("MapActivity")
                .with(b)
                .go(this);
    }

    /**
     * Takes the activity as a parameter instead of using this. The five upload methods differ only
     * in their behaviour code; each sends DEFAULT_STATUS and two empty strings.
     */
    public void clickHelpForUserDepositDataGrab(AppBaseActivity activity) {
        activity.uploadNativeBehavior("1013001002", DEFAULT_STATUS, "", "");
    }

    public void clickRefundDepositActionDataDataGrab() {
        uploadNativeBehavior("1013001003", DEFAULT_STATUS, "", "");
    }

    public void clickRefundDialogWithCancelDataDataGrab() {
        uploadNativeBehavior("1013001004", DEFAULT_STATUS, "", "");
    }


    public void clickRefundDialogWithConfirmDataDataGrab() {
        uploadNativeBehavior("1013001005", DEFAULT_STATUS, "", "");
    }


    public void clickBackForUserDepositDataGrab(AppBaseActivity activity) {
        activity.uploadNativeBehavior("1013001006", DEFAULT_STATUS, "", "");
    }
}
