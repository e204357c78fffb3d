/*
 * Drives a change-password screen with a phone field prefilled from shared preferences, an old
 * password and a new password typed twice. initView binds the widgets, initData creates
 * ModifyPwPresenter and fills in the phone, and initEvent wires the listeners, so they must run in
 * that order. Every edit re-checks whether confirm may be tapped and which delete icons to show.
 * Confirm validates the phone length and the match between the two new passwords, then hands the
 * trimmed values and the IModifyPwView from setView to the presenter.
 */
package com.rental.login.fragment;

import android.content.Context;
import android.os.Bundle;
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

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.login.R;
import com.rental.login.activity.ModifyPwActivity;
import com.rental.login.presenter.ModifyPwPresenter;
import com.rental.login.view.IModifyPwView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.fragment.AbstractBaseFragment;

public class ModifyPwFragment extends AbstractBaseFragment {

    private ModifyPwActivity activity;

    private Context context;

    private View view;

    private EditText phoneNum;
    private EditText et_old_pw;
    private CheckBox icon_show_old_pw;
    private ImageView icon_delete_old_pw;
    private EditText et_new_pw;
    private CheckBox icon_show_new_pw;
    private ImageView icon_delete_new_pw;
    private EditText et_new_pw_again;
    private CheckBox icon_show_new_pw_again;
    private ImageView icon_delete_new_pw_again;

    private Button confirm;

    private ModifyPwPresenter presenter;
    private IModifyPwView modifyPwView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        return view = inflater.inflate(R.layout.frag_modify_pw, null);
    }

    /**
     * Stores the callback passed to the presenter on confirm; if this is never called, the
     * presenter gets null. Returns this for chaining.
     */
    public ModifyPwFragment setView(IModifyPwView modifyPwView) {
        this.modifyPwView = modifyPwView;
        return this;
    }

    @Override
    protected void initView() {
        // The cast requires the host activity to be a ModifyPwActivity.
        activity = (ModifyPwActivity) getActivity();
        phoneNum = (EditText) view.findViewById(R.id.phoneNum);
        et_old_pw = (EditText) view.findViewById(R.id.et_old_pw);
        icon_show_old_pw = (CheckBox) view.findViewById(R.id.icon_show_old_pw);
        icon_delete_old_pw = (ImageView) view.findViewById(R.id.icon_delete_old_pw);
        et_new_pw = (EditText) view.findViewById(R.id.et_new_pw);
        icon_show_new_pw = (CheckBox) view.findViewById(R.id.icon_show_new_pw);
        icon_delete_new_pw = (ImageView) view.findViewById(R.id.icon_delete_new_pw);
        et_new_pw_again = (EditText) view.findViewById(R.id.et_new_pw_again);
        icon_show_new_pw_again = (CheckBox) view.findViewById(R.id.icon_show_new_pw_again);
        icon_delete_new_pw_again = (ImageView) view.findViewById(R.id.icon_delete_new_pw_again);
        confirm = (Button) view.findViewById(R.id.confirm);
    }

    @Override
    protected void initData() {
        presenter = new ModifyPwPresenter(context);
        String currPhone = (String) SharePreferencesUtil.get(context, "phoneNo", "");
        // Filled in before initEvent attaches the watchers, so this text does not trigger
        // checkLogin. An empty stored value leaves the field blank.
        phoneNum.setText(currPhone);
    }

    @Override
    protected void initEvent() {

        addCheckedChangeListener(icon_show_old_pw, et_old_pw);
        addCheckedChangeListener(icon_show_new_pw, et_new_pw);
        addCheckedChangeListener(icon_show_new_pw_again, et_new_pw_again);

        addTextChangedListener(phoneNum);
        addTextChangedListener(et_old_pw);
        addTextChangedListener(et_new_pw);
        addTextChangedListener(et_new_pw_again);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumString = phoneNum.getText().toString().trim();
                String etNewPw = et_new_pw.getText().toString().trim();
                String etNewPwAgain = et_new_pw_again.getText().toString().trim();
                // Checked before the password match, so a wrong-length phone number is reported
                // even when the passwords also differ. Only the length of the trimmed text is
                // checked.
                if (phoneNumString.length() != 11) {
                    new JMessageNotice(context,"请输入正确的手机号码").show();
                } else if(!TextUtils.equals(etNewPw, etNewPwAgain)){
                    new JMessageNotice(context,"新密码输入不一致").show();
                }else {
                    // The trimmed phone, old password and new password go to the presenter with
                    // the fragment manager and the view callback.
                    presenter.request(phoneNumString, et_old_pw.getText().toString().trim(), etNewPw, getFragmentManager(), modifyPwView);
                }
            }
        });

        icon_delete_old_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_old_pw.setText("");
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

    private void addCheckedChangeListener(CheckBox checkBox, final EditText editText) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the text plainly, unchecked masks it. The same helper serves all
                // three password fields.
                if (isChecked) {
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end after the display mode switches.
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
                // Any edit to the phone or to one of the three password fields re-runs checkLogin.
                checkLogin();
            }
        });
    }

    /**
     * Confirm is clickable only when the phone and all three password fields are non-blank after
     * trimming. Until the first edit, confirm keeps the state set by the layout.
     */
    private void checkLogin() {
        if (TextUtils.isEmpty(phoneNum.getText().toString().trim())
                || TextUtils.isEmpty(et_new_pw.getText().toString().trim())
                || TextUtils.isEmpty(et_new_pw_again.getText().toString().trim())
                || TextUtils.isEmpty(et_old_pw.getText().toString().trim())
                ) {
            confirm.setClickable(false);
            confirm.setBackgroundResource(R.drawable.bg_button_unclick);
        } else {
            confirm.setClickable(true);
            confirm.setBackgroundResource(R.drawable.bg_button_default);
        }

        if (icon_delete_old_pw != null) {
            // The untrimmed length decides visibility, so a field holding only spaces still shows
            // its delete icon. The phone field has no delete icon on this screen.
            if (et_old_pw.getText().toString().length() > 0) {
                icon_delete_old_pw.setVisibility(View.VISIBLE);
            } else {
                icon_delete_old_pw.setVisibility(View.INVISIBLE);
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
