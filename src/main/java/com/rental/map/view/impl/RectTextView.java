/*
 * Draws text as a plain text view does, then outlines it with a thin rounded rectangle whose
 * colour comes from a string.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class RectTextView extends AppCompatTextView {

    /**
     * The paint exists for every constructor; only the constructor that takes a color sets a
     * color for it.
     */
    private TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int paintWidth = 1;
    private String color;

    public RectTextView(Context context) {
        super(context);
    }

    public RectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * color is a string that Color.parseColor accepts, such as "#ffb6b6b6", and it is parsed again
     * on every draw.
     */
    public RectTextView(Context context, String color) {
        super(context);
        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // A string that cannot be parsed is logged here, and the paint keeps its previous
            // colour.
            paint.setColor(Color.parseColor(color.trim()));
        } catch (Exception e) {
            Log.e("paint.setColor error:", e.getMessage());
        }

        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        // Insetting by 1px keeps the 1px stroke, which is centred on the path, inside the view
        // bounds; the corners use a 3px radius.
        canvas.drawRoundRect(1, 1, getWidth() - 1, getHeight() - 1, 3, 3, paint);
    }
}
