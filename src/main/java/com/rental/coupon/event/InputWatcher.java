/*
 * Text watcher that keeps an exchange button and a clear icon in step with whether the watched
 * input holds any text.
 */
package com.rental.coupon.event;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 输入框监听
 */
public class InputWatcher implements TextWatcher {
    private EditText inputCode;

    private Button exchange;

    private ImageView iconDelete;

    /**
     * Alpha for the enabled button; UNCLICK_ABLE_ALPA dims it to 40% when disabled.
     */
    private static final float CLICK_ABLE_ALPA = 1.0f;

    private static final float UNCLICK_ABLE_ALPA = 0.4f;

    public InputWatcher(EditText inputCode, Button exchange, ImageView iconDelete) {
        this.inputCode = inputCode;
        this.exchange = exchange;
        this.iconDelete = iconDelete;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads inputCode rather than the Editable argument; a single character, even a space,
        // makes the button clickable.
        exchange.setClickable(inputCode.getText().toString().length() > 0);

        // Empty text hides the clear icon with GONE, so it takes no layout space.
        if (inputCode.getText().toString().length() > 0) {
            exchange.setAlpha(CLICK_ABLE_ALPA);
            iconDelete.setVisibility(View.VISIBLE);
        } else {
            exchange.setAlpha(UNCLICK_ABLE_ALPA);
            iconDelete.setVisibility(View.GONE);
        }
    }
}
