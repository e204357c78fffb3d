/*
 * Draws one dashed line through the middle of the view. The line is horizontal when the view is at
 * least as wide as it is tall, and vertical otherwise. The paint starts grey and 2px wide, with
 * 5px dashes and 5px gaps. setLineAttribute replaces the colour, width and dash pattern and
 * triggers a redraw.
 */
package com.rental.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线：宽大于高时画横线，否则画竖线
 */
public class DottedLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DottedLineView(Context context) {
        this(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // STROKE style makes the path draw as a line rather than a filled shape.
        paint.setStyle(Paint.Style.STROKE);
        setLineAttribute(Color.GRAY, 2f, new float[]{5, 5});
    }

    /**
     * @param color     线的颜色
     * @param width     线宽（px）
     * @param intervals 实线、空白的长度交替
     */
    public void setLineAttribute(int color, float width, float[] intervals) {
        paint.setColor(color);
        paint.setStrokeWidth(width);
        // Phase 0 starts the pattern with a dash at the line's start.
        paint.setPathEffect(new DashPathEffect(intervals, 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is rebuilt on every draw because the view's size may have changed since the
        // last frame.
        path.reset();
        // A square view counts as horizontal; a 300x2 view draws at y=1 from x=0 to x=300.
        if (getWidth() >= getHeight()) {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        } else {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
