/*
 * Phone-number entry screen that acts as the ILoginView for a LoginPresenter, passing it the typed
 * number and carrying out its callbacks. onCreateView keeps the inflated root, initView finds the
 * widgets in it, initData gets the keyboard service, presenter and the activity's ViewBinding, and
 * initEvent wires clicks using those, so initData must run before initEvent. Shared state, meaning
 * the phone number cache, the send-code flag, the loading cover and fragment switching, lives in
 * the host LoginActivity, and the view callbacks reach it by casting getActivity(). The jump
 * target stored by setTargetPage is only read when the password-login link is tapped.
 */
package com.rental.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.view.ViewBinding;
import com.rental.login.R;
import com.rental.login.activity.LoginActivity;
import com.rental.login.presenter.LoginPresenter;
import com.rental.login.view.ILoginView;
import com.rental.login.view.data.RegisterViewData;
import com.rental.login.watcher.ButtonTextWatcher;
import com.rental.theme.fragment.AbstractBaseFragment;

public class DirectLoginFragment extends AbstractBaseFragment implements ILoginView {
    /**
     * Passed as the length argument to ButtonTextWatcher in initEvent.
     */
    private static final int DEFAULT_LENGTH = 11;

    private InputMethodManager inManager;

    private EditText phoneNum;

    private ImageView iconDelete;

    private View view;

    private View nextStep;

    private View toVersionControl;

    private LoginActivity activity;

    private ViewBinding binding;

    private LoginPresenter presenter;

    private TextView tvToPassword;

    /**
     * Defaults to 0 and the two strings to null if setTargetPage is never called; all three are
     * forwarded unchanged to the password-login route.
     */
    private int jumpActionType;

    private String jumpActionContent;
    private String jumpActionPageCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initView and initData search this root and the presenter is
        // built from its context.
        view = inflater.inflate(R.layout.frag_input_phonenum, null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hiding first means the delayed toggle opens the keyboard rather than closing it; the 500
        // ms wait runs on the main looper, and the getActivity() check skips the toggle if the
        // fragment was detached meanwhile.
        hideInput();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                phoneNum.requestFocus();
                if (getActivity() != null)
                    inManager.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);

    }

    /**
     * Needs phoneNum from initView and inManager from initData, so calling it before both have run
     * fails with a NullPointerException.
     */
    public void hideInput() {
        inManager.hideSoftInputFromWindow(phoneNum.getWindowToken(), 0);
    }

    @Override
    protected void initView() {
        activity = (LoginActivity) getActivity();
        iconDelete = (ImageView) view.findViewById(R.id.icon_delete);
        // Starts hidden; a tap on it empties the number field.
        iconDelete.setVisibility(View.GONE);
        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum.setText("");
            }
        });

        nextStep = view.findViewById(R.id.next);
        phoneNum = (EditText) view.findViewById(R.id.phoneNum);
        phoneNum.setFocusable(true);
        phoneNum.setFocusableInTouchMode(true);
        phoneNum.requestFocus();
        // The next button starts with its unclick background, matching the clickable(false) set in
        // initEvent.
        nextStep.setBackgroundResource(R.drawable.bg_button_unclick);

        toVersionControl = view.findViewById(R.id.to_version_control);
        TextView view = (TextView) this.view.findViewById(R.id.tvInputLoginTitle);
        // this.view is needed here because the local TextView above shadows the inflated root
        // field.
        tvToPassword = (TextView) this.view.findViewById(R.id.tv_to_password);
    }

    @Override
    protected void initData() {
        inManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Built with this fragment as its view, so the presenter's results come back through the
        // ILoginView methods below.
        presenter = new LoginPresenter(view.getContext(), this);
        binding = ((LoginActivity) getActivity()).getBinding();
    }

    public void setTargetPage(int jumpActionType, String jumpActionContent, String jumpActionPageCode) {
        this.jumpActionType = jumpActionType;
        this.jumpActionContent = jumpActionContent;
        this.jumpActionPageCode = jumpActionPageCode;
    }

    @Override
    protected void initEvent() {
        // Routes next-button taps to the presenter's sendPhoneNumber handler through the
        // activity's binding; needs binding and presenter from initData.
        binding.clicks(nextStep, presenter.sendPhoneNumber);
        phoneNum.addTextChangedListener(new ButtonTextWatcher(phoneNum, nextStep, DEFAULT_LENGTH, iconDelete));
        // Tapping blank space on the root hides the keyboard.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
            }
        });
        // Placed after the wiring above because Android's setOnClickListener marks a view
        // clickable; the button begins disabled.
        nextStep.setClickable(false);
        toVersionControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toVersionControlPage();
            }
        });

        tvToPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bundles the stored jump target under fixed keys so the password-login page
                // receives the same target as this one.
                Bundle argument = new Bundle();
                argument.putInt("JUMP_ACTION_TYPE", jumpActionType);
                argument.putString("JUMP_CONTENT", jumpActionContent);
                argument.putString("JUMP_ACTION_PAGECODE", jumpActionPageCode);
                Router.build("passwordLoginAction").with(argument).go(getContext());

            }
        });

    }

    /**
     * Returns null when reading fails, for example a NullPointerException if phoneNum has not been
     * found yet by initView.
     */
    @Override
    public String getPhoneNumber() {
        try {
            return phoneNum.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike showLoading, this and the next two delegates do not check getActivity(), so a call
     * while detached throws.
     */
    @Override
    public String getPhoneNumberCache() {
        return ((LoginActivity) getActivity()).getPhoneNumberCache();
    }

    @Override
    public void setPhoneNumberCache(String phoneNumberCache) {
        ((LoginActivity) getActivity()).setPhoneNumberCache(phoneNumberCache);
    }

    @Override
    public void setNeedSendCode(boolean needSendCode) {
        ((LoginActivity) getActivity()).setNeedSendCode(needSendCode);
    }

    @Override
    public void showLoading() {
        // The null check makes a call while detached a no-op instead of a crash.
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).addCover();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            ((LoginActivity) getActivity()).removeCover();
        }
    }

    @Override
    public void toSendVerifyCode(RegisterViewData dataSource) {
        // The count, phone number and auth flag are set on the code fragment before the activity
        // switches to it, so it shows them at once; account auth appears only when the data says
        // the number is not a registration.
        SendCodeFragment sendCodeFragment = ((LoginActivity) getActivity()).getSendCodeFragment();
        sendCodeFragment.setCount(dataSource.time);
        sendCodeFragment.setPhoneNumberValue(dataSource.phoneNumber);
        sendCodeFragment.showAccountAuth(!dataSource.isRegister);
        ((LoginActivity) getActivity()).switchFragment(LoginActivity.STEP.SENDCODE);
    }

    @Override
    public void toMainWindow(boolean fromWx) {

    }
}
