/*
 * Drives a recharge screen made of an amount field, a grid of preset recharge rules, an agreement
 * checkbox and a confirm button. showRechargeRule loads the rules from the server payload,
 * preselects the first one and writes its amount into the field. Every later change to the field,
 * whether typed or set by a grid tap, passes through the text watcher. The watcher cleans up the
 * input, updates the total label, marks which rule matches the amount, and enables or disables the
 * confirm button. The checked flags in rechargeRuleList are the shared state onClick reads: a
 * checked rule is paid by its id, otherwise the typed text is sent as a custom amount.
 */
package com.rental.personal.view.impl;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.soltevio.netmodule.bean.personal.RechargeData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.personal.R;
import com.rental.personal.activity.RechargeActivity;
import com.rental.personal.adapter.RecahrgeAdapter;
import com.rental.personal.utils.BtnUtil;
import com.rental.personal.view.IRechargeView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeViewImpl implements IRechargeView,View.OnClickListener,CompoundButton.OnCheckedChangeListener {


    private Context mContext;
    private GridView gridView;
    /**
     * Confirm button. The text watcher and the checkbox listener toggle its clickable state and
     * its background together, so the two always change as a pair.
     */
    private Button DriveCardBackViewData;
    private SwitchPaymentFragment switchPaymentFragment;
    private RechargeActivity activity;
    private RecahrgeAdapter rechargeAdapter;
    /**
     * Starts empty so the watcher and onClick can iterate it before showRechargeRule runs, where
     * it is replaced by the payload's list; each rule's checked flag marks whether it matches the
     * current amount.
     */
    private List<RechargeData.RechargeRule> rechargeRuleList = new ArrayList<>();
    private TextView totalFeeTextView;
    private OnPaymentChannelFinishListener listener;
    private EditText etAmount;
    private FrameLayout clearAmount;
    private CheckBox ckbAgreement;
    private InputMethodManager inManager;
    private TextView activeAccountRechargeHintLayout;

    /**
     * The context is cast to RechargeActivity, so it must be one. The view must contain the amount
     * field, clear button, agreement checkbox and hint text. Until the first text change, the
     * confirm button keeps whatever clickable state the layout gives it.
     */
    public RechargeViewImpl(Context mContext, GridView gridView, Button button, TextView totalFeeTextView, SwitchPaymentFragment switchPaymentFragment, View view, OnPaymentChannelFinishListener listener) {
        this.gridView = gridView;
        this.mContext = mContext;
        this.DriveCardBackViewData = button;
        this.switchPaymentFragment = switchPaymentFragment;
        activity = (RechargeActivity) mContext;
        this.totalFeeTextView = totalFeeTextView;
        this.listener = listener;
        inManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        etAmount = ((EditText) view.findViewById(R.id.et_amount));
        clearAmount = ((FrameLayout) view.findViewById(R.id.clear_amount));
        ckbAgreement = ((CheckBox) view.findViewById(R.id.ckb_agreement));
        activeAccountRechargeHintLayout = view.findViewById(R.id.active_account_recharge_hint_layout);

        etAmount.addTextChangedListener(amountTextWatcher);
        etAmount.setOnFocusChangeListener(amountFocusChangeListener);
        ckbAgreement.setOnCheckedChangeListener(this);
        clearAmount.setOnClickListener(this);
        DriveCardBackViewData.setOnClickListener(this);
    }

    /**
     * The clear button is visible only while the field has focus and holds non-blank text. Losing
     * focus hides it and reports the field's current text to the tracking handler.
     */
    private View.OnFocusChangeListener amountFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (etAmount.getText().toString().trim().length() > 0) {
                    clearAmount.setVisibility(View.VISIBLE);
                } else {
                    clearAmount.setVisibility(View.GONE);
                }
            } else {
                clearAmount.setVisibility(View.GONE);

                String arg = activity.getArg(new String[]{"editInputInfo"}, new String[]{String.valueOf(etAmount.getText())});
                DataGrabHandler.getInstance().dissFoucusWithRechargeMoneyForRechargePageDataGrab(activity, arg);
            }
        }
    };


    private TextWatcher amountTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 小数点后最多保留两位
            if (s.toString().contains(".")) {
                // Counts the digits after the point. For "12.345" the length is 6 and the point is
                // at index 2, so range is (6-1)-2 = 3; the text is cut to index+3 characters,
                // "12.34", and the cursor moves to the end. The setText call re-enters this
                // watcher, which then sees the trimmed text.
                int range = (s.length() - 1) - s.toString().indexOf(".");
                if (range > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    etAmount.setText(s);
                    etAmount.setSelection(s.length());
                }
            }
            // .符号放在开头自动补齐0
            if (s.toString().trim().equals(".")) {
                // A lone "." becomes "0.", with the cursor placed after the point.
                s = "0" + s;
                etAmount.setText(s);
                etAmount.setSelection(2);
            }

            // 0开头后加只能输入.不能输入其他数字符号
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    etAmount.setText(s.subSequence(0, 1));
                    etAmount.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty field: the total shows zero, the button is disabled and every rule is
            // unchecked. If confirm were reached now, onClick would find no checked rule.
            if (TextUtils.isEmpty(s)) {
                totalFeeTextView.setText("￥0.00");
                DriveCardBackViewData.setClickable(false);
                DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_unclick);
                clearAmount.setVisibility(View.GONE);
                activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.common_account_recharge_hint));
                if (rechargeRuleList!=null && rechargeAdapter!=null){
                    for (RechargeData.RechargeRule rechargeRule : rechargeRuleList) {
                        rechargeRule.setChecked(false);
                    }
                    rechargeAdapter.updateData(rechargeRuleList);
                }
            } else {
                if (etAmount.isFocused() && s.toString().trim().length() > 0) {
                    clearAmount.setVisibility(View.VISIBLE);
                } else {
                    clearAmount.setVisibility(View.GONE);
                }

                // Incomplete or zero inputs (".", "0", "0.", "0.0" or any text containing "..") go
                // to the else branch and are handled like an empty amount, except that the clear
                // button logic above still runs.
                if (!s.toString().contains("..")
                        && !TextUtils.equals(s.toString(), ".")
                        && !TextUtils.equals(s.toString(), "0.")
                        && !TextUtils.equals(s.toString(), "0")
                        && !TextUtils.equals(s.toString(), "0.0")) {

                    // The input and each rule's amount are passed through the same "#0.00"
                    // formatting. This way the matching below compares strings in one format
                    // rather than raw typed text.
                    String formatAmount = FormatUtil.formate(s.toString(), "#0.00");
                    totalFeeTextView.setText("￥" + formatAmount);
                    if(ckbAgreement.isChecked()){
                        DriveCardBackViewData.setClickable(true);
                        DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_default);
                    }else {
                        DriveCardBackViewData.setClickable(false);
                        DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_unclick);
                    }

                    if (rechargeRuleList!=null && rechargeAdapter!=null){
                        // A rule is checked only when its formatted amount equals the input's. The
                        // activity hint appears if any matching rule has activitiesFlag 1.
                        boolean isActive = false;
                        for (RechargeData.RechargeRule rechargeRule : rechargeRuleList) {
                            if (TextUtils.equals(formatAmount,FormatUtil.formate(String.valueOf(rechargeRule.getAmount()), "#0.00"))) {
                                rechargeRule.setChecked(true);
                                if(rechargeRule.getActivitiesFlag()==1){
                                    isActive = true;
                                }
                            } else {
                                rechargeRule.setChecked(false);
                            }

                        }
                        rechargeAdapter.updateData(rechargeRuleList);

                        if (isActive){
                            activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.active_account_recharge_hint));
                        }else {
                            activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.common_account_recharge_hint));
                        }
                    }

                } else {
                    totalFeeTextView.setText("￥0.00");
                    DriveCardBackViewData.setClickable(false);
                    DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_unclick);
                    activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.common_account_recharge_hint));
                    if (rechargeRuleList!=null && rechargeAdapter!=null){
                        for (RechargeData.RechargeRule rechargeRule : rechargeRuleList) {
                            rechargeRule.setChecked(false);
                        }
                        rechargeAdapter.updateData(rechargeRuleList);
                    }
                }

            }

        }
    };


    @Override
    public void showRechargeRule(RechargeData rechargeData) {
        // The payment channel group is handed to the listener before the rules are processed or
        // shown.
        listener.onPaymentChannelFinish(rechargeData.getPayload().getPaymentChannelGroup());
        String arg = activity.getArg(new String[]{"ruleList"}, new String[]{new Gson().toJson(rechargeData)});
        DataGrabHandler.getInstance().browseRechargePageDataGrab(activity, arg);

        rechargeRuleList.clear();
        RechargeData.PayloadBean payload = rechargeData.getPayload();
        // The list is replaced by the payload's rule group, and the first rule is preselected, so
        // the group must hold at least one rule.
        rechargeRuleList = payload.getRechargeRuleGroup();
        rechargeRuleList.get(0).setChecked(true);

        if (rechargeRuleList.get(0).getActivitiesFlag()==1){
            activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.active_account_recharge_hint));
        }else {
            activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.common_account_recharge_hint));
        }

        // Setting the text runs the watcher. On the first load rechargeAdapter is still null, so
        // the watcher skips rule matching and the first rule keeps the checked flag set just
        // above.
        etAmount.setText(FormatUtil.formate(String.valueOf(rechargeRuleList.get(0).getAmount()), "#0.00"));
        etAmount.setSelection(String.valueOf(rechargeRuleList.get(0).getAmount()).length());
        // The adapter is created only after the field is filled, over the same list object the
        // watcher and onClick use.
        rechargeAdapter = new RecahrgeAdapter(mContext, rechargeRuleList);
        gridView.setAdapter(rechargeAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keyboard and focus are dropped first, which fires the focus listener's tracking
                // and hides the clear button. Writing the tapped amount then runs the watcher,
                // which checks the matching rule for onClick to read.
                RechargeData.RechargeRule rechargeRule = (RechargeData.RechargeRule) parent.getAdapter().getItem(position);
                hideInput();
                etAmount.clearFocus();
                etAmount.setText(FormatUtil.formate(String.valueOf(rechargeRule.getAmount()), "#0.00"));
                etAmount.setSelection(String.valueOf(rechargeRule.getAmount()).length());

                if (rechargeRule.getActivitiesFlag()==1){
                    activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.active_account_recharge_hint));
                }else {
                    activeAccountRechargeHintLayout.setText(mContext.getResources().getString(R.string.common_account_recharge_hint));
                }

                String arg1 = activity.getArg(new String[]{"ruleListItem"}, new String[]{new Gson().toJson(rechargeRuleList.get(position))});
                DataGrabHandler.getInstance().clickItemActionForRechargePageDataGrab(activity,arg1);

            }
        });

    }

    @Override
    public void showNetError() {
        JMessageNotice message = new JMessageNotice(mContext, mContext.getResources().getString(R.string.net_error));
        message.show();
    }

    @Override
    public void onClick(View v) {

        if (v == DriveCardBackViewData) {
            // Without the agreement, a notice is shown and no payment request is made.
            if (!ckbAgreement.isChecked()) {
                JMessageNotice message = new JMessageNotice(mContext, "请阅读并同意协议");
                message.show();
                return;
            }
            // The payment flag and cover are set before the fast-click check, so a second tap
            // within a second still sets them but returns before sending another request.
            AppContext.rechargePayment = true;
            activity.addCover();
            if (BtnUtil.isFastClickOneSecend()) {
                return;
            }
            String ruleId = null;
            int activitiesFlag = 0;
            // If more than one rule is checked, the last one in list order wins. With none
            // checked, ruleId stays null and activitiesFlag stays 0.
            for (RechargeData.RechargeRule rechargeRule : rechargeRuleList) {
                if (rechargeRule.isChecked()) {
                   ruleId = rechargeRule.getId();
                   activitiesFlag = rechargeRule.getActivitiesFlag();
               }
            }
            if (!TextUtils.isEmpty(ruleId)){
                switchPaymentFragment.confirmRechargeByRuleId(ruleId,activitiesFlag);
            }else {
                // No rule matches the amount, so the raw field text goes out as a custom amount.
                switchPaymentFragment.confirmRechargeByCustomAmount(etAmount.getText().toString(),activitiesFlag);
            }
        } else if (v == clearAmount) {
            // Clearing the text runs the watcher's empty branch, which resets the total, the
            // button and the rule selection.
            etAmount.setText("");
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking always disables the button. Checking enables it only when the field parses to
        // a number above zero.
        if (!isChecked) {
            DriveCardBackViewData.setClickable(false);
            DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_unclick);
        } else {
            if (TextUtils.isEmpty(etAmount.getText())) {
                DriveCardBackViewData.setClickable(false);
                DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_unclick);
            } else {

                if (Double.valueOf(String.valueOf(etAmount.getText())) > 0) {
                    DriveCardBackViewData.setClickable(true);
                    DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_default);
                } else {
                    DriveCardBackViewData.setClickable(false);
                    DriveCardBackViewData.setBackgroundResource(R.drawable.bg_button_unclick);
                }
            }
        }

    }

    /**
     * 隐藏键盘
     */
    private void hideInput() {
        // Uses the amount field's window token. Flag 0 requests no special hide behaviour.
        inManager.hideSoftInputFromWindow(etAmount.getWindowToken(), 0);
    }


    /**
     * Receives the payment channel group from each showRechargeRule call, before the rule grid is
     * built.
     */
    public interface OnPaymentChannelFinishListener {
        void onPaymentChannelFinish(List<RentalPayDetails.PaymentChannel> paymentChannels);
    }
}
