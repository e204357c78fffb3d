/*
 * Subclasses SeekBar and only forwards the three standard view constructors, adding no behaviour,
 * so it acts exactly like a plain SeekBar, including when inflated from XML.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 底部滑动条（旧版订单卡片）
 */
public class JSeekBar extends SeekBar {

    public JSeekBar(Context context) {
        super(context);
    }

    public JSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
