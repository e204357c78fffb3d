/*
 * Drives the verification-code step of phone login: it shows the phone number set through
 * setPhoneNumberValue in 3-4-rest groups, runs a 60-second resend countdown, and colours the login
 * button once four digits are typed and the agreement box is ticked. Taps on login, the two
 * protocol links and resend go through the host LoginActivity's ViewBinding to actions on
 * LoginPresenter. The presenter calls back through the ISendPhoneNumView methods to read the input
 * and to route after login. initData must run before initEvent and before any hideInput call,
 * because it creates the presenter, binding and input manager they use, and setTargetPage should
 * be called before a login completes.
 */
package com.rental.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.log.SaveLogEvent;
import com.soltevio.netmodule.bean.route.TargetBean;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.log.enu.LogType;
import com.rental.login.R;
import com.rental.login.activity.LoginActivity;
import com.rental.login.presenter.LoginPresenter;
import com.rental.login.view.ISendPhoneNumView;
import com.rental.login.view.data.LoginViewData;
import com.rental.login.watcher.ButtonTextWatcher;
import com.rental.personal.router.CertificationRouter;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.router.HkrRouter;
import com.rental.theme.router.HkrTargetRouter;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;

public class SendCodeFragment extends AbstractBaseFragment implements ISendPhoneNumView,
        CompoundButton.OnCheckedChangeListener {

    /**
     * Expected code length, passed to ButtonTextWatcher; isCanLogin and onCheckedChanged check the
     * same length with a literal 4.
     */
    private static final int DEFAULT_LENGTH = 4;
    private View view;
    private TextView phoneNumber;
    private TextView sendCode;
    private View login;
    private EditText inputCodeNumber;
    private String phoneNumberValue;
    private LoginPresenter presenter;
    /**
     * Bound to the looper of the thread that builds the fragment; the countdown runnable runs on
     * that looper and touches views.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private LoginActivity activity;
    private InputMethodManager inManager;
    /**
     * Seconds left on the resend countdown; 60 also marks it as idle or just reset.
     */
    private int count = 60;
    private TextView protocol1;
    private TextView protocol2;
    /**
     * Set once the "code sent" notice has shown, so onResume does not show it again for the same
     * view.
     */
    private boolean overAlert;
    private CheckBox mCkbAgreement;
    private ImageView iconDelete;
    private int jumpActionType;
    private String jumpActionContent;
    private String jumpActionPageCode;
    private Runnable runnable;
    private ViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState) {
        // Inflated without a parent and kept in a field, because initView and initEvent look up
        // children through it.
        this.view = inflater.inflate(R.layout.frag_send_verify_code, null);
        return this.view;
    }

    public void hideInput() {
        inManager.hideSoftInputFromWindow(inputCodeNumber.getWindowToken(), 0);
    }

    @Override
    protected void initView() {
        LinearLayout protocolLayout = view.findViewById(R.id.register_protocol);
        activity = (LoginActivity) getActivity();
        phoneNumber = view.findViewById(R.id.phone_number);
        protocol1 = view.findViewById(R.id.protocol_1);
        protocol2 = view.findViewById(R.id.protocol_2);
        // formatNum calls length() on this value, so null is turned into an empty string first.
        if (phoneNumberValue == null) phoneNumberValue = "";
        phoneNumber.setText(phoneNumberValue);
        formatNum();
        sendCode = view.findViewById(R.id.send_code);
        // Resend stays disabled until the countdown reaches its end.
        sendCode.setClickable(false);
        login = view.findViewById(R.id.login);
        inputCodeNumber = view.findViewById(R.id.input_code);
        protocolLayout.setVisibility(View.VISIBLE);
        inputCodeNumber.setFocusable(true);
        inputCodeNumber.setFocusableInTouchMode(true);
        inputCodeNumber.requestFocus();
        login.setBackgroundResource(R.drawable.bg_button_unclick);
        // The button stays clickable even while it shows the unclickable background; only its look
        // follows the input and the checkbox.
        login.setClickable(true);
        mCkbAgreement = view.findViewById(R.id.ckb_agreement);
        mCkbAgreement.setChecked(false);
        mCkbAgreement.setOnCheckedChangeListener(this);


        inputCodeNumber.addTextChangedListener(new ButtonTextWatcher(inputCodeNumber, login,
                DEFAULT_LENGTH, null, mCkbAgreement));
        // Resend countdown: ticks once per second until it resets to 60 and re-enables the button
        runnable = new Runnable() {
            @Override
            public void run() {
                // Starting from 60, each tick lowers count and shows 59s down to 1s; on the tick
                // where count is 1 the else branch resets it to 60 and shows try-again, so the
                // wait lasts about 59 seconds.
                if (count > 1) {
                    sendCode.setTextColor(getResources().getColor(R.color.hkr_color_1));
                    handler.postDelayed(this, 1000);
                    count--;
                    sendCode.setText(count + "s");
                    sendCode.setClickable(false);
                } else {
                    count = 60;
                    sendCode.setClickable(true);
                    sendCode.setText(getResources().getString(R.string.try_again));
                    sendCode.setTextColor(getResources().getColor(R.color.hkr_color_56));
                    handler.removeCallbacks(this);
                }
            }
        };
        // A new view comes with a newly sent code, so its notice may show once again.
        overAlert = false;
        handler.post(runnable);
    }

    @Override
    protected void initData() {
        // The presenter and binding are made here, and initEvent binds clicks to the presenter's
        // actions.
        presenter = new LoginPresenter(getContext(), this, getFragmentManager(), this);
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        presenter.setPermissions(rxPermissions);
        inManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        binding = ((LoginActivity) getActivity()).getBinding();
    }

    @Override
    protected void initEvent() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInput();
            }
        });
        binding.clicks(login, presenter.login);
        binding.clicks(protocol1, presenter.protocol);
        binding.clicks(protocol2, presenter.privacyPolicy);
        binding.clicks(sendCode, presenter.sendPhoneNumberAgain);
    }

    @Override
    public void toMainWindow(boolean isNewUser) {
        // The flag is stored for both new and returning users before any routing.
        SharePreferencesUtil.put(getActivity(), "IS_SHOW_NEW_USER_GIFT_PACKAGE", isNewUser);
        // New users go to identity authentication with the skip option and never reach the jump
        // handling below.
        if (isNewUser) {
            toCheckUser();
            getActivity().finish();
            return;
        }
        if (jumpActionType == LandingJumpActionUtils.JUMP_ROUTER) {
            if (!TextUtils.isEmpty(jumpActionContent)) {
                // This route name is a keyword, not a route: the order status is fetched and the
                // method returns without finishing, and toOrderPage finishes the activity when it
                // is called.
                if ("currentOrderAction".equals(jumpActionContent)) {
                    presenter.getUserOrderStatus();
                    return;
                } else {
                    Router.build(jumpActionContent).go(getActivity());
                }
            }
        } else if (jumpActionType == LandingJumpActionUtils.JUMP_HYBRID) {
            if (!TextUtils.isEmpty(jumpActionContent)) {
                new HkrRouter().build(jumpActionContent).go(getActivity());
            }
        } else if (jumpActionType == LandingJumpActionUtils.JUMP_LINK) {
            if (!TextUtils.isEmpty(jumpActionContent)) {
                Bundle bundle = new Bundle();
                bundle.putString("Intent_Request_Url", jumpActionContent);
                // With no page code the link opens as a plain H5 page; otherwise it is wrapped in
                // a TargetBean so HkrTargetRouter can resolve the page code.
                if (jumpActionPageCode == null) {
                    Router.build("H5Page").with(bundle).go(getActivity());
                } else {
                    TargetBean targetBean = new TargetBean();
                    targetBean.setPageCode(jumpActionPageCode);
                    targetBean.setPageLink(jumpActionContent);
                    targetBean.setLoginFlag(1);
                    targetBean.setType(1);
                    new HkrTargetRouter().build(getContext()).go(targetBean);
                }
            }
        } else if (jumpActionType == 10004) {
            if (!TextUtils.isEmpty(jumpActionContent)) {
                presenter.getD8ActivityData(jumpActionContent);
                return;
            }
        }
        // Reached after any route that did not return early, including unknown types and empty
        // content, so the login screen closes.
        getActivity().finish();
    }

    @Override
    public void showAccountAuth(boolean isNewUser) {
    }

    @Override
    public void toUserProtocol() {
        // A click can arrive after the fragment has detached, so it returns without routing when
        // there is no activity.
        if (getActivity() == null) {
            return;
        }
        int abroadFlag = EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode();
        int flag = (int) SharePreferencesUtil.get(getActivity(), "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());
        // The preview screen gets a fixed name and URL through a Serializable bundle entry.
        ProtocolAndLicenseData protocolBean = new ProtocolAndLicenseData();
        protocolBean.setName("《用户协议》");
        protocolBean.setUrl("https://files.example/policies/user-agreement.pdf");
        Bundle bundle = new Bundle();
        bundle.putSerializable("protocolData", protocolBean);
        Router.build("protocolPreview").with(bundle).go(getActivity());
    }

    @Override
    public void toPrivacyPolicy() {
        // Same detach check as toUserProtocol before routing.
        if (getActivity() == null) {
            return;
        }
        int abroadFlag = EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode();
        int flag = (int) SharePreferencesUtil.get(getActivity(), "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());

        ProtocolAndLicenseData protocolBean = new ProtocolAndLicenseData();
        protocolBean.setName("《隐私政策》");
        protocolBean.setUrl("https://files.example/policies/privacy-policy.pdf");
        Bundle bundle = new Bundle();
        bundle.putSerializable("protocolData", protocolBean);
        Router.build("protocolPreview").with(bundle).go(getActivity());
    }

    @Override
    public void toD8Page(String url) {
        // An empty URL skips the H5 page, but the activity is finished in every case.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("Intent_Request_Url", url);
            Router.build("H5Page").with(bundle).go(getActivity());
        }
        getActivity().finish();
    }

    @Override
    public boolean isChecked() {
        return mCkbAgreement.isChecked();
    }

    public CheckBox getCheckBox() {
        return mCkbAgreement;
    }

    @Override
    public boolean isCanLogin() {
        String inputCode = inputCodeNumber.getText().toString();
        // Login is allowed only for exactly four characters; "12345" and "" both return false.
        return !TextUtils.isEmpty(inputCode) && inputCode.length() == 4;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the "code sent" notice and clears the input when the activity asks for it or the
        // countdown sits at its starting value of 60, but only if it has not been shown since the
        // view was created.
        if ((((LoginActivity) getActivity()).isNeedSendCode() || count == 60) && !overAlert) {
            inputCodeNumber.setText("");
            new JMessageNotice(getContext(), getActivity().getString(R.string.send_code_success)).show();
            overAlert = true;
        }
    }

    @Override
    public void counting() {
        count = 60;
        handler.post(runnable);
    }

    /**
     * Removes pending ticks so the runnable stops posting itself and calling getResources after
     * the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumberValue;
    }

    /**
     * Loading is shown as a cover added by the host activity, which must be a LoginActivity.
     */
    @Override
    public void showLoading() {
        ((LoginActivity) getActivity()).addCover();
    }

    @Override
    public void hideLoading() {
        ((LoginActivity) getActivity()).removeCover();
    }

    @Override
    public String getInputCode() {
        return inputCodeNumber.getText().toString();
    }

    /**
     * Posts the given text on EventBus as a log event of the unknown-error type, for whichever
     * subscriber saves logs.
     */
    private void checkOrderId(String content){
        SaveLogEvent saveLogEvent = new SaveLogEvent();
        saveLogEvent.setErrorType(LogType.UNKNOWN_ERROR.getErrorDes()).setErrorMessage(content);
        EventBus.getDefault().post(saveLogEvent);
    }
    @Override
    public void toOrderPage(LoginViewData loginviewData) {
        // Only order types 2 (rental) and 4 (charge) set a route; for other types or null data the
        // target stays empty.
        String targetUrl = "";
        if(loginviewData != null){
            if (loginviewData.orderType == 2) {
                targetUrl = "currentRentalOrderActivity";
            }

            if (loginviewData.orderType == 4) {
                targetUrl = "currentChargeOrderActivity";
            }

            // A non-null order id is saved to preferences and also logged before the order page
            // opens.
            if(loginviewData.orderId != null) {
                SharePreferencesUtil.put(view.getContext(),"orderId",loginviewData.orderId);
                checkOrderId("SendCodeFragment==toOrderPage==orderId:"+loginviewData.orderId);
            }
        }
        Router.build(targetUrl).go(getActivity());
        getActivity().finish();
    }

    @Override
    public void setVerifyBtnClickAble(boolean clickable) {
        sendCode.setClickable(clickable);
    }

    public void setPhoneNumberValue(String phoneNumberValue) {
        this.phoneNumberValue = phoneNumberValue;
    }

    /**
     * Lets the caller preset the countdown value before the next tick reads it.
     */
    public void setCount(int count) {
        this.count = count;
    }

    // Shows the phone number grouped as 3-4-rest, separated by spaces
    private void formatNum() {
        String phoneOne = "";
        String phoneTwo = "";
        String phoneThree = "";
        // Traces: "13812345678" gives "138 1234 5678", "13812" gives "138 12", "12" stays "12". A
        // group is followed by a space whenever it is full, so "138" shows as "138 " and "1381234"
        // as "138 1234 ".
        if (phoneNumberValue.length() >= 3) {
            phoneOne = phoneNumberValue.substring(0, 3);
        } else if (phoneNumberValue.length() < 3) {
            phoneOne = phoneNumberValue;
            phoneThree = "";
            phoneTwo = "";
        }
        if (phoneNumberValue.length() >= 7) {
            phoneTwo = phoneNumberValue.substring(3, 7);
            phoneThree = phoneNumberValue.substring(7);
        } else if (phoneNumberValue.length() > 3 && phoneNumberValue.length() < 7) {
            phoneTwo = phoneNumberValue.substring(3);
            phoneThree = "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (phoneOne.length() > 0) {
            stringBuilder.append(phoneOne);
            if (phoneOne.length() == 3) {
                stringBuilder.append(" ");
            }
        }
        if (phoneTwo.length() > 0) {
            stringBuilder.append(phoneTwo);
            if (phoneTwo.length() == 4) {
                stringBuilder.append(" ");
            }
        }
        if (phoneThree.length() > 0) {
            stringBuilder.append(phoneThree);
        }
        // Overwrites the raw number that initView set just before this call.
        phoneNumber.setText(stringBuilder.toString());
    }

    public void setTargetPage(int jumpActionType, String jumpActionContent, String jumpActionPageCode) {
        this.jumpActionType = jumpActionType;
        this.jumpActionContent = jumpActionContent;
        this.jumpActionPageCode = jumpActionPageCode;
    }

    /**
     * Only the background changes here, by the same four-character rule as isCanLogin; unchecking
     * always shows the unclickable look even when the code is complete.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.ckb_agreement) {
            if (isChecked) {
                String inputCode = inputCodeNumber.getText().toString();
                if (!TextUtils.isEmpty(inputCode) && inputCode.length() == 4) {
                    login.setBackgroundResource(R.drawable.bg_button_default);
                } else {
                    login.setBackgroundResource(R.drawable.bg_button_unclick);
                }
            } else {
                login.setBackgroundResource(R.drawable.bg_button_unclick);
            }
        }
    }

    /**
     * Opens identity authentication with the skip option in its title bar.
     */
    private void toCheckUser() {
        new CertificationRouter(getActivity()).goToIdentityAuthenticationPage(UserIdentifyTitleRightTextType.SKIP);
    }
}
