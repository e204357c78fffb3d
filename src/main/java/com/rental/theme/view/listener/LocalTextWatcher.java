/*
 * Implements the other two TextWatcher callbacks as no-ops and forwards the final text as a
 * String.
 */
package com.rental.theme.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心输入完成后文字的 TextWatcher：afterTextChange 拿到当前文字
 */
public abstract class LocalTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is passed on as the empty string.
        afterTextChange(s == null ? "" : s.toString());
    }

    public abstract void afterTextChange(String s);
}
