package com.rental.theme.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.StyleSpan;

public class SearchStyleSpan extends StyleSpan {
    /**
     * Creates a style span that changes the style of the text to which the span is attached.
     *
     * @param style An integer constant describing the style for this span. Examples include bold.
     */
    public SearchStyleSpan(int style) {
        super(style);
    }


    /**
     * Forces fake bold and a fixed green over the given style; measuring uses fake bold too, so
     * measured and drawn widths match.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true); // 笔画加粗
        ds.setColor(Color.parseColor("#32C699"));
        super.updateDrawState(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setFakeBoldText(true); // 笔画加粗
        super.updateMeasureState(paint);
    }
}
