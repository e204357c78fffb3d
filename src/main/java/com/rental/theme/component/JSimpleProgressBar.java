/*
 * Draws a progress bar as two rounded rectangles on each onDraw. First comes a full-width grey
 * track, then a fill from the left edge whose width is the view width times persent. The fill is
 * green, or red when warn is set. Both setters store the value and invalidate so the bar redraws.
 */
package com.rental.theme.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 一个比较简单的进度条，矩形或者圆角矩形
 */
public class JSimpleProgressBar extends View {

    private Paint paint = new Paint();
    private int bgColor = Color.parseColor("#D8D8D8");
    private int frontColor = Color.parseColor("#1FA67B");
    private int warnColor = Color.parseColor("#F76160");
    private boolean warn = false;

    private final int RADIUS = 10;

    /**
     * Fraction of the width to fill; it starts at 1, so a new bar is shown full.
     */
    private float persent = 1f;

    public JSimpleProgressBar(Context context) {
        super(context);
    }

    public JSimpleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JSimpleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        // Order matters: the fill is painted over the track.
        drawFront(canvas);

    }

    private void drawBackground(Canvas canvas) {
        paint.setColor(bgColor);
        RectF rect = new RectF();
        rect.left = 0;
        rect.right = getWidth();
        rect.top = 0;
        rect.bottom = getHeight();
        canvas.drawRoundRect(rect, RADIUS, RADIUS, paint);
    }

    private void drawFront(Canvas canvas) {
        if (!warn) {
            paint.setColor(frontColor);
        } else {
            paint.setColor(warnColor);
        }
        RectF rect = new RectF();
        rect.left = 0;
        // For example, a 200 px wide view with persent 0.25 fills from 0 to 50 px.
        rect.right = getWidth() * persent;
        rect.top = 0;
        rect.bottom = getHeight();
        canvas.drawRoundRect(rect, RADIUS, RADIUS, paint);
    }

    public void setPersent(float persent) {
        this.persent = persent;
        invalidate();
    }

    public void setWarn(boolean w) {
        this.warn = w;
        invalidate();
    }


}
