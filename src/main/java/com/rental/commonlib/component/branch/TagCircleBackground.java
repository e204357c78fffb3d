/*
 * Frame layout that paints a pill shape of its full size in bgColor over a white background,
 * behind its children since onDraw runs before they are drawn.
 */
package com.rental.commonlib.component.branch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TagCircleBackground extends FrameLayout {
    private Paint paint = new Paint();
    private int bgColor = Color.parseColor("#FFFFFF");

    public TagCircleBackground(Context context) {
        super(context);
        init();
    }

    public TagCircleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagCircleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
    }

    private void drawBackground(Canvas canvas) {
        paint.setColor(bgColor);
        paint.setAntiAlias(true);
        RectF rect = new RectF();
        rect.left = 0;
        rect.right = getWidth();
        rect.top = 0;
        rect.bottom = getHeight();
        // Corner radius is half the height in integer division, so a 120 by 40 view gets radius 20
        // and fully round ends; a height of 41 also gives 20.
        canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
    }

    public void setBgColor(int color) {
        bgColor = color;
        this.invalidate();
    }

    /**
     * Switches to outline only; there is no invalidate here, so the change shows on the next
     * redraw.
     */
    public void setOnlyBorderColor() {
        paint.setStyle(Paint.Style.STROKE);
    }
}
