/*
 * Text watcher for the self-payment amount field that makes the submit button green and clickable
 * only when text is present and the presenter reports a selected type. Only afterTextChanged acts:
 * it passes the current text to checkButtonSelect, which drives the view through ISelfPayView.
 */
package com.rental.userinfo.event;

import android.text.Editable;
import android.text.TextWatcher;

import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.presenter.SelfPaymentPresenter;
import com.rental.userinfo.view.ISelfPayView;

public class InputMoneyWatcher implements TextWatcher {

    private SelfPaymentPresenter presenter;
    private ISelfPayView view;


    /**
     * Compared with the whole text, so only a lone "0" triggers the prompt; "00" or "0.5" do not.
     */
    private static final String ZERO = "0";

    public InputMoneyWatcher(SelfPaymentPresenter presenter, ISelfPayView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkButtonSelect(s.toString());
    }

    /**
     * Runs two checks in order. The first reads the view's input and changes only the colour. The
     * second uses s and also sets clickability, so its result wins. A text of exactly "0" then
     * shows a prompt and resets the input.
     */
    public void checkButtonSelect(String s) {
        if (view.getInputMoney().length() > 0 && presenter.isAlreadySelectType()) {
            view.turnSubmitButtonGreen();
        } else {
            view.turnSubmitButtonGray();
        }

        // afterTextChanged always passes a non-null string, so the entered text and the selected
        // type decide the result.
        if (JudgeNullUtil.isObjectNotNull(s) && s.length() > 0 && presenter.isAlreadySelectType()) {
            view.turnSubmitButtonGreen();
            view.setSubmitClickAble();
        } else {
            view.turnSubmitButtonGray();
            view.setSubmitUnClickAble();
        }

        if (ZERO.equals(s)) {
            view.showPleaseIntPutRightMoney();
            view.resetInput();
        }
    }
}
