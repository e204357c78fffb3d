/*
 * Drives a password-reset screen: the user enters a phone number, requests a verification code,
 * then types a new password twice and confirms. initView binds the widgets and builds the
 * countdown runnable, initData creates the presenter, and initEvent wires the listeners, so they
 * must run in that order. Code requests and resets go to ForgetPwPresenter together with the
 * IForgetPwView passed in through setView. counting and activeSendBtn let outside code start the
 * resend countdown or re-enable the send button. The countdown keeps its state in count and runs
 * on one Handler and one runnable, which onDestroyView also cancels.
 */
package com.rental.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rental.login.R;
import com.rental.login.activity.ForgetPwActivity;
import com.rental.login.presenter.ForgetPwPresenter;
import com.rental.login.view.IForgetPwView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.fragment.AbstractBaseFragment;

public class ForgetPwFragment extends AbstractBaseFragment {

    private ForgetPwActivity activity;

    private Context context;

    private View view;

    private EditText phoneNum;
    private ImageView icon_delete;
    private EditText et_verify_code;
    private TextView sendVerifyCode;
    private EditText et_new_pw;
    private CheckBox icon_show_new_pw;
    private ImageView icon_delete_new_pw;
    private EditText et_new_pw_again;
    private CheckBox icon_show_new_pw_again;
    private ImageView icon_delete_new_pw_again;

    private Button confirm;

    private ForgetPwPresenter presenter;
    private IForgetPwView forgetPwView;

    /**
     * Seconds left in the resend countdown. counting overwrites it, and the runnable sets it back
     * to 60 when the countdown ends.
     */
    private int count = 60;

    /**
     * Bound to the looper of the thread that constructs the fragment, so the countdown ticks run
     * on that thread.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // Inflated without a parent and kept in view, because initView looks up every widget
        // through this field.
        return view = inflater.inflate(R.layout.frag_forget_pw, null);
    }

    @Override
    public void onDestroyView() {
        // Drops any queued countdown tick so that no tick touches the widgets or resources after
        // the view is torn down.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Stores the callback that every presenter request receives; if this is never called, the
     * presenter gets null. Returns this so the call can be chained after construction.
     */
    public ForgetPwFragment setView(IForgetPwView forgetPwView) {
        this.forgetPwView = forgetPwView;
        return this;
    }

    @Override
    protected void initView() {
        // The cast requires the host activity to be a ForgetPwActivity.
        activity = (ForgetPwActivity) getActivity();
        phoneNum = (EditText) view.findViewById(R.id.phoneNum);
        icon_delete = (ImageView) view.findViewById(R.id.icon_delete);
        et_verify_code = (EditText) view.findViewById(R.id.et_verify_code);
        sendVerifyCode = (TextView) view.findViewById(R.id.tv_get_verify_code);
        sendVerifyCode.setClickable(false);
        et_new_pw = (EditText) view.findViewById(R.id.et_new_pw);
        icon_show_new_pw = (CheckBox) view.findViewById(R.id.icon_show_new_pw);
        icon_delete_new_pw = (ImageView) view.findViewById(R.id.icon_delete_new_pw);
        et_new_pw_again = (EditText) view.findViewById(R.id.et_new_pw_again);
        icon_show_new_pw_again = (CheckBox) view.findViewById(R.id.icon_show_new_pw_again);
        icon_delete_new_pw_again = (ImageView) view.findViewById(R.id.icon_delete_new_pw_again);
        confirm = (Button) view.findViewById(R.id.confirm);
        // Ticks the resend countdown once per second, then re-enables the button
        runnable = new Runnable() {
            @Override
            public void run() {
                // With counting(3), the first run sees 3, schedules the next tick, drops count to
                // 2 and shows "2s". One second later it shows "1s". The run after that sees 1,
                // takes the else branch and re-enables the button.
                if (count > 1) {
                    sendVerifyCode.setTextColor(getResources().getColor(R.color.hkr_color_1));
                    // The next tick is scheduled before count drops, so each run shows one less
                    // than the value it found.
                    handler.postDelayed(this, 1000);
                    count--;
                    sendVerifyCode.setText(count + "s");
                    sendVerifyCode.setClickable(false);
                } else {
                    // Restores the default so that a later countdown started without counting
                    // still begins at 60.
                    count = 60;
                    sendVerifyCode.setClickable(true);
                    sendVerifyCode.setText(getResources().getString(R.string.try_again));
                    sendVerifyCode.setTextColor(getResources().getColor(R.color.hkr_color_56));
                    handler.removeCallbacks(this);
                }
            }
        };
    }

    @Override
    protected void initData() {
        presenter = new ForgetPwPresenter(context);
    }

    @Override
    protected void initEvent() {
        sendVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumString = phoneNum.getText().toString().trim();
                // Only the length of the trimmed text is checked, so any 11 characters pass and
                // the digits themselves are not validated here.
                if (phoneNumString.length() != 11) {
                    new JMessageNotice(context, "请输入正确的手机号码").show();
                } else {
                    // Blocks repeat taps while the request is pending. activeSendBtn, or the end
                    // of a countdown, makes the button clickable again.
                    sendVerifyCode.setClickable(false);
                    presenter.requestVerifyCode(phoneNumString, forgetPwView);
                }
            }
        });

        addCheckedChangeListener(icon_show_new_pw, et_new_pw);
        addCheckedChangeListener(icon_show_new_pw_again, et_new_pw_again);

        addTextChangedListener(phoneNum);
        addTextChangedListener(et_verify_code);
        addTextChangedListener(et_new_pw);
        addTextChangedListener(et_new_pw_again);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etNewPw = et_new_pw.getText().toString().trim();
                String etNewPwAgain = et_new_pw_again.getText().toString().trim();
                // Both values are trimmed first, so "abc " and "abc" count as equal. Emptiness is
                // handled by checkLogin, which keeps confirm unclickable until all four fields are
                // non-blank.
                if(!TextUtils.equals(etNewPw, etNewPwAgain)){
                    new JMessageNotice(context, "密码输入不一致").show();
                }else {
                    // Sends the trimmed phone, code and new password with the fragment manager and
                    // the view callback; this screen does no further checks.
                    presenter.request(phoneNum.getText().toString().trim(), et_verify_code.getText().toString().trim(), et_new_pw.getText().toString().trim(), getFragmentManager(), forgetPwView);
                }
            }
        });

        icon_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum.setText("");
            }
        });

        icon_delete_new_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_new_pw.setText("");
            }
        });

        icon_delete_new_pw_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_new_pw_again.setText("");
            }
        });
    }

    /**
     * Starts the resend countdown from endTime. The runnable is posted without delay, so the first
     * tick runs at once and shows endTime minus one.
     */
    public void counting(int endTime) {
        count = endTime;
        handler.post(runnable);
    }

    /**
     * Re-enables the send button without touching its text or colour.
     */
    public void activeSendBtn(){
        sendVerifyCode.setClickable(true);
    }

    private void addCheckedChangeListener(CheckBox checkBox, final EditText editText) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, unchecked masks it again.
                if (isChecked) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end of the text after the display mode switches.
                editText.setSelection(editText.length());
            }
        });

    }

    private void addTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to one of the four watched fields re-evaluates the confirm button and
                // the delete icons.
                checkLogin();
            }
        });
    }

    /**
     * Confirm becomes clickable only when all four fields are non-blank after trimming. This runs
     * only after a watched field changes, so until the first edit confirm keeps whatever state the
     * layout gave it.
     */
    private void checkLogin() {
        if (TextUtils.isEmpty(phoneNum.getText().toString().trim())
                || TextUtils.isEmpty(et_new_pw.getText().toString().trim())
                || TextUtils.isEmpty(et_new_pw_again.getText().toString().trim())
                || TextUtils.isEmpty(et_verify_code.getText().toString().trim())
                ) {
            confirm.setClickable(false);
            confirm.setBackgroundResource(R.drawable.bg_button_unclick);
        } else {
            confirm.setClickable(true);
            confirm.setBackgroundResource(R.drawable.bg_button_default);
        }

        if (icon_delete != null) {
            // Uses the untrimmed length, so a field holding only spaces shows its delete icon
            // while confirm stays unclickable.
            if (phoneNum.getText().toString().length() > 0) {
                icon_delete.setVisibility(View.VISIBLE);
            } else {
                icon_delete.setVisibility(View.INVISIBLE);
            }
        }
        if (icon_delete_new_pw != null) {
            if (et_new_pw.getText().toString().length() > 0) {
                icon_delete_new_pw.setVisibility(View.VISIBLE);
            } else {
                icon_delete_new_pw.setVisibility(View.INVISIBLE);
            }
        }
        if (icon_delete_new_pw_again != null) {
            if (et_new_pw_again.getText().toString().length() > 0) {
                icon_delete_new_pw_again.setVisibility(View.VISIBLE);
            } else {
                icon_delete_new_pw_again.setVisibility(View.INVISIBLE);
            }
        }
    }

}
