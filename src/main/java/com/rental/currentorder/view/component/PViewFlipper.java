/*
 * Turns a list of strings into flipping pages, one TextView per string, styled from the colour and
 * maximum line count held in fields. startFlipping(List) rebuilds every page and restarts
 * ViewFlipper's timed advance, and the styling fields are read only while pages are built.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 轮播文字：每条文字一页，按间隔依次翻过
 */
public class PViewFlipper extends ViewFlipper {

    private int color = 0xFF333333;
    private int lines = 1;

    public PViewFlipper(Context context) {
        super(context);
    }

    public PViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 文字颜色，下次 startFlipping 时生效
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 每条文字最多显示的行数
     */
    public void setLines(int lines) {
        this.lines = lines;
    }

    /**
     * Replaces the pages with one TextView per text and starts flipping from the first.
     */
    public void startFlipping(List<String> texts) {
        // Stopping first halts the old timer before its pages are removed; a null list leaves the
        // flipper empty and stopped.
        stopFlipping();
        removeAllViews();
        if (texts == null) {
            return;
        }
        for (String text : texts) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextColor(color);
            tv.setMaxLines(lines);
            // Text longer than the allowed lines is cut off with an ellipsis at the end.
            tv.setEllipsize(TextUtils.TruncateAt.END);
            addView(tv);
        }
        // Resets to the first page so a rebuilt list does not resume at the old index.
        setDisplayedChild(0);
        startFlipping();
    }
}
