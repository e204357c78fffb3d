/*
 * Shows its children as full-width pages placed side by side and lets the user drag between them.
 * onMeasure gives each child the parent's own measure specs, and onLayout places child i at i
 * times the width and records the outer edges. The view is its own touch listener: down resets the
 * gesture state, each move scrolls by the finger's change and records the direction and whether
 * the speed limit was passed, and up picks a page and starts a Scroller animation. computeScroll
 * plays that animation out frame by frame, and the listener is told the page index.
 */
package com.rental.commonlib.component.page;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class JPagerLayout extends ViewGroup implements View.OnTouchListener {

    /**
     * Index of the page that the last release snapped to; it changes only in mouseUp and clear.
     */
    private int pageIndex = 0;

    private int width;

    private int height;

    private int initHeight;

    /**
     * Measure specs from the last onMeasure, passed on unchanged to each child.
     */
    private int origIntW;

    private int origIntH;

    private Scroller scroller;

    /**
     * Left edge of the first page and right edge of the last, both set in onLayout.
     */
    private int leftBorder;

    private int rightBorder;

    /**
     * Raw X of the previous touch event, so each move scrolls only by the change since the last
     * one.
     */
    private float firstDownX = 0;

    private List<View> childs = new ArrayList<>();

    private boolean mouseDown = false;

    private boolean reSize = false;

    /**
     * Fling threshold in pixels per millisecond, so 4 means 4000 px per second.
     */
    private final int MAXSPEED = 4;

    private boolean overSpeed = false;

    private VelocityTracker tracker;

    /**
     * 1 when the finger last moved left, toward the next page; -1 when it moved right; 0 before
     * any move.
     */
    private int direct = 0;

    private ValueAnimator valueAnimatorIn;

    private ValueAnimator valueAnimatorOut;

    private OnChangedPageListener onChangedPageListener;

    private boolean moveIn = false;

    public JPagerLayout(Context context) {
        super(context);
        init();
    }


    public JPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public JPagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        origIntW = widthMeasureSpec;
        origIntH = heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child is measured with the parent's own specs, so every page asks for the parent's
        // size.
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).measure(origIntW, origIntH);
        }
    }

    public void setInitHeight(int initHeight) {
        this.initHeight = initHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        width = r - l;
        height = b - t;
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        for (int i = 0; i < childs.size(); i++) {
            // Page i spans i*width to (i+1)*width; with a width of 1080 and three pages, the edges
            // are 0, 1080, 2160 and 3240.
            left = i * width;
            top = 0;
            right = left + width;
            bottom = height;
            childs.get(i).layout(left, top, right, bottom);
            childs.get(i).invalidate();
        }
        if (childs.size() > 0) {
            leftBorder = childs.get(0).getLeft();
            rightBorder = childs.get(childs.size() - 1).getRight();
        }
    }

    public void fillPagers(List<View> childs) {
        // Keeps the caller's list itself rather than a copy, so clear() also empties that list.
        this.childs = childs;
        for (View child : childs) {
            addView(child);
        }
    }

    public void clear() {
        childs.clear();
        pageIndex = 0;
        // Moves the scroll back to the first page horizontally.
        scrollTo(0, scroller.getCurrY());
        removeAllViews();
        invalidate();
    }

    private void init() {
        scroller = new Scroller(getContext());
        setOnTouchListener(this);

        initHeight = getHeight();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The speed used below is computed from the events of the current gesture.
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tracker.clear();
        }
        tracker.addMovement(event);
        // Velocity is computed in pixels per second, then divided by 1000 to compare in pixels per
        // millisecond.
        tracker.computeCurrentVelocity(1000);
        double xSpeed = tracker.getXVelocity() / 1000.0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(event, xSpeed);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                onUp();
                break;
        }
        // Returning true consumes every event, which keeps the MOVE and UP events of the gesture
        // coming.
        return true;
    }

    public void onDown(MotionEvent event) {
        firstDownX = event.getRawX();
        mouseDown = true;
        reSize = false;
        direct = 0;
        overSpeed = false;
        moveIn = false;
    }

    public int onMove(MotionEvent event, double xSpeed) {
        if (!moveIn) {
            moveIn = true;
        }
        int ans = 0;
        // The sign of the current velocity sets the direction, and the latest move decides it.
        if (xSpeed < 0) {
            direct = 1;
        }
        if (xSpeed > 0) {
            direct = -1;
        }
        // Once set, overSpeed stays true until the next down, even if the finger later slows.
        if (Math.abs(xSpeed) > MAXSPEED) {
            overSpeed = true;
        }
        float secondX = event.getRawX();
        // Finger moving left by 30 px gives sub = 30, which scrolls the content 30 px to the
        // right.
        float sub = firstDownX - secondX;
        float nextScrollX = getScrollX() + sub;
        // ans becomes 1 when this move would go past either end of the pages.
        if (nextScrollX < leftBorder) {
            ans = 1;
            scrollTo(leftBorder, 0);
        }
        float nextScrollRX = getScrollX() + width + sub;
        if (nextScrollRX > rightBorder) {
            ans = 1;
            scrollTo(rightBorder - getWidth(), 0);
        }
        scrollBy((int) sub, 0);
        firstDownX = event.getRawX();
        return ans;
    }

    public void onUp() {
        mouseUp();
    }

    public void mouseUp() {
        mouseDown = false;
        int scrollDistance;
        // A page change needs a fast gesture; a slow drag always snaps back to the current page,
        // however far it went.
        if (overSpeed) {
            if (direct > 0) {
                if (pageIndex + 1 < childs.size()) {
                    // For example, with a width of 1080, page 0 and scrollX 300, a fast left fling
                    // scrolls 780 px to page 1, while a slow release scrolls -300 px back to page
                    // 0.
                    scrollDistance = width * (pageIndex + 1) - getScrollX();
                    pageIndex += 1;
                } else {
                    scrollDistance = width * pageIndex - getScrollX();
                }
            } else if (direct < 0) {
                if (pageIndex > 0) {
                    scrollDistance = width * (pageIndex - 1) - getScrollX();
                    pageIndex -= 1;
                } else {
                    scrollDistance = width * pageIndex - getScrollX();
                }
            } else {
                scrollDistance = width * pageIndex - getScrollX();
            }
        } else {
            scrollDistance = width * pageIndex - getScrollX();
        }
        // Uses the Scroller's default duration; invalidate starts the frames that computeScroll
        // advances.
        scroller.startScroll(getScrollX(), 0, scrollDistance, 0);
        invalidate();
        // The listener is told on every release, even when the page stayed the same.
        if (onChangedPageListener != null) {
            onChangedPageListener.onPageChanged(pageIndex);
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller is running, each frame moves to its current offset and asks for
        // another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    private void scaleOut(final int h) {
        if (h > initHeight) {
            valueAnimatorOut = ValueAnimator.ofInt(0, h - initHeight);

            valueAnimatorOut.setDuration(100);
            valueAnimatorOut.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimatorOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = initHeight + value;
                    params.width = width;
                    setLayoutParams(params);
                }
            });
            valueAnimatorOut.start();
        } else {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = initHeight;
            params.width = width;
            setLayoutParams(params);
        }
    }

    private void scaleIn() {
        if (childs.size() > 0 && pageIndex < childs.size()) {
            View currView = childs.get(pageIndex);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            currView.measure(origIntW, heightSpec);
            final int h = currView.getMeasuredHeight() + 10 * 13;
            if (h > initHeight) {
                valueAnimatorIn = ValueAnimator.ofInt(0, (h - initHeight));
                valueAnimatorIn.setDuration(100);
                valueAnimatorIn.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimatorIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer value = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams params = getLayoutParams();
                        params.height = h - value * 1;
                        params.width = width;
                        setLayoutParams(params);
                    }
                });
                valueAnimatorIn.start();
            }
        }
    }

    public void setOnChangedPageListener(OnChangedPageListener onChangedPageListener) {
        this.onChangedPageListener = onChangedPageListener;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void changeResize() {
        reSize = false;
    }

    public interface OnChangedPageListener {
        /**
         * Receives the page index after every touch release.
         */
        void onPageChanged(int index);
    }
}
