/*
 * Draws a score gauge: a translucent 240-degree track, an opaque arc over the part reached by
 * creditValue, and the number centred inside. setCreditValue clamps the score and redraws at once.
 * setCreditValueWithAnim drives setCreditValue frame by frame through a ValueAnimator from
 * MIN_VALUE up to the clamped target. onDraw sizes everything from the smaller side of the view,
 * so the gauge stays square and centred.
 */
package com.brarolix.dashboard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信用分仪表盘: an arc from MIN_VALUE to MAX_VALUE with the reached part coloured and the score in
 * its middle. setCreditValueWithAnim runs the score up from the lowest value.
 */
public class DashboardView extends View {

    public static final int MIN_VALUE = 0;
    public static final int MAX_VALUE = 100;

    /**
     * Angles are in degrees, clockwise from three o'clock as Canvas.drawArc counts them: the track
     * starts at 150 and ends at 390 (that is, 30), which leaves a 120-degree gap at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    private static final long ANIM_DURATION = 1000L;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int creditValue = MIN_VALUE;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
    }

    public int getCreditValue() {
        return creditValue;
    }

    /**
     * Shows the score at once; values outside MIN_VALUE..MAX_VALUE are held at the nearest end.
     */
    public void setCreditValue(int creditValue) {
        this.creditValue = Math.max(MIN_VALUE, Math.min(MAX_VALUE, creditValue));
        invalidate();
    }

    public void setCreditValueWithAnim(int creditValue) {
        int target = Math.max(MIN_VALUE, Math.min(MAX_VALUE, creditValue));
        ValueAnimator animator = ValueAnimator.ofInt(MIN_VALUE, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setCreditValue((Integer) animation.getAnimatedValue());
            }
        });
        // The field holds the target until the first frame arrives; each frame then overwrites it
        // through setCreditValue, ending at target after ANIM_DURATION ms.
        this.creditValue = target;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 16f;
        arcPaint.setStrokeWidth(stroke);
        // The arc box is the centred square inset by one stroke width: for a 320x400 view, size
        // 320 and stroke 20 give left 20, top 60 and a 280x280 box.
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        arcRect.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);

        arcPaint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        // Part of the sweep reached: a score of 75 gives 240 * 75 / 100 = 180 degrees, and a score
        // of 0 gives a zero sweep.
        float reached = SWEEP_ANGLE * (creditValue - MIN_VALUE) / (MAX_VALUE - MIN_VALUE);
        canvas.drawArc(arcRect, START_ANGLE, reached, false, arcPaint);

        textPaint.setTextSize(size / 4f);
        // The baseline is lowered by size/12 so the digits sit near the middle of the view rather
        // than above it.
        canvas.drawText(String.valueOf(creditValue), getWidth() / 2f, getHeight() / 2f + size / 12f, textPaint);
    }
}
