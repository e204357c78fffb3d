package com.m7.imkfsdk.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、单指拖动的图片控件；未移动的轻点仍作为点击交给点击监听
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final PointF start = new PointF();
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
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                scale = target;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(curr);
                start.set(curr);
                break;
            case MotionEvent.ACTION_MOVE:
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
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
