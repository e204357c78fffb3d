/*
 * Text view that always reports itself focused, so a single-line marquee keeps scrolling even
 * while another view holds the real input focus.
 */
package com.rental.theme.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终处于焦点状态的 TextView，单行跑马灯文字不停滚动
 */
public class FocusedTextView extends AppCompatTextView {

    public FocusedTextView(Context context) {
        super(context);
    }

    public FocusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only this query is overridden; real focus handling is left unchanged.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
