/*
 * Draws a row of page indicator dots centred in the view, with the selected page shown as a bar in
 * the selected colour instead of a dot. setCount sets how many marks to draw. setIndex picks the
 * selected one and replays a 300 ms animation that grows step, the bar's length, from 0 to 36
 * pixels, redrawing on each frame.
 */
package com.rental.commonlib.component.page;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class JPagerHeader extends View {

    private int count = 0;

    private int index = 0;

    private int pointColor = Color.parseColor("#D2D2D2");

    private int selectedColor = Color.parseColor("#25BB82");

    private Paint paint = new Paint();

    /**
     * Dot radius and gap in pixels; the bar's full length is (RADIUS + SPACE) * 3 = 36.
     */
    private final int RADIUS = 6;

    private final int SPACE = 6;

    private ValueAnimator valueAnimator;

    /**
     * Current bar length, set by the animator and read in drawPoints.
     */
    private int step = 0;

    public JPagerHeader(Context context) {
        super(context);
        init();
    }


    public JPagerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public JPagerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        valueAnimator = ValueAnimator.ofInt(0, (RADIUS + SPACE) * 3);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                step = value;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawPoints(canvas);
    }

    private void drawPoints(Canvas canvas) {
        // The marks get room for (count + 2) dot diameters plus (count + 1) gaps, and half of what
        // is left is the left margin; for count 3 in a 200 px view that is 200 - (60 + 24) = 116,
        // so drawing starts at 58.
        int leftWith = getWidth() - ((count + 2) * (RADIUS * 2) + (count + 1) * SPACE);
        int left = leftWith / 2;
        for (int i = 0; i < count; i++) {
            // If index lies outside 0 to count - 1, every mark is drawn as a plain dot.
            if (index == i) {
                paint.setColor(selectedColor);
                RectF rect = new RectF();
                rect.left = left;
                rect.right = step + left;
                // The bar is RADIUS pixels tall and centred vertically, using integer division.
                rect.top = (getHeight() - RADIUS) / 2;
                rect.bottom = (getHeight() + RADIUS) / 2;
                canvas.drawRoundRect(rect, RADIUS, RADIUS, paint);
                // Skips the bar's full 36 px plus one diameter and one gap, 54 px in all, whatever
                // step currently is.
                left += ((RADIUS + SPACE) * 3 + RADIUS * 2 + SPACE);
            } else {
                paint.setColor(pointColor);
                // Each dot is centred on left, and the next mark starts one diameter plus one gap,
                // 18 px, further on.
                canvas.drawCircle(left, getHeight() / 2, RADIUS, paint);
                left += (RADIUS * 2 + SPACE);
            }
        }
    }

    public void setCount(int count) {
        // Only stores the value; it shows on the next redraw.
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
        // Restarting the animator grows the bar for the new index from zero.
        valueAnimator.start();
    }
}
