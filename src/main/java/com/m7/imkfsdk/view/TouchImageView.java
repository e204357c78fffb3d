/*
 * Image view driven by its own Matrix. fit() sets the picture to fit the view, centred, and marks
 * that as scale 1. A ScaleGestureDetector multiplies the scale about the pinch focus within 1 to
 * 4, and one-finger moves pan only while zoomed in. The field scale mirrors the matrix's zoom
 * relative to the fit, so every matrix change keeps it in step. A touch that lifts within 10 px of
 * where it went down is reported as a click.
 */
package com.m7.imkfsdk.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、单指拖动的图片控件；图片设置后（及控件得到尺寸时）等比缩放到控件内居中，
 * 放大超过该大小后可拖动；未移动的轻点仍作为点击交给点击监听
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final PointF start = new PointF();
    /**
     * Zoom relative to the fitted size, kept between MIN_SCALE and MAX_SCALE.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The MATRIX scale type makes the view draw with the image matrix instead of fitting the
        // picture itself.
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // The factor is recomputed from the clamped target so the matrix never leaves the
                // range: at scale 3, a pinch factor of 2 gives target 4 and an applied factor of
                // 4/3.
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                if (scale <= MIN_SCALE) {
                    // back at the fit: centred again
                    fit();
                }
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Scales the picture to fit the view, centred; scale 1 is this fit. */
    private void fit() {
        Drawable d = getDrawable();
        // the super constructor may set a picture before this class's fields are made
        if (matrix == null || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Largest uniform factor that keeps the whole picture inside: a 1000x500 picture in a
        // 400x400 view gives min(0.4, 0.8) = 0.4, then a vertical offset of (400 - 200) / 2 = 100.
        float fit = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
        matrix.setScale(fit, fit);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f, (getHeight() - d.getIntrinsicHeight() * fit) / 2f);
        scale = MIN_SCALE;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when a move is handled.
        scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(curr);
                start.set(curr);
                break;
            case MotionEvent.ACTION_MOVE:
                // No panning during a pinch or at the fitted size.
                if (!scaleDetector.isInProgress() && scale > MIN_SCALE) {
                    matrix.postTranslate(curr.x - last.x, curr.y - last.y);
                    setImageMatrix(matrix);
                }
                last.set(curr);
                break;
            case MotionEvent.ACTION_UP:
                // A tap that did not move counts as a click.
                if (Math.abs(curr.x - start.x) < 10 && Math.abs(curr.y - start.y) < 10) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Every event is consumed, so clicks come only from the performClick call above.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
